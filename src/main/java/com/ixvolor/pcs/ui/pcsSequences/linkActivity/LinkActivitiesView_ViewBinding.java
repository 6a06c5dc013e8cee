/*
 * Connects a LinkActivitiesView to its inflated layout: four required views are stored into the
 * target's fields. The cancel, update and back buttons all route clicks to the target's
 * onClickView, which tells them apart by view id. unbind nulls the fields, removes the listeners
 * and refuses to run twice.
 */
package com.ixvolor.pcs.ui.pcsSequences.linkActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class LinkActivitiesView_ViewBinding implements Unbinder {
  private LinkActivitiesView target;

  /**
   * Button views kept only here so unbind can remove their listeners; the target has no fields for
   * them.
   */
  private View btnCancel;

  private View btnUpdate;

  private View btnBack;

  @UiThread
  public LinkActivitiesView_ViewBinding(final LinkActivitiesView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout without any
    // of these views fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rvRecyclerView'", RecyclerView.class);
    target.edtActivitySearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edtActivitySearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickView'");
    btnCancel = view;
    // ButterKnife's debouncing listener drops a click that follows another before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClickView'");
    btnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickView'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkActivitiesView target = this.target;
    // Guards against a second unbind; the target reference is cleared before the fields, so the
    // check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivAddNew = null;
    target.rvRecyclerView = null;
    target.edtActivitySearch = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnUpdate.setOnClickListener(null);
    btnUpdate = null;
    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
