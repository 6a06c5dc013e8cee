/*
 * Supplies locally stored materials and creates activity materials one request per call. It counts
 * finished requests so that the screen closes only after the last one. The view sets
 * createMaterialCountDone to zero and createMaterialCountRequire to the request total, then calls
 * createUpdateActivityMaterial once per new material. Each success or failure raises the done
 * count, and checkAndGoToMainScreen compares the two counts.
 */
package com.ixvolor.pcs.ui.pcsActivity.materials;

import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.data.models.Material;
import com.ixvolor.pcs.domain.CreateActivityMaterialUseCase;
import com.ixvolor.pcs.domain.GetMaterialsLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ChooseMaterialPresenter extends BasePresenter<ChooseMaterialMvpView> {

    private final GetMaterialsLocallyUseCase getMaterialsLocallyUseCase;
    private final CreateActivityMaterialUseCase createActivityMaterialUseCase;
    private final Retrofit retrofit;
    /**
     * The view sets this before the first request starts, so every completion compares against the
     * final total.
     */
    int createMaterialCountRequire;
    int createMaterialCountDone;

    @Inject
    ChooseMaterialPresenter(GetMaterialsLocallyUseCase getMaterialsLocallyUseCase,
                            CreateActivityMaterialUseCase createActivityMaterialUseCase,
                            Retrofit retrofit) {
        this.getMaterialsLocallyUseCase = getMaterialsLocallyUseCase;
        this.createActivityMaterialUseCase = createActivityMaterialUseCase;
        this.retrofit = retrofit;
    }

    List<Material> getMaterialsLocally() {
        return getMaterialsLocallyUseCase.getMaterialsLocally();
    }

    public void createUpdateActivityMaterial(Activity activity, ActivityMaterial addMaterial) {
        if (getMvpView() != null)
            getMvpView().showProgressDialog(true);

        createActivityMaterialUseCase
                .execute(new DisposableSubscriber<ActivityMaterial>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ActivityMaterial activityMaterial) {
                        // Appending the created record to the activity lets later duplicate checks
                        // in the view see it.
                        createMaterialCountDone += 1;
                        activity.getMaterials().add(activityMaterial);

                        if (getMvpView() != null) {
                            checkAndGoToMainScreen();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also counts as finished, so the progress dialog still
                        // closes once every request has ended. Example: with 3 required, 2
                        // successes and 1 failure reach 3 and navigate.
                        createMaterialCountDone += 1;
                        if (getMvpView() != null) {
                            getMvpView().notifyError(ErrorUtils.getError(e, retrofit));
                            checkAndGoToMainScreen();
                        }
                    }
                }, new CreateActivityMaterialUseCase.Params(activity, addMaterial));
    }

    /**
     * Callers check getMvpView() for null first; this method does not check it itself.
     */
    private void checkAndGoToMainScreen() {
        if (createMaterialCountRequire == createMaterialCountDone) {
            getMvpView().showProgressDialog(false);
            getMvpView().goToMainScreen();
        }
    }

    @Override
    public void detachView() {
        // Runs from the view's onDestroyView. The use cases are disposed before super.detachView()
        // releases the view.
        getMaterialsLocallyUseCase.dispose();
        createActivityMaterialUseCase.dispose();
        super.detachView();
    }
}
