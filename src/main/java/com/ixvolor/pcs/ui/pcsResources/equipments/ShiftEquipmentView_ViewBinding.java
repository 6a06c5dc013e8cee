/*
 * Attaches the fragment's three view fields to widgets found by id in the inflated layout, and
 * unbind sets them back to null.
 */
package com.ixvolor.pcs.ui.pcsResources.equipments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class ShiftEquipmentView_ViewBinding implements Unbinder {
  private ShiftEquipmentView target;

  @UiThread
  public ShiftEquipmentView_ViewBinding(ShiftEquipmentView target, View source) {
    this.target = target;

    // Each lookup is required: a layout without one of these ids makes the call throw, naming the
    // field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredView(source, R.id.in_search_layout, "field 'searchLayout'");
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftEquipmentView target = this.target;
    // Clearing target first makes unbind one-shot; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.searchLayout = null;
    target.llStatus = null;
  }
}
