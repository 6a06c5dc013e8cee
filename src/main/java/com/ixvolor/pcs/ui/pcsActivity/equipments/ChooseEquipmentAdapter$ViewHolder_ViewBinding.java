/*
 * Connects a ChooseEquipmentAdapter.ViewHolder to its row layout. The constructor finds the title
 * text view and the row container by id and stores them in the holder's fields, and unbind clears
 * them again. Each lookup fails at once if the id is missing or the view has a different type.
 */
package com.ixvolor.pcs.ui.pcsActivity.equipments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class ChooseEquipmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseEquipmentAdapter.ViewHolder target;

  @UiThread
  public ChooseEquipmentAdapter$ViewHolder_ViewBinding(ChooseEquipmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlEquipmentTemplate = Utils.findRequiredViewAsType(source, R.id.rl_resource_template, "field 'rlEquipmentTemplate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseEquipmentAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlEquipmentTemplate = null;
  }
}
