/*
 * Binds the five view fields of ChooseGroupView and its back and add buttons to the inflated
 * layout, and releases them in unbind. Every lookup is required, so a layout missing one of these
 * ids fails at bind time with a message that names the field or method. Both buttons call the same
 * onViewClicked method, which tells them apart by view id.
 */
package com.ixvolor.pcs.ui.pcsActivity.manpowers;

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

public class ChooseGroupView_ViewBinding implements Unbinder {
  private ChooseGroupView target;

  /**
   * The button references are kept so that unbind can remove the listeners installed here.
   */
  private View btnBackView;
  private View btnAddView;

  @UiThread
  public ChooseGroupView_ViewBinding(final ChooseGroupView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edtSearch'", EditText.class);
    target.tvCompaniesName = Utils.findRequiredViewAsType(source, R.id.tv_companies_name, "field 'tvCompaniesName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // DebouncingOnClickListener drops taps that follow a previous one too quickly before it passes
    // the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGroupView target = this.target;
    // Guards against unbinding twice. The field is set to null before anything is cleared, so a
    // repeated call always reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtSearch = null;
    target.tvCompaniesName = null;
    target.tvTitle = null;
    target.ivAddNew = null;

    // Removing the listeners means the buttons no longer hold a reference to the fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
