/*
 * Connects ChooseEquipmentView to its layout. The constructor finds the recycler view, search
 * field, company-name text, title and add-new icon by id and stores them in the fragment's fields.
 * It also sends clicks on the back and add buttons to onViewClicked. unbind undoes all of this,
 * and a second call throws because target is null by then.
 */
package com.ixvolor.pcs.ui.pcsActivity.equipments;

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

public class ChooseEquipmentView_ViewBinding implements Unbinder {
  private ChooseEquipmentView target;

  /**
   * The button views are kept so that unbind can remove their listeners.
   */
  private View btnBackView;

  private View btnAddView;

  @UiThread
  public ChooseEquipmentView_ViewBinding(final ChooseEquipmentView target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edtSearch'", EditText.class);
    target.etCompaniesName = Utils.findRequiredViewAsType(source, R.id.tv_companies_name, "field 'etCompaniesName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // The debouncing listener ignores a second click that follows the first too closely, which
    // protects add against a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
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
    ChooseEquipmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.edtSearch = null;
    target.etCompaniesName = null;
    target.tvTitle = null;
    target.ivAddNew = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold on to
    // the fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
