/*
 * Loads a shift from local storage and uploads a photo as a post, and reports each outcome to the
 * attached view. Each request shows the progress dialog, runs its use case with a
 * DisposableSubscriber, and hides the dialog on a result or an error. Every callback checks
 * getMvpView() first, because the view can be detached before a result arrives. detachView()
 * disposes both use cases before the base class releases the view, so no callback runs after that.
 */
package com.ixvolor.pcs.ui.pcsPhotos;

import android.app.Activity;
import android.net.Uri;

import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.domain.CreatePostUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;
import com.ixvolor.pcs.utils.ImageUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

public class PhotoActivitiesPresenter extends BasePresenter<PhotoActivitiesMvpView> {

    private final GetShiftInfoLocallyUseCase getShiftInfoLocallyUseCase;
    private final CreatePostUseCase createPostUseCase;
    private final Retrofit retrofit;
    /**
     * Used only to read the image file into a multipart part.
     */
    private final Activity activity;

    @Inject
    public PhotoActivitiesPresenter(GetShiftInfoLocallyUseCase getShiftInfoLocallyUseCase,
                             CreatePostUseCase createPostUseCase,
                             Retrofit retrofit,
                             Activity activity) {
        this.getShiftInfoLocallyUseCase = getShiftInfoLocallyUseCase;
        this.createPostUseCase = createPostUseCase;
        this.retrofit = retrofit;
        this.activity = activity;
    }

    /**
     * The date and shift index go to the use case unchanged, as its Params.
     */
    public void getShiftInfoLocally(String date, int shift) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        //noinspection unchecked
        getShiftInfoLocallyUseCase.execute(new DisposableSubscriber<Shift>() {
            @Override
            public void onNext(Shift shift) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().setShiftInfo(shift);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    // The Retrofit instance is passed so ErrorUtils can turn the throwable into
                    // the error the view shows.
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                }
            }

            @Override
            public void onComplete() {
                // nothing to do here
            }
        }, new GetShiftInfoLocallyUseCase.Params(date, shift));
    }

    /**
     * The multipart part is built from the file path on the calling thread, before the progress
     * dialog appears and before the upload starts.
     */
    void postPhotoToActivity(String postableType, int postableId, String type, long clientTimestamp,
                             String content, String filePath) {
        final MultipartBody.Part filePart = ImageUtils.getMultipartBodyForImageFromUri(activity, Uri.fromFile(new File(filePath)), "file");
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        //noinspection unchecked
        createPostUseCase.execute(new DisposableSubscriber<Post>() {
            @Override
            public void onNext(Post post) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().postPhotoToActivitySuccess();
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                }
            }

            @Override
            public void onComplete() {
                // The dialog is also hidden on completion, which covers a stream that finishes
                // without emitting a Post.
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                }
            }
        }, new CreatePostUseCase.Params(postableType, postableId, type, clientTimestamp, content, filePart));
    }

    @Override
    public void detachView() {
        // Disposing stops any request still in flight, so its callbacks do not reach a view that
        // is going away.
        getShiftInfoLocallyUseCase.dispose();
        createPostUseCase.dispose();
        super.detachView();
    }

}
