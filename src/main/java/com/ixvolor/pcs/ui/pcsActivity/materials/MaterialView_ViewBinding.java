/*
 * ButterKnife binding for MaterialView. The constructor looks up each required view in the source
 * hierarchy, assigns it to the matching MaterialView field, and attaches debounced click listeners
 * that forward to the view's handler methods. unbind reverses this: it nulls the fields, detaches
 * the listeners and can run only once per binding. A missing or wrongly typed view makes the
 * lookup throw, so layout ids and field types must stay in step.
 */
package com.ixvolor.pcs.ui.pcsActivity.materials;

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

public class MaterialView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MaterialView target;

  /**
   * This and the next three fields keep the clicked views so unbind can remove their listeners
   * after the target's fields are cleared.
   */
  private View addNewClickView;

  private View arrivalQuantityClickView;

  private View amountUsedClickView;

  private View scanBarcodeClickView;

  @UiThread
  public MaterialView_ViewBinding(MaterialView target, View source) {
    this.target = target;

    View view;
    // The string is only the description used in the exception message if the id is missing or the
    // type does not match.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edtSearch'", EditText.class);
    // Found as a plain View first, because the same view is both cast into a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_add_new, "field 'ivAddNew' and method 'newMaterial'");
    target.ivAddNew = Utils.castView(view, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    addNewClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // posting, so a rapid double tap calls newMaterial only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newMaterial();
      }
    });
    // These three buttons get fields only; MaterialView itself must wire any behaviour for them.
    target.btnWorking = Utils.findRequiredViewAsType(source, R.id.btn_working, "field 'btnWorking'", Button.class);
    target.btnStandby = Utils.findRequiredViewAsType(source, R.id.btn_standby, "field 'btnStandby'", Button.class);
    target.btnAbsent = Utils.findRequiredViewAsType(source, R.id.btn_absent, "field 'btnAbsent'", Button.class);
    // Same pattern as the add-new icon: one lookup, a cast into the field, and a debounced forward
    // to the handler.
    view = Utils.findRequiredView(source, R.id.btn_arrival_quantity, "field 'btnArrivalQuantity' and method 'onBtnArrivalQuanitytClick'");
    target.btnArrivalQuantity = Utils.castView(view, R.id.btn_arrival_quantity, "field 'btnArrivalQuantity'", Button.class);
    arrivalQuantityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnArrivalQuanitytClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_amount_used, "field 'btnAmountUsed' and method 'onBtnAmountUsedClick'");
    target.btnAmountUsed = Utils.castView(view, R.id.btn_amount_used, "field 'btnAmountUsed'", Button.class);
    amountUsedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAmountUsedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_barcode, "field 'ivScanBarCode' and method 'scanBarcodeClick'");
    target.ivScanBarCode = Utils.castView(view, R.id.iv_scan_barcode, "field 'ivScanBarCode'", ImageView.class);
    scanBarcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanBarcodeClick();
      }
    });
  }

  /**
   * Subclasses overriding unbind must call super so these fields and listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MaterialView target = this.target;
    // A second call reaches this with target already null and throws instead of clearing the same
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.edtSearch = null;
    target.ivAddNew = null;
    target.btnWorking = null;
    target.btnStandby = null;
    target.btnAbsent = null;
    target.btnArrivalQuantity = null;
    target.btnAmountUsed = null;
    target.ivScanBarCode = null;

    // Removing the listeners drops the anonymous classes' references to the target, letting the
    // MaterialView be collected after unbinding.
    addNewClickView.setOnClickListener(null);
    addNewClickView = null;
    arrivalQuantityClickView.setOnClickListener(null);
    arrivalQuantityClickView = null;
    amountUsedClickView.setOnClickListener(null);
    amountUsedClickView = null;
    scanBarcodeClickView.setOnClickListener(null);
    scanBarcodeClickView = null;
  }
}
