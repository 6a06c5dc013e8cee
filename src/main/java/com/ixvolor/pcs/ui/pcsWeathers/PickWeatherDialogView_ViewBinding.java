/*
 * Binds the dialog's layout to its fields for ButterKnife. The constructor looks up the twelve
 * views by id and stores them in the target's fields. It attaches a click listener to the cancel,
 * update and back buttons that calls onViewClick, and it loads the hour and minute arrays from
 * resources. unbind reverses this: it clears the view fields and removes the button listeners, and
 * it may run only once.
 */
package com.ixvolor.pcs.ui.pcsWeathers;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixvolor.pcs.R;

public class PickWeatherDialogView_ViewBinding implements Unbinder {
  private PickWeatherDialogView target;

  /**
   * The three button references are kept only so that unbind can remove their listeners.
   */
  private View view7f090067;

  private View view7f090075;

  private View view7f090066;

  @UiThread
  public PickWeatherDialogView_ViewBinding(final PickWeatherDialogView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time and not later at first use.
    target.wheelPickerEndHours = Utils.findRequiredViewAsType(source, R.id.wheel_picker_end_hours, "field 'wheelPickerEndHours'", WheelPicker.class);
    target.wheelPickerEndMinutes = Utils.findRequiredViewAsType(source, R.id.wheel_picker_end_minutes, "field 'wheelPickerEndMinutes'", WheelPicker.class);
    target.wheelPickerWeather = Utils.findRequiredViewAsType(source, R.id.wheel_picker_weather, "field 'wheelPickerWeather'", WheelPicker.class);
    target.tvStartTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_start_time_hour, "field 'tvStartTimeHour'", TextView.class);
    target.tvStartTimeMinutes = Utils.findRequiredViewAsType(source, R.id.tv_start_time_minutes, "field 'tvStartTimeMinutes'", TextView.class);
    target.tvEndTimeHours = Utils.findRequiredViewAsType(source, R.id.tv_end_time_hour, "field 'tvEndTimeHours'", TextView.class);
    target.tvEndTimeMinutes = Utils.findRequiredViewAsType(source, R.id.tv_end_time_minutes, "field 'tvEndTimeMinutes'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvShift = Utils.findRequiredViewAsType(source, R.id.tv_shift, "field 'tvShift'", TextView.class);
    target.ivWeatherSelected = Utils.findRequiredViewAsType(source, R.id.iv_weather_selected, "field 'ivWeatherSelected'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAddNew = Utils.findRequiredViewAsType(source, R.id.iv_add_new, "field 'ivAddNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClick'");
    view7f090067 = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap on Update does not
    // trigger createWeatherInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClick'");
    view7f090075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The arrays are read when the fragment binds in onCreateView, before onActivityCreated turns
    // them into lists for the wheels.
    target.hourArray = res.getIntArray(R.array.hours);
    target.minuteArray = res.getIntArray(R.array.minutes);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickWeatherDialogView target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the fragment keeps no views after onDestroyView. The int
    // arrays are not views, so they stay set.
    target.wheelPickerEndHours = null;
    target.wheelPickerEndMinutes = null;
    target.wheelPickerWeather = null;
    target.tvStartTimeHour = null;
    target.tvStartTimeMinutes = null;
    target.tvEndTimeHours = null;
    target.tvEndTimeMinutes = null;
    target.tvDate = null;
    target.tvShift = null;
    target.ivWeatherSelected = null;
    target.tvTitle = null;
    target.ivAddNew = null;

    // Removing the listeners stops a later click from reaching the unbound fragment through
    // onViewClick.
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
  }
}
