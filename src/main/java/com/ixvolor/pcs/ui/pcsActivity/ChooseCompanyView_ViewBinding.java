/*
 * Binds a ChooseCompanyView's fields and click handlers to widgets in its inflated layout through
 * ButterKnife, on top of the bindings the base class sets up. The constructor looks up five
 * required views by id and stores them in the target's fields, then wires the add and back buttons
 * to the target's handler methods through debouncing listeners. unbind reverses every step and
 * then calls the base unbind, and it can succeed only once per binding.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.ui.base.BaseTemplateDialogFragment_ViewBinding;

public class ChooseCompanyView_ViewBinding extends BaseTemplateDialogFragment_ViewBinding {
  private ChooseCompanyView target;

  /**
   * Kept only so unbind can remove the click listener, since the target has no field for this
   * button.
   */
  private View btnAdd;

  private View btnBack;

  @UiThread
  public ChooseCompanyView_ViewBinding(final ChooseCompanyView target, View source) {
    // The base binding runs first, so the base class's own views are bound before the ones below.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_companies, "field 'rvRecyclerView'", RecyclerView.class);
    target.edCompanySearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edCompanySearch'", EditText.class);
    target.llViewCopyHeader = Utils.findRequiredViewAsType(source, R.id.ll_view_copy_header, "field 'llViewCopyHeader'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onAddCompanyClick'");
    btnAdd = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap runs onAddCompanyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCompanyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackPress'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCompanyView target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.edCompanySearch = null;
    target.llViewCopyHeader = null;
    target.tvTitle = null;
    target.ivAddNew = null;

    btnAdd.setOnClickListener(null);
    btnAdd = null;
    btnBack.setOnClickListener(null);
    btnBack = null;

    // The base unbind runs last, after this class's own references are cleared.
    super.unbind();
  }
}
