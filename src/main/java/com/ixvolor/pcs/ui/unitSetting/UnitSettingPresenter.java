package com.ixvolor.pcs.ui.unitSetting;

import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * Presenter of the unit setting screen
 */
public class UnitSettingPresenter extends BasePresenter<UnitSettingMvpView> {
    private final DataManager dataManager;

    @Inject
    UnitSettingPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Lets the view read the stored settings when it fills in the switches.
     */
    DataManager getDataManager() {
        return dataManager;
    }

    /**
     * Update the unit setting display the plans/issues/resource/photos tab.
     *
     * @param displayPlan:     to display the plans tab
     * @param displayIssue:    to display the issues tab
     * @param displayResource: to display the resource tab
     * @param displayPhoto:    to display the photos tab
     * @param activityLayered: if the activity input allows update layered or not
     */
    void updateUnitSetting(boolean displayPlan, boolean displayIssue, boolean displayResource, boolean displayPhoto,
                           boolean activityLayered) {
        // All five flags are saved together from the current switch states, so any single change
        // rewrites every setting.
        dataManager.saveDisplayPlan(displayPlan);
        dataManager.saveDisplayIssue(displayIssue);
        dataManager.saveDisplayResource(displayResource);
        dataManager.saveDisplayPhoto(displayPhoto);
        dataManager.saveActivityLayered(activityLayered);
    }

    @Override
    public void detachView() {
        // Only delegates; there is nothing else to release.
        super.detachView();
    }
}
