/*
 * Saves a captured bitmap through SaveBitmapUseCase while the attached view shows a progress
 * dialog. It then either hands the saved file to the view or reports an error. Both outcomes hide
 * the dialog and call resetCamera, so the view can take another picture. detachView disposes the
 * use case before the base class releases the view.
 */
package com.ixvolor.pcs.ui.pcsPhotos;

import android.graphics.Bitmap;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.domain.SaveBitmapUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

public class PhotoPresenter extends BasePresenter<PhotoMvpView> {

  private final SaveBitmapUseCase saveBitmapUseCase;

  @Inject
  public PhotoPresenter(SaveBitmapUseCase saveBitmapUseCase) {
    this.saveBitmapUseCase = saveBitmapUseCase;
  }

  public void saveBitmapToFile(Bitmap bitmap) {
    // getMvpView is called here without a null check, so this must only run while a view is
    // attached.
    getMvpView().showProgressDialog(true);
    saveBitmapUseCase.execute(
        new DisposableSubscriber<File>() {
          @Override public void onNext(File imageFile) {
            // The view may detach while the save is running, so each callback skips all UI work
            // when it is null.
            if (getMvpView() != null) {
              getMvpView().showProgressDialog(false);
              getMvpView().showActivityList(imageFile);
              getMvpView().resetCamera();
            }
          }

          @Override public void onError(Throwable e) {
            Timber.e(e, "unable to save image");
            if (getMvpView() != null) {
              getMvpView().showProgressDialog(false);
              getMvpView().notifyError(R.string.error_unable_to_save_photo);
              getMvpView().resetCamera();
            }
          }

          @Override public void onComplete() {
            // no-op
          }
        },
        new SaveBitmapUseCase.Params(bitmap)
    );
  }

  @Override public void detachView() {
    saveBitmapUseCase.dispose();
    super.detachView();
  }
}
