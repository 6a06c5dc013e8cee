/*
 * Binds the item views of an activity row to the matching fields of the row's view holder, and
 * later clears those fields again. The constructor looks up each view by its id in the inflated
 * row. It stores each view into the holder field named in the quoted description, and that
 * description identifies the field if the lookup fails. unbind() reverses this field by field and
 * can run only once, because the stored target is cleared on the first call. Each field assigned
 * in the constructor is set to null in unbind(), so the two lists must be kept in step when a view
 * is added or removed.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.ixvolor.pcs.R;

public class ActivityAdapter$ActivityViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null after unbind(), which is how a repeated unbind is
   * detected.
   */
  private ActivityAdapter.ActivityViewHolder target;

  /**
   * Runs on the UI thread. Every lookup is required, so the row layout must contain all of these
   * ids with views of the stated types.
   */
  @UiThread
  public ActivityAdapter$ActivityViewHolder_ViewBinding(ActivityAdapter.ActivityViewHolder target,
      View source) {
    this.target = target;

    // The field tvActivityParentName is bound to the view with id tv_activity_name, so the field
    // name and the id do not match here.
    target.tvActivityParentName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityParentName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvMPower = Utils.findRequiredViewAsType(source, R.id.tv_m_power, "field 'tvMPower'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivIcon'", ImageView.class);
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reveal_layout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    target.lnDelete = Utils.findRequiredViewAsType(source, R.id.ln_delete, "field 'lnDelete'", LinearLayout.class);
    target.rlItemView = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlItemView'", RelativeLayout.class);
    target.tvActivityWbsName = Utils.findRequiredViewAsType(source, R.id.tv_activity_wbs_name, "field 'tvActivityWbsName'", TextView.class);
    target.tvActivityHierarchy = Utils.findRequiredViewAsType(source, R.id.tv_activity_hierarchy, "field 'tvActivityHierarchy'", TextView.class);
    target.llTimeBarParent = Utils.findRequiredViewAsType(source, R.id.ll_time_bar_parent, "field 'llTimeBarParent'", LinearLayout.class);
    target.llTimeBar = Utils.findRequiredViewAsType(source, R.id.ll_time_bar, "field 'llTimeBar'", LinearLayout.class);
    target.llResource = Utils.findRequiredViewAsType(source, R.id.ll_resource, "field 'llResource'", LinearLayout.class);
    target.ivZoom = Utils.findRequiredViewAsType(source, R.id.iv_zoom, "field 'ivZoom'", ImageView.class);
  }

  /**
   * Subclasses that override this must call super, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityAdapter.ActivityViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the holder is detached from this binding even
    // though its fields are reset afterwards.
    this.target = null;

    target.tvActivityParentName = null;
    target.tvCompany = null;
    target.tvHour = null;
    target.tvProgress = null;
    target.tvMPower = null;
    target.ivIcon = null;
    target.swipeRevealLayout = null;
    target.lnDelete = null;
    target.rlItemView = null;
    target.tvActivityWbsName = null;
    target.tvActivityHierarchy = null;
    target.llTimeBarParent = null;
    target.llTimeBar = null;
    target.llResource = null;
    target.ivZoom = null;
  }
}
