/*
 * Generated ButterKnife binding that wires the views of one EquipmentAdapter.ViewHolder row and
 * releases them again. The constructor looks up each required view in the inflated row by id and
 * casts it onto the holder's fields. The minus and plus icons also get click listeners that
 * forward to the holder's updateManpower. unbind undoes all of this once: it nulls the fields and
 * detaches both listeners.
 */
package com.ixvolor.pcs.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.ixvolor.pcs.R;
import com.mikepenz.iconics.view.IconicsImageView;

public class EquipmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EquipmentAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the minus icon's click listener after the holder field has been
   * nulled.
   */
  private View ivMinusView;

  private View ivPlusView;

  @UiThread
  public EquipmentAdapter$ViewHolder_ViewBinding(final EquipmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvEquipment = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'tvEquipment'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompany'", TextView.class);
    // The description string only appears in the exception thrown when the id is missing from the
    // row layout; both the field and the click method depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'updateManpower'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", IconicsImageView.class);
    ivMinusView = view;
    // A debouncing listener drops a repeated click that arrives before the listener re-enables
    // itself, so a fast double tap steps the value once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.updateManpower(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'updateManpower'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", IconicsImageView.class);
    ivPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.updateManpower(clickedView);
      }
    });
    target.edtValue = Utils.findRequiredViewAsType(source, R.id.edt_value, "field 'edtValue'", EditText.class);
    target.lnContainer = Utils.findRequiredViewAsType(source, R.id.ln_container, "field 'lnContainer'", LinearLayout.class);
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reveal_layout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    target.lnDelete = Utils.findRequiredViewAsType(source, R.id.ln_delete, "field 'lnDelete'", LinearLayout.class);
  }

  /**
   * Clearing target first makes a second unbind fail fast instead of touching already-nulled
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    EquipmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEquipment = null;
    target.tvCompany = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.edtValue = null;
    target.lnContainer = null;
    target.swipeRevealLayout = null;
    target.lnDelete = null;

    // Both listeners are removed here because the lambdas capture the holder, and leaving them
    // attached would keep it reachable from the views.
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivPlusView.setOnClickListener(null);
    ivPlusView = null;
  }
}
