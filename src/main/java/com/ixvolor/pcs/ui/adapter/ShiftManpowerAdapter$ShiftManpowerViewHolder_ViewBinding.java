/*
 * Copies five TextView references out of a row view into a ShiftManpowerViewHolder's fields, then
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

public class ShiftManpowerAdapter$ShiftManpowerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a repeated unbind is caught.
   */
  private ShiftManpowerAdapter.ShiftManpowerViewHolder target;

  @UiThread
  public ShiftManpowerAdapter$ShiftManpowerViewHolder_ViewBinding(
      ShiftManpowerAdapter.ShiftManpowerViewHolder target, View source) {
    this.target = target;

    // Each call finds the id in source and casts it to TextView. The quoted field name labels the
    // exception if the view is missing or of the wrong type.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvWorkingCount = Utils.findRequiredViewAsType(source, R.id.tv_working_count, "field 'tvWorkingCount'", TextView.class);
    target.tvStandByCount = Utils.findRequiredViewAsType(source, R.id.tv_standby_count, "field 'tvStandByCount'", TextView.class);
    target.tvAbsentCount = Utils.findRequiredViewAsType(source, R.id.tv_absent_count, "field 'tvAbsentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftManpowerAdapter.ShiftManpowerViewHolder target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvGroupName = null;
    target.tvWorkingCount = null;
    target.tvStandByCount = null;
    target.tvAbsentCount = null;
  }
}
