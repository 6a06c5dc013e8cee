/*
 * Sets the holder's name and detail TextViews from the item view when constructed, and nulls them
 * again in unbind.
 */
package com.ixvolor.pcs.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

/**
 * Binds the holder fields to views in item_choose_staff by id.
 */
public class ChooseStaffAdapter$StaffViewHolder_ViewBinding implements Unbinder {
  private ChooseStaffAdapter.StaffViewHolder target;

  @UiThread
  public ChooseStaffAdapter$StaffViewHolder_ViewBinding(ChooseStaffAdapter.StaffViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_staff_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStaffAdapter.StaffViewHolder target = this.target;
    // Unbinding works once: a second call throws, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDetail = null;
  }
}
