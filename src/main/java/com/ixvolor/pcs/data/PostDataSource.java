package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.data.models.Status;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Posts belong to a parent, identified by a parent type string and a parent id. One getPosts
 * overload also takes a unit id.
 */
public interface PostDataSource {
    Flowable<IxvolorResponse<Post>> getPosts(String parentType, int parentId);

    Flowable<IxvolorResponse<Post>> getPosts(int unitId, String parentType, int parentId);

    Flowable<Post> getPost(int postId);

    Flowable<Post> createPost(String parentType, int parentId, String type, long postedAt, String name, String content, MultipartBody.Part media);

    Flowable<Post> updatePost(int postId, String type, long postedAt, String content, MultipartBody.Part media);

    Flowable<Status> deletePost(int postId);

    /**
     * The parent type and id are passed with the list; the local source uses them to replace the
     * stored posts of that parent.
     */
    void createOrUpdatePosts(List<Post> posts, String parentType, int parentId);

    void createOrUpdatePost(Post post);
}
