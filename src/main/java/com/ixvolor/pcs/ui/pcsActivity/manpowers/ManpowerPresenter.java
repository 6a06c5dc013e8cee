/*
 * Presenter for a screen listing the manpower entries of an activity: it loads staff, creates,
 * edits and deletes manpower entries through use cases, and reports results to an attached view.
 * Each public action starts one use case with an anonymous subscriber, and the callbacks check
 * that a view is still attached before calling it. Group and company objects on a manpower are
 * filled in from local lookups by id before the view receives it. Failures pass through ErrorUtils
 * with the Retrofit instance to become an error for the view. detachView disposes every use case
 * before the base class detaches the view.
 */
package com.ixvolor.pcs.ui.pcsActivity.manpowers;

import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.domain.CreateActivityManpowerUseCase;
import com.ixvolor.pcs.domain.DeleteActivityManpowerUseCase;
import com.ixvolor.pcs.domain.GetActivityLocallyUseCase;
import com.ixvolor.pcs.domain.GetActivityManpowerLocallyUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetGroupsLocallyUseCase;
import com.ixvolor.pcs.domain.GetStaffsLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Holds each use case for the presenter's whole life so that detachView can dispose all of them in
 * one place.
 */
public class ManpowerPresenter extends BasePresenter<ManpowerMvpView> {
    private final GetActivityLocallyUseCase getActivityLocallyUseCase;
    private final CreateActivityManpowerUseCase createActivityManpowerUseCase;
    private final DeleteActivityManpowerUseCase deleteActivityManpowerUseCase;
    private final GetStaffsLocallyUseCase getStaffsLocallyUseCase;
    private final GetGroupsLocallyUseCase getGroupsLocallyUseCase;
    private final GetCompaniesLocallyUseCase getCompaniesLocallyUseCase;
    private final GetActivityManpowerLocallyUseCase getActivityManpowerLocallyUseCase;
    /**
     * Used only as the second argument to ErrorUtils.getError when a Throwable is turned into a
     * view error; no request is sent through it here.
     */
    private final Retrofit retrofit;

    @Inject
    public ManpowerPresenter(GetActivityLocallyUseCase getActivityLocallyUseCase , CreateActivityManpowerUseCase createActivityManpowerUseCase, DeleteActivityManpowerUseCase deleteActivityManpowerUseCase, GetStaffsLocallyUseCase getStaffsLocallyUseCase, GetGroupsLocallyUseCase getGroupsLocallyUseCase, GetCompaniesLocallyUseCase getCompaniesLocallyUseCase, GetActivityManpowerLocallyUseCase getActivityManpowerLocallyUseCase, Retrofit retrofit) {
        this.getActivityLocallyUseCase = getActivityLocallyUseCase;
        this.createActivityManpowerUseCase = createActivityManpowerUseCase;
        this.deleteActivityManpowerUseCase = deleteActivityManpowerUseCase;
        this.getStaffsLocallyUseCase = getStaffsLocallyUseCase;
        this.getGroupsLocallyUseCase = getGroupsLocallyUseCase;
        this.getCompaniesLocallyUseCase = getCompaniesLocallyUseCase;
        this.getActivityManpowerLocallyUseCase = getActivityManpowerLocallyUseCase;
        this.retrofit = retrofit;
    }

    /**
     * Resolves group and company for every manpower of the activity, in place, from local lookups
     * by their ids, then hands the same list to the view. Nothing happens when the activity or its
     * manpower list is null. Without a view the objects are still updated and only the view call
     * is skipped.
     */
    void getActivityManpower(Activity localActivity) {
        if (localActivity != null && localActivity.getManpowers() != null) {
            for (ActivityManpower localActivityManpower : localActivity.getManpowers()) {
                localActivityManpower.setGroup(getGroupsLocallyUseCase.getGroupByIdLocally(localActivityManpower.getGroupId()));
                localActivityManpower.setCompany(getCompaniesLocallyUseCase.getCompanyByIdLocally(localActivityManpower.getCompanyId()));
            }
            if (getMvpView() != null)
                getMvpView().updateManpowers(localActivity.getManpowers());
        }
    }

    void getStaffsLocally() {
        // Only the items list of the emitted response reaches the view; completion does nothing.
        getStaffsLocallyUseCase.execute(new DisposableSubscriber<IxvolorResponse<Staff>>() {
            @Override
            public void onNext(IxvolorResponse<Staff> staffResponse) {
                if (getMvpView() != null) {
                    getMvpView().setStaffs(staffResponse.getItems());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null) {
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                }
            }

            @Override
            public void onComplete() {
            }
        }, new GetStaffsLocallyUseCase.Params());
    }

    /**
     * Saves an edited manpower. manpowerType says which count was edited (0 working, 1 standby, 2
     * breakdown), and previousCount is its value before the edit. On success, the saved copy, with
     * group and company resolved, replaces the edited one in the view. Example: if the working
     * count goes from 3 to 5, pass manpowerType 0 and previousCount 3. A failure then sets the working
     * count back to 3.
     */
    void updateManpower(int manpowerType, double previousCount, ActivityManpower activeActivityManpower, Activity selectedActivity) {

        // The create use case also serves as the save call: the edited entry and its activity go
        // in as Params, and the saved copy comes back through onNext.
        createActivityManpowerUseCase.execute(new DisposableSubscriber<ActivityManpower>() {
            @Override
            public void onNext(ActivityManpower savedManpower) {
                // With no view attached the saved copy is dropped without resolving its group or
                // company.
                if (getMvpView() != null) {
                    savedManpower.setGroup(getGroupsLocallyUseCase.getGroupByIdLocally(savedManpower.getGroupId()));
                    savedManpower.setCompany(getCompaniesLocallyUseCase.getCompanyByIdLocally(savedManpower.getCompanyId()));
                    // Passes the edited object as the entry to replace and the saved copy as its
                    // replacement.
                    getMvpView().updateManpower(activeActivityManpower , savedManpower, true);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null) {
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                    // Restore the previous count for the edited manpower type
                    switch (manpowerType) {
                        case ActivityManpower.STATUS_WORKING_INT:
                            activeActivityManpower.setWorkingCount(previousCount);
                            break;
                        case ActivityManpower.STATUS_STANDBY_INT:
                            activeActivityManpower.setStandbyCount(previousCount);
                            break;
                        case ActivityManpower.STATUS_ABSENT_INT:
                            activeActivityManpower.setBreakdownCount(previousCount);
                            break;
                    }
                    // The edited object is given as both the old and the new entry, so the view
                    // redraws that same entry with the restored count.
                    getMvpView().updateManpower(activeActivityManpower , activeActivityManpower, true);
                }
            }

            @Override
            public void onComplete() {
            }
        }, new CreateActivityManpowerUseCase.Params(selectedActivity, activeActivityManpower));
    }

    public void createActivityManpower(Activity selectedActivity, ActivityManpower activityManpower) {
        // The dialog opened here is closed by onComplete on success or by onError on failure;
        // onNext leaves it open.
        if (getMvpView() != null)
            getMvpView().showProgressDialog(true);
        createActivityManpowerUseCase.execute(new DisposableSubscriber<ActivityManpower>() {
            @Override
            public void onNext(ActivityManpower newActivityManpower) {
                // Adds to the activity's list even when no view is attached, so the manpower list
                // must be non-null here. The call below then resolves group and company for every
                // entry, the new one included, and pushes the full list to the view.
                selectedActivity.getManpowers().add(newActivityManpower);
                getActivityManpower(selectedActivity);
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                }
            }

            @Override
            public void onComplete() {
                if (getMvpView() != null)
                    getMvpView().showProgressDialog(false);
            }
        }, new CreateActivityManpowerUseCase.Params(selectedActivity, activityManpower));
    }

    /**
     * Loads a manpower by its company and group ids, then creates it on the selected activity. The progress
     * dialog appears only after the local load has emitted.
     */
    void getActivityManpowerLocally(Activity selectedActivity, int companyId, int groupId) {
        // Chains two use cases: the manpower loaded for the given company and group ids is handed
        // to createActivityManpower, which adds the result to selectedActivity.
        getActivityManpowerLocallyUseCase.execute(new DisposableSubscriber<ActivityManpower>() {
            @Override
            public void onNext(ActivityManpower activityManpower) {
                // With no view attached the loaded manpower is ignored and no create call is made.
                if (getMvpView() != null) {
                    createActivityManpower(selectedActivity, activityManpower);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null) {
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                }
            }

            @Override
            public void onComplete() {

            }
        }, new GetActivityManpowerLocallyUseCase.Params(companyId, groupId));
    }

    /**
     * Deletes one manpower of the activity through the delete use case and, on success, removes it
     * from the view's list.
     */
    void deleteActivityManpower(Activity selectedActivity, ActivityManpower activeActivityManpower) {
        if (getMvpView() != null)
            getMvpView().showProgressDialog(true);

        deleteActivityManpowerUseCase.execute(new DisposableSubscriber<ActivityManpower>() {
            @Override
            public void onNext(ActivityManpower activityManpower) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    // Removes the object the caller passed in; the value emitted by the delete use
                    // case is not used.
                    getMvpView().removeActivityManpowerFromList(activeActivityManpower);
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
            public void onComplete() {
            }
        }, new DeleteActivityManpowerUseCase.Params(selectedActivity, activeActivityManpower));
    }

    @Override
    public void detachView() {
        // Disposes each of the seven use cases this presenter holds, including
        // getActivityLocallyUseCase, before the base class detaches the view.
        getActivityLocallyUseCase.dispose();
        createActivityManpowerUseCase.dispose();
        deleteActivityManpowerUseCase.dispose();
        getStaffsLocallyUseCase.dispose();
        getGroupsLocallyUseCase.dispose();
        getCompaniesLocallyUseCase.dispose();
        getActivityManpowerLocallyUseCase.dispose();
        super.detachView();
    }
}
