/*
 * Local Realm cache of posts attached to a parent, where each parent is identified by a type
 * string and an id. Reads return detached copies, and getPost completes with no item rather than
 * failing when the id is missing. Saves either upsert one post or replace all cached posts of one
 * parent with a new list, in a single transaction. Deletion removes a post by id and signals only
 * completion. The class is a singleton and holds no state of its own; every method opens and
 * closes the default Realm.
 */
package com.ixvolor.pcs.data.local;

import com.ixvolor.pcs.data.PostDataSource;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.data.models.Status;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

@Singleton
public class PostLocalDataSource implements PostDataSource {

    @Inject
    public PostLocalDataSource() {
    }


    @Override
    public Flowable<Post> createPost(String parentType, int parentId, String type, long postedAt, String name, String content, MultipartBody.Part media) {
        return null;
    }

    @Override
    public Flowable<Post> getPost(int postId) {
        Realm realm = Realm.getDefaultInstance();
        Post post = realm.where(Post.class)
                .equalTo("id", postId)
                .findFirst();
        if (post != null) {
            post = realm.copyFromRealm(post);
        }
        realm.close();
        if (post != null) {
            return Flowable.just(post);
        } else {
            return Flowable.empty();
        }
    }

    @Override
    public Flowable<IxvolorResponse<Post>> getPosts(int unitId, String parentType, int parentId) {
        Realm realm = Realm.getDefaultInstance();
        List<Post> posts = realm.copyFromRealm(
                realm.where(Post.class)
                        .equalTo("parentType", parentType)
                        .equalTo("parentId", parentId)
                        .findAllSorted("id")
        );
        realm.close();
        return Flowable.just(new IxvolorResponse<>(posts));
    }

    @Override
    public Flowable<IxvolorResponse<Post>> getPosts(String parentType, int parentId) {
        return null;
    }

    @Override
    public Flowable<Post> updatePost(int postId, String type, long postedAt, String content, MultipartBody.Part media) {
        return null;
    }

    @Override
    public Flowable<Status> deletePost(int postId) {
        // try-with-resources closes the Realm even when the transaction throws.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                RealmResults<Post> rr = realm.where(Post.class)
                        .equalTo("id", postId)
                        .findAll();
                rr.deleteAllFromRealm();
            });
        }
        return Flowable.empty();
    }

    @Override
    public void createOrUpdatePost(final Post post) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(post));
        }
    }

    @Override
    public void createOrUpdatePosts(final List<Post> posts, final String parentType, final int parentId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> {
                realm1.where(Post.class).equalTo("parentType", parentType)
                        .equalTo("parentId", parentId)
                        .findAll()
                        .deleteAllFromRealm();
                realm1.where(Post.class)
                        .equalTo("parentType", parentType)
                        .equalTo("parentId", parentId)
                        .findAll()
                        .deleteAllFromRealm();
                realm1.copyToRealmOrUpdate(posts);
            });
        }
    }
}
