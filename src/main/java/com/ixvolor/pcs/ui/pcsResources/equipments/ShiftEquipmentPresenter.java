/*
 * Loads one shift's equipment entries from local storage and fills in each entry's company and
 * equipment details before passing the list to the attached view. The caller invokes
 * getShiftEquipmentsLocally after attachView. The shift use case then delivers results to a
 * subscriber whose callbacks each check that a view is still attached, push data or an error, and
 * hide the progress dialog. detachView disposes all three use cases before the base class detaches
 * the view.
 */
package com.ixvolor.pcs.ui.pcsResources.equipments;

import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftEquipment;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetEquipmentsLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ShiftEquipmentPresenter extends BasePresenter<ShiftEquipmentMvpView> {

    private final GetShiftInfoLocallyUseCase getShiftInfoLocallyUseCase;
    private final GetEquipmentsLocallyUseCase getEquipmentsLocallyUseCase;
    private final GetCompaniesLocallyUseCase getCompaniesLocallyUseCase;

    private final Retrofit retrofit;

    @Inject
    public ShiftEquipmentPresenter(GetShiftInfoLocallyUseCase getShiftInfoLocallyUseCase,
                                   GetCompaniesLocallyUseCase getCompaniesLocallyUseCase,
                                   GetEquipmentsLocallyUseCase getEquipmentsLocallyUseCase,
                                   Retrofit retrofit) {
        this.getShiftInfoLocallyUseCase = getShiftInfoLocallyUseCase;
        this.getCompaniesLocallyUseCase = getCompaniesLocallyUseCase;
        this.getEquipmentsLocallyUseCase = getEquipmentsLocallyUseCase;
        this.retrofit = retrofit;
    }

    /**
     * Shows the progress dialog before the query starts; each subscriber callback below hides it
     * again, so a path that skipped that call would leave the dialog on screen.
     */
    public void getShiftEquipmentsLocally(String date, int shiftIndex) {
        if (getMvpView() != null)
            getMvpView().showProgressDialog(true);

        getShiftInfoLocallyUseCase.execute(new DisposableSubscriber<Shift>() {
            @Override
            public void onNext(Shift shift) {
                if (getMvpView() != null) {
                    // Starts from an empty list, so a null shift or a shift without equipments
                    // still reaches the view as an empty list rather than null; for example, a
                    // date with no stored shift gives the view zero rows.
                    List<ShiftEquipment> equipmentList = new ArrayList<>();

                    if (shift != null && shift.getShiftEquipments() != null) {
                        // The entries are the shift's own list objects and are updated in place,
                        // so the lookups below are visible to anything else holding that shift.
                        equipmentList = shift.getShiftEquipments();

                        // Resolve the company and equipment details stored locally for each entry
                        for (ShiftEquipment equipment : equipmentList) {
                            equipment.setCompany(getCompaniesLocallyUseCase.getCompanyByIdLocally(equipment.getCompanyId()));
                            equipment.setEquipment(getEquipmentsLocallyUseCase.getEquipmentByIdLocally(equipment.getEquipmentId()));
                        }
                    }
                    getMvpView().updateEquipments(equipmentList);
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null) {
                    // The Retrofit instance is used only here, handed to ErrorUtils to turn the
                    // throwable into the view's error value.
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onComplete() {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                }
            }
        }, new GetShiftInfoLocallyUseCase.Params(date, shiftIndex));
    }

    @Override
    public void detachView() {
        // Disposing before super.detachView stops the pending subscriber, so it has no work left
        // once the view is gone; the two lookup use cases are disposed as well, even though this
        // class only calls their by-id getters.
        getShiftInfoLocallyUseCase.dispose();
        getCompaniesLocallyUseCase.dispose();
        getEquipmentsLocallyUseCase.dispose();

        super.detachView();
    }

}
