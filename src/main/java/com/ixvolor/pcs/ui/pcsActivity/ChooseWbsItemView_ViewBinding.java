/*
 * Connects ChooseWbsItemView to its layout: the constructor looks up each bound field by id and
 * wires the back and add buttons to onViewClicked, and unbind reverses all of it. A missing view
 * or a view of the wrong type makes the lookup throw, so the layout must contain every id used
 * here. The two button references are kept only so their listeners can be cleared later.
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

public class ChooseWbsItemView_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is how a second unbind is detected.
   */
  private ChooseWbsItemView target;

  private View view7f090066;

  private View view7f090062;

  @UiThread
  public ChooseWbsItemView_ViewBinding(final ChooseWbsItemView target, View source) {
    this.target = target;

    View view;
    target.edActivitySearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edActivitySearch'", EditText.class);
    target.rvActivities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rvActivities'", RecyclerView.class);
    target.etCompanyNames = Utils.findRequiredViewAsType(source, R.id.tv_companies_name, "field 'etCompanyNames'", TextView.class);
    target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f090066 = view;
    // A debouncing listener ignores a rapid repeat click, so one tap on add does not start the
    // batch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    view7f090062 = view;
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
    ChooseWbsItemView target = this.target;
    // Unbinding twice throws, rather than doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edActivitySearch = null;
    target.rvActivities = null;
    target.etCompanyNames = null;
    target.ivAddNew = null;
    target.tvTitle = null;

    // Clearing the listeners stops the buttons from keeping a reference to the fragment after
    // unbind.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
  }
}
