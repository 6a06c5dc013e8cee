/*
 * Connects EquipmentView's layout to its fields and click handlers. The constructor finds each
 * view by id, checks its type and stores it in the target's field. For the five clickable views it
 * also keeps a reference and installs a listener that forwards to the matching EquipmentView
 * method. Utils throws, naming the field from the description string, when a view is missing or
 * has the wrong type. unbind undoes all of this, clearing the fields and listeners, and may run
 * only once per binding.
 */
package com.ixvolor.pcs.ui.pcsActivity.equipments;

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

public class EquipmentView_ViewBinding implements Unbinder {
  private EquipmentView target;

  /**
   * This field and the next four keep the clickable views so unbind can detach their listeners; in
   * order they hold iv_add_new, btn_working, btn_standby, btn_absent and iv_scan_barcode.
   */
  private View view7f090120;

  private View view7f090077;

  private View view7f090074;

  private View view7f090061;

  private View view7f090130;

  @UiThread
  public EquipmentView_ViewBinding(EquipmentView target, View source) {
    this.target = target;

    // One local is reused for each clickable view, because the view is needed both for the cast
    // and for setting the listener.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_new, "field 'ivAddNew' and method 'newEquipment'");
    target.ivAddNew = Utils.castView(view, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    view7f090120 = view;
    // A debouncing listener drops a click that arrives while a previous click is still pending, so
    // a double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newEquipment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_working, "field 'btnWorking' and method 'onBtnWorkingClick'");
    target.btnWorking = Utils.castView(view, R.id.btn_working, "field 'btnWorking'", Button.class);
    view7f090077 = view;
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
    EquipmentView target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of clearing
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.edtSearch = null;
    target.ivAddNew = null;
    target.btnWorking = null;
    target.btnStandby = null;
    target.btnAbsent = null;
    target.ivScanBarCode = null;

    // Removing each listener drops the views' references to the fragment, so the views no longer
    // keep it alive.
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
  }
}
