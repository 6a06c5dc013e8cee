/*
 * Connects a WeatherViewHolder to the views of one weather row and later disconnects them. The
 * constructor finds each view under source by id and stores it in the matching holder field.
 * unbind clears those fields and the stored holder, so it must follow the constructor and may run
 * only once.
 */
package com.ixvolor.pcs.ui.pcsWeathers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.ixvolor.pcs.R;

/**
 * Remembers the holder so unbind can clear the same fields the constructor filled.
 */
public class WeatherAdapter$WeatherViewHolder_ViewBinding implements Unbinder {
  private WeatherAdapter.WeatherViewHolder target;

  @UiThread
  public WeatherAdapter$WeatherViewHolder_ViewBinding(WeatherAdapter.WeatherViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field from its description string when the id is
    // absent under source or the view has another type, so the row layout must hold all eight
    // views.
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reveal_layout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    target.lnDelete = Utils.findRequiredViewAsType(source, R.id.ln_delete, "field 'lnDelete'", LinearLayout.class);
    target.tvWeatherStartTime = Utils.findRequiredViewAsType(source, R.id.tv_weather_start_time, "field 'tvWeatherStartTime'", TextView.class);
    target.tvWeatherEndTime = Utils.findRequiredViewAsType(source, R.id.tv_weather_end_time, "field 'tvWeatherEndTime'", TextView.class);
    target.tvWeatherName = Utils.findRequiredViewAsType(source, R.id.tv_weather_name, "field 'tvWeatherName'", TextView.class);
    target.ivWeatherIcon = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'ivWeatherIcon'", ImageView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherAdapter.WeatherViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.swipeRevealLayout = null;
    target.lnDelete = null;
    target.tvWeatherStartTime = null;
    target.tvWeatherEndTime = null;
    target.tvWeatherName = null;
    target.ivWeatherIcon = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
  }
}
