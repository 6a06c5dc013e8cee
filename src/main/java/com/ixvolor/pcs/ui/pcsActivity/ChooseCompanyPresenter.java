/*
 * Each action follows the same steps: it shows progress if a view is attached, then runs a use
 * case with a DisposableSubscriber. The subscriber hides progress and either hands the result to
 * the view or turns the throwable into a message through ErrorUtils. The two use cases stay tied
 * to the view's lifetime through detachView. ChooseCompanyView calls detachView from
 * onDestroyView.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.domain.CopyActivitiesUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Lists the companies from the local store and copies a whole shift's activities from another
 * date and shift. Every callback does nothing while no view is attached.
 */
public class ChooseCompanyPresenter extends BasePresenter<ChooseCompanyMvpView> {

    private final GetCompaniesLocallyUseCase getCompaniesLocallyUseCase;
    private final CopyActivitiesUseCase copyActivitiesUseCase;
    /**
     * Used only to turn failures into messages through ErrorUtils.getError.
     */
    private final Retrofit retrofit;
    /**
     * Read only for the layered-WBS preference.
     */
    private final DataManager dataManager;

    @Inject
    public ChooseCompanyPresenter(GetCompaniesLocallyUseCase getCompaniesLocallyUseCase,
                                  CopyActivitiesUseCase copyActivitiesUseCase,
                                  Retrofit retrofit,
                                  DataManager dataManager) {
        this.getCompaniesLocallyUseCase = getCompaniesLocallyUseCase;
        this.copyActivitiesUseCase = copyActivitiesUseCase;
        this.retrofit = retrofit;
        this.dataManager = dataManager;
    }

    void getCompaniesLocally() {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        // The Params object is empty, so the use case has nothing to filter by.
        getCompaniesLocallyUseCase.execute(new DisposableSubscriber<IxvolorResponse<Company>>() {
            @Override
            public void onNext(IxvolorResponse<Company> response) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    // The items go to the view as they are; ChooseCompanyView swaps null for an
                    // empty list.
                    getMvpView().setCompanies(response.getItems());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                }
            }

            @Override
            public void onComplete() {
                // Hiding progress here as well covers a stream that completes without emitting any
                // item.
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                }
            }
        }, new GetCompaniesLocallyUseCase.Params());
    }

    /**
     * Copies from (fromDate, fromShift) into (toDate, toShift); dates are yyyy-MM-dd. The copied
     * activities are stored locally by the repository, so the activity list only has to reload.
     */
    void copyActivities(String fromDate, int fromShift, String toDate, int toShift) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        copyActivitiesUseCase.execute(new DisposableSubscriber<IxvolorResponse<Activity>>() {
            @Override
            public void onNext(IxvolorResponse<Activity> response) {
                // Success is reported on the first emitted response; its items are not read here.
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().copyActivitiesSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                }
            }

            @Override
            public void onComplete() {
            }
        }, new CopyActivitiesUseCase.Params(fromDate, fromShift, toDate, toShift));
    }

    /**
     * The "activity_layered" preference: true picks WBS items level by level instead of from one
     * flat list.
     */
    boolean isActivityLayered() {
        return dataManager.getActivityLayered();
    }

    @Override
    public void detachView() {
        // Both use cases are disposed before the base class drops the view. This ends the
        // subscriptions this presenter started.
        getCompaniesLocallyUseCase.dispose();
        copyActivitiesUseCase.dispose();
        super.detachView();
    }
}
