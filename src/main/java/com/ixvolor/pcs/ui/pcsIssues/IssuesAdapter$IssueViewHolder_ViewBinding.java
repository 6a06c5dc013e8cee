/*
 * Connects an IssueViewHolder to the seven views of its row. The constructor finds each view by
 * id, checks its type and writes it into the holder's field, so the adapter can fill the row on
 * every bind. unbind nulls those fields once; because target is cleared first, a second call
 * throws instead of repeating.
 */
package com.ixvolor.pcs.ui.pcsIssues;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.ixvolor.pcs.R;

/**
 * Binds the holder fields to views in item_issue by id.
 */
public class IssuesAdapter$IssueViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and it is the only state the binding keeps.
   */
  private IssuesAdapter.IssueViewHolder target;

  @UiThread
  public IssuesAdapter$IssueViewHolder_ViewBinding(IssuesAdapter.IssueViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view has another type, and the
    // quoted text names the field in that error.
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reveal_layout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    target.lnDelete = Utils.findRequiredViewAsType(source, R.id.ln_delete, "field 'lnDelete'", LinearLayout.class);
    target.rlIssue = Utils.findRequiredViewAsType(source, R.id.rl_issue, "field 'rlIssue'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_issue_title, "field 'tvTitle'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_issue_category, "field 'tvCategory'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_issue_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_issue_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuesAdapter.IssueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRevealLayout = null;
    target.lnDelete = null;
    target.rlIssue = null;
    target.tvTitle = null;
    target.tvCategory = null;
    target.tvDate = null;
    target.tvStatus = null;
  }
}
