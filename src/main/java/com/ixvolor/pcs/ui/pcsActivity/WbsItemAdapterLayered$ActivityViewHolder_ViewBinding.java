/*
 * Binds the four row views of a WbsItemAdapterLayered holder by id from the given root view;
 * unbind() sets each of them back to null and detaches the holder.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class WbsItemAdapterLayered$ActivityViewHolder_ViewBinding implements Unbinder {
  private WbsItemAdapterLayered.ActivityViewHolder target;

  @UiThread
  public WbsItemAdapterLayered$ActivityViewHolder_ViewBinding(
      WbsItemAdapterLayered.ActivityViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from source or has another view type; the quoted name appears in
    // that message.
    target.tvWbsName = Utils.findRequiredViewAsType(source, R.id.tv_wbs_item, "field 'tvWbsName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivIcon'", ImageView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", LinearLayout.class);
    target.checkBoxSelect = Utils.findRequiredViewAsType(source, R.id.checkbox_select, "field 'checkBoxSelect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WbsItemAdapterLayered.ActivityViewHolder target = this.target;
    // unbind() may run only once; after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWbsName = null;
    target.ivIcon = null;
    target.rlActivity = null;
    target.checkBoxSelect = null;
  }
}
