/*
 * Connects CodeScannerView to its inflated layout. The constructor looks up each of the four view
 * fields by id and type, failing if one is missing, wires the back button to onClickBack and keeps
 * that button so unbind can detach it. unbind reverses all of this and nulls its target first.
 */
package com.ixvolor.pcs.ui.codescanner;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public final class CodeScannerView_ViewBinding implements Unbinder {
  private CodeScannerView target;

  private View view7f090123;

  @UiThread
  public CodeScannerView_ViewBinding(CodeScannerView target, View source) {
    this.target = target;

    View view;
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvHeaderTitle'", TextView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'preview'", CameraSourcePreview.class);
    target.graphicOverlay = Utils.findRequiredViewAsType(source, R.id.graphic_overlay, "field 'graphicOverlay'", GraphicOverlay.class);
    target.tvScanningStatus = Utils.findRequiredViewAsType(source, R.id.tv_scanning_status, "field 'tvScanningStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view7f090123 = view;
    // The debouncing listener filters out rapid repeat taps, so onClickBack is not triggered twice
    // by one quick double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CodeScannerView target = this.target;
    // Because target is nulled below, a second unbind throws instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
    target.preview = null;
    target.graphicOverlay = null;
    target.tvScanningStatus = null;

    view7f090123.setOnClickListener(null);
    view7f090123 = null;
  }
}
