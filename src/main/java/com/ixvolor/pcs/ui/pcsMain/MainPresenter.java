/*
 * Loads data for the main screen and reports the results to the attached view. getShiftInfo
 * fetches a shift for a date and shift index and requests a report when the shift has none. It
 * then fills each activity, manpower, equipment and material entry with locally stored objects
 * looked up by id and hands the shift to the view. fetchSequences passes a unit's sequences to the
 * view, and detachView disposes every use case. Each callback that touches the view first checks
 * that one is still attached.
 */
package com.ixvolor.pcs.ui.pcsMain;

import android.util.Log;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftEquipment;
import com.ixvolor.pcs.data.models.ShiftManpower;
import com.ixvolor.pcs.data.models.ShiftMaterial;
import com.ixvolor.pcs.domain.CreateShiftReportUseCase;
import com.ixvolor.pcs.domain.FetchSequencesUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetEquipmentsLocallyUseCase;
import com.ixvolor.pcs.domain.GetGroupsLocallyUseCase;
import com.ixvolor.pcs.domain.GetMaterialsLocallyUseCase;
import com.ixvolor.pcs.domain.GetSequencesLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoUseCase;
import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class MainPresenter extends BasePresenter<MainMvpView> {

    private final GetSequencesLocallyUseCase getSequencesLocallyUseCase;
    private final GetShiftInfoUseCase getShiftInfoUseCase;
    private final CreateShiftReportUseCase createShiftReportUseCase;
    private final GetCompaniesLocallyUseCase getCompaniesLocallyUseCase;
    private final GetMaterialsLocallyUseCase getMaterialsLocallyUseCase;
    private final GetGroupsLocallyUseCase getGroupsLocallyUseCase;
    private final GetEquipmentsLocallyUseCase getEquipmentsLocallyUseCase;
    private final GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase;
    private final FetchSequencesUseCase fetchSequencesUseCase;
    /**
     * Used only to turn a failure into an error message through ErrorUtils.getError.
     */
    private final Retrofit retrofit;
    /**
     * Handed out to callers through getDataManager.
     */
    private final DataManager dataManager;

    @Inject
    MainPresenter(GetSequencesLocallyUseCase getSequencesLocallyUseCase, GetShiftInfoUseCase getShiftInfoUseCase, CreateShiftReportUseCase createShiftReportUseCase,
                  GetCompaniesLocallyUseCase getCompaniesLocallyUseCase, GetMaterialsLocallyUseCase getMaterialsLocallyUseCase, GetGroupsLocallyUseCase getGroupsLocallyUseCase,
                  GetEquipmentsLocallyUseCase getEquipmentsLocallyUseCase, GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase, FetchSequencesUseCase fetchSequencesUseCase, Retrofit retrofit, DataManager dataManager) {
        this.getSequencesLocallyUseCase = getSequencesLocallyUseCase;
        this.getShiftInfoUseCase = getShiftInfoUseCase;
        this.createShiftReportUseCase = createShiftReportUseCase;
        this.getCompaniesLocallyUseCase = getCompaniesLocallyUseCase;
        this.getMaterialsLocallyUseCase = getMaterialsLocallyUseCase;
        this.getGroupsLocallyUseCase = getGroupsLocallyUseCase;
        this.getEquipmentsLocallyUseCase = getEquipmentsLocallyUseCase;
        this.getWbsItemsLocallyUseCase = getWbsItemsLocallyUseCase;
        this.fetchSequencesUseCase = fetchSequencesUseCase;
        this.retrofit = retrofit;
        this.dataManager = dataManager;
    }

    DataManager getDataManager() {
        return dataManager;
    }

    /**
     * Get shift information
     *
     * @param date       Date to get
     * @param shiftIndex Index of shift
     */
    void getShiftInfo(String date, int shiftIndex) {
        // The progress dialog opened here is closed again in onNext, onError and onComplete.
        if (getMvpView() != null)
            getMvpView().showProgressDialog(true);
        getShiftInfoUseCase.execute(new DisposableSubscriber<Shift>() {
                                        @Override
                                        public void onNext(Shift shift) {
                                            // A shift without a report starts report creation,
                                            // even when no view is attached; the shift shown below
                                            // is not changed by that call and still has no report.
                                            if (shift != null && shift.getReport() == null) {
                                                createShiftReport(date, shiftIndex);
                                            }
                                            if (getMvpView() != null) {
                                                if (shift != null) {
                                                    // Each id is resolved by a separate local lookup on
                                                    // the callback's thread. Activities get a WBS item
                                                    // and a list of companies; manpower, equipment and
                                                    // material entries each get single objects looked up
                                                    // by id.
                                                    if (shift.getActivities() != null && shift.getActivities().size() > 0) {
                                                        for (Activity activity : shift.getActivities()) {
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

                                                // setShift receives null when the use case emits a
                                                // null shift, because the enrichment is skipped but
                                                // this call is not.
                                                getMvpView().setShift(shift);
                                                getMvpView().showProgressDialog(false);
                                                getMvpView().swipeRefreshSetRefreshing(false);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            if (getMvpView() != null) {
                                                getMvpView().notifyError(R.string.get_shift_information_failed, ErrorUtils.getError(e, retrofit));
                                                getMvpView().showProgressDialog(false);
                                                getMvpView().swipeRefreshSetRefreshing(false);
                                                // On failure the weather display is cleared by
                                                // passing null.
                                                getMvpView().updateWeatherInfo(null);
                                            }
                                        }

                                        @Override
                                        public void onComplete() {
                                            // Hides progress and refresh on completion, so both
                                            // end even when no shift was emitted.
                                            if (getMvpView() != null) {
                                                getMvpView().showProgressDialog(false);
                                                getMvpView().swipeRefreshSetRefreshing(false);
                                            }
                                        }
                                    }, new GetShiftInfoUseCase.Params(date, shiftIndex)
        );
    }

    /**
     * Fetch sequence
     */
    public void fetchSequences(int unitId) {
        fetchSequencesUseCase.execute(new DisposableSubscriber<IxvolorResponse<Sequence>>() {
            @Override
            public void onNext(IxvolorResponse<Sequence> sequenceIxvolorResponse) {
                if (getMvpView() != null) {
                    // Only the response's items reach the view.
                    getMvpView().fetchSequencesSuccess(sequenceIxvolorResponse.getItems());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null)
                    getMvpView().notifyError(R.string.get_sequences_failed, ErrorUtils.getError(t, retrofit));
            }

            @Override
            public void onComplete() {

            }
        }, new FetchSequencesUseCase.Params(unitId));
    }

    /**
     * Create report
     */
    private void createShiftReport(String date, int shift) {
        // The created report's id is only logged. onComplete and onError take no action, so the
        // view is never told whether creation succeeded.
        createShiftReportUseCase.execute(new DisposableSubscriber<Report>() {
                                             @Override
                                             public void onNext(Report report) {
                                                 Log.v("debug_report", "reportId: " + report.getId());
                                             }

                                             @Override
                                             public void onComplete() {

                                             }

                                             @Override
                                             public void onError(Throwable t) {
                                             }
                                         }, new CreateShiftReportUseCase.Params(date, shift)
        );
    }

    /**
     * A synchronous read: the last stored sequence for the unit is returned directly, not through
     * a subscriber.
     */
    Sequence getLastSequenceLocally(int unitId) {
        return getSequencesLocallyUseCase.getLastSequenceLocally(unitId);
    }

    @Override
    public void detachView() {
        // Disposes all nine use cases before the base class releases the view; Retrofit and
        // DataManager are left untouched.
        getSequencesLocallyUseCase.dispose();
        getShiftInfoUseCase.dispose();
        createShiftReportUseCase.dispose();
        getCompaniesLocallyUseCase.dispose();
        getMaterialsLocallyUseCase.dispose();
        getGroupsLocallyUseCase.dispose();
        getEquipmentsLocallyUseCase.dispose();
        getWbsItemsLocallyUseCase.dispose();
        fetchSequencesUseCase.dispose();
        super.detachView();
    }
}
