/*
 * Binds MainView's views and click handlers from a layout root, and unbind() undoes it. The
 * constructor looks up each required view by id, stores it in a MainView field, and attaches
 * debounced click listeners that call MainView methods. Views that carry a listener are also kept
 * in this object's own fields, so unbind() can detach those listeners later. unbind() clears every
 * field it set. It works once: a second call throws.
 */
package com.ixvolor.pcs.ui.pcsMain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.ui.custom.CustomViewPager;

public class MainView_ViewBinding implements Unbinder {
  private MainView target;

  /**
   * Kept only so unbind() can remove the click listener; the same view may also be stored in a
   * MainView field.
   */
  private View clickLnSelectDate;

  private View clickTvDayNight;

  private View clickIvWeatherEdit;

  private View clickRlSequence;

  private View clickIvBack;

  private View clickIvPreview;

  @UiThread
  public MainView_ViewBinding(MainView target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", AHBottomNavigation.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // One lookup serves three uses: the typed lnSelectDate field, the click-tracking field, and
    // the listener.
    view = Utils.findRequiredView(source, R.id.ln_select_date, "field 'lnSelectDate' and method 'showDatePicker'");
    target.lnSelectDate = Utils.castView(view, R.id.ln_select_date, "field 'lnSelectDate'", RelativeLayout.class);
    clickLnSelectDate = view;
    // DebouncingOnClickListener ignores a tap that comes before an earlier bound tap has been
    // handled, so a fast double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shift, "field 'tvDayNight' and method 'toggleDayNight'");
    target.tvDayNight = Utils.castView(view, R.id.tv_shift, "field 'tvDayNight'", TextView.class);
    clickTvDayNight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other handlers, this one passes on the tapped view.
        target.toggleDayNight(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weather_edit, "field 'ivWeatherMain' and method 'onWeatherEditClick'");
    target.ivWeatherMain = Utils.castView(view, R.id.iv_weather_edit, "field 'ivWeatherMain'", ImageView.class);
    clickIvWeatherEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeatherEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sequence, "field 'rlSequenceRow' and method 'onRingRowClick'");
    target.rlSequenceRow = Utils.castView(view, R.id.rl_sequence, "field 'rlSequenceRow'", RelativeLayout.class);
    clickRlSequence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRingRowClick();
      }
    });
    target.sequenceDivider = Utils.findRequiredView(source, R.id.vw_sequence_divider, "field 'sequenceDivider'");
    target.tvSequenceFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvSequenceFrom'", TextView.class);
    target.tvSequenceTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvSequenceTo'", TextView.class);
    target.tvSequenceName = Utils.findRequiredViewAsType(source, R.id.tv_sequence_number, "field 'tvSequenceName'", TextView.class);
    // Bound for its click only, so MainView has no field for this view and unbind() does not null
    // one.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
    clickIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_preview, "method 'openReportPreview'");
    clickIvPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openReportPreview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding is dropped before the fields are cleared, so a second unbind() hits the null
    // check and throws rather than running on a stale target.
    MainView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means MainView stops referring to views from the old layout once it is
    // unbound.
    target.tvTitle = null;
    target.bottomNavigation = null;
    target.mSwipeRefreshLayout = null;
    target.pager = null;
    target.tvDate = null;
    target.lnSelectDate = null;
    target.tvDayNight = null;
    target.ivWeatherMain = null;
    target.rlSequenceRow = null;
    target.sequenceDivider = null;
    target.tvSequenceFrom = null;
    target.tvSequenceTo = null;
    target.tvSequenceName = null;

    // The anonymous listeners capture target, so each is removed here, along with the view that
    // holds it.
    clickLnSelectDate.setOnClickListener(null);
    clickLnSelectDate = null;
    clickTvDayNight.setOnClickListener(null);
    clickTvDayNight = null;
    clickIvWeatherEdit.setOnClickListener(null);
    clickIvWeatherEdit = null;
    clickRlSequence.setOnClickListener(null);
    clickRlSequence = null;
    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
    clickIvPreview.setOnClickListener(null);
    clickIvPreview = null;
  }
}
