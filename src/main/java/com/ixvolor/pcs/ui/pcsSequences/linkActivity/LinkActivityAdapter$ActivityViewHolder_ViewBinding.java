/*
 * Attaches the five view fields of a link-activity row holder to views found by id in an inflated
 * row, and clears them again on unbind. The constructor fills the holder's fields at once, and
 * unbind may run only once per binding.
 */
package com.ixvolor.pcs.ui.pcsSequences.linkActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class LinkActivityAdapter$ActivityViewHolder_ViewBinding implements Unbinder {
  private LinkActivityAdapter.ActivityViewHolder target;

  @UiThread
  public LinkActivityAdapter$ActivityViewHolder_ViewBinding(LinkActivityAdapter.ActivityViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from source or the
    // view is not of the given class, so the row layout must carry all five ids.
    target.rlItemView = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlItemView'", RelativeLayout.class);
    target.tvActivityHierarchy = Utils.findRequiredViewAsType(source, R.id.tv_activity_hierarchy, "field 'tvActivityHierarchy'", TextView.class);
    target.tvActivityWbsName = Utils.findRequiredViewAsType(source, R.id.tv_activity_short_name, "field 'tvActivityWbsName'", TextView.class);
    target.checkBoxLink = Utils.findRequiredViewAsType(source, R.id.checkbox_link, "field 'checkBoxLink'", CheckBox.class);
    target.tvDateShift = Utils.findRequiredViewAsType(source, R.id.tv_date_shift, "field 'tvDateShift'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkActivityAdapter.ActivityViewHolder target = this.target;
    // Setting this.target to null before clearing the fields makes a second unbind throw instead
    // of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItemView = null;
    target.tvActivityHierarchy = null;
    target.tvActivityWbsName = null;
    target.checkBoxLink = null;
    target.tvDateShift = null;
  }
}
