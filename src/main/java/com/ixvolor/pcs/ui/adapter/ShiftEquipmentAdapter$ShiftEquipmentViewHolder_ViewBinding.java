/*
 * Copies five TextView references out of a row view into a ShiftEquipmentViewHolder's fields, then
 * clears them again on unbind. ButterKnife.bind in the holder's constructor reaches this
 * constructor.
 */
package com.ixvolor.pcs.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class ShiftEquipmentAdapter$ShiftEquipmentViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private ShiftEquipmentAdapter.ShiftEquipmentViewHolder target;

  @UiThread
  public ShiftEquipmentAdapter$ShiftEquipmentViewHolder_ViewBinding(
      ShiftEquipmentAdapter.ShiftEquipmentViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id in source and casts it to TextView. The quoted field name goes into
    // the exception if the view is missing or of another type.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'tvEquipmentName'", TextView.class);
    target.tvWorkingCount = Utils.findRequiredViewAsType(source, R.id.tv_working_count, "field 'tvWorkingCount'", TextView.class);
    target.tvStandByCount = Utils.findRequiredViewAsType(source, R.id.tv_standby_count, "field 'tvStandByCount'", TextView.class);
    target.tvBreakdownCount = Utils.findRequiredViewAsType(source, R.id.tv_breakdown_count, "field 'tvBreakdownCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftEquipmentAdapter.ShiftEquipmentViewHolder target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvEquipmentName = null;
    target.tvWorkingCount = null;
    target.tvStandByCount = null;
    target.tvBreakdownCount = null;
  }
}
