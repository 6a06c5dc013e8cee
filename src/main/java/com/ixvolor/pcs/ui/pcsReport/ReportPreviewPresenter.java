/*
 * Presenter that loads a shift for a date and shift index, fills in its related records from local
 * lookups, and makes sure it has a report before handing it to the view. getShiftInfoLocally runs
 * the shift use case. For each emitted shift that has activities, it resolves work breakdown
 * items, companies, groups, equipment, materials and issue categories by id, and it drops deleted
 * issues. A shift that already has a report goes straight to getShiftInfoSuccess; otherwise
 * createPcsReport creates a report, attaches it, then delivers the shift. All use cases are
 * disposed when the view detaches.
 */
package com.ixvolor.pcs.ui.pcsReport;

import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftEquipment;
import com.ixvolor.pcs.data.models.ShiftManpower;
import com.ixvolor.pcs.data.models.ShiftMaterial;
import com.ixvolor.pcs.domain.CreateReportByParentUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetEquipmentsLocallyUseCase;
import com.ixvolor.pcs.domain.GetGroupsLocallyUseCase;
import com.ixvolor.pcs.domain.GetIssueCategoryUseCase;
import com.ixvolor.pcs.domain.GetMaterialsLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoUseCase;
import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;
import io.realm.RealmList;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ReportPreviewPresenter extends BasePresenter<ReportPreviewMvpView> {

    private final GetShiftInfoUseCase getShiftInfoUseCase;
    private final GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase;
    private final GetCompaniesLocallyUseCase getCompaniesLocallyUseCase;
    private final GetGroupsLocallyUseCase getGroupsLocallyUseCase;
    private final GetEquipmentsLocallyUseCase getEquipmentsLocallyUseCase;
    private final GetMaterialsLocallyUseCase getMaterialsLocallyUseCase;
    private final GetIssueCategoryUseCase getIssueCategoryUseCase;
    private final CreateReportByParentUseCase createReportByParentUseCase;

    private final Retrofit retrofit;

    @Inject
    public ReportPreviewPresenter(GetShiftInfoUseCase getShiftInfoUseCase, GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase,
                                  GetCompaniesLocallyUseCase getCompaniesLocallyUseCase, GetGroupsLocallyUseCase getGroupsLocallyUseCase,
                                  GetEquipmentsLocallyUseCase getEquipmentsLocallyUseCase, GetMaterialsLocallyUseCase getMaterialsLocallyUseCase,
                                  GetIssueCategoryUseCase getIssueCategoryUseCase, CreateReportByParentUseCase createReportByParentUseCase, Retrofit retrofit) {
        this.getShiftInfoUseCase = getShiftInfoUseCase;
        this.getWbsItemsLocallyUseCase = getWbsItemsLocallyUseCase;
        this.getCompaniesLocallyUseCase = getCompaniesLocallyUseCase;
        this.getGroupsLocallyUseCase = getGroupsLocallyUseCase;
        this.getEquipmentsLocallyUseCase = getEquipmentsLocallyUseCase;
        this.getMaterialsLocallyUseCase = getMaterialsLocallyUseCase;
        this.getIssueCategoryUseCase = getIssueCategoryUseCase;
        this.createReportByParentUseCase = createReportByParentUseCase;
        this.retrofit = retrofit;
    }

    /**
     * The progress dialog is shown only while a view is attached; onNext, onComplete or onError
     * hides it again, whichever runs first.
     */
    public void getShiftInfoLocally(String date, int shiftIndex) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }

        getShiftInfoUseCase.execute(new DisposableSubscriber<Shift>() {
            @Override
            public void onComplete() {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onNext(Shift shift) {
                if (getMvpView() != null) {
                    // Enrichment runs only when the shift has at least one activity; a shift with
                    // none keeps its manpower, equipment, material and issue lists exactly as
                    // loaded.
                    if (shift != null && shift.getActivities() != null && shift.getActivities().size() > 0) {
                        for (Activity activity : shift.getActivities()) {
                            activity.setWbsItem(getWbsItemsLocallyUseCase.getWbsItemLocally(activity.getWorkBreakdownItemId()));
                            activity.setCompanyList(getCompaniesLocallyUseCase.getCompanies(activity.getCompanyIds()));
                        }

                        // These loops resolve ids into full objects and set them on the same
                        // records, so the shift passed on to the view carries the looked-up
                        // groups, companies, equipment and materials.
                        for (ShiftManpower shiftManpower : shift.getShiftManpowers()) {
                            shiftManpower.setGroup(getGroupsLocallyUseCase.getGroupByIdLocally(shiftManpower.getGroupId()));
                            shiftManpower.setCompany(getCompaniesLocallyUseCase.getCompanyByIdLocally(shiftManpower.getCompanyId()));
                        }

                        for (ShiftEquipment equipment : shift.getShiftEquipments()) {
                            equipment.setCompany(getCompaniesLocallyUseCase.getCompanyByIdLocally(equipment.getCompanyId()));
                            equipment.setEquipment(getEquipmentsLocallyUseCase.getEquipmentByIdLocally(equipment.getEquipmentId()));
                        }

                        for (ShiftMaterial material : shift.getShiftMaterials()) {
                            // For materials, the company lookup uses the manufacturer company id
                            // rather than a plain company id.
                            material.setManufacturer(getCompaniesLocallyUseCase.getCompanyByIdLocally(material.getManufacturerCompanyId()));
                            material.setMaterial(getMaterialsLocallyUseCase.getMaterialByIdLocally(material.getMaterialId()));
                        }

                        // Issues are rebuilt into a new list that keeps only those whose isDeleted
                        // is 0, each with its category set. For example, issues flagged 0, 1 and 0
                        // leave two in the list, in their original order.
                        RealmList<Issue> issues2 = new RealmList<>();
                        for (Issue item : shift.getIssues()) {
                            if (item.getIsDeleted() == 0) {
                                item.setIssueCategory(getIssueCategoryUseCase.getIssueCategoryLocally(item.getIssueCategoryId()));
                                issues2.add(item);
                            }
                        }
                        shift.setIssues(issues2);
                    }

                    // The dialog is hidden before branching; createPcsReport shows it again while
                    // the report is created.
                    getMvpView().showProgressDialog(false);
                    // A shift with a report is shown at once; one without a report triggers report
                    // creation, and the view gets the shift only after that succeeds.
                    if (shift.getReport() != null) {
                        if (getMvpView() != null) {
                            getMvpView().getShiftInfoSuccess(shift);
                        }
                    } else {
                        createPcsReport(shift);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null) {
                    // ErrorUtils builds the message from the throwable with the injected Retrofit
                    // instance, which this class uses only for these error conversions.
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                    getMvpView().showProgressDialog(false);
                }
            }
        }, new GetShiftInfoUseCase.Params(date, shiftIndex));
    }

    /**
     * Creates a report for the given shift and attaches it before notifying the view. The two
     * "shift_wbs" strings and the shift id are the use case's parameters. It is package-private
     * and is called from onNext for shifts without a report.
     */
    void createPcsReport(Shift shift) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }

        createReportByParentUseCase.execute(new DisposableSubscriber<Report>() {
            @Override
            public void onComplete() {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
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
            public void onNext(Report report) {
                if (getMvpView() != null) {
                    if (getMvpView() != null) {
                        getMvpView().showProgressDialog(false);
                        // The report is set on the shift the caller passed in, so the view
                        // receives that same shift with its report attached.
                        shift.setReport(report);
                        getMvpView().getShiftInfoSuccess(shift);
                    }
                }
            }
        }, new CreateReportByParentUseCase.Params("shift_wbs", "shift_wbs", shift.getId()));
    }

    @Override
    public void detachView() {
        // Every use case is disposed, including the local lookup ones, before the base detach
        // runs.
        getShiftInfoUseCase.dispose();
        getWbsItemsLocallyUseCase.dispose();
        getCompaniesLocallyUseCase.dispose();
        getGroupsLocallyUseCase.dispose();
        getEquipmentsLocallyUseCase.dispose();
        getMaterialsLocallyUseCase.dispose();
        getIssueCategoryUseCase.dispose();
        createReportByParentUseCase.dispose();
        super.detachView();
    }
}
