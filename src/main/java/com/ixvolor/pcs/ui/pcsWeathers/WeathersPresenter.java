/*
 * Deletes one shift weather entry through DeleteShiftWeatherUseCase and reports the outcome to the
 * attached WeathersMvpView. The progress dialog is shown before the request and hidden on success
 * or on error. Success hands back the same entry that was passed in, and errors become a message
 * through ErrorUtils with the Retrofit instance.
 */
package com.ixvolor.pcs.ui.pcsWeathers;

import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Status;
import com.ixvolor.pcs.domain.DeleteShiftWeatherUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class WeathersPresenter extends BasePresenter<WeathersMvpView> {
    private final DeleteShiftWeatherUseCase deleteShiftWeatherUseCase;
    private final Retrofit retrofit;

    @Inject
    public WeathersPresenter(DeleteShiftWeatherUseCase deleteShiftWeatherUseCase, Retrofit retrofit) {
        this.deleteShiftWeatherUseCase = deleteShiftWeatherUseCase;
        this.retrofit = retrofit;
    }

    public void deleteWeatherInfo(ShiftWeather selectedWeatherInfo) {
        // Each view call is guarded because the view may be detached before or while the request
        // runs.
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }

        deleteShiftWeatherUseCase.execute(new DisposableSubscriber<Status>() {
            @Override
            public void onNext(Status status) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    // The view gets the entry passed in, not anything read from status.
                    getMvpView().deleteWeatherSuccess(selectedWeatherInfo);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                }
            }

            @Override
            public void onComplete() {

            }
        }, new DeleteShiftWeatherUseCase.Params(selectedWeatherInfo));
    }

    @Override
    public void detachView() {
        deleteShiftWeatherUseCase.dispose();
        super.detachView();
    }
}
