/*
 * Binds the fragment's widget fields to views in the inflated layout and routes clicks to its
 * handler methods. The constructor looks up each required view by id and casts it to the field's
 * type. For clickable views, it keeps the View in a private field and installs a
 * DebouncingOnClickListener that calls onTimeClick, onViewClick or onDateTimeClick. unbind
 * reverses all of this: it clears the widget fields, removes the listeners and drops the stored
 * views. A null target marks the binding as already released.
 */
package com.ixvolor.pcs.ui.pcsSequences;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class SequenceDetailView_ViewBinding implements Unbinder {
  private SequenceDetailView target;

  /**
   * Clickable views are kept so unbind can remove their listeners; back, cancel and update have no
   * widget field in the fragment and are held only here.
   */
  private View viewStartTime;

  private View viewFinishTime;

  private View viewCancel;

  private View viewUpdate;

  private View viewBack;

  private View viewSelectStart;

  private View viewSelectFinish;

  @UiThread
  public SequenceDetailView_ViewBinding(SequenceDetailView target, View source) {
    this.target = target;

    View view;
    // Lookup fails if the id is absent from the layout or the view has a different type; the
    // description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    target.etRingNumber = Utils.findRequiredViewAsType(source, R.id.et_ring_number, "field 'etRingNumber'", EditText.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    // The time labels are both a field and a click target, so each is looked up once, cast for the
    // field, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onTimeClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewStartTime = view;
    // Debouncing ignores clicks that arrive right after one is handled, so a quick double tap does
    // not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
    target.tvFinishDate = Utils.findRequiredViewAsType(source, R.id.tv_finish_date, "field 'tvFinishDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish_time, "field 'tvFinishTime' and method 'onTimeClick'");
    target.tvFinishTime = Utils.castView(view, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    viewFinishTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    // Buttons with no field only need the lookup and the listener; here the description names the
    // handler method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Cancel, update and back share onViewClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClick'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Both date rows share onDateTimeClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ln_select_start, "method 'onDateTimeClick'");
    viewSelectStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateTimeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_select_finish, "method 'onDateTimeClick'");
    viewSelectFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateTimeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the lines below can still
    // reach the fragment.
    SequenceDetailView target = this.target;
    // A second unbind fails instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's widget fields are cleared so it holds no views after its view is destroyed.
    target.tvTitle = null;
    target.ivAddNew = null;
    target.etRingNumber = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.tvFinishDate = null;
    target.tvFinishTime = null;
    target.tvTotalTime = null;

    // Listeners are removed before the references are dropped, so no view keeps a reference to
    // this binding through its anonymous listener.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewFinishTime.setOnClickListener(null);
    viewFinishTime = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelectStart.setOnClickListener(null);
    viewSelectStart = null;
    viewSelectFinish.setOnClickListener(null);
    viewSelectFinish = null;
  }
}
