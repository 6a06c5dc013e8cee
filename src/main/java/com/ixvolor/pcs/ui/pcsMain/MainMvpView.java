/*
 * Callbacks the main-screen presenter uses to push a loaded shift, fetched sequences, weather data
 * (null after a failed shift load) and the pull-to-refresh state to the view.
 */
package com.ixvolor.pcs.ui.pcsMain;

import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface MainMvpView extends BaseMvpView {

    void setShift(Shift shift);

    void fetchSequencesSuccess(List<Sequence> sequences);

    void updateWeatherInfo(List<ShiftWeather> shiftWeather);

    void swipeRefreshSetRefreshing(boolean refreshing);

}
