/*
 * Shows the equipment rows attached to an activity and carries the user's add, edit and delete
 * actions through use cases, sending the results back to an EquipmentMvpView. Each action passes
 * an anonymous DisposableSubscriber and a Params object to a use case, and each callback checks
 * that a view is still attached before touching it. Adding takes two stages:
 * getActivityEquipmentLocally obtains an entry for a company and equipment pair, then
 * createUpdateActivityEquipment saves it, appends the saved row to the activity and refreshes the
 * list. detachView disposes all five use cases before the base class releases the view.
 */
package com.ixvolor.pcs.ui.pcsActivity.equipments;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.domain.CreateActivityEquipmentUseCase;
import com.ixvolor.pcs.domain.DeleteActivityEquipmentUseCase;
import com.ixvolor.pcs.domain.GetActivityEquipmentLocallyUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetEquipmentsLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class EquipmentPresenter extends BasePresenter<EquipmentMvpView> {

    private final GetCompaniesLocallyUseCase getCompaniesLocallyUseCase;
    private final GetEquipmentsLocallyUseCase getEquipmentsLocallyUseCase;
    private final CreateActivityEquipmentUseCase createActivityEquipmentUseCase;
    private final DeleteActivityEquipmentUseCase deleteActivityEquipmentUseCase;
    private final GetActivityEquipmentLocallyUseCase getActivityEquipmentLocallyUseCase;
    /**
     * Used only to turn a failure into the error value passed to the view through
     * ErrorUtils.getError.
     */
    private final Retrofit retrofit;

    @Inject
    public EquipmentPresenter(GetCompaniesLocallyUseCase getCompaniesLocallyUseCase,
                              GetEquipmentsLocallyUseCase getEquipmentsLocallyUseCase,
                              CreateActivityEquipmentUseCase createActivityEquipmentUseCase,
                              DeleteActivityEquipmentUseCase deleteActivityEquipmentUseCase,
                              GetActivityEquipmentLocallyUseCase getActivityEquipmentLocallyUseCase,
                              Retrofit retrofit) {
        this.getCompaniesLocallyUseCase = getCompaniesLocallyUseCase;
        this.getEquipmentsLocallyUseCase = getEquipmentsLocallyUseCase;
        this.createActivityEquipmentUseCase = createActivityEquipmentUseCase;
        this.deleteActivityEquipmentUseCase = deleteActivityEquipmentUseCase;
        this.getActivityEquipmentLocallyUseCase = getActivityEquipmentLocallyUseCase;
        this.retrofit = retrofit;
    }

    /**
     * Sets each row's equipment and company objects by looking up its ids in the local stores,
     * then hands the whole list to the view. A null activity or a null equipment list means no
     * lookup and no view update. Every row is looked up again on each call, including rows that
     * were already resolved.
     */
    void getActivityEquipments(Activity activity) {
        if (activity != null && activity.getEquipments() != null) {
            for (ActivityEquipment activityEquipment : activity.getEquipments()) {
                activityEquipment.setEquipment(getEquipmentsLocallyUseCase.getEquipmentByIdLocally(activityEquipment.getEquipmentId()));
                activityEquipment.setCompany(getCompaniesLocallyUseCase.getCompanyByIdLocally(activityEquipment.getCompanyId()));
            }
            getMvpView().updateEquipments(activity.getEquipments());
        }
    }

    /**
     * Saves new counts for an existing row by sending a fresh ActivityEquipment that copies only
     * the id, equipment id and company id from that row. The row shown in the list is left as it
     * is until the save succeeds. For example, working 3, standby 1 and breakdown 0 are written to
     * the row only in onNext; on error the view is asked to reset the row instead.
     */
    void updateEquipment(Activity activity, double working, double standBy, double breakDown, ActivityEquipment activityEquipment) {
        ActivityEquipment newEquipment = new ActivityEquipment();
        newEquipment.setId(activityEquipment.getId());
        newEquipment.setEquipmentId(activityEquipment.getEquipmentId());
        newEquipment.setCompanyId(activityEquipment.getCompanyId());
        newEquipment.setWorkingCount(working);
        newEquipment.setStandbyCount(standBy);
        newEquipment.setBreakdownCount(breakDown);
        createActivityEquipmentUseCase.execute(new DisposableSubscriber<ActivityEquipment>() {
                    @Override
                    public void onNext(ActivityEquipment equipment) {
                        if (getMvpView() == null) {
                            return;
                        }

                        if (getMvpView() != null) {
                            // The row that was passed in is changed in place and given to the
                            // view; the copy returned by the use case is not used.
                            activityEquipment.setWorkingCount(working);
                            activityEquipment.setStandbyCount(standBy);
                            activityEquipment.setBreakdownCount(breakDown);
                            getMvpView().updateEquipment(activityEquipment);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The row's counts were never changed on failure, so the view shows the
                        // mapped error and resets its own display of that row.
                        if (getMvpView() != null) {
                            getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                            getMvpView().resetEquipment(activityEquipment);
                        }
                    }

                    @Override
                    public void onComplete() { }
                },
                new CreateActivityEquipmentUseCase.Params(activity, newEquipment));
    }

    /**
     * Opens the progress dialog and saves the row. Each emitted saved row is appended to
     * activity.getEquipments(), which must not be null, and then the whole list is resolved again
     * and pushed to the view. The dialog is closed only in onComplete or onError, not per item.
     */
    public void createUpdateActivityEquipment(Activity activity, ActivityEquipment activityEquipment) {
        if (getMvpView() != null)
            getMvpView().showProgressDialog(true);

        createActivityEquipmentUseCase.execute(new DisposableSubscriber<ActivityEquipment>() {
                    @Override
                    public void onNext(ActivityEquipment equipment) {
                        if (getMvpView() == null) {
                            return;
                        }
                        // The row returned by the save is appended, not the argument, so the list
                        // holds whatever the use case returned.
                        activity.getEquipments().add(equipment);
                        getActivityEquipments(activity);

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
                        if (getMvpView() != null) {
                            getMvpView().showProgressDialog(false);
                        }
                    }
                },
                new CreateActivityEquipmentUseCase.Params(activity, activityEquipment));
    }

    /**
     * Builds a local entry for the company and equipment with the given ids, and saves each one
     * through createUpdateActivityEquipment. Every emitted item therefore opens its own progress
     * dialog and is appended to selectedActivity.
     */
    void getActivityEquipmentLocally(Activity selectedActivity, int companyId, int equipmentId) {
        // Each emitted entry goes straight to createUpdateActivityEquipment, which opens and
        // closes its own progress dialog. A failure at this stage only notifies the view, because
        // this stage never opened a dialog.
        getActivityEquipmentLocallyUseCase.execute(new DisposableSubscriber<ActivityEquipment>() {
                    @Override
                    public void onNext(ActivityEquipment equipment) {
                        if (getMvpView() == null) {
                            return;
                        }

                        if (getMvpView() != null) {
                            createUpdateActivityEquipment(selectedActivity, equipment);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                        }
                    }

                    @Override
                    public void onComplete() { }
                },
                new GetActivityEquipmentLocallyUseCase.Params(companyId, equipmentId));
    }

    /**
     * Opens the progress dialog and runs the delete. On the first emitted response, it closes the
     * dialog and removes the given row from the view's list. The response object is not used. The
     * activity's own equipment list is not changed here.
     */
    void deleteActivityEquipment(Activity activity, ActivityEquipment equipment) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }

        deleteActivityEquipmentUseCase.execute(new DisposableSubscriber<ActivityEquipment>() {
                    @Override
                    public void onNext(ActivityEquipment response) {
                        if (getMvpView() != null) {
                            getMvpView().showProgressDialog(false);
                            getMvpView().removeEquipmentFromList(equipment);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().showProgressDialog(false);
                            // A failure is reported with the delete-specific message resource
                            // together with the mapped error.
                            getMvpView().notifyError(R.string.error_delete_activity_equipment_failed, ErrorUtils.getError(e, retrofit));
                        }
                    }

                    // Nothing is needed here, because onNext already closed the dialog.
                    @Override
                    public void onComplete() {
                    }
                },
                new DeleteActivityEquipmentUseCase.Params(activity, equipment));
    }

    /**
     * Disposes every use case first, so that pending work is cancelled before the base class
     * releases the view.
     */
    @Override
    public void detachView() {
        getCompaniesLocallyUseCase.dispose();
        getEquipmentsLocallyUseCase.dispose();
        createActivityEquipmentUseCase.dispose();
        deleteActivityEquipmentUseCase.dispose();
        getActivityEquipmentLocallyUseCase.dispose();
        super.detachView();
    }

}
