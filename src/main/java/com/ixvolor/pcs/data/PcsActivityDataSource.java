package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Status;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Main entry point for accessing PCS activity data.
 */

public interface PcsActivityDataSource {

    Flowable<Activity> updateActivity(Activity activity);

    Flowable<Activity> getActivity(int activityId);

    Flowable<Report> createShiftReport(String shiftDate, int shiftId);

    /**
     * Returns nothing, so the outcome of a swap is seen only through later reads.
     */
    void swapActivity(Activity activity, int from, int to);

    /**
     * Source and target are each a date string plus a shift id. The result wraps the resulting
     * activities.
     */
    Flowable<IxvolorResponse<Activity>> copyActivities(String fromDate, int fromShiftId, String toDate, int toShiftId);

    Flowable<ActivityMaterial> deleteMaterialTemp(Activity activity, ActivityMaterial material);

    Flowable<ActivityMaterial> deleteActivityMaterial(Activity activity, ActivityMaterial activityMaterial);

    Flowable<ShiftWeather> createShiftWeather(ShiftWeather weather, String shiftDate, int shiftId, long startTime, long endTime,  String type, String description);

    /**
     * Temp, Locally and the plain form are distinct operations, not overloads, so pick the one
     * matching the intended store.
     */
    Flowable<Status> deleteShiftWeatherTemp(ShiftWeather shiftWeather);

    Flowable<Status> deleteShiftWeatherLocally(ShiftWeather shiftWeather);

    Flowable<Status> deleteShiftWeather(ShiftWeather shiftWeather);

    Flowable<Shift> getShiftInfo(Shift shift);

    /**
     * Same lookup keyed by date and shift id instead of a Shift object.
     */
    Flowable<Shift> getShiftInfo(String shiftDate, int shiftId);

    Flowable<IxvolorResponse<Shift>> getModifiedShifts();

    Flowable<IxvolorResponse<Sequence>> getModifiedSequence();

    Flowable<IxvolorResponse<Activity>> getModifiedActivities();

    Flowable<IxvolorResponse<ShiftWeather>> getModifiedShiftWeather();

    Flowable<Status> deleteShiftLocally(Shift shift);

    void createOrUpdateSequence(Sequence sequence);

    void createOrUpdateActivity(Activity activity);

    void createOrUpdateShiftWeather(ShiftWeather shiftWeather);

    void createOrUpdateActivities(List<Activity> activities, boolean swapActivities, String fromDate, int fromShiftId);

    /**
     * Unlike IssueDataSource, this upsert carries the date and shift along with the issue.
     */
    void createOrUpdateIssue(Issue issue, String date, int shiftId);

    void createOrUpdateActivityMaterial(Activity activity, ActivityMaterial activityMaterial);

    void createOrUpdateActivityEquipment(Activity activity, ActivityEquipment activityEquipment);

    void createOrUpdateActivityManpower(Activity activity, ActivityManpower activityManpower);

    void createOrUpdateShift(Shift shift);

    void createOrUpdateShiftReport(Report report);

    /**
     * Dates are strings and times are longs. activityIds is a list of activity ids and moveTo a
     * single int.
     */
    Flowable<Sequence> updateSequence(Sequence sequence, int activityId, String date, String fromDate, int fromShiftId, long fromTime, long toTime, List<Integer> activityIds, int moveTo);

    /**
     * Takes both the id and the Activity object.
     */
    Flowable<Activity> deleteActivity(int activityId, Activity activity);

    /**
     * Each child type (material, equipment, manpower) has a Temp delete beside its plain delete.
     */
    Flowable<ActivityEquipment> deleteEquipmentTemp(Activity activity, ActivityEquipment equipment);

    Flowable<ActivityEquipment> deleteActivityEquipment(Activity activity, ActivityEquipment equipment);

    Flowable<ActivityManpower> deleteActivityManpower(Activity activity, ActivityManpower manpower);

    Flowable<ActivityManpower> deleteManpowerTemp(Activity activity, ActivityManpower manpower);

    Flowable<Issue> postShiftIssue(String date, int shiftId, String tbmIssue, int sequenceId, String tbmIssueNote);

    /**
     * Shares the selected-ids list and moveTo parameters with updateSequence.
     */
    Flowable<Activity> createActivity(Activity activity, String date, int shiftId, List<Integer> selectedActivities, int moveTo);

    Flowable<ActivityManpower> createActivityManpower(Activity activity, ActivityManpower manpower);

    Flowable<ActivityEquipment> createActivityEquipment(Activity activity, ActivityEquipment equipment);

    Flowable<ActivityMaterial> createActivityMaterial(Activity activity, ActivityMaterial material);
}
