/*
 * Loads, updates, adds and deletes the materials of a work activity for a view implementing
 * MaterialMvpView. getActivityMaterials fills each ActivityMaterial with its material and
 * manufacturer objects, looked up by id, and hands the list to the view. updateMaterial and
 * createUpdateActivityMaterial both send their data through the create use case, and
 * getActivityMaterialLocally passes any material it finds on to createUpdateActivityMaterial.
 * Callbacks check getMvpView() before touching the view, because results can arrive after
 * detachView. detachView disposes all five use cases before the base class detaches the view.
 */
package com.ixvolor.pcs.ui.pcsActivity.materials;

import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.domain.CreateActivityMaterialUseCase;
import com.ixvolor.pcs.domain.DeleteActivityMaterialUseCase;
import com.ixvolor.pcs.domain.GetActivityMaterialLocallyUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetMaterialsLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class MaterialPresenter extends BasePresenter<MaterialMvpView> {
    private final GetCompaniesLocallyUseCase getCompaniesLocallyUseCase;
    private final GetMaterialsLocallyUseCase getMaterialsLocallyUseCase;
    private final CreateActivityMaterialUseCase createActivityMaterialUseCase;
    private final DeleteActivityMaterialUseCase deleteActivityMaterialUseCase;
    private final GetActivityMaterialLocallyUseCase getActivityMaterialLocallyUseCase;
    /**
     * Used only by ErrorUtils.getError, which turns a failure Throwable into the message shown by
     * notifyError.
     */
    private final Retrofit retrofit;

    @Inject
    public MaterialPresenter(GetCompaniesLocallyUseCase getCompaniesLocallyUseCase,
                             GetMaterialsLocallyUseCase getMaterialsLocallyUseCase,
                             CreateActivityMaterialUseCase createActivityMaterialUseCase,
                             DeleteActivityMaterialUseCase deleteActivityMaterialUseCase,
                             GetActivityMaterialLocallyUseCase getActivityMaterialLocallyUseCase,
                             Retrofit retrofit) {
        this.getCompaniesLocallyUseCase = getCompaniesLocallyUseCase;
        this.getMaterialsLocallyUseCase = getMaterialsLocallyUseCase;
        this.createActivityMaterialUseCase = createActivityMaterialUseCase;
        this.deleteActivityMaterialUseCase = deleteActivityMaterialUseCase;
        this.getActivityMaterialLocallyUseCase = getActivityMaterialLocallyUseCase;
        this.retrofit = retrofit;
    }

    /**
     * Loop through local list of materials and populate them with corresponding material and company info.
     */
    void getActivityMaterials(Activity activity) {
        // A null activity or a null material list returns without touching the view at all.
        if (activity != null && activity.getMaterials() != null) {
            for (ActivityMaterial material : activity.getMaterials()) {
                // The lookups return their results directly, and the objects are changed in place,
                // so the activity's own list ends up holding the filled-in materials.
                material.setMaterial(getMaterialsLocallyUseCase.getMaterialByIdLocally(material.getMaterialId()));
                material.setManufacturer(getCompaniesLocallyUseCase.getCompanyByIdLocally(material.getManufacturerCompanyId()));
            }

            // The view receives the activity's list instance itself, not a copy, so later changes
            // the view makes to its list also reach the activity.
            getMvpView().updateMaterials(activity.getMaterials());
        }
    }

    /**
     * Builds a separate ActivityMaterial that carries actMaterial's id, the two ids and both
     * quantities, and sends it through the create use case. actMaterial itself is left alone until
     * the request succeeds.
     */
    void updateMaterial(Activity activity, int manufacturerCompanyId, int materialId, double arrivalQuantity, double amountUsed,
                        ActivityMaterial actMaterial) {

        ActivityMaterial activityMaterial = new ActivityMaterial();
        activityMaterial.setId(actMaterial.getId());
        activityMaterial.setMaterialId(materialId);
        activityMaterial.setManufacturerCompanyId(manufacturerCompanyId);
        activityMaterial.setArrivalQuantity(arrivalQuantity);
        activityMaterial.setAmountUsed(amountUsed);

        createActivityMaterialUseCase.execute(new DisposableSubscriber<ActivityMaterial>() {
            @Override
            public void onNext(ActivityMaterial createdActMaterial) {

                if (getMvpView() != null) {
                    // Copying the quantities only after success means a failed request leaves
                    // actMaterial at its stored values, so resetMaterial in onError can redraw the
                    // row from them.
                    actMaterial.setArrivalQuantity(arrivalQuantity);
                    actMaterial.setAmountUsed(amountUsed);
                    getMvpView().updateMaterial(actMaterial);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                    getMvpView().resetMaterial(actMaterial);
                }
            }

            @Override
            public void onComplete() {

            }
        }, new CreateActivityMaterialUseCase.Params(activity, activityMaterial));
    }

    /**
     * Shows the progress dialog, then appends each emitted material to the activity and rebuilds
     * the whole list. The dialog is hidden in onComplete or onError.
     */
    public void createUpdateActivityMaterial(Activity activity, ActivityMaterial activityMaterial) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }

        createActivityMaterialUseCase.execute(new DisposableSubscriber<ActivityMaterial>() {
            @Override
            public void onNext(ActivityMaterial activityMaterial) {
                // The onNext parameter hides the method argument, so the object appended is the
                // one the use case emits. The activity's material list must not be null here.
                activity.getMaterials().add(activityMaterial);
                // Re-running getActivityMaterials fills in the material and company of the new
                // entry and pushes the full list to the view.
                getActivityMaterials(activity);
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
        }, new CreateActivityMaterialUseCase.Params(activity, activityMaterial));
    }

    /**
     * Retrieve local barcode scanned result of a certain work activity.
     */
    void getActivityMaterialLocally(Activity selectedActivity, int companyId, int itemId) {
        // No progress dialog is shown for the lookup. A found material is forwarded only while a
        // view is attached, and createUpdateActivityMaterial then shows its own dialog.
        getActivityMaterialLocallyUseCase.execute(new DisposableSubscriber<ActivityMaterial>() {
            @Override
            public void onNext(ActivityMaterial activityMaterial) {
                if (getMvpView() != null) {
                    //simulate adding new material to work activity
                    createUpdateActivityMaterial(selectedActivity, activityMaterial);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                }
            }

            @Override
            public void onComplete() {

            }
        }, new GetActivityMaterialLocallyUseCase.Params(companyId, itemId));
    }

    /**
     * The view removes the item only in onNext, after the use case reports the deletion. The
     * progress dialog is hidden in onNext and in onError.
     */
    void deleteActivityMaterial(Activity activity, ActivityMaterial materialToBeDeleted) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }

        deleteActivityMaterialUseCase.execute(new DisposableSubscriber<ActivityMaterial>() {
            @Override
            public void onNext(ActivityMaterial materialDeleted) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().removeMaterialFromList(materialToBeDeleted);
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
        }, new DeleteActivityMaterialUseCase.Params(activity, materialToBeDeleted));
    }

    @Override
    public void detachView() {
        // Disposing the use cases before super.detachView stops pending subscriptions from
        // delivering results to this presenter afterwards.
        this.getCompaniesLocallyUseCase.dispose();
        this.getMaterialsLocallyUseCase.dispose();
        this.createActivityMaterialUseCase.dispose();
        this.deleteActivityMaterialUseCase.dispose();
        this.getActivityMaterialLocallyUseCase.dispose();
        super.detachView();
    }

}
