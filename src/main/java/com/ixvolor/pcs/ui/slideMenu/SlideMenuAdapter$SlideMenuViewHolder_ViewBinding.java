/*
 * Binds the five view fields of a SlideMenuViewHolder to views found by id under a source view,
 * and clears them again on unbind. The constructor fills every field at once, and Butterknife's
 * Utils fails there if an id is missing or has the wrong view type. Unbind nulls the same fields
 * and may be called only once.
 */
package com.ixvolor.pcs.ui.slideMenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class SlideMenuAdapter$SlideMenuViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private SlideMenuAdapter.SlideMenuViewHolder target;

  @UiThread
  public SlideMenuAdapter$SlideMenuViewHolder_ViewBinding(
      SlideMenuAdapter.SlideMenuViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLastUpdate = Utils.findRequiredViewAsType(source, R.id.tv_last_update, "field 'tvLastUpdate'", TextView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.btn_settings, "field 'ivSetting'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.unPairBtn = Utils.findRequiredViewAsType(source, R.id.un_pair_btn, "field 'unPairBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideMenuAdapter.SlideMenuViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, so a double release shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvLastUpdate = null;
    target.ivSetting = null;
    target.rootView = null;
    target.unPairBtn = null;
  }
}
