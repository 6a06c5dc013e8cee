/*
 * ButterKnife binding for ReportPdfView: the constructor looks up the WebView, title text and
 * add-new icon in the inflated view, failing if any required view is missing. It also wires the
 * back button to onBackClick. unbind reverses this by nulling the fields and removing the click
 * listener.
 */
package com.ixvolor.pcs.ui.pcsReport;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class ReportPdfView_ViewBinding implements Unbinder {
  private ReportPdfView target;

  private View btnBackView;

  @UiThread
  public ReportPdfView_ViewBinding(final ReportPdfView target, View source) {
    this.target = target;

    target.wvPreview = Utils.findRequiredViewAsType(source, R.id.wv_preview, "field 'wvPreview'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    btnBackView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportPdfView target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvPreview = null;
    target.tvTitle = null;
    target.ivAddNew = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
