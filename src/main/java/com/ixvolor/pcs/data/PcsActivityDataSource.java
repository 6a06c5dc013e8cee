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

    Flowable<Report> createShiftReport(String date, int shiftIndex);

    /**
     * Returns nothing, so the outcome of a swap is seen only through later reads.
     */
    void swapActivity(Activity activity, int fromPosition, int toPosition);

    /**
     * Source and target are each a date string plus a shift index. The result wraps the resulting
     * activities.
     */
    Flowable<IxvolorResponse<Activity>> copyActivities(String fromDate, int fromShiftIndex, String toDate, int toShiftIndex);

    Flowable<ActivityMaterial> deleteMaterialTemp(Activity activity, ActivityMaterial material);

    Flowable<ActivityMaterial> deleteActivityMaterial(Activity activity, ActivityMaterial activityMaterial);

    Flowable<ShiftWeather> createShiftWeather(ShiftWeather tempShiftWeather, String date, int shiftIndex, long startTime, long finishTime,  String weatherCondition, String weatherDescription);

    /**
     * Temp, Locally and the plain form are distinct operations, not overloads, so pick the one
     * matching the intended store.
     */
    Flowable<Status> deleteShiftWeatherTemp(ShiftWeather shiftWeather);

    Flowable<Status> deleteShiftWeatherLocally(ShiftWeather shiftWeather);

    Flowable<Status> deleteShiftWeather(ShiftWeather shiftWeather);

    Flowable<Shift> getShiftInfo(Shift shift);

    /**
     * Same lookup keyed by date and shift index instead of a Shift object.
     */
    Flowable<Shift> getShiftInfo(String date, int shiftIndex);

    Flowable<IxvolorResponse<Shift>> getModifiedShifts();

    Flowable<IxvolorResponse<Sequence>> getModifiedSequence();

    Flowable<IxvolorResponse<Activity>> getModifiedActivities();

    Flowable<IxvolorResponse<ShiftWeather>> getModifiedShiftWeather();

    Flowable<Status> deleteShiftLocally(Shift shift);

    void createOrUpdateSequence(Sequence sequence);

    void createOrUpdateActivity(Activity activity);

    void createOrUpdateShiftWeather(ShiftWeather shiftWeather);

    void createOrUpdateActivities(List<Activity> activities, boolean storeAsNewLocalRecords, String date, int shiftIndex);

    /**
     * Unlike IssueDataSource, this upsert carries the date and shift index along with the issue.
     */
    void createOrUpdateIssue(Issue issue, String date, int shiftIndex);

    void createOrUpdateActivityMaterial(Activity activity, ActivityMaterial activityMaterial);

    void createOrUpdateActivityEquipment(Activity activity, ActivityEquipment activityEquipment);

    void createOrUpdateActivityManpower(Activity activity, ActivityManpower activityManpower);

    void createOrUpdateShift(Shift shift);

    void createOrUpdateShiftReport(Report report);

    /**
     * The sequence number and date are strings and times are longs. activityIds is a list of
     * activity ids and unitId a single int.
     */
    Flowable<Sequence> updateSequence(Sequence tempSequence, int sequenceId, String sequenceNumber, String date, int shiftIndex, long startedAt, long finishedAt, List<Integer> activityIds, int unitId);

    /**
     * Takes both the id of the Shift holding the activity and the Activity object.
     */
    Flowable<Activity> deleteActivity(int shiftId, Activity activity);

    /**
     * Each child type (material, equipment, manpower) has a Temp delete beside its plain delete.
     */
    Flowable<ActivityEquipment> deleteEquipmentTemp(Activity activity, ActivityEquipment equipment);

    Flowable<ActivityEquipment> deleteActivityEquipment(Activity activity, ActivityEquipment equipment);

    Flowable<ActivityManpower> deleteActivityManpower(Activity activity, ActivityManpower manpower);

    Flowable<ActivityManpower> deleteManpowerTemp(Activity activity, ActivityManpower manpower);

    Flowable<Issue> postShiftIssue(String date, int shiftIndex, String title, int issueCategoryId, String description);

    /**
     * Takes a list of company ids and a single work breakdown item id.
     */
    Flowable<Activity> createActivity(Activity activity, String date, int shiftIndex, List<Integer> companyIds, int workBreakdownItemId);

    Flowable<ActivityManpower> createActivityManpower(Activity activity, ActivityManpower manpower);

    Flowable<ActivityEquipment> createActivityEquipment(Activity activity, ActivityEquipment equipment);

    Flowable<ActivityMaterial> createActivityMaterial(Activity activity, ActivityMaterial material);
}
