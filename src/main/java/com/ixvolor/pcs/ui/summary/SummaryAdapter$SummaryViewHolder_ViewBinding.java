/*
 * Looks up the five child views of a summary row inside a given view and stores them on a
 * SummaryViewHolder, then clears those fields again on unbind. The constructor must run first, and
 * unbind may run only once: a second call finds the target already null and throws.
 */
package com.ixvolor.pcs.ui.summary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class SummaryAdapter$SummaryViewHolder_ViewBinding implements Unbinder {
  private SummaryAdapter.SummaryViewHolder target;

  @UiThread
  public SummaryAdapter$SummaryViewHolder_ViewBinding(SummaryAdapter.SummaryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another class, so a layout that drops or retypes one of these ids breaks row creation.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvShift = Utils.findRequiredViewAsType(source, R.id.tv_shift, "field 'tvShift'", TextView.class);
    target.tvReportStatus = Utils.findRequiredViewAsType(source, R.id.tv_report_status, "field 'tvReportStatus'", TextView.class);
    target.ivSyncIndicator = Utils.findRequiredViewAsType(source, R.id.iv_sync_indicator, "field 'ivSyncIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryAdapter.SummaryViewHolder target = this.target;
    // Clearing the target before the fields makes a repeated unbind fail fast instead of nulling
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.tvDate = null;
    target.tvShift = null;
    target.tvReportStatus = null;
    target.ivSyncIndicator = null;
  }
}
