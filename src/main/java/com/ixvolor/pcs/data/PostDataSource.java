package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.data.models.Status;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Posts belong to a stream, identified by a type string and an id. One getPosts overload also
 * takes a unit id.
 */
public interface PostDataSource {
    Flowable<IxvolorResponse<Post>> getPosts(String type, int id);

    Flowable<IxvolorResponse<Post>> getPosts(int unitId, String type, int id);

    Flowable<Post> getPost(int postId);

    Flowable<Post> createPost(String streamType, int streamId, String description, long time, String type, String filePath, MultipartBody.Part media);

    Flowable<Post> updatePost(int postId, String description, long time, String filePath, MultipartBody.Part media);

    Flowable<Status> deletePost(int postId);

    /**
     * The stream type and id are passed with the list so the stored posts stay linked to their
     * stream.
     */
    void createOrUpdatePosts(List<Post> posts, String type, int id);

    void createOrUpdatePost(Post post);
}
