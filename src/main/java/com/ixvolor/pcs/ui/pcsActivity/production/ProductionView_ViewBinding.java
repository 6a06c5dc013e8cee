/*
 * Connects a ProductionView to its inflated layout. The constructor looks up each required view by
 * resource id, casts it to the field's type and stores it on the target. It gives seven of those
 * views a debouncing click listener that forwards every click to the target's onViewClicked. The
 * seven clickable views are also kept in fields here so that unbind can later detach their
 * listeners. unbind clears every target field and listener and may run only once, since a second
 * call finds target null and throws.
 */
package com.ixvolor.pcs.ui.pcsActivity.production;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.ui.custom.CustomRecyclerView;
import com.mikepenz.iconics.view.IconicsImageView;

public class ProductionView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value marks the bindings as
   * already released.
   */
  private ProductionView target;

  /**
   * Keeps the increase button so unbind can remove its listener; the fields below do the same for
   * the decrease button, the start and end time labels, the add-slot button, the zoom button and
   * the save button, in that order.
   */
  private View view7f090129;

  private View view7f090126;

  private View view7f090292;

  private View view7f090291;

  private View view7f090122;

  private View view7f09013c;

  private View view7f090071;

  @UiThread
  public ProductionView_ViewBinding(final ProductionView target, View source) {
    this.target = target;

    // Shared scratch variable: each clickable view is first fetched as a plain View, then cast
    // into its field, remembered in its own field here and given a listener.
    View view;
    // findRequiredViewAsType throws when the id is not found under source or the view is not of
    // the given class, and the quoted text names the field in that message.
    target.tvTotalNetTime = Utils.findRequiredViewAsType(source, R.id.tv_total_net_time, "field 'tvTotalNetTime'", TextView.class);
    target.etProgress = Utils.findRequiredViewAsType(source, R.id.ed_progress, "field 'etProgress'", EditText.class);
    target.tvProgressTitle = Utils.findRequiredViewAsType(source, R.id.tv_progress_title, "field 'tvProgressTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_increase, "field 'ivIncrease' and method 'onViewClicked'");
    target.ivIncrease = Utils.castView(view, R.id.iv_increase, "field 'ivIncrease'", IconicsImageView.class);
    view7f090129 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // rapid double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onViewClicked with the clicked view, so the target has
        // to tell the buttons apart by that view, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_decrease, "field 'ivDecrease' and method 'onViewClicked'");
    target.ivDecrease = Utils.castView(view, R.id.iv_decrease, "field 'ivDecrease'", IconicsImageView.class);
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The time-slot list is bound as CustomRecyclerView, so the layout must declare that class for
    // this id or the cast fails.
    target.rvActivityTimeSlots = Utils.findRequiredViewAsType(source, R.id.rv_activity_time_slots, "field 'rvActivityTimeSlots'", CustomRecyclerView.class);
    target.lnProgress = Utils.findRequiredViewAsType(source, R.id.ln_progress, "field 'lnProgress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_production_time_start, "field 'tvProductionStartTime' and method 'onViewClicked'");
    target.tvProductionStartTime = Utils.castView(view, R.id.tv_production_time_start, "field 'tvProductionStartTime'", TextView.class);
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_production_time_end, "field 'tvProductionEndTime' and method 'onViewClicked'");
    target.tvProductionEndTime = Utils.castView(view, R.id.tv_production_time_end, "field 'tvProductionEndTime'", TextView.class);
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_new_time_slot, "field 'ivAddNewTimeSLot' and method 'onViewClicked'");
    target.ivAddNewTimeSLot = Utils.castView(view, R.id.iv_add_new_time_slot, "field 'ivAddNewTimeSLot'", ImageView.class);
    view7f090122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field names and ids differ here: llTimeBarRow is bound to ll_time_bar_parent, while
    // llTimeBar takes ll_time_bar.
    target.llTimeBarRow = Utils.findRequiredViewAsType(source, R.id.ll_time_bar_parent, "field 'llTimeBarRow'", LinearLayout.class);
    target.llTimeBar = Utils.findRequiredViewAsType(source, R.id.ll_time_bar, "field 'llTimeBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_zoom, "field 'ivZoom' and method 'onViewClicked'");
    target.ivZoom = Utils.castView(view, R.id.iv_zoom, "field 'ivZoom'", ImageView.class);
    view7f09013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; if any lookup above throws, the constructor stops there and the fields after it
    // stay unset.
    target.llAddTimeSpan = Utils.findRequiredViewAsType(source, R.id.ll_add_time_span, "field 'llAddTimeSpan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the field can be nulled first, which makes any later call hit
    // the check below.
    ProductionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view field so the target keeps no references to the layout's views after
    // unbinding.
    target.tvTotalNetTime = null;
    target.etProgress = null;
    target.tvProgressTitle = null;
    target.ivIncrease = null;
    target.ivDecrease = null;
    target.rvActivityTimeSlots = null;
    target.lnProgress = null;
    target.tvProductionStartTime = null;
    target.tvProductionEndTime = null;
    target.ivAddNewTimeSLot = null;
    target.llTimeBarRow = null;
    target.llTimeBar = null;
    target.ivZoom = null;
    target.btnSave = null;
    target.llAddTimeSpan = null;

    // Listeners are removed from the views kept here, so a click after unbind no longer reaches
    // the target; each field is then nulled too.
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
