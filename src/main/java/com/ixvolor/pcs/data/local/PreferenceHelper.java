/*
 * Stores app settings and session values as named entries in an injected SharedPreferences. Every
 * save method writes through one Editor made in the constructor and calls commit right away, so
 * the value is written to disk before the method returns. Getters read straight from
 * SharedPreferences, and each key has its own default for when nothing has been saved.
 * shouldUseOfflineMode combines the stored offline flag with the online flag held in AppUtils.
 */
package com.ixvolor.pcs.data.local;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.utils.AppUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreferenceHelper {

    /**
     * These strings are the names the values are stored under, so renaming one makes values
     * already saved under the old name unreadable through this class.
     */
    private static final String PREF_CURRENT_UNIT_ID = "current_unit_id";
    private static final String PREF_CURRENT_UNIT_TIME_ZONE = "curent_time_zone";
    private static final String PREF_ACCESS_TOKEN = "access_token";
    private static final String PREF_SIGN_IN_STATUS = "sign_in_status";
    private static final String PREF_DROPBOX_TOKEN = "dropbox_token";
    private static final String PREF_PAIRED_STATUS = "paired_status";
    private static final String PREF_DISPLAY_PLAN = "display_plan";
    private static final String PREF_DISPLAY_ISSUE = "display_issue";
    private static final String PREF_DISPLAY_RESOURCE = "display_resource";
    private static final String PREF_DISPLAY_PHOTO = "display_photo";
    private static final String PREF_ACTIVITY_LAYERED = "activity_layered";
    private static final String PREF_OFFLINE_ENABLED = "offline_enabled";
    private static final String PREF_ADVERTISING_ID = "advertising_id";

    private final SharedPreferences sharedPreferences;
    /**
     * A single Editor is shared by every save method, and each put is followed by commit, so edits
     * never pile up between calls.
     */
    private final SharedPreferences.Editor editor;

    /**
     * The lint check is suppressed because the editor is created here but committed only inside
     * the individual save methods.
     */
    @SuppressLint("CommitPrefEdits")
    @Inject
    public PreferenceHelper(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        this.editor = sharedPreferences.edit();
    }

    public void saveCurrentUnitId(int unitId) {
        editor.putInt(PREF_CURRENT_UNIT_ID, unitId);
        // commit writes synchronously on the calling thread, and its boolean result is not used
        // here.
        editor.commit();
    }

    public int getCurrentUnitId() {
        // Returns Consts.INVALID_UNIT_ID (-1) when no unit has been saved yet.
        return sharedPreferences.getInt(PREF_CURRENT_UNIT_ID, Consts.INVALID_UNIT_ID);
    }

    public void saveCurrentUnitTimeZone(String timeZone) {
        editor.putString(PREF_CURRENT_UNIT_TIME_ZONE, timeZone);
        editor.commit();
    }

    public String getCurrentUnitTimeZone() {
        // Returns an empty string when no time zone has been saved.
        return sharedPreferences.getString(PREF_CURRENT_UNIT_TIME_ZONE, "");
    }

    public String getAccessToken() {
        return sharedPreferences.getString(PREF_ACCESS_TOKEN, "");
    }

    public void setAccessToken(String token) {
        editor.putString(PREF_ACCESS_TOKEN, token);
        editor.commit();
    }

    /**
     * After removal, getAccessToken falls back to its default of an empty string.
     */
    public void clearAccessToken() {
        editor.remove(PREF_ACCESS_TOKEN);
        editor.commit();
    }

    /**
     * The project id itself is the key, and the double is stored in its String form. For example,
     * project 12 with 3.5 stores "3.5" under the key "12".
     */
    public void saveTotalManpower(int projectId, double totalManpower) {
        editor.putString("" + projectId, "" + totalManpower);
        editor.commit();
    }

    /**
     * Returns "0" for a project that was never saved, and callers receive a String that they must
     * parse.
     */
    public String getTotalManpower(int projectId) {
        return sharedPreferences.getString("" + projectId, "0");
    }

    /**
     * The Boolean argument is unboxed by putBoolean, so passing null throws a
     * NullPointerException.
     */
    public void saveSignInStatus(Boolean signInStatus) {
        editor.putBoolean(PREF_SIGN_IN_STATUS, signInStatus);
        editor.commit();
    }

    public boolean getSigninStatus() {
        return sharedPreferences.getBoolean(PREF_SIGN_IN_STATUS, false);
    }

    public String getTokenDropbox() {
        return sharedPreferences.getString(PREF_DROPBOX_TOKEN, "");
    }

    public void saveTokenDropbox(String token) {
        editor.putString(PREF_DROPBOX_TOKEN, token);
        editor.commit();
    }

    public void savePairedStatus(Boolean pairedStatus) {
        editor.putBoolean(PREF_PAIRED_STATUS, pairedStatus);
        editor.commit();
    }

    public boolean getPairedStatus() {
        return sharedPreferences.getBoolean(PREF_PAIRED_STATUS, false);
    }

    public boolean getDisplayPlan() {
        return sharedPreferences.getBoolean(PREF_DISPLAY_PLAN, false);
    }

    public void saveDisplayPlan(boolean status) {
        editor.putBoolean(PREF_DISPLAY_PLAN, status);
        editor.commit();
    }

    /**
     * Unlike plan display, this flag defaults to true when it has never been saved, and so do the
     * resource, photo and activity-layered flags.
     */
    public boolean getDisplayIssue() {
        return sharedPreferences.getBoolean(PREF_DISPLAY_ISSUE, true);
    }

    public void saveDisplayIssue(boolean status) {
        editor.putBoolean(PREF_DISPLAY_ISSUE, status);
        editor.commit();
    }

    public boolean getDisplayResource() {
        return sharedPreferences.getBoolean(PREF_DISPLAY_RESOURCE, true);
    }

    public void saveDisplayResource(boolean status) {
        editor.putBoolean(PREF_DISPLAY_RESOURCE, status);
        editor.commit();
    }

    public boolean getDisplayPhoto() {
        return sharedPreferences.getBoolean(PREF_DISPLAY_PHOTO, true);
    }

    public void saveDisplayPhoto(boolean status) {
        editor.putBoolean(PREF_DISPLAY_PHOTO, status);
        editor.commit();
    }

    public boolean getActivityLayered() {
        return sharedPreferences.getBoolean(PREF_ACTIVITY_LAYERED, true);
    }

    public void saveActivityLayered(boolean status) {
        editor.putBoolean(PREF_ACTIVITY_LAYERED, status);
        editor.commit();
    }

    public void setOfflineEnabled(boolean status) {
        editor.putBoolean(PREF_OFFLINE_ENABLED, status);
        editor.commit();
    }

    public boolean isOfflineEnabled() {
        // Defaults to false, so offline mode is off until it is explicitly enabled.
        return sharedPreferences.getBoolean(PREF_OFFLINE_ENABLED, false);
    }

    /**
     * True only when offline mode is stored as enabled and AppUtils.isOnline is false. For
     * example, enabled while online gives false.
     */
    public boolean shouldUseOfflineMode() {
        return isOfflineEnabled() && !AppUtils.isOnline;
    }

    public void setAdvertisingId(String id) {
        editor.putString(PREF_ADVERTISING_ID, id);
        editor.commit();
    }

    public String getAdvertisingId() {
        return sharedPreferences.getString(PREF_ADVERTISING_ID, "");
    }
}
