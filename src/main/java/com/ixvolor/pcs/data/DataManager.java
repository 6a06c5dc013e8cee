/*
 * A singleton facade that exposes stored preferences through PreferenceHelper: sign-in and pairing
 * state, the current unit's id and timezone, four display toggles, the layered-activity flag,
 * offline mode and an advertising id. Each getter reads one value and each setter writes one,
 * except saveCurrentUnitInfo, which writes two.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.local.RealmHelper;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.data.remote.RetrofitService;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataManager {

    private final RetrofitService retrofitService;
    private final PreferenceHelper preferenceHelper;
    private final RealmHelper realmHelper;

    @Inject
    public DataManager(RetrofitService retrofitService, PreferenceHelper preferenceHelper, RealmHelper realmHelper) {
        this.retrofitService = retrofitService;
        this.preferenceHelper = preferenceHelper;
        this.realmHelper = realmHelper;
    }

    /**
     * Takes a boxed Boolean while getSignInStatus returns a primitive boolean; the value is passed
     * to PreferenceHelper unchanged.
     */
    public void saveSignInStatus(Boolean status) {
        preferenceHelper.saveSignInStatus(status);
    }

    public boolean getSignInStatus() {
        return preferenceHelper.getSigninStatus();
    }

    /**
     * AttachRepository scopes its remote and local attachment queries by a unit id also read
     * through PreferenceHelper.getCurrentUnitId.
     */
    public int getCurrentUnitId() {
        return preferenceHelper.getCurrentUnitId();
    }

    public String getCurrentTimeZone() {
        return preferenceHelper.getCurrentUnitTimeZone();
    }

    /**
     * The id and timezone are saved as two separate calls, so a reader between them can see the
     * new id with the old timezone. A null unit throws on getId() before anything is saved.
     */
    public void saveCurrentUnitInfo(Unit unit) {
        preferenceHelper.saveCurrentUnitId(unit.getId());
        preferenceHelper.saveCurrentUnitTimeZone(unit.getTimezone());
    }

    public boolean getPairedStatus() {
        return preferenceHelper.getPairedStatus();
    }

    /**
     * Like saveSignInStatus, this takes a boxed Boolean and forwards it as is.
     */
    public void savePairedStatus(Boolean isPaired) {
        this.preferenceHelper.savePairedStatus(isPaired);
    }


    /**
     * Plan, issue, resource and photo display flags are independent booleans, each with its own
     * getter and saver pair.
     */
    public boolean getDisplayPlan() {
        return preferenceHelper.getDisplayPlan();
    }

    public void saveDisplayPlan(boolean isDisplay) {
        this.preferenceHelper.saveDisplayPlan(isDisplay);
    }

    public boolean getDisplayIssue() {
        return preferenceHelper.getDisplayIssue();
    }

    public void saveDisplayIssue(boolean isDisplay) {
        this.preferenceHelper.saveDisplayIssue(isDisplay);
    }

    public boolean getDisplayResource() {
        return preferenceHelper.getDisplayResource();
    }

    public void saveDisplayResource(boolean isDisplay) {
        this.preferenceHelper.saveDisplayResource(isDisplay);
    }

    public boolean getDisplayPhoto() {
        return preferenceHelper.getDisplayPhoto();
    }

    public void saveDisplayPhoto(boolean isDisplay) {
        this.preferenceHelper.saveDisplayPhoto(isDisplay);
    }

    public boolean getActivityLayered() {
        return preferenceHelper.getActivityLayered();
    }

    public void saveActivityLayered(boolean isLayered) {
        this.preferenceHelper.saveActivityLayered(isLayered);
    }

    /**
     * The offline flag is only stored and returned here; no repository here reads it.
     */
    public boolean isOfflineEnabled() {
        return preferenceHelper.isOfflineEnabled();
    }

    public void setOfflineEnabled(boolean offlineEnabled) {
        preferenceHelper.setOfflineEnabled(offlineEnabled);
    }

    public String getAdvertisingId() {
        return preferenceHelper.getAdvertisingId();
    }

    public void setAdvertisingId(String advertisingId) {
        preferenceHelper.setAdvertisingId(advertisingId);
    }
}
