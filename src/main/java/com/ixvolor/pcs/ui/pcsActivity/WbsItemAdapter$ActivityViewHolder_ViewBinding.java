/*
 * Binds the four row views of a WbsItemAdapter holder by id from the given root view, and unbind()
 * clears those fields again so the holder no longer refers to the views.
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

public class WbsItemAdapter$ActivityViewHolder_ViewBinding implements Unbinder {
  private WbsItemAdapter.ActivityViewHolder target;

  @UiThread
  public WbsItemAdapter$ActivityViewHolder_ViewBinding(WbsItemAdapter.ActivityViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.tvWbsName = Utils.findRequiredViewAsType(source, R.id.tv_wbs_item, "field 'tvWbsName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivIcon'", ImageView.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", LinearLayout.class);
    target.checkBoxSelect = Utils.findRequiredViewAsType(source, R.id.checkbox_select, "field 'checkBoxSelect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WbsItemAdapter.ActivityViewHolder target = this.target;
    // A second unbind() call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWbsName = null;
    target.ivIcon = null;
    target.rlActivity = null;
    target.checkBoxSelect = null;
  }
}
