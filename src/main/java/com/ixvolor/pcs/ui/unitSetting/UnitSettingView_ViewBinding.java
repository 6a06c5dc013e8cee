/*
 * Connects UnitSettingView's annotated fields and its back-button handler to an inflated layout,
 * and releases them in unbind. The constructor looks up eleven views by id and stores them in the
 * target's fields. Only the back button gets a click listener, kept in view7f090066 so unbind can
 * remove it. unbind clears the target first, so each instance can be unbound once.
 */
package com.ixvolor.pcs.ui.unitSetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class UnitSettingView_ViewBinding implements Unbinder {
  private UnitSettingView target;

  private View view7f090066;

  @UiThread
  public UnitSettingView_ViewBinding(UnitSettingView target, View source) {
    this.target = target;

    View view;
    // The title view id is bound to tvUnitName, so the unit name goes into the shared title.
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvUnitName'", TextView.class);
    target.tvPairingCode = Utils.findRequiredViewAsType(source, R.id.tv_pairing_code, "field 'tvPairingCode'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    target.swPlans = Utils.findRequiredViewAsType(source, R.id.sw_plans, "field 'swPlans'", Switch.class);
    target.swIssues = Utils.findRequiredViewAsType(source, R.id.sw_issues, "field 'swIssues'", Switch.class);
    target.swResources = Utils.findRequiredViewAsType(source, R.id.sw_resources, "field 'swResources'", Switch.class);
    target.swPhotos = Utils.findRequiredViewAsType(source, R.id.sw_photos, "field 'swPhotos'", Switch.class);
    target.swActivityInputLayered = Utils.findRequiredViewAsType(source, R.id.sw_activity_input_layered, "field 'swActivityInputLayered'", Switch.class);
    // The back button is a click target only. The clicked view is forwarded to onBackClick, which
    // does not use it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitSettingView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnitName = null;
    target.tvPairingCode = null;
    target.tvProjectName = null;
    target.tvSiteName = null;
    target.tvLocationName = null;
    target.ivAddNew = null;
    target.swPlans = null;
    target.swIssues = null;
    target.swResources = null;
    target.swPhotos = null;
    target.swActivityInputLayered = null;

    // Detaching the listener drops the back button's reference to the fragment.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
  }
}
