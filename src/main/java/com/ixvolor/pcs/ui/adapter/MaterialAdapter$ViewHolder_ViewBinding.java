/*
 * Connects a material row's views to the MaterialAdapter.ViewHolder fields when the holder is
 * built. It also wires the minus and plus icons to the holder's updateMaterial(View). Its own
 * references to those two clickable views let unbind remove their listeners as well as null the
 * holder fields. Unbind may run only once.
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

/**
 * Connects the holder's fields to views in item_activity_material. findRequiredView throws if an
 * id is missing from the layout.
 */
public class MaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaterialAdapter.ViewHolder target;

  /**
   * Kept apart from target.ivMinus, which unbind nulls before it clears the listeners, so the
   * listener can still be removed afterwards.
   */
  private View ivMinusView;

  private View ivPlusView;

  @UiThread
  public MaterialAdapter$ViewHolder_ViewBinding(final MaterialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material_name, "field 'tvMaterial'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompany'", TextView.class);
    // The minus and plus views both call updateMaterial.
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'updateMaterial'");
    // castView throws if the view found at iv_minus is not an IconicsImageView.
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", IconicsImageView.class);
    ivMinusView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap in that window calls updateMaterial once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view so updateMaterial can tell minus from plus by its id.
        target.updateMaterial(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'updateMaterial'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", IconicsImageView.class);
    ivPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.updateMaterial(clickedView);
      }
    });
    target.edtValue = Utils.findRequiredViewAsType(source, R.id.edt_value, "field 'edtValue'", EditText.class);
    target.lnContainer = Utils.findRequiredViewAsType(source, R.id.ln_container, "field 'lnContainer'", LinearLayout.class);
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reveal_layout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    target.lnDelete = Utils.findRequiredViewAsType(source, R.id.ln_delete, "field 'lnDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaterial = null;
    target.tvCompany = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.edtValue = null;
    target.lnContainer = null;
    target.swipeRevealLayout = null;
    target.lnDelete = null;

    // Removing the listeners drops the anonymous listeners' hold on the holder through these
    // views.
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivPlusView.setOnClickListener(null);
    ivPlusView = null;
  }
}
