/*
 * Binds a PhotoView to its layout. It stores the required camera view in target.cameraView and
 * wires the take-picture and switch-camera buttons to takePicture and switchCamera through
 * debouncing click listeners. unbind clears the field and both listeners, and it throws if called
 * a second time.
 */
package com.ixvolor.pcs.ui.pcsPhotos;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;
import com.otaliastudios.cameraview.CameraView;

public class PhotoView_ViewBinding implements Unbinder {
  private PhotoView target;

  /**
   * Keeps the take-picture button so that unbind can detach its listener.
   */
  private View view7f090137;

  /**
   * Keeps the switch-camera button so that unbind can detach its listener.
   */
  private View view7f090132;

  @UiThread
  public PhotoView_ViewBinding(final PhotoView target, View source) {
    this.target = target;

    View view;
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cv_camera, "field 'cameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.iv_take_picture, "method 'takePicture'");
    view7f090137 = view;
    // Debouncing drops rapid repeated taps. PhotoView's takingPicture flag also blocks new
    // captures until a save finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_camera, "method 'switchCamera'");
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchCamera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;

    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
  }
}
