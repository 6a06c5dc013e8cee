/*
 * Binds and unbinds the three view fields of a ShiftManpowerView. The constructor looks up each id
 * in the inflated view and assigns it, failing if a required view is missing or of the wrong type;
 * unbind sets the fields back to null.
 */
package com.ixvolor.pcs.ui.pcsResources.manpowers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class ShiftManpowerView_ViewBinding implements Unbinder {
  private ShiftManpowerView target;

  @UiThread
  public ShiftManpowerView_ViewBinding(ShiftManpowerView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredView(source, R.id.in_search_layout, "field 'searchLayout'");
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftManpowerView target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchLayout = null;
    target.llStatus = null;
  }
}
