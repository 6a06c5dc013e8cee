/*
 * Loads locally stored paired units and unpairs units for the attached slide-menu view. getUnits
 * runs GetPairedUnitsLocallyUseCase and passes each non-empty batch to the view's addUnits.
 * unpairUnit runs PostUnpairUseCase only when online; on both success and failure it tells the
 * view to drop the unit and request its unpaired view. Each callback checks getMvpView() for null,
 * and detachView disposes both use cases before the base detach.
 */
package com.ixvolor.pcs.ui.slideMenu;

import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.domain.GetPairedUnitsLocallyUseCase;
import com.ixvolor.pcs.domain.PostUnpairUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class SlideMenuPresenter extends BasePresenter<SlideMenuMvpView> {

    private static final String TAG = "SlideMenuPresenter";
    private int offset;
    private final Retrofit retrofit;
    private final DataManager dataManager;

    private final GetPairedUnitsLocallyUseCase getPairedUnitsLocallyUseCase;
    private final PostUnpairUseCase postUnpairUseCase;

    @Inject
    SlideMenuPresenter(GetPairedUnitsLocallyUseCase getPairedUnitsLocallyUseCase, PostUnpairUseCase postUnpairUseCase,
                       Retrofit retrofit, DataManager dataManager) {
        this.retrofit = retrofit;
        this.dataManager = dataManager;
        this.getPairedUnitsLocallyUseCase = getPairedUnitsLocallyUseCase;
        this.postUnpairUseCase = postUnpairUseCase;
    }

    @Override
    public void attachView(SlideMenuMvpView slideMenuMvpView) {
        super.attachView(slideMenuMvpView);

    }

    public void getUnits() {

        getPairedUnitsLocallyUseCase.execute(new DisposableSubscriber<IxvolorResponse<Unit>>() {
            @Override
            public void onNext(IxvolorResponse<Unit> unitIxvolorResponse) {
                // Empty batches are skipped, so the view is never asked to add nothing.
                if (!unitIxvolorResponse.getItems().isEmpty()) {
                    if (getMvpView() != null) {
                        getMvpView().addUnits(unitIxvolorResponse.getItems());
                    }
                }
            }

            // Errors and completion from the local load are ignored, and the view gets no notice
            // of them.
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        }, GetPairedUnitsLocallyUseCase.Params.forParams());

    }

    public void unpairUnit(Unit unit) {
        // When offline, nothing is sent and the view is left unchanged.
        if (AppUtils.isOnline) {
            postUnpairUseCase.execute(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    if (getMvpView() != null) {
                        getMvpView().removeUnit(unit);
                        getMvpView().requestUnitViewForUnPairedUnit(unit);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (getMvpView() != null) {
                        getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                        getMvpView().removeUnit(unit);
                        getMvpView().requestUnitViewForUnPairedUnit(unit);
                    }
                }
            }, PostUnpairUseCase.Params.forParams(unit.getId()));
        }
    }

    public int getCurrentUnitId() {
        return dataManager.getCurrentUnitId();
    }

    public void saveCurrentUnitInfo(Unit item) {
        dataManager.saveCurrentUnitInfo(item);
    }

    /**
     * Both use cases are disposed while the view is still attached, and only then does the base
     * class detach it.
     */
    @Override
    public void detachView() {
        postUnpairUseCase.dispose();
        getPairedUnitsLocallyUseCase.dispose();
        super.detachView();
    }

}
