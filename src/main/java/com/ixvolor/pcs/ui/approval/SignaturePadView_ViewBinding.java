/*
 * Looks up a SignaturePadView's clear and zoom image views and its SignaturePad drawing area in a
 * source view, and routes the two images' clicks to clearImage and zoomSignatureArea through
 * debouncing listeners. The constructor finds, casts and stores each view on the target. unbind
 * reverses this by nulling the target's fields and detaching both click listeners, and it works
 * only once because it clears the stored target first.
 */
package com.ixvolor.pcs.ui.approval;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignaturePadView_ViewBinding implements Unbinder {
  private SignaturePadView target;

  /**
   * Holds the clear image so unbind can remove its click listener after the target's own fields
   * have been nulled.
   */
  private View view7f090108;

  private View view7f090119;

  @UiThread
  public SignaturePadView_ViewBinding(final SignaturePadView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'clearImage'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zoom, "field 'imgZoom' and method 'zoomSignatureArea'");
    target.imgZoom = Utils.castView(view, R.id.img_zoom, "field 'imgZoom'", ImageView.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoomSignatureArea();
      }
    });
    target.drawView = Utils.findRequiredViewAsType(source, R.id.sign_pad_checked_by, "field 'drawView'", SignaturePad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignaturePadView target = this.target;
    // A second unbind finds target already null and fails here rather than dereferencing cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClear = null;
    target.imgZoom = null;
    target.drawView = null;

    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
  }
}
