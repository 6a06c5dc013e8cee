/*
 * Runs the post-update request for an editing screen. It shows a progress dialog, runs
 * UpdatePostUseCase with the edited fields, and reports either success or a parsed error back to
 * the attached view. The Retrofit instance is kept only so that ErrorUtils can turn a failure into
 * a message. A view must be attached before updatePost is called, or no feedback appears.
 * detachView disposes the use case so that no callback outlives the screen.
 */
package com.ixvolor.pcs.ui.approval;

import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.domain.UpdatePostUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

public class EditPostPresenter extends BasePresenter<EditPostMvpView> {
    private final Retrofit retrofit;
    private final UpdatePostUseCase updatePostUseCase;

    @Inject
    public EditPostPresenter(Retrofit retrofit, UpdatePostUseCase updatePostUseCase) {
        super();
        this.retrofit = retrofit;
        this.updatePostUseCase = updatePostUseCase;
    }

    @Override
    public void attachView(EditPostMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * timeStamp is passed through unchanged; the caller shown sends whole seconds since the epoch.
     */
    void updatePost(int id, String type, long timeStamp, String content, MultipartBody.Part filePart) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        // Each callback checks getMvpView again, because the view may be detached before the
        // request finishes.
        updatePostUseCase.execute(new DisposableSubscriber<Post>() {
            @Override
            public void onNext(Post post) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().updatePostSuccess();
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null) {
                    // On failure the error is shown first and the dialog hidden after it; onNext
                    // hides the dialog before reporting success.
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onComplete() {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                }
            }
        }, new UpdatePostUseCase.Params(id, type, timeStamp, content, filePart));
    }

    @Override
    public void detachView() {
        // Disposing before super.detachView stops the pending update, so no callback reaches a
        // view that is leaving.
        updatePostUseCase.dispose();
        super.detachView();
    }
}
