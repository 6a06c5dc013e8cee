/*
 * Drives the signature screen by saving a drawn bitmap to a file, then passing it as a multipart
 * image to the update that matches the signature type. It also clears signatures, loads staff from
 * local storage and reports whether offline mode applies. Each request shows a progress dialog
 * first and hides it in the subscriber callbacks. Every callback checks getMvpView() for null
 * because the view can detach while work is running. detachView disposes all four use cases before
 * the base detach.
 */
package com.ixvolor.pcs.ui.approval;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.work.ExistingPeriodicWorkPolicy;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Signature;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.domain.GetStaffsLocallyUseCase;
import com.ixvolor.pcs.domain.PutSignatureUseCase;
import com.ixvolor.pcs.domain.SaveSignatureUseCase;
import com.ixvolor.pcs.domain.UpdateIssueAssigneeUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.ErrorUtils;
import com.ixvolor.pcs.utils.ImageUtils;
import com.ixvolor.pcs.utils.WorkUtils;
import com.ixvolor.pcs.workers.PcsActivityWorker;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

import timber.log.Timber;

public class SignaturePresenter extends BasePresenter<SignatureMvpView> {

  private final SaveSignatureUseCase saveSignatureUseCase;
  private final UpdateIssueAssigneeUseCase updateIssueAssigneeUseCase;
  private final GetStaffsLocallyUseCase getStaffsLocallyUseCase;
  private final PutSignatureUseCase putSignatureUseCase;
  /**
   * Used only to turn a failure into a message through ErrorUtils in the error callbacks.
   */
  private final Retrofit retrofit;
  /**
   * Supplies the context for building the multipart image and the application context for
   * scheduling the worker.
   */
  private final Activity activity;
  private final DataManager dataManager;

  @Inject
  public SignaturePresenter(SaveSignatureUseCase saveSignatureUseCase,
      UpdateIssueAssigneeUseCase updateIssueAssigneeUseCase,
      GetStaffsLocallyUseCase getStaffsLocallyUseCase,
      PutSignatureUseCase putSignatureUseCase,
      Retrofit retrofit,
      Activity activity,
      DataManager dataManager) {
    this.saveSignatureUseCase = saveSignatureUseCase;
    this.updateIssueAssigneeUseCase = updateIssueAssigneeUseCase;
    this.getStaffsLocallyUseCase = getStaffsLocallyUseCase;
    this.putSignatureUseCase = putSignatureUseCase;
    this.retrofit = retrofit;
    this.activity = activity;
    this.dataManager = dataManager;
  }

  /**
   * staffId must be non-null, because it is unboxed to int when passed on. Any signType other than
   * the three named cases, for example a report type, falls through to updateReportSignature.
   */
  void saveAndUpdateSignature(int assigneeId, String signType, Integer staffId, Bitmap signBitmap) {
    if (getMvpView() != null) {
      getMvpView().showProgressDialog(true);
    }
    saveSignatureUseCase
        .execute(new DisposableSubscriber<File>() {
          @Override
          public void onNext(File signatureFile) {
            // If the view has detached by the time the file arrives, the file is saved but no
            // update request is made.
            if (getMvpView() != null) {
              // A null signType makes this switch throw NullPointerException.
              switch (signType) {
                case "signature_type_issue":
                  // The assign date is whole seconds since the epoch, so 5250 ms becomes 5.
                  updateIssueSignature(assigneeId, staffId,
                      System.currentTimeMillis() / 1000L,
                      ImageUtils.getMultipartBodyForImageFromUri(
                          activity,
                          Uri.fromFile(signatureFile),
                          "sign_image"));
                  break;
                case "signature_type_damage":
                  updateDamageSignature(assigneeId, staffId,
                      System.currentTimeMillis() / 1000L,
                      ImageUtils.getMultipartBodyForImageFromUri(
                          activity,
                          Uri.fromFile(signatureFile),
                          "sign_image"));
                  break;
                case "signature_type_bgq":
                  updateBgqSignature(assigneeId, staffId,
                      System.currentTimeMillis() / 1000L,
                      ImageUtils.getMultipartBodyForImageFromUri(
                          activity,
                          Uri.fromFile(signatureFile),
                          "sign_image"));
                  break;
                default:
                  // Only the report path also receives the file's absolute path, passed as
                  // signVectorPath.
                  updateReportSignature(assigneeId, staffId,
                      System.currentTimeMillis() / 1000L,
                      ImageUtils.getMultipartBodyForImageFromUri(
                          activity,
                          Uri.fromFile(signatureFile),
                          "sign_image"),
                      signatureFile.getAbsolutePath());
                  break;
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            // A failed save hides the dialog here, since no update callback will run to do it.
            if (getMvpView() != null) {
              getMvpView().notifyError(R.string.error_failed_to_save_signature);
              getMvpView().showProgressDialog(false);
            }
          }

          // Left empty so the dialog stays up until the chosen update's callbacks hide it.
          @Override
          public void onComplete() {

          }
        }, new SaveSignatureUseCase.Params((int) (System.currentTimeMillis() / 1000L), signBitmap));
  }

  /**
   * Serves both assignment and clearing: a non-zero staffId with a non-null image counts as an
   * assignment, and anything else counts as a clear.
   */
  private void updateIssueSignature(int assigneeId, int staffId, long assignDate, MultipartBody.Part image) {
    updateIssueAssigneeUseCase
        .execute(new DisposableSubscriber<Issue>() {

          @Override
          public void onNext(Issue issue) {
            if (getMvpView() != null) {
              getMvpView().showProgressDialog(false);
              if (staffId != 0 && image != null) {
                if (issue != null && issue.getAssignees() != null) {
                  // Only the first assignee whose id equals assigneeId is reported. If none
                  // matches, the view gets nothing but the hidden dialog.
                  for (Signature signature : issue.getAssignees()) {
                    if (signature.getId() == assigneeId) {
                      getMvpView().notifyAssigneeUpdated(signature);
                      break;
                    }
                  }
                }
              } else {
                getMvpView().notifyClearSuccess();
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            Timber.e(e);
            if (getMvpView() != null) {
              getMvpView().showProgressDialog(false);
              String error = ErrorUtils.getError(e, retrofit);
              getMvpView().notifyError(error);
            }
          }

          @Override
          public void onComplete() {
            if (getMvpView() != null) {
              getMvpView().showProgressDialog(false);
            }
          }
        }, new UpdateIssueAssigneeUseCase.Params(assigneeId, staffId, assignDate, image));
  }

  private void updateBgqSignature (int assigneeId, int staffId, long assignDate, MultipartBody.Part image) {

  }

  private void updateDamageSignature (int assigneeId, int staffId, long assignDate, MultipartBody.Part image) {

  }

  /**
   * Works like updateIssueSignature but reads the report's assignees. On failure it also tells the
   * view that the assignee update failed before showing the error.
   */
  private void updateReportSignature(int assigneeId, int staffId, long assignDate, MultipartBody.Part image, String signVectorPath) {
    putSignatureUseCase
        .execute(new DisposableSubscriber<Report>() {
          @Override
          public void onNext(Report report) {
            // This is the same test as shouldUseOfflineMode. It runs even when the view is gone,
            // and it replaces any periodic work already queued under this name.
            if (!AppUtils.isOnline && dataManager.isOfflineEnabled()) {
              WorkUtils.enqueuePeriodic(
                  activity.getApplicationContext(),
                  "pcs_activity_worker",
                  ExistingPeriodicWorkPolicy.REPLACE,
                  PcsActivityWorker.class);
            }
            if (getMvpView() != null) {
              getMvpView().showProgressDialog(false);
              if (staffId != 0 && image != null) {
                if (report != null && report.getReportAssignees() != null) {
                  for (Signature signature : report.getReportAssignees()) {
                    if (signature.getId() == assigneeId) {
                      getMvpView().notifyAssigneeUpdated(signature);
                      break;
                    }
                  }
                }
              } else {
                getMvpView().notifyClearSuccess();
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            Timber.e(e);
            if (getMvpView() != null) {
              getMvpView().notifyAssigneeUpdateFailed();
              getMvpView().showProgressDialog(false);
              String error = ErrorUtils.getError(e, retrofit);
              getMvpView().notifyError(error);
            }
          }

          @Override
          public void onComplete() {
            if (getMvpView() != null) {
              getMvpView().showProgressDialog(false);
            }
          }


        }, new PutSignatureUseCase.Params(assigneeId, staffId, assignDate, image, signVectorPath));
  }

  /**
   * Disposing first stops pending subscribers before the base class drops the view reference.
   */
  @Override public void detachView() {
    saveSignatureUseCase.dispose();
    updateIssueAssigneeUseCase.dispose();
    getStaffsLocallyUseCase.dispose();
    putSignatureUseCase.dispose();
    super.detachView();
  }

  /**
   * Passing staff 0, date 0 and a null image makes the update callbacks take the clear branch and
   * call notifyClearSuccess. For example, the issue type with id 7 calls updateIssueSignature(7,
   * 0, 0, null).
   */
  void clearSignature(int signatureId, String signType) {
    if (getMvpView() != null) {
      getMvpView().showProgressDialog(true);
    }

    switch (signType) {
      case "signature_type_issue":
        updateIssueSignature(signatureId, 0, 0, null);
        break;
      case "signature_type_damage":
        updateDamageSignature(signatureId, 0, 0, null);
        break;
      case "signature_type_bgq":
        updateBgqSignature(signatureId, 0, 0, null);
        break;
      default:
        // The report path also gets a null signVectorPath, because no file exists when clearing.
        updateReportSignature(signatureId, 0, 0, null, null);
        break;
    }
  }

  void getStaffsLocally() {
    if (getMvpView() != null) {
      getMvpView().showProgressDialog(true);
    }

    getStaffsLocallyUseCase
        .execute(new DisposableSubscriber<IxvolorResponse<Staff>>() {
          @Override
          public void onNext(IxvolorResponse<Staff> response) {
            if (getMvpView() != null) {
              getMvpView().showProgressDialog(false);
              // The items are read only while a view is attached, so a detached view skips reading
              // the response.
              getMvpView().getStaffsLocallySuccess(response.getItems());
            }
          }

          @Override
          public void onError(Throwable e) {
            if (getMvpView() != null) {
              getMvpView().showProgressDialog(false);
              String error = ErrorUtils.getError(e, retrofit);
              getMvpView().notifyError(error);
            }
          }

          @Override
          public void onComplete() {
            if (getMvpView() != null) {
              getMvpView().showProgressDialog(false);
            }
          }
        }, new GetStaffsLocallyUseCase.Params());
  }

  /**
   * Returns the use case's lookup directly, with no progress dialog and no subscriber.
   */
  Staff getStaffLocally(int id) {
    return getStaffsLocallyUseCase.getStaffByIdLocally(id);
  }

  /**
   * Returns true only when AppUtils reports no connection and the data manager has offline mode
   * enabled.
   */
  boolean shouldUseOfflineMode() {
    return !AppUtils.isOnline && dataManager.isOfflineEnabled();
  }
}
