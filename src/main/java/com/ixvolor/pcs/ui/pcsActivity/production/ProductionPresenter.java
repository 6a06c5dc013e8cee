/*
 * Runs an activity update for the view and reports the outcome. updateActivity shows a progress
 * dialog and executes the update use case. A successful result gets its locally stored WbsItem
 * attached, then the dialog is hidden and the view is called. Errors are logged and passed to the
 * view through ErrorUtils with the injected Retrofit.
 */
package com.ixvolor.pcs.ui.pcsActivity.production;

import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase;
import com.ixvolor.pcs.domain.UpdateActivityUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

import retrofit2.Retrofit;

import timber.log.Timber;

public class ProductionPresenter extends BasePresenter<ProductionMvpView> {

    private final UpdateActivityUseCase updateActivityUseCase;
    private final GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase;
    private final Retrofit retrofit;

    @Inject
    ProductionPresenter(UpdateActivityUseCase updateActivityUseCase,
                        GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase,
                        Retrofit retrofit) {
        this.updateActivityUseCase = updateActivityUseCase;
        this.getWbsItemsLocallyUseCase = getWbsItemsLocallyUseCase;
        this.retrofit = retrofit;
    }

    void updateActivity(Activity activity) {
        // The dialog is shown only when a view is attached. Each callback checks again, so a
        // result that arrives with no view attached updates nothing.
        if (getMvpView() != null) getMvpView().showProgressDialog(true);

        updateActivityUseCase.execute(new DisposableSubscriber<Activity>() {
            @Override
            public void onNext(Activity result) {
                if (getMvpView() != null) {
                    if (result != null) {
                        // A null result skips this lookup and still reaches updateActivitySuccess
                        // as null.
                        result.setWbsItem(getWbsItem(result.getWorkBreakdownItemId()));
                    }
                    getMvpView().showProgressDialog(false);
                    getMvpView().updateActivitySuccess(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Logged even when no view is attached, unlike the UI updates below.
                Timber.e(e, "unable to update activity detail");
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                }
            }

            // Nothing to do on completion, because the view is already updated in onNext.
            @Override
            public void onComplete() {

            }
        }, new UpdateActivityUseCase.Params(activity));
    }

    /**
     * A synchronous local lookup by id, which onNext uses to fill in the WbsItem for the updated
     * activity.
     */
    WbsItem getWbsItem(int id) {
        return getWbsItemsLocallyUseCase.getWbsItemLocally(id);
    }

    @Override
    public void detachView() {
        updateActivityUseCase.dispose();
        getWbsItemsLocallyUseCase.dispose();

        super.detachView();
    }
}
