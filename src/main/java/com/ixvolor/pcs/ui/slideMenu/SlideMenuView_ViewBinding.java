/*
 * Binds SlideMenuView's layout: the constructor looks up four required views into the target's
 * fields, then attaches debounced click listeners that call onClickSetting, addNewUnit and
 * onClickSync. The clicked views are kept in fields so unbind can detach their listeners later.
 * unbind also nulls the target's view fields and may run only once.
 */
package com.ixvolor.pcs.ui.slideMenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class SlideMenuView_ViewBinding implements Unbinder {
  private SlideMenuView target;

  private View view7f0900ee;

  private View view7f090120;

  private View view7f0900ef;

  @UiThread
  public SlideMenuView_ViewBinding(final SlideMenuView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the string names the field in that error.
    target.rvUnits = Utils.findRequiredViewAsType(source, R.id.rv_units, "field 'rvUnits'", RecyclerView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btn_settings, "field 'btnSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gp_setting, "method 'onClickSetting'");
    view7f0900ee = view;
    // DebouncingOnClickListener ignores further clicks arriving in quick succession, so one tap
    // triggers one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_new, "method 'addNewUnit'");
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewUnit();
      }
    });
    view = Utils.findRequiredView(source, R.id.gp_sync, "method 'onClickSync'");
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSync();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideMenuView target = this.target;
    // Nulling target first marks the bindings as cleared, so a second call throws here instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUnits = null;
    target.logo = null;
    target.projectName = null;
    target.btnSetting = null;

    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
  }
}
