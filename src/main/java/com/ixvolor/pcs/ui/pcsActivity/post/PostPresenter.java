/*
 * Presenter for listing, creating and deleting posts under a parent given by type and id. Each
 * action shows the progress dialog, runs one use case with a DisposableSubscriber and parameters,
 * and reports the outcome to the attached PostMvpView. Every callback checks for a view first,
 * because results can arrive after detachView. Errors become messages through ErrorUtils with the
 * injected Retrofit. detachView disposes all three use cases before the base class releases the
 * view.
 */
package com.ixvolor.pcs.ui.pcsActivity.post;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.data.models.Status;
import com.ixvolor.pcs.domain.CreatePostUseCase;
import com.ixvolor.pcs.domain.DeletePostUseCase;
import com.ixvolor.pcs.domain.GetPostsUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

import timber.log.Timber;

public class PostPresenter extends BasePresenter<PostMvpView> {

    private final GetPostsUseCase getPostsUseCase;

    private final CreatePostUseCase createPostUseCase;

    private final DeletePostUseCase deletePostUseCase;

    /**
     * Used only to turn a failed call's Throwable into a readable message through ErrorUtils.
     */
    private final Retrofit retrofit;

    @Inject
    PostPresenter(GetPostsUseCase getPostsUseCase,
                  CreatePostUseCase createPostUseCase,
                  DeletePostUseCase deletePostUseCase,
                  Retrofit retrofit) {
        this.getPostsUseCase = getPostsUseCase;
        this.createPostUseCase = createPostUseCase;
        this.deletePostUseCase = deletePostUseCase;
        this.retrofit = retrofit;
    }

    void getPosts(String parentType, int parentId) {
        // With no view attached the request still runs; only the progress dialog is skipped.
        if (getMvpView() != null)
            getMvpView().showProgressDialog(true);
        getPostsUseCase.execute(new DisposableSubscriber<IxvolorResponse<Post>>() {
            @Override
            public void onNext(IxvolorResponse<Post> postIxvolorResponse) {
                if (getMvpView() != null) {
                    // Only the response's items list is handed on; the rest of the IxvolorResponse
                    // is ignored here.
                    getMvpView().getPostsSuccess(postIxvolorResponse.getItems());
                    getMvpView().showProgressDialog(false);
                    // The progress dialog and the swipe-refresh indicator are both cleared on
                    // every ending, so the screen stops loading however the request was started.
                    getMvpView().swipeRefreshSetRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("Get posts failed");
                if (getMvpView() != null) {
                    // The message is built only when a view exists to show it.
                    String error = ErrorUtils.getError(e, retrofit);
                    getMvpView().notifyGetEvidentFailed(error);
                    getMvpView().showProgressDialog(false);
                    getMvpView().swipeRefreshSetRefreshing(false);
                }
            }

            @Override
            public void onComplete() {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().swipeRefreshSetRefreshing(false);
                }
            }
        }, new GetPostsUseCase.Params(parentType, parentId));
    }

    void deletePost(Post post) {
        if (getMvpView() != null)
            getMvpView().showProgressDialog(true);
        deletePostUseCase.execute(new DisposableSubscriber<Status>() {
            @Override
            public void onNext(Status status) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    // Passes back the Post captured from the deletePost argument, because the use
                    // case emits only a Status.
                    getMvpView().deletePostSuccess(post);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().notifyDeleteEvidentFailed(ErrorUtils.getError(e, retrofit));
                }
            }

            @Override
            public void onComplete() {
                // Both onNext and onComplete hide the dialog, so it closes whether or not the
                // stream emits a value before completing.
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                }
            }
        }, new DeletePostUseCase.Params(post.getId()));
    }

    void createPost(String parentType, int parentId, String type, long postedAt, String name, String content, MultipartBody.Part image) {
        // Same flow as getPosts, but it has no swipe-refresh state to reset.
        if (getMvpView() != null) getMvpView().showProgressDialog(true);
        createPostUseCase.execute(new DisposableSubscriber<Post>() {
            @Override
            public void onNext(Post post) {
                if (getMvpView() != null) {
                    getMvpView().createPostSuccess(post);
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The log line holds no cause; the details are sent to the view through
                // postEvidentFailed.
                Timber.e("Create post failed");
                if (getMvpView() != null) {
                    String error = ErrorUtils.getError(e, retrofit);
                    getMvpView().postEvidentFailed(error);
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onComplete() {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                }
            }
        }, new CreatePostUseCase.Params(parentType, parentId, type, postedAt, name, content, image));
    }

    /**
     * Disposing the use cases first keeps any late result from reaching the view after it
     * detaches.
     */
    @Override
    public void detachView() {
        getPostsUseCase.dispose();
        createPostUseCase.dispose();
        deletePostUseCase.dispose();
        super.detachView();
    }
}
