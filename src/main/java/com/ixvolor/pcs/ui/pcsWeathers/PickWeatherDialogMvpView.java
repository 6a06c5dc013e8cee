/*
 * Callbacks the weather-picking presenter uses to hand the dialog a created shift weather, the
 * loaded weather list, or a load failure.
 */
package com.ixvolor.pcs.ui.pcsWeathers;

import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Weather;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface PickWeatherDialogMvpView extends BaseMvpView {
    void createShiftWeatherSuccess(ShiftWeather shiftWeather);
    void getWeathersSuccess(List<Weather> weathers);
    void getSettingWeatherFailed();
}
