/*
 * Binds the template dialog's date and day/night text views to its fields. It routes clicks on the
 * day/night label, the date row and the copy button to their handlers, each through a debouncing
 * listener. The three clicked views are kept so unbind can remove their listeners and clear the
 * fields; unbind may run only once.
 */
package com.ixvolor.pcs.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class BaseTemplateDialogFragment_ViewBinding implements Unbinder {
  private BaseTemplateDialogFragment target;

  private View view7f09026f;

  private View view7f090166;

  private View view7f090069;

  @UiThread
  public BaseTemplateDialogFragment_ViewBinding(final BaseTemplateDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is not found in source, so the
    // layout must contain tv_date and all three clickable views.
    view = Utils.findRequiredView(source, R.id.tv_day_night, "field 'tvDayNight' and method 'toggleDayNight'");
    target.tvDayNight = Utils.castView(view, R.id.tv_day_night, "field 'tvDayNight'", TextView.class);
    view7f09026f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleDayNight(v);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ln_select_date, "method 'showDatePicker'");
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_from, "method 'copyResource'");
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyResource();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTemplateDialogFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDayNight = null;
    target.tvDate = null;

    view7f09026f.setOnClickListener(null);
    view7f09026f = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
  }
}
