/*
 * Loads a shift from local storage, deletes activities and reorders them, then reports each result
 * to an attached view. Each operation runs through a use case with a subscriber whose callbacks
 * first check that a view is still attached. Loaded activities are filled in with their work
 * breakdown item and companies before the shift reaches the view. Detaching the view disposes all
 * five use cases.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.domain.DeleteActivityUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoLocallyUseCase;
import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase;
import com.ixvolor.pcs.domain.SwapActivityUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import timber.log.Timber;

public class ActivitiesPresenter extends BasePresenter<ActivitiesMvpView> {

    private final SwapActivityUseCase swapActivityUseCase;
    private final DeleteActivityUseCase deleteActivityUseCase;
    private final GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase;
    private final GetCompaniesLocallyUseCase getCompaniesLocallyUseCase;
    private final GetShiftInfoLocallyUseCase getShiftInfoLocallyUseCase;
    /**
     * Used only to turn a failure into a displayable error through ErrorUtils.
     */
    private final Retrofit retrofit;

    @Inject
    ActivitiesPresenter(SwapActivityUseCase swapActivityUseCase,
                        DeleteActivityUseCase deleteActivityUseCase,
                        GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase,
                        GetCompaniesLocallyUseCase getCompaniesLocallyUseCase,
                        GetShiftInfoLocallyUseCase getShiftInfoLocallyUseCase,
                        Retrofit retrofit) {
        this.swapActivityUseCase = swapActivityUseCase;
        this.deleteActivityUseCase = deleteActivityUseCase;
        this.getWbsItemsLocallyUseCase=getWbsItemsLocallyUseCase;
        this.getCompaniesLocallyUseCase=getCompaniesLocallyUseCase;
        this.getShiftInfoLocallyUseCase=getShiftInfoLocallyUseCase;
        this.retrofit=retrofit;
    }

    /**
     * Shows progress, asks the use case for the shift of the given date and index, and hands each
     * emitted shift to the view once its activities are filled in.
     */
    void  getShiftInfoLocally(final String date, final int shiftIndex){
        if(getMvpView()!=null) getMvpView().showProgressDialog(true);

        getShiftInfoLocallyUseCase.execute(new DisposableSubscriber<Shift>() {
            @Override
            public void onNext(Shift shift) {
                if(getMvpView()!=null){
                    // The lookups run only when the shift has at least one activity; they are
                    // synchronous calls made inside onNext, so each activity is complete before
                    // the view sees it.
                    if(shift!=null && shift.getActivities()!=null && shift.getActivities().size()>0){
                        for(Activity activity: shift.getActivities()){
                            activity.setWbsItem(getWbsItem(activity.getWorkBreakdownItemId()));
                            activity.setCompanyList(getCompanies(activity.getCompanyIds()));
                        }
                    }
                    getMvpView().showProgressDialog(false);
                    // The false flag is passed on every shift loaded here.
                    getMvpView().getShiftInfoSuccess(shift, false);
                }

            }

            @Override
            public void onError(Throwable t) {
                if(getMvpView()!=null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                }
            }

            @Override
            public void onComplete() {
                // Hiding progress again on completion covers a stream that ends without emitting a
                // shift.
                if(getMvpView()!=null) getMvpView().showProgressDialog(false);
            }
        }, new GetShiftInfoLocallyUseCase.Params(date, shiftIndex));
    }

    /**
     * Deletes an activity from the given shift and, on success, asks the view to remove it from
     * its list.
     */
    void deleteActivity(int shiftId, Activity activity) {
        if (getMvpView()!=null) {
            getMvpView().showProgressDialog(true);
        }

        deleteActivityUseCase.execute(new DisposableSubscriber<Activity>() {
            @Override
            public void onNext(Activity activity) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    // The view receives the activity emitted by the use case, not the argument
                    // passed in.
                    getMvpView().removeActivityFromList(activity);
                }
            }

            @Override
            public void onError(Throwable exception) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().notifyError(ErrorUtils.getError(exception, retrofit));
                }
            }

            @Override
            public void onComplete() {

            }
        }, new DeleteActivityUseCase.Params(shiftId, activity));
    }

    /**
     * Moves an activity from oldPosition to newPosition without a progress dialog or view
     * callback; a failure is only logged.
     */
    void swapActivity(Activity activity, int oldPosition, int newPosition) {
        swapActivityUseCase.execute(new DisposableCompletableObserver() {

                                        @Override
                                        public void onError(Throwable e) {
                                            Timber.e(e);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    },
                new SwapActivityUseCase.Params(activity, oldPosition, newPosition));
    }

    /**
     * Reads the work breakdown item for an id straight from the use case, without subscribing.
     */
    private WbsItem getWbsItem(int workBreakdownItemId){
        return getWbsItemsLocallyUseCase.getWbsItemLocally(workBreakdownItemId);
    }

    /**
     * Resolves the company id string to a list of companies through the use case, synchronously.
     */
    private List<Company> getCompanies(String companyIds){
        return getCompaniesLocallyUseCase.getCompanies(companyIds);
    }

    @Override
    public void detachView() {
        // Disposing every use case before the base detach stops pending work; a callback that
        // still arrives finds no view and does nothing.
        swapActivityUseCase.dispose();
        deleteActivityUseCase.dispose();
        getWbsItemsLocallyUseCase.dispose();
        getCompaniesLocallyUseCase.dispose();
        getShiftInfoLocallyUseCase.dispose();
        super.detachView();
    }
}
