/*
 * Lets the presenter report a successful weather deletion back to the screen.
 */
package com.ixvolor.pcs.ui.pcsWeathers;

import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.ui.base.BaseMvpView;

public interface WeathersMvpView extends BaseMvpView {
    void deleteWeatherSuccess(ShiftWeather weather);
}
