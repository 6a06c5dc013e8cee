/*
 * Wires a ManpowerView to its inflated layout. The constructor finds each required view by id and
 * casts it into the fragment's field. For the five clickable views it also attaches a debounced
 * click listener that forwards to the fragment's handler. unbind reverses all of this and can run
 * only once.
 */
package com.ixvolor.pcs.ui.pcsActivity.manpowers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class ManpowerView_ViewBinding implements Unbinder {
  private ManpowerView target;

  /**
   * The five View fields keep each clickable view so unbind can remove its listener after the
   * fragment's own fields have been nulled.
   */
  private View view7f090077;

  private View view7f090074;

  private View view7f090061;

  private View view7f090120;

  private View view7f090130;

  @UiThread
  public ManpowerView_ViewBinding(final ManpowerView target, View source) {
    this.target = target;

    View view;
    // A view that is absent or of another type makes the lookup fail, and the quoted text names
    // the field and handler in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_working, "field 'btnWorking' and method 'onBtnWorkingClick'");
    target.btnWorking = Utils.castView(view, R.id.btn_working, "field 'btnWorking'", Button.class);
    view7f090077 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap calls
    // onBtnWorkingClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnWorkingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_standby, "field 'btnStandby' and method 'onBtnStandbyClick'");
    target.btnStandby = Utils.castView(view, R.id.btn_standby, "field 'btnStandby'", Button.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnStandbyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_absent, "field 'btnAbsent' and method 'onBtnAbsentClick'");
    target.btnAbsent = Utils.castView(view, R.id.btn_absent, "field 'btnAbsent'", Button.class);
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAbsentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_new, "field 'ivAddNew' and method 'newManpower'");
    target.ivAddNew = Utils.castView(view, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newManpower();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_barcode, "field 'ivScanBarCode' and method 'scanBarcodeClick'");
    target.ivScanBarCode = Utils.castView(view, R.id.iv_scan_barcode, "field 'ivScanBarCode'", ImageView.class);
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanBarcodeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManpowerView target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtSearch = null;
    target.btnWorking = null;
    target.btnStandby = null;
    target.btnAbsent = null;
    target.ivAddNew = null;
    target.ivScanBarCode = null;

    // Listeners are removed so the views no longer hold the fragment through their click handlers.
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
  }
}
