/*
 * Copies four TextView references out of a row view into a ShiftMaterialViewHolder's fields, then
 * clears them on unbind. ButterKnife.bind in the holder's constructor reaches this constructor.
 */
package com.ixvolor.pcs.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class ShiftMaterialAdapter$ShiftMaterialViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind nulls it, so a second unbind can be detected.
   */
  private ShiftMaterialAdapter.ShiftMaterialViewHolder target;

  @UiThread
  public ShiftMaterialAdapter$ShiftMaterialViewHolder_ViewBinding(
      ShiftMaterialAdapter.ShiftMaterialViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id in source and casts it to TextView. The quoted field name labels
    // the error if the view is absent or of the wrong type.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvMaterialName = Utils.findRequiredViewAsType(source, R.id.tv_material_name, "field 'tvMaterialName'", TextView.class);
    target.tvArrivalCount = Utils.findRequiredViewAsType(source, R.id.tv_arrival_count, "field 'tvArrivalCount'", TextView.class);
    target.tvUsedCount = Utils.findRequiredViewAsType(source, R.id.tv_used_count, "field 'tvUsedCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftMaterialAdapter.ShiftMaterialViewHolder target = this.target;
    // Repeated unbinding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvMaterialName = null;
    target.tvArrivalCount = null;
    target.tvUsedCount = null;
  }
}
