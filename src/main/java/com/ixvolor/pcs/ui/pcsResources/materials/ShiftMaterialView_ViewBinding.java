/*
 * ButterKnife binding that finds three views by id in the inflated layout and assigns them to the
 * fragment's fields. unbind clears them again.
 */
package com.ixvolor.pcs.ui.pcsResources.materials;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class ShiftMaterialView_ViewBinding implements Unbinder {
  private ShiftMaterialView target;

  @UiThread
  public ShiftMaterialView_ViewBinding(ShiftMaterialView target, View source) {
    this.target = target;

    // If the id is missing from the layout, the lookup throws an error that names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredView(source, R.id.in_search_layout, "field 'searchLayout'");
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftMaterialView target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the fields to null so the fragment holds no views after unbinding.
    target.mRecyclerView = null;
    target.searchLayout = null;
    target.llStatus = null;
  }
}
