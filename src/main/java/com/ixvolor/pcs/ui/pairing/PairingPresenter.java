package com.ixvolor.pcs.ui.pairing;

import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.domain.PostPairUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Presenter of the pairing screen: sends the pairing code and makes the paired unit the current
 * one.
 */
public class PairingPresenter extends BasePresenter<PairingMvpView> {
    private final PostPairUseCase postPairUseCase;
    private final DataManager dataManager;
    private final Retrofit retrofit;

    @Inject
    PairingPresenter(PostPairUseCase postPairUseCase, DataManager dataManager, Retrofit retrofit) {
        this.postPairUseCase = postPairUseCase;
        this.dataManager = dataManager;
        this.retrofit = retrofit;
    }

    /**
     * The device id sent as X-IXVOLOR-UUID; an administrator registers the device with it.
     */
    public String getAdvertisingId() {
        return dataManager.getAdvertisingId();
    }

    /**
     * Posts the code. On success the unit is saved as the current unit before the view is told,
     * so the next screens find it.
     */
    public void pair(String code) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        postPairUseCase.execute(new DisposableSubscriber<Unit>() {
            @Override
            public void onNext(Unit unit) {
                dataManager.saveCurrentUnitInfo(unit);
                dataManager.savePairedStatus(true);
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().pairingSuccess(unit);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().pairingFailed(ErrorUtils.getError(e, retrofit));
                }
            }

            @Override
            public void onComplete() {
                // Nothing
            }
        }, PostPairUseCase.Params.forParams(code));
    }

    @Override
    public void detachView() {
        // A pairing still running is cancelled before the view reference is dropped.
        postPairUseCase.dispose();
        super.detachView();
    }
}
