/*
 * Drives the weather-picking dialog by loading the configured weathers from local storage and
 * creating a weather entry for a date and shift, then reporting each outcome to the attached view.
 * Each callback first checks that a view is still attached and does nothing otherwise. Errors are
 * turned into messages using the Retrofit instance before they reach notifyError.
 */
package com.ixvolor.pcs.ui.pcsWeathers;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Weather;
import com.ixvolor.pcs.domain.CreateShiftWeatherUseCase;
import com.ixvolor.pcs.domain.GetWeathersLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

import retrofit2.Retrofit;

import timber.log.Timber;

public class PickWeatherDialogPresenter extends BasePresenter<PickWeatherDialogMvpView> {
    private final GetWeathersLocallyUseCase getWeathersLocallyUseCase;
    private final CreateShiftWeatherUseCase createShiftWeatherUseCase;
    private final Retrofit retrofit;

    @Inject
    public PickWeatherDialogPresenter(GetWeathersLocallyUseCase getWeathersLocallyUseCase,
                               CreateShiftWeatherUseCase createShiftWeatherUseCase,
                               Retrofit retrofit) {
        this.getWeathersLocallyUseCase = getWeathersLocallyUseCase;
        this.createShiftWeatherUseCase = createShiftWeatherUseCase;
        this.retrofit = retrofit;
    }

    /**
     * Shows a progress dialog that is hidden by the first result or by an error; onComplete does
     * nothing, so on success only onNext hides the dialog.
     */
    public void createWeatherInfo(int unitId, String date, int shiftIndex, long startTime, long finishTime, String weatherCondition, String weatherDescription) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        createShiftWeatherUseCase.execute(new DisposableSubscriber<ShiftWeather>() {
            @Override
            public void onNext(ShiftWeather shiftWeather) {
                if (getMvpView() == null) return;
                getMvpView().showProgressDialog(false);
                getMvpView().createShiftWeatherSuccess(shiftWeather);
                Timber.i("Create weatherInfo succesful");
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() == null) return;
                getMvpView().showProgressDialog(false);
                getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
            }

            @Override
            public void onComplete() {
            }
        }, new CreateShiftWeatherUseCase.Params(date, shiftIndex, startTime, finishTime, weatherCondition, weatherDescription));
    }

    void getSettingWeathers() {
        getWeathersLocallyUseCase.execute(new DisposableSubscriber<IxvolorResponse<Weather>>() {
            @Override
            public void onNext(IxvolorResponse<Weather> response) {
                if (getMvpView() != null) {
                    // A null or empty item list counts as failure, so the view gets either
                    // getWeathersSuccess with at least one weather or getSettingWeatherFailed.
                    if (response.getItems() != null && !response.getItems().isEmpty()) {
                        getMvpView().getWeathersSuccess(response.getItems());
                        return;
                    }
                    getMvpView().getSettingWeatherFailed();
                }

            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    // On error the view gets both a message and the failure callback, while the
                    // create path only sends the message.
                    getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                    getMvpView().getSettingWeatherFailed();
                }
            }

            @Override
            public void onComplete() {

            }
        }, new GetWeathersLocallyUseCase.Params());
    }

    @Override
    public void detachView() {
        // Both use cases are disposed before the base class detaches the view.
        getWeathersLocallyUseCase.dispose();
        createShiftWeatherUseCase.dispose();
        super.detachView();
    }
}
