/*
 * Connects SummaryView's bound fields and click handlers to views in an inflated layout, and
 * removes them again in unbind. The constructor looks up each required view by id and casts it
 * where a field is bound. The title and location icon get debounced click listeners that call
 * openDrawerMenu, and the calendar icon gets one that calls showDatePicker. The clickable views
 * are kept in fields so unbind can detach their listeners.
 */
package com.ixvolor.pcs.ui.summary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.ui.custom.CustomRecyclerView;

public class SummaryView_ViewBinding implements Unbinder {
  private SummaryView target;

  private View tvTitleView;
  private View imgLocationView;
  private View ivCalendarView;

  @UiThread
  public SummaryView_ViewBinding(SummaryView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'openDrawerMenu'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDrawerMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'openDrawerMenu'");
    target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDrawerMenu(p0);
      }
    });
    target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", CustomRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'showDatePicker'");
    ivCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePicker();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryView target = this.target;
    // Works only once: a second call finds target already null and throws. Nulling the fragment's
    // view fields keeps it from holding views after they are destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgLocation = null;
    target.rvSummary = null;
    target.mSwipeRefreshLayout = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
    ivCalendarView.setOnClickListener(null);
    ivCalendarView = null;
  }
}
