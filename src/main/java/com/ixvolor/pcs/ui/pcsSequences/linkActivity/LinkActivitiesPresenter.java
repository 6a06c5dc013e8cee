/*
 * Loads shift data and saves a sequence's linked activities for a LinkActivitiesMvpView. getShift
 * fetches one date/shift pair, fills each activity's WBS item and company list from local lookups,
 * then hands the shift to the view. The view issues one getShift per pair and sets
 * shiftRequestCountRequired, and the two counters decide when all loads are done. updateSequence
 * resends the sequence's own fields with a new activity id list. Every callback first checks that
 * a view is still attached, and detachView disposes all four use cases.
 */
package com.ixvolor.pcs.ui.pcsSequences.linkActivity;

import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoUseCase;
import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase;
import com.ixvolor.pcs.domain.UpdateSequenceUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class LinkActivitiesPresenter extends BasePresenter<LinkActivitiesMvpView> {

    private final GetShiftInfoUseCase getShiftInfoUseCase;
    private final UpdateSequenceUseCase updateSequenceUseCase;
    private final GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase;
    private final GetCompaniesLocallyUseCase getCompaniesLocallyUseCase;
    private final Retrofit retrofit;

    /**
     * Set by the view to the number of getShift calls it issues, and compared with
     * shiftRequestCountDone, which counts answered requests, both successes and errors.
     */
    int shiftRequestCountRequired;
    int shiftRequestCountDone;

    @Inject
    LinkActivitiesPresenter(GetShiftInfoUseCase getShiftInfoUseCase,
                            UpdateSequenceUseCase updateSequenceUseCase,
                            GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase,
                            GetCompaniesLocallyUseCase getCompaniesLocallyUseCase,
                            Retrofit retrofit) {
        this.getShiftInfoUseCase = getShiftInfoUseCase;
        this.updateSequenceUseCase = updateSequenceUseCase;
        this.getWbsItemsLocallyUseCase = getWbsItemsLocallyUseCase;
        this.getCompaniesLocallyUseCase = getCompaniesLocallyUseCase;
        this.retrofit = retrofit;

    }

    /**
     * Shows the progress dialog, then saves; only the activity ids come from the caller, and every
     * other param is copied from the given sequence.
     */
    void updateSequence(Sequence sequence, List<Integer> activityIds) {

        if (getMvpView() != null)
            getMvpView().showProgressDialog(true);

        updateSequenceUseCase.execute(new DisposableSubscriber<Sequence>() {
            @Override
            public void onNext(Sequence sequence) {
                if (getMvpView() != null)
                    getMvpView().updatedSequenceSuccess();
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null) {
                    // ErrorUtils builds the message from the throwable and the Retrofit instance.
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onComplete() {

            }
        }, new UpdateSequenceUseCase.Params(sequence.getId(), sequence.getSequenceNumber(),
                sequence.getDate(), sequence.getShiftIndex(), sequence.getStartedAt(),
                sequence.getFinishedAt(), activityIds, sequence.getUnitId()));
    }

    void getShift(String date, int shiftIndex) {

        if (getMvpView() != null)
            getMvpView().showProgressDialog(true);

        getShiftInfoUseCase.execute(new DisposableSubscriber<Shift>() {
            @Override
            public void onNext(Shift shift) {
                // Counted first, so this response is included when checkAndCloseShiftRequestDialog
                // compares the counters.
                shiftRequestCountDone++;
                if (getMvpView() != null) {
                    if (shift != null && shift.getActivities() != null && shift.getActivities().size() > 0) {
                        for (Activity activity : shift.getActivities()) {
                            // Each activity gets its WBS item and companies before the view sees
                            // it; the view's search filter reads the WBS names set here.
                            activity.setWbsItem(getWbsItem(activity.getWorkBreakdownItemId()));
                            activity.setCompanyList(getCompanies(activity.getCompanyIds()));
                        }
                    }
                    getMvpView().getShiftSuccess(shift, date, shiftIndex);
                    checkAndCloseShiftRequestDialog();
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failed request still counts as done, so one error does not keep the dialog
                // open.
                shiftRequestCountDone++;
                if (getMvpView() != null) {
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                    checkAndCloseShiftRequestDialog();
                }
            }

            @Override
            public void onComplete() {

            }
        }, new GetShiftInfoUseCase.Params(date, shiftIndex));
    }

    WbsItem getWbsItem(int workBreakdownItemId) {
        return getWbsItemsLocallyUseCase.getWbsItemLocally(workBreakdownItemId);
    }

    /**
     * Closes the dialog and reports completion once every requested shift has answered; e.g. with
     * three pairs requested it fires on the third answer, whether each one succeeded or failed. It
     * is reached only while a view is attached.
     */
    private void checkAndCloseShiftRequestDialog() {
        if (shiftRequestCountRequired == shiftRequestCountDone) {
            getMvpView().showProgressDialog(false);
            getMvpView().getAllShiftsSuccess();
        }
    }

    List<Company> getCompanies(String companyIds) {
        return getCompaniesLocallyUseCase.getCompanies(companyIds);
    }

    /**
     * All four use cases are disposed before the base class detaches the view.
     */
    @Override
    public void detachView() {
        getShiftInfoUseCase.dispose();
        updateSequenceUseCase.dispose();
        getWbsItemsLocallyUseCase.dispose();
        getCompaniesLocallyUseCase.dispose();
        super.detachView();
    }
}
