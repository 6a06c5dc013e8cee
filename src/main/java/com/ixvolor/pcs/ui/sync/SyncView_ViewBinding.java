/*
 * Connects SyncView's annotated fields and click handlers to an inflated layout, and undoes that
 * in unbind. The constructor looks up each required id and stores the views in the target's
 * fields. It attaches a debouncing click listener to each of the four clickable views and keeps
 * those views in its own fields so unbind can detach the listeners. unbind clears the target
 * first, so each instance can be unbound once.
 */
package com.ixvolor.pcs.ui.sync;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class SyncView_ViewBinding implements Unbinder {
  private SyncView target;

  private View view7f090066;

  private View view7f090099;

  private View view7f090098;

  private View view7f09009d;

  @UiThread
  public SyncView_ViewBinding(SyncView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout and uses the description string
    // in its message. The back button is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'imgBack' and method 'onBackPress'");
    target.imgBack = Utils.castView(view, R.id.btn_back, "field 'imgBack'", ImageView.class);
    view7f090066 = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread has run again
    // after the first tap, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackPress();
      }
    });
    target.syncGeneralSettings = Utils.findRequiredViewAsType(source, R.id.sync_general_settings, "field 'syncGeneralSettings'", TextView.class);
    target.syncGeneralTime = Utils.findRequiredViewAsType(source, R.id.sync_general_time, "field 'syncGeneralTime'", TextView.class);
    target.syncStaffTime = Utils.findRequiredViewAsType(source, R.id.sync_staff_time, "field 'syncStaffTime'", TextView.class);
    target.syncRingTime = Utils.findRequiredViewAsType(source, R.id.sync_ring_time, "field 'syncRingTime'", TextView.class);
    target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_ring, "field 'cvRing' and method 'syncRingSequences'");
    target.cvRing = view;
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.syncRingSequences();
      }
    });
    // cv_general and cv_staff are click targets only, so no field on the target receives them.
    view = Utils.findRequiredView(source, R.id.cv_general, "method 'syncGeneralSettings'");
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.syncGeneralSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_staff, "method 'syncStaffList'");
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.syncStaffList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncView target = this.target;
    // Nulling target before clearing anything makes a repeated unbind fail fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.syncGeneralSettings = null;
    target.syncGeneralTime = null;
    target.syncStaffTime = null;
    target.syncRingTime = null;
    target.ivAddNew = null;
    target.tvTitle = null;
    target.cvRing = null;

    // Removing the listeners drops the views' references to the fragment held through the
    // anonymous listeners.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
  }
}
