/*
 * Loads groups for the chooser screen and sends one create request for each new activity manpower.
 * Before the requests go out, the view sets createManpowerCountRequire and resets
 * createManpowerCountDone. Each success or failure adds one to the done count and calls
 * checkAndGoToMainScreen. That method closes the progress dialog and navigates only when the two
 * counts are equal. Each created manpower is added to the activity's manpower list.
 */
package com.ixvolor.pcs.ui.pcsActivity.manpowers;

import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.domain.CreateActivityManpowerUseCase;
import com.ixvolor.pcs.domain.GetGroupsLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ChooseGroupPresenter extends BasePresenter<ChooseGroupMvpView> {

    private final GetGroupsLocallyUseCase getGroupsLocallyUseCase;
    private final Retrofit retrofit;
    private final CreateActivityManpowerUseCase createActivityManpowerUseCase;
    /**
     * The view writes both counters directly before it sends a batch, and they are compared to
     * decide when every request has been answered.
     */
    int createManpowerCountRequire;
    int createManpowerCountDone;

    @Inject
    public ChooseGroupPresenter(
            GetGroupsLocallyUseCase getGroupsLocallyUseCase,
            CreateActivityManpowerUseCase createActivityManpowerUseCase,
            Retrofit retrofit) {
        this.getGroupsLocallyUseCase = getGroupsLocallyUseCase;
        this.createActivityManpowerUseCase = createActivityManpowerUseCase;
        this.retrofit = retrofit;
    }

    public void createActivityManpower(Activity activity, ActivityManpower activityManpower) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }

        createActivityManpowerUseCase.execute(
                new DisposableSubscriber<ActivityManpower>() {
                    @Override
                    public void onNext(ActivityManpower activityManpower) {
                        // The answer is counted before the check. For example, with a required
                        // count of 2, the second answer makes the done count 2 and starts
                        // navigation.
                        createManpowerCountDone++;
                        activity.getManpowers().add(activityManpower);
                        if (getMvpView() != null) {
                            checkAndGoToMainScreen();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures also count as answers, so if one of three requests fails the
                        // screen still leaves once the other two have answered.
                        createManpowerCountDone++;
                        if (getMvpView() != null) {
                            getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                            checkAndGoToMainScreen();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                },
                new CreateActivityManpowerUseCase.Params(activity, activityManpower)
        );
    }

    /**
     * The view is used directly here, so every caller first checks that getMvpView is not null.
     */
    private void checkAndGoToMainScreen() {
        if (this.createManpowerCountRequire == this.createManpowerCountDone) {
            getMvpView().showProgressDialog(false);
            getMvpView().goToMainScreen();
        }
    }

    /**
     * Reads the groups synchronously and hands them straight to the view.
     */
    void getGroupsFromLocal() {
        if (getMvpView() != null) {
            getMvpView().setGroups(getGroupsLocallyUseCase.getGroupsLocally());
        }
    }

    /**
     * Disposes both use cases before the base class detaches the view.
     */
    @Override
    public void detachView() {
        getGroupsLocallyUseCase.dispose();
        createActivityManpowerUseCase.dispose();
        super.detachView();
    }
}
