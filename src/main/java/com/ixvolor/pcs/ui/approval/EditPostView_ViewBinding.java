/*
 * ButterKnife binding that looks up EditPostView's three views and wires four click targets to its
 * methods, then undoes both in unbind. Every lookup is required, so a layout missing any id fails
 * at bind time rather than later. The constructor keeps each clicked view so that unbind can
 * remove its listener. unbind may run only once.
 */
package com.ixvolor.pcs.ui.approval;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class EditPostView_ViewBinding implements Unbinder {
  private EditPostView target;

  /**
   * These fields hold the clicked views only so that unbind can remove their listeners.
   */
  private View view2131296559;

  private View view2131296365;

  private View view2131296369;

  private View view2131296530;

  @UiThread
  public EditPostView_ViewBinding(final EditPostView target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent or the view is not of the expected class.
    target.ivImageThumbnailFullscreen = Utils.findRequiredViewAsType(source, R.id.iv_image_thumbnail_fullscreen, "field 'ivImageThumbnailFullscreen'", ImageView.class);
    target.etImageContent = Utils.findRequiredViewAsType(source, R.id.et_posted_image_content, "field 'etImageContent'", EditText.class);
    // The remove-image view is both a bound field and a click target, so it is found once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.iv_remove_image, "field 'ivRemoveImage' and method 'clearImage'");
    target.ivRemoveImage = Utils.castView(view, R.id.iv_remove_image, "field 'ivRemoveImage'", ImageView.class);
    view2131296559 = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap calls
    // clearImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_image_thumbnail, "method 'onBackPressed'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onButtonSaveClick'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select, "method 'selectImage'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPostView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null is what lets late callbacks in EditPostView, such as the Glide
    // target, see that the views are gone.
    target.ivImageThumbnailFullscreen = null;
    target.etImageContent = null;
    target.ivRemoveImage = null;

    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
