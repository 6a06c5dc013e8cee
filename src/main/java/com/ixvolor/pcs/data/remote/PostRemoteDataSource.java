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
    public Flowable<IxvolorResponse<Post>> getPosts(String categoryId, int page) {
        return retrofitService.getPosts(categoryId, page);
    }

    @Override
    public Flowable<IxvolorResponse<Post>> getPosts(int unitId, String categoryId, int page) {
        return retrofitService.getPosts(categoryId, page);
    }

    /**
     * The text part is sent only for non-empty text. TextUtils.isEmpty is true for both null and
     * "", and either one selects the overload without a text part.
     */
    @Override
    public Flowable<Post> createPost(String type, int unitId, String title, long postedAt, String text, String contentType, MultipartBody.Part image) {
        if (TextUtils.isEmpty(text)) {
            return retrofitService.postPost(type, unitId, RetrofitUtil.createRequestBody(title), postedAt,
                    RetrofitUtil.createRequestBody(contentType), image);
        } else {
            return retrofitService.postPost(type, unitId, RetrofitUtil.createRequestBody(title), postedAt,
                    RetrofitUtil.createRequestBody(text), RetrofitUtil.createRequestBody(contentType), image);
        }
    }

    /**
     * title must not be null. The multipart form is used only when title is not "text" in any case
     * and an image is given. A null or empty contentType is sent as a null part there.
     */
    @Override
    public Flowable<Post> updatePost(int unitId, String title, long postedAt, String contentType, MultipartBody.Part image) {
        if (!title.equalsIgnoreCase("text") && image != null) {
            if (contentType == null || contentType.isEmpty()) {
                return retrofitService.updatePost(unitId, RetrofitUtil.createRequestBody(title), postedAt, null, image);
            } else {
                return retrofitService.updatePost(unitId, RetrofitUtil.createRequestBody(title), postedAt,
                        RetrofitUtil.createRequestBody(contentType), image);
            }
        } else {
            // Here the plain form sends title and contentType as plain strings, not request
            // bodies.
            return retrofitService.updatePost(unitId, title, postedAt, contentType);
        }
    }

    @Override
    public Flowable<Status> deletePost(int unitId) {
        return retrofitService.deletePost(unitId);
    }

    @Override
    public void createOrUpdatePosts(List<Post> posts, String categoryFrom, int category) {

    }

    @Override
    public void createOrUpdatePost(Post post) {

    }

}
