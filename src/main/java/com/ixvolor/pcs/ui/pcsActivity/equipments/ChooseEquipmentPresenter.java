/*
 * Reads equipment from local storage for the view and sends one create request per
 * ActivityEquipment pair. The view sets createEquipmentCountRequire and resets
 * createEquipmentCountDone before it fires the requests. Every success or error raises the done
 * counter, and when the two counters match, the progress dialog is hidden and the view navigates
 * away. Detaching disposes both use cases.
 */
package com.ixvolor.pcs.ui.pcsActivity.equipments;

import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.data.models.Equipment;
import com.ixvolor.pcs.domain.CreateActivityEquipmentUseCase;
import com.ixvolor.pcs.domain.GetEquipmentsLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ChooseEquipmentPresenter extends BasePresenter<ChooseEquipmentMvpView> {

    private final GetEquipmentsLocallyUseCase getEquipmentsLocallyUseCase;
    private final CreateActivityEquipmentUseCase createActivityEquipmentUseCase;
    private final Retrofit retrofit;

    /**
     * Set by the view after it has counted the whole batch and before the first request starts, so
     * each result is compared against the full batch size.
     */
    int createEquipmentCountRequire;
    int createEquipmentCountDone;

    @Inject
    public ChooseEquipmentPresenter(GetEquipmentsLocallyUseCase getEquipmentsLocallyUseCase,
                                    CreateActivityEquipmentUseCase createActivityEquipmentUseCase,
                                    Retrofit retrofit) {
        this.getEquipmentsLocallyUseCase = getEquipmentsLocallyUseCase;
        this.createActivityEquipmentUseCase = createActivityEquipmentUseCase;
        this.retrofit = retrofit;

    }

    List<Equipment> getEquipmentsLocally(){
        return getEquipmentsLocallyUseCase.getEquipmentsLocally();
    }

    public void createUpdateActivityEquipment(final Activity activity, ActivityEquipment activityEquipment) {
        if (getMvpView() != null)
            getMvpView().showProgressDialog(true);
        createActivityEquipmentUseCase.execute(new DisposableSubscriber<ActivityEquipment>() {
            @Override
            public void onNext(ActivityEquipment activityEquipment) {
                createEquipmentCountDone++;

                // Adds the created record to the activity's own list, so the view's later
                // duplicate checks include it.
                activity.getEquipments().add(activityEquipment);
                if (getMvpView() != null)
                    checkAndGoToMainScreen();
            }

            @Override
            public void onError(Throwable error) {
                // Errors also count toward done, so a failed pair still lets the batch finish and
                // leave the screen.
                createEquipmentCountDone++;

                if (getMvpView() != null) {
                    getMvpView().notifyError(ErrorUtils.getError(error, retrofit));
                    checkAndGoToMainScreen();
                }
            }

            @Override
            public void onComplete() {

            }
        }, new CreateActivityEquipmentUseCase.Params(activity, activityEquipment));
    }

    /**
     * Callers check getMvpView first, because this method dereferences it.
     */
    private void checkAndGoToMainScreen() {
        if (createEquipmentCountRequire == createEquipmentCountDone) {
            getMvpView().showProgressDialog(false);
            getMvpView().goToMainScreen();
        }
    }

    @Override
    public void detachView() {
        getEquipmentsLocallyUseCase.dispose();
        createActivityEquipmentUseCase.dispose();
        super.detachView();
    }
}
