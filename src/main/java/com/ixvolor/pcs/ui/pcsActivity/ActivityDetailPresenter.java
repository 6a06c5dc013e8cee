/*
 * Loads one shift for a date and shift index, fills in its related entities from local storage,
 * and hands the result to the attached view. The view is reached only through getMvpView() null
 * checks, so callbacks that arrive after detachView do not touch a gone view. getShiftInfo shows a
 * progress dialog before the request and hides it on next, error or complete. If the loaded shift
 * has no report, createShiftReport starts a separate report request alongside the enrichment.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftEquipment;
import com.ixvolor.pcs.data.models.ShiftManpower;
import com.ixvolor.pcs.data.models.ShiftMaterial;
import com.ixvolor.pcs.domain.CreateShiftReportUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetEquipmentsLocallyUseCase;
import com.ixvolor.pcs.domain.GetGroupsLocallyUseCase;
import com.ixvolor.pcs.domain.GetMaterialsLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoUseCase;
import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ActivityDetailPresenter extends BasePresenter<ActivityDetailMvpView> {

    /**
     * Used only to turn a failed request into a readable message through ErrorUtils.getError in
     * onError.
     */
    private final Retrofit retrofit;
    private final DataManager dataManager;
    private final GetShiftInfoUseCase getShiftInfoUseCase;
    private final CreateShiftReportUseCase createShiftReportUseCase;
    private final GetCompaniesLocallyUseCase getCompaniesLocallyUseCase;
    private final GetMaterialsLocallyUseCase getMaterialsLocallyUseCase;
    private final GetGroupsLocallyUseCase getGroupsLocallyUseCase;
    private final GetEquipmentsLocallyUseCase getEquipmentsLocallyUseCase;
    private final GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase;

    @Inject
    public ActivityDetailPresenter(Retrofit retrofit,
                                   DataManager dataManager,
                                   GetShiftInfoUseCase getShiftInfoUseCase,
                                   CreateShiftReportUseCase createShiftReportUseCase,
                                   GetCompaniesLocallyUseCase getCompaniesLocallyUseCase,
                                   GetMaterialsLocallyUseCase getMaterialsLocallyUseCase,
                                   GetGroupsLocallyUseCase getGroupsLocallyUseCase,
                                   GetEquipmentsLocallyUseCase getEquipmentsLocallyUseCase,
                                   GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase) {
        this.retrofit = retrofit;
        this.dataManager = dataManager;
        this.getShiftInfoUseCase = getShiftInfoUseCase;
        this.createShiftReportUseCase = createShiftReportUseCase;
        this.getCompaniesLocallyUseCase = getCompaniesLocallyUseCase;
        this.getMaterialsLocallyUseCase = getMaterialsLocallyUseCase;
        this.getGroupsLocallyUseCase = getGroupsLocallyUseCase;
        this.getEquipmentsLocallyUseCase = getEquipmentsLocallyUseCase;
        this.getWbsItemsLocallyUseCase = getWbsItemsLocallyUseCase;
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Calls back into the view's resetData with the enriched shift; the view passes the shift's
     * own date and shift index when reloading.
     */
    void getShiftInfo(String date, int shiftIndex) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        getShiftInfoUseCase.execute(new DisposableSubscriber<Shift>() {
            @Override
            public void onNext(Shift shift) {
                // This check runs even when no view is attached, so a missing report still
                // triggers creation. The shift passed on below keeps its null report because
                // creation does not wait or write back.
                if (shift != null) {
                    if (shift.getReport() == null) {
                        createShiftReport(date, shiftIndex);
                    }
                }
                if (getMvpView() != null) {
                    if (shift != null) {
                        // attach the locally stored related entities
                        if (shift.getActivities() != null && shift.getActivities().size() > 0) {
                            for (Activity activity : shift.getActivities()) {
                                // Each lookup resolves an id against local storage and sets the
                                // result on the same Shift object, so the view receives this
                                // mutated instance rather than a copy.
                                activity.setWbsItem(getWbsItemsLocallyUseCase.getWbsItemLocally(activity.getWorkBreakdownItemId()));
                                activity.setCompanyList(getCompaniesLocallyUseCase.getCompanies(activity.getCompanyIds()));
                            }
                        }
                        if (shift.getShiftManpowers() != null) {
                            for (ShiftManpower shiftManpower : shift.getShiftManpowers()) {
                                shiftManpower.setGroup(getGroupsLocallyUseCase.getGroupByIdLocally(shiftManpower.getGroupId()));
                                shiftManpower.setCompany(getCompaniesLocallyUseCase.getCompanyByIdLocally(shiftManpower.getCompanyId()));
                            }
                        }
                        if (shift.getShiftEquipments() != null) {
                            for (ShiftEquipment shiftEquipment : shift.getShiftEquipments()) {
                                shiftEquipment.setCompany(getCompaniesLocallyUseCase.getCompanyByIdLocally(shiftEquipment.getCompanyId()));
                                shiftEquipment.setEquipment(getEquipmentsLocallyUseCase.getEquipmentByIdLocally(shiftEquipment.getEquipmentId()));
                            }
                        }
                        if (shift.getShiftMaterials() != null) {
                            for (ShiftMaterial shiftMaterial : shift.getShiftMaterials()) {
                                shiftMaterial.setManufacturer(getCompaniesLocallyUseCase.getCompanyByIdLocally(shiftMaterial.getManufacturerCompanyId()));
                                shiftMaterial.setMaterial(getMaterialsLocallyUseCase.getMaterialByIdLocally(shiftMaterial.getMaterialId()));
                            }
                        }
                    }
                    // Called even when shift is null; the view's resetData returns early on null.
                    getMvpView().resetData(shift);
                    // The dialog is hidden here and again in onComplete; hiding twice is harmless
                    // because both pass false.
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    // The first argument is a fixed string resource; the second is the detail
                    // extracted from the throwable.
                    getMvpView().notifyError(R.string.get_shift_information_failed, ErrorUtils.getError(e, retrofit));
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onComplete() {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                }
            }
        }, new GetShiftInfoUseCase.Params(date, shiftIndex));
    }

    /**
     * Starts the report request for the same date and shift index; next, error and complete are
     * all ignored, so callers never learn the outcome.
     */
    private void createShiftReport(String date, int shiftIndex) {
        createShiftReportUseCase.execute(new DisposableSubscriber<Report>() {
            @Override
            public void onNext(Report report) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, new CreateShiftReportUseCase.Params(date, shiftIndex));
    }
}
