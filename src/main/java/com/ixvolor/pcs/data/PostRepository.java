/*
 * Serves posts attached to a parent, given as a parent type string and an id, by calling the
 * remote source and copying each result into the local source. List requests use the current unit
 * id read from PreferenceHelper. getPosts and fetchPosts both query the remote source and store
 * the list, but only getPosts falls back to stored posts when the stream fails. Fetching, creating
 * and updating a single post each store the returned post, and delete reaches the local source
 * only after the remote call emits. getPostLocally and getPostsLocally read the local source only.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.data.models.Status;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

@Singleton
public class PostRepository implements PostDataSource {

    private final PostDataSource postRemoteDataSource;
    private final PostDataSource postLocalDataSource;
    private final PreferenceHelper preferenceHelper;

    @Inject
    public PostRepository(@Local PostDataSource postLocalDataSource,
                          @Remote PostDataSource postRemoteDataSource,
                          PreferenceHelper preferenceHelper) {
        this.postLocalDataSource = postLocalDataSource;
        this.postRemoteDataSource = postRemoteDataSource;
        this.preferenceHelper = preferenceHelper;
    }

    /**
     * Gets posts from remote data source and persists them locally; falls back to local data source on error.
     */
    @Override
    public Flowable<IxvolorResponse<Post>> getPosts(String parentType, int parentId) {
        // getCurrentUnitId is read once when getPosts is called, but the fallback reads it again
        // only when an error arrives, so a unit change in between makes the two queries use
        // different units. Because doOnNext sits before onErrorResumeNext, a failure in the local
        // write also triggers the fallback.
        return postRemoteDataSource.getPosts(preferenceHelper.getCurrentUnitId(), parentType, parentId)
                .doOnNext(posts -> postLocalDataSource.createOrUpdatePosts(posts.getItems(), parentType, parentId))
                .onErrorResumeNext((Throwable error) -> postLocalDataSource.getPosts(preferenceHelper.getCurrentUnitId(), parentType, parentId));
    }

    /**
     * Gets a post from remote data source and persists it into local data source.
     */
    public Flowable<Post> fetchPost(int postId) {
        return postRemoteDataSource.getPost(postId)
                .doOnNext(post -> postLocalDataSource.createOrUpdatePost(post));
    }

    public Flowable<Post> getPostLocally(int postId) {
        return postLocalDataSource.getPost(postId);
    }

    /**
     * Gets posts from remote data source.
     */
    public Flowable<IxvolorResponse<Post>> fetchPosts(String parentType, int parentId) {
        // Like getPosts, this stores the list locally, but it has no error fallback, so a network
        // or write failure reaches the subscriber as onError.
        return postRemoteDataSource.getPosts(preferenceHelper.getCurrentUnitId(), parentType, parentId)
                .doOnNext(posts -> postLocalDataSource.createOrUpdatePosts(posts.getItems(), parentType, parentId));
    }

    public Flowable<IxvolorResponse<Post>> getPostsLocally(String parentType, int parentId) {
        return postLocalDataSource.getPosts(preferenceHelper.getCurrentUnitId(), parentType, parentId);
    }

    /**
     * Creates post to remote data source and persist it into local data source.
     */
    @Override
    public Flowable<Post> createPost(String parentType,
                                     int parentId,
                                     String type,
                                     long postedAt,
                                     String name,
                                     String content,
                                     MultipartBody.Part media) {
        // The local copy is written from the post the remote source emits, not from the arguments
        // passed in.
        return postRemoteDataSource.createPost(parentType, parentId, type, postedAt, name, content, media)
                .doOnNext(post -> postLocalDataSource.createOrUpdatePost(post));
    }

    /**
     * Updates post to remote data source and persist it into local data source.
     */
    @Override
    public Flowable<Post> updatePost(int postId, String type, long postedAt, String content, MultipartBody.Part media) {
        return postRemoteDataSource.updatePost(postId, type, postedAt, content, media)
                .doOnNext(post -> postLocalDataSource.createOrUpdatePost(post));
    }

    /**
     * Deletes post from remote data source and delete it from local data source.
     */
    @Override
    public Flowable<Status> deletePost(int postId) {
        // The local deletePost is called from doOnNext, so a remote delete that fails without
        // emitting never reaches it.
        return postRemoteDataSource.deletePost(postId)
                .doOnNext(status -> postLocalDataSource.deletePost(postId));
    }

    @Override
    public void createOrUpdatePosts(List<Post> posts, String parentType, int parentId) {
    }

    @Override
    public void createOrUpdatePost(Post post) {
    }

    @Override
    public Flowable<IxvolorResponse<Post>> getPosts(int unitId, String parentType, int parentId) {
        return null;
    }

    @Override
    public Flowable<Post> getPost(int postId) {
        return null;
    }
}
