/*
 * Connects AppInfoView's fields and click handlers to views in its inflated layout. The
 * constructor looks up each view by id and stores it in the fragment's fields. It also attaches
 * debouncing click listeners that forward to onLanguageSettingClick, copyText or onLocationClick,
 * and keeps the clickable views here. unbind must follow, exactly once: it nulls the fragment's
 * view fields and removes each stored listener.
 */
package com.ixvolor.pcs.ui.appInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class AppInfoView_ViewBinding implements Unbinder {
  private AppInfoView target;

  /**
   * Clickable views are held so unbind can detach their listeners.
   */
  private View view7f090284;

  private View view7f09006b;

  private View view7f09006a;

  private View view7f090066;

  private View view7f090285;

  @UiThread
  public AppInfoView_ViewBinding(AppInfoView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvSettingVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tvSettingVersion'", TextView.class);
    target.tvUuid = Utils.findRequiredViewAsType(source, R.id.tv_uuid, "field 'tvUuid'", TextView.class);
    target.tvDeviceModel = Utils.findRequiredViewAsType(source, R.id.tv_device_model, "field 'tvDeviceModel'", TextView.class);
    target.tvOsVersion = Utils.findRequiredViewAsType(source, R.id.tv_os_version, "field 'tvOsVersion'", TextView.class);
    // The language label is both a field and a click target, so it is found once, cast, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_language_selected, "field 'tvLanguageSelected' and method 'onLanguageSettingClick'");
    target.tvLanguageSelected = Utils.castView(view, R.id.tv_language_selected, "field 'tvLanguageSelected'", TextView.class);
    view7f090284 = view;
    // Debouncing ignores further clicks until the listener re-enables itself, so a quick double
    // tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageSettingClick();
      }
    });
    target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    target.tgOfflineEnabled = Utils.findRequiredViewAsType(source, R.id.tg_offline_enabled, "field 'tgOfflineEnabled'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_language_setting, "method 'onLanguageSettingClick'");
    view7f090285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_uuid, "method 'copyText'");
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so copyText can tell the two buttons apart by id.
        target.copyText(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_model, "method 'copyText'");
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyText(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onLocationClick'");
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppInfoView target = this.target;
    // A second unbind throws rather than clearing twice; target is nulled before the fields so the
    // check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
    target.tvSettingVersion = null;
    target.tvUuid = null;
    target.tvDeviceModel = null;
    target.tvOsVersion = null;
    target.tvLanguageSelected = null;
    target.ivAddNew = null;
    target.tgOfflineEnabled = null;

    // Listeners are removed so these views no longer reach the fragment.
    view7f090284.setOnClickListener(null);
    view7f090284 = null;
    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
  }
}
