/*
 * Binds ChooseWbsItemLayeredView's five annotated fields to views in its layout, and routes clicks
 * on the back and add buttons to onViewClicked with the clicked view, so the fragment can switch
 * on its id. It has no base binding and implements Unbinder itself. unbind clears the fields and
 * listeners, and a second call throws.
 */
package com.ixvolor.pcs.ui.pcsActivity;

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

public class ChooseWbsItemLayeredView_ViewBinding implements Unbinder {
  private ChooseWbsItemLayeredView target;

  /**
   * Button references are kept only so unbind can remove their listeners.
   */
  private View btnBack;

  private View btnAdd;

  @UiThread
  public ChooseWbsItemLayeredView_ViewBinding(final ChooseWbsItemLayeredView target, View source) {
    this.target = target;

    target.edActivitySearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edActivitySearch'", EditText.class);
    target.rvActivities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rvActivities'", RecyclerView.class);
    target.etCompanyNames = Utils.findRequiredViewAsType(source, R.id.tv_companies_name, "field 'etCompanyNames'", TextView.class);
    target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because one handler serves both buttons.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseWbsItemLayeredView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edActivitySearch = null;
    target.rvActivities = null;
    target.etCompanyNames = null;
    target.ivAddNew = null;
    target.tvTitle = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
    btnAdd.setOnClickListener(null);
    btnAdd = null;
  }
}
