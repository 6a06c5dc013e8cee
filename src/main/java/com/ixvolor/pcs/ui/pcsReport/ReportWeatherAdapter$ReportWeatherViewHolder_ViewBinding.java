/*
 * Binds the three views of a weather row holder by id when constructed and nulls them again in
 * unbind. Each lookup is a required find: a missing view or one of the wrong type fails at
 * construction, and the quoted field name labels that error.
 */
package com.ixvolor.pcs.ui.pcsReport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvolor.pcs.R;

public class ReportWeatherAdapter$ReportWeatherViewHolder_ViewBinding implements Unbinder {
  private ReportWeatherAdapter.ReportWeatherViewHolder target;

  @UiThread
  public ReportWeatherAdapter$ReportWeatherViewHolder_ViewBinding(
      ReportWeatherAdapter.ReportWeatherViewHolder target, View source) {
    this.target = target;

    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvEndTime'", TextView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportWeatherAdapter.ReportWeatherViewHolder target = this.target;
    // Only one unbind is allowed; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivWeather = null;
  }
}
