/*
 * A dialog fragment that shows a live camera preview and saves the photos taken with it. The unit,
 * date and shift index are passed in as arguments and read back in onCreate. onCreateView binds
 * the views, injects and attaches the presenter, and registers a listener that decodes each taken
 * picture to a bitmap for the presenter to save. The camera opens in onResume only if the
 * permission is held, and closes in onPause. After a save, showActivityList replaces the screen
 * with a PhotoActivitiesView that carries the same unit, date, shift index and the file path.
 */
package com.ixvolor.pcs.ui.pcsPhotos;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.utils.AppUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import javax.inject.Inject;

public class PhotoView extends BaseDialogFragment implements PhotoMvpView {

  @Inject PhotoPresenter photoPresenter;

  @BindView(R.id.cv_camera) CameraView cameraView;

  private Unbinder unbinder;

  private Unit unit;
  private String date;
  private int shiftIndex;

  /**
   * Created in onActivityCreated, so checkPermissionAndStartCamera must not be called before that
   * point.
   */
  private RxPermissions rxPermissions;

  /**
   * Blocks a second capture while one is being decoded and saved. takePicture sets it, and only
   * resetCamera clears it after the presenter finishes.
   */
  private boolean takingPicture;

  /**
   * The values go into the arguments Bundle so they survive fragment recreation. onCreate reads
   * them back with the same keys: "unit", "date" and "shift_index".
   */
  public static PhotoView newInstance(Unit unit, String date,
                                      int shiftIndex) {

    Bundle args = new Bundle();
    args.putParcelable("unit", unit);
    PhotoView fragment = new PhotoView();
    args.putString("date", date);
    args.putInt("shift_index", shiftIndex);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, the fields keep their defaults: a null unit and date, and a shift index
    // of 0.
    if (getArguments() != null) {
      unit = getArguments().getParcelable("unit");
      date = getArguments().getString("date");
      shiftIndex = getArguments().getInt("shift_index");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_photo_view, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Injection must happen before attachView, because photoPresenter is null until this call.
    getActivityComponent().inject(this);
    photoPresenter.attachView(this);

    cameraView.addCameraListener(new CameraListener() {
      @Override
      public void onPictureTaken(PictureResult result) {
        // The decoded bitmap arrives in the callback, which passes it to the presenter to be
        // saved.
        CameraUtils.decodeBitmap(result.getData(), bitmap -> photoPresenter.saveBitmapToFile(bitmap));
      }
    });

    setProgressDialogCancelable(false);

    return view;
  }

  /**
   * Only the date and shift index are kept, and the shift argument is not used. These values go to
   * the PhotoActivitiesView opened after the next save.
   */
  @Override public void updateDateAndShift(String date, int shiftIndex,
      Shift shift) {
    this.date = date;
    this.shiftIndex = shiftIndex;
  }

  /**
   * Stores the new date and shift index in the same way as updateDateAndShift.
   */
  @Override public void clearData(String date, int shiftIndex) {
    this.date = date;
    this.shiftIndex = shiftIndex;
  }

  @OnClick(R.id.iv_take_picture)
  void takePicture() {
    // Taps are ignored while a capture is pending, until resetCamera runs.
    if (!takingPicture) {
      takingPicture = true;
      cameraView.takePicture();
    }
  }

  @OnClick(R.id.iv_switch_camera)
  void switchCamera() {
    cameraView.toggleFacing();
  }

  @Override public void onResume() {
    // 0 is PackageManager.PERMISSION_GRANTED. Without the permission, the camera stays closed
    // until checkPermissionAndStartCamera opens it.
    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == 0) {
      cameraView.open();
    }
    super.onResume();
  }

  @Override public void onPause() {
    // Releases the camera whenever the fragment is paused, and onResume opens it again.
    cameraView.close();
    super.onPause();
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    rxPermissions = new RxPermissions(activity);
  }

  @Override public void onDestroy() {
    // unbind in onDestroyView runs before this and nulls cameraView, so this check avoids a
    // NullPointerException.
    if (cameraView != null) {
      cameraView.destroy();
    }
    super.onDestroy();
  }

  @Override
  protected void setupDialogTitle() {

  }

  @Override public void onDestroyView() {
    // Detaching before unbind lets the presenter dispose pending saves while the views still
    // exist.
    if (photoPresenter != null) {
      photoPresenter.detachView();
    }
    unbinder.unbind();
    super.onDestroyView();
  }

  /**
   * The host activity is cast to MainActivity. The saved file's path goes along with the current
   * unit, date and shift index.
   */
  @Override public void showActivityList(File imageFile) {
    ((MainActivity)activity).replaceFragment(
        PhotoActivitiesView.newInstance(unit, date, shiftIndex, imageFile.getPath()), R.id.container
    );
  }

  @Override
  public void resetCamera() {
    // Re-enables takePicture after a save either succeeds or fails.
    takingPicture = false;
  }

  @SuppressLint("CheckResult")
  public void checkPermissionAndStartCamera() {
    // Nothing is requested if the camera is already open.
    if (!cameraView.isOpened()) {
      rxPermissions.requestEach(Manifest.permission.CAMERA)
          .subscribe(permission -> {
            // The permission result can arrive after the fragment has detached, so the handler
            // returns when activity is null.
            if (activity == null) return;
            if (permission.granted) {
              cameraView.open();
            } else if (permission.shouldShowRequestPermissionRationale) {
              AppUtils.showSnackBar(activity,
                  R.string.camera_permission_rationale, android.R.string.ok,
                  view -> checkPermissionAndStartCamera());
            } else {
              AppUtils.showSnackBar(activity,
                  R.string.no_camera_permission_photo, R.string.settings, view -> {
                    Intent intent = new Intent();
                    intent.setAction( Settings.ACTION_APPLICATION_DETAILS_SETTINGS );
                    // Builds a package: URI for the app details settings screen.
                    Uri uri = Uri.fromParts( "package", "com.ixvolor.pcs", null );
                    intent.setData( uri );
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
                    startActivity( intent );
                  });
            }
          });
    }
  }
}
