/*
 * Loads one shift's materials through local use cases, fills in each material's manufacturer and
 * material details by id, and passes the list to the attached view while a progress dialog shows.
 * Every view call first checks getMvpView for null, so a result that arrives after the view
 * detaches is not shown, and the lookups are then skipped. detachView disposes all three use cases
 * before the base class detaches the view.
 */
package com.ixvolor.pcs.ui.pcsResources.materials;

import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftMaterial;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetMaterialsLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ShiftMaterialPresenter extends BasePresenter<ShiftMaterialMvpView> {
    private final GetShiftInfoLocallyUseCase getShiftInfoLocallyUseCase;
    private final GetCompaniesLocallyUseCase getCompaniesLocallyUseCase;
    private final GetMaterialsLocallyUseCase getMaterialsLocallyUseCase;
    /**
     * Used only to turn a subscription error into something the view can show, through
     * ErrorUtils.getError.
     */
    private final Retrofit retrofit;

    @Inject
    public ShiftMaterialPresenter(GetShiftInfoLocallyUseCase getShiftInfoLocallyUseCase, GetCompaniesLocallyUseCase getCompaniesLocallyUseCase,
                                  GetMaterialsLocallyUseCase getMaterialsLocallyUseCase, Retrofit retrofit) {
        this.getShiftInfoLocallyUseCase = getShiftInfoLocallyUseCase;
        this.getCompaniesLocallyUseCase = getCompaniesLocallyUseCase;
        this.getMaterialsLocallyUseCase = getMaterialsLocallyUseCase;
        this.retrofit = retrofit;
    }

    /**
     * Shows progress, then subscribes to the shift use case with Params(date, shiftIndex); onNext,
     * onError and onComplete each hide the dialog, so it may be hidden more than once.
     */
    public void getShiftMaterialsLocally(String date, int shiftIndex) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        getShiftInfoLocallyUseCase.execute(new DisposableSubscriber<Shift>() {
            @Override
            public void onNext(Shift shift) {
                if (getMvpView() != null) {
                    // Starting with an empty list means the view receives an empty list, never
                    // null, when the shift or its materials are missing.
                    List<ShiftMaterial> shiftMaterials = new ArrayList<>();
                    if (shift != null && shift.getShiftMaterials() != null) {
                        // This is the shift's own list, so the loop below changes the
                        // ShiftMaterial objects the shift holds rather than copies.
                        shiftMaterials = shift.getShiftMaterials();
                        for (ShiftMaterial sm : shiftMaterials) {
                            // Each item costs two direct lookups by id, one for the manufacturer
                            // company and one for the material, so three materials make six calls.
                            sm.setManufacturer(getCompaniesLocallyUseCase.getCompanyByIdLocally(sm.getManufacturerCompanyId()));
                            sm.setMaterial(getMaterialsLocallyUseCase.getMaterialByIdLocally(sm.getMaterialId()));
                        }
                    }
                    getMvpView().updateShiftMaterials(shiftMaterials);
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onComplete() {
                if (getMvpView() != null) {
                    // Also hides the dialog for a stream that completes without calling onNext.
                    getMvpView().showProgressDialog(false);
                }
            }
        }, new GetShiftInfoLocallyUseCase.Params(date, shiftIndex));
    }

    @Override
    public void detachView() {
        // The view calls this from onDestroyView, so the use cases are disposed each time the
        // fragment's view is torn down.
        getShiftInfoLocallyUseCase.dispose();
        getCompaniesLocallyUseCase.dispose();
        getMaterialsLocallyUseCase.dispose();
        super.detachView();
    }
}
