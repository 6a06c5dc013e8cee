package com.ixvolor.pcs.data.remote;

import android.text.TextUtils;

import com.ixvolor.pcs.data.PostDataSource;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.data.models.Status;
import com.ixvolor.pcs.utils.RetrofitUtil;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

/**
 * Scoped as a singleton, so one instance, and its one service, is shared wherever PostDataSource
 * is injected.
 */
@Singleton
public class PostRemoteDataSource implements PostDataSource {
    private final RetrofitService retrofitService;

    @Inject
    public PostRemoteDataSource(final RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }

    @Override
    public Flowable<Post> getPost(int postId) {
        return retrofitService.getPost(postId);
    }

    @Override
    public Flowable<IxvolorResponse<Post>> getPosts(String parentType, int parentId) {
        return retrofitService.getPosts(parentType, parentId);
    }

    @Override
    public Flowable<IxvolorResponse<Post>> getPosts(int unitId, String parentType, int parentId) {
        return retrofitService.getPosts(parentType, parentId);
    }

    /**
     * The name part is sent only for a non-empty name. TextUtils.isEmpty is true for both null and
     * "", and either one selects the overload without a name part.
     */
    @Override
    public Flowable<Post> createPost(String parentType, int parentId, String type, long postedAt, String name, String content, MultipartBody.Part media) {
        if (TextUtils.isEmpty(name)) {
            return retrofitService.postPost(parentType, parentId, RetrofitUtil.createRequestBody(type), postedAt,
                    RetrofitUtil.createRequestBody(content), media);
        } else {
            return retrofitService.postPost(parentType, parentId, RetrofitUtil.createRequestBody(type), postedAt,
                    RetrofitUtil.createRequestBody(name), RetrofitUtil.createRequestBody(content), media);
        }
    }

    /**
     * type must not be null. The multipart form is used only when type is not "text" in any case
     * and media is given. A null or empty content is sent as a null part there.
     */
    @Override
    public Flowable<Post> updatePost(int postId, String type, long postedAt, String content, MultipartBody.Part media) {
        if (!type.equalsIgnoreCase("text") && media != null) {
            if (content == null || content.isEmpty()) {
                return retrofitService.updatePost(postId, RetrofitUtil.createRequestBody(type), postedAt, null, media);
            } else {
                return retrofitService.updatePost(postId, RetrofitUtil.createRequestBody(type), postedAt,
                        RetrofitUtil.createRequestBody(content), media);
            }
        } else {
            // Here the plain form sends type and content as plain strings, not request
            // bodies.
            return retrofitService.updatePost(postId, type, postedAt, content);
        }
    }

    @Override
    public Flowable<Status> deletePost(int postId) {
        return retrofitService.deletePost(postId);
    }

    @Override
    public void createOrUpdatePosts(List<Post> posts, String parentType, int parentId) {

    }

    @Override
    public void createOrUpdatePost(Post post) {

    }

}
