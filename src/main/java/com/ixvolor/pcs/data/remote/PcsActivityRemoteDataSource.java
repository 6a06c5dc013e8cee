/*
 * Forwards shift, shift weather, sequence, activity, equipment, manpower, material, report, issue
 * and copy requests to one RetrofitService, and returns the service's Flowable unchanged where a
 * call is made. Most writes pick one of two service overloads. The offline form adds the unit id
 * as a string and an offline recorded time taken from a temp or child model. The plain form sends
 * only the field values. List arguments are flattened by hand into a bracketed text value before
 * the call, so the service receives a single string parameter rather than a list.
 */
package com.ixvolor.pcs.data.remote;

import com.ixvolor.pcs.data.PcsActivityDataSource;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.data.models.ManpowerStaff;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Status;
import com.ixvolor.pcs.data.models.TimeSpan;

import io.reactivex.Flowable;
import io.realm.RealmList;

import java.util.List;

import javax.inject.Inject;

public class PcsActivityRemoteDataSource implements PcsActivityDataSource {
    /**
     * The only collaborator: every request in this class goes through this service instance, set
     * once by the injected constructor.
     */
    private final RetrofitService retrofitService;

    /**
     * Dagger calls this constructor, and PcsActivityRemoteDataSource_Factory calls it too, passing
     * the RetrofitService from its provider.
     */
    @Inject
    public PcsActivityRemoteDataSource(final RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }

    /**
     * Sends the date and shift index unchanged; the returned Flowable is the service's own.
     */
    @Override
    public Flowable<Shift> getShiftInfo(final String date, int shiftIndex) {
        return retrofitService.getShiftActivities(date, shiftIndex);
    }

    @Override
    public Flowable<Shift> getShiftInfo(final Shift shift) {
        // shift must not be null. Its date and shift index are read and sent through the same
        // service call as the other overload.
        return retrofitService.getShiftActivities(shift.getDate(), shift.getShiftIndex());
    }

    @Override
    public Flowable<IxvolorResponse<Shift>> getModifiedShifts() {
        return null;
    }

    @Override
    public Flowable<IxvolorResponse<ShiftWeather>> getModifiedShiftWeather() {
        return null;
    }

    @Override
    public void createOrUpdateShift(Shift shift) {

    }

    @Override
    public void createOrUpdateShiftReport(Report shiftReport) {

    }

    @Override
    public void createOrUpdateShiftWeather(ShiftWeather shiftWeather) {

    }

    @Override
    public Flowable<Status> deleteShiftLocally(Shift shift) {
        return null;
    }

    @Override
    public Flowable<Status> deleteShiftWeatherLocally(ShiftWeather shiftWeather) {
        return null;
    }

    @Override
    public Flowable<ShiftWeather> createShiftWeather(final ShiftWeather tempShiftWeather, String date, int shiftIndex,
                                                     final long startTime, final long finishTime, final String weatherCondition,
                                                     final String weatherDescription) {
        // The offline form is chosen when a temp weather exists and carries an offline recorded
        // time. Its unit id and recorded time are both sent as strings, so unit id 4 goes out as
        // "4". In every other case, a null temp weather included, the plain overload is used
        // without either value.
        if (tempShiftWeather != null && tempShiftWeather.getOfflineRecordedAt() != null) {
            return retrofitService.createShiftWeather(String.valueOf(tempShiftWeather.getUnitId()), date, shiftIndex,
                    startTime, finishTime, weatherCondition, weatherDescription, String.valueOf(tempShiftWeather.getOfflineRecordedAt()));
        } else {
            return retrofitService.createShiftWeather(date, shiftIndex,
                    startTime, finishTime, weatherCondition, weatherDescription);
        }
    }

    @Override
    public Flowable<Status> deleteShiftWeatherTemp(ShiftWeather tempShiftWeather) {
        return null;
    }

    @Override
    public Flowable<Status> deleteShiftWeather(final ShiftWeather shiftWeather) {
        // shiftWeather must not be null. Only its id is sent.
        return retrofitService.deleteShiftWeather(shiftWeather.getId());
    }

    @Override
    public Flowable<IxvolorResponse<Sequence>> getModifiedSequence() {
        return null;
    }

    /**
     * Activity ids go out as one bracketed list string: ids 3, 7 and 12 become "[3,7,12]". With a
     * null or empty list, no activityIds argument is sent at all, not "[]". sequenceNumber and
     * unitId are not sent.
     */
    @Override
    public Flowable<Sequence> updateSequence(Sequence tempSequence, final int sequenceId, final String sequenceNumber,
                                             final String date, final int shiftIndex, final long startedAt,
                                             final long finishedAt, final List<Integer> activityIds, int unitId) {
        if (activityIds != null && activityIds.size() > 0) {
            // itemCounter puts a comma before every id except the first, so a single id 3 gives
            // "[3]" with no trailing comma.
            int itemCounter = 0;
            String arrayString = "[";
            for (Integer id : activityIds) {
                if (itemCounter > 0) {
                    arrayString += ",";
                }
                arrayString += id;
                itemCounter++;
            }
            arrayString += "]";
            // The offline form needs both a temp sequence and its offline recorded time. The unit
            // id then comes from tempSequence, and the recorded time is sent as a string.
            if (tempSequence != null && tempSequence.getOfflineRecordedAt() != null) {
                return retrofitService.updateSequence(String.valueOf(tempSequence.getUnitId()), sequenceId, date,
                        shiftIndex, startedAt, finishedAt, arrayString, String.valueOf(tempSequence.getOfflineRecordedAt()));
            } else {
                return retrofitService.updateSequence(sequenceId, date, shiftIndex, startedAt, finishedAt,
                        arrayString);
            }
        } else {
            // This is the same offline or plain choice as above, made through the overloads that
            // take no activity id list.
            if (tempSequence != null && tempSequence.getOfflineRecordedAt() != null) {
                return retrofitService.updateSequence(String.valueOf(tempSequence.getUnitId()), sequenceId, date,
                        shiftIndex, startedAt, finishedAt, String.valueOf(tempSequence.getOfflineRecordedAt()));
            } else {
                return retrofitService.updateSequence(sequenceId, date, shiftIndex, startedAt, finishedAt);
            }
        }
    }

    @Override
    public void createOrUpdateSequence(Sequence sequence) {

    }

    @Override
    public void createOrUpdateActivities(final List<Activity> activities, boolean storeAsNewLocalRecords, String date, int shiftIndex) {

    }

    @Override
    public Flowable<Activity> getActivity(int activityId) {
        return null;
    }

    @Override
    public void createOrUpdateActivity(Activity activity) {

    }

    @Override
    public void createOrUpdateActivityEquipment(Activity activity, ActivityEquipment activityEquipment) {

    }

    @Override
    public void createOrUpdateActivityManpower(Activity activity, ActivityManpower activityManpower) {

    }

    @Override
    public void createOrUpdateActivityMaterial(Activity activity, ActivityMaterial activityMaterial) {

    }

    /**
     * The company id list is always sent. Null or empty gives "[]", and ids 5 and 9 give "[5,9]".
     * The offline form is chosen by a negative activity id, not by an offline recorded time as in
     * the other methods.
     */
    @Override
    public Flowable<Activity> createActivity(final Activity activity, String date, int shiftIndex,
                                final List<Integer> companyIds, int workBreakdownItemId) {
        String arrayString = "[";
        if (companyIds != null && companyIds.size() > 0) {
            int itemCounter = 0;
            for (Integer id : companyIds) {
                // The same comma rule as in updateSequence applies here, so a single id 5 gives
                // "[5]".
                if(itemCounter > 0) {
                    arrayString += ",";
                }
                arrayString += id;
                itemCounter++;
            }
        }
        arrayString += "]";
        if (activity != null && activity.getId() < 0) {
            // Unlike the weather and sequence calls, this one passes the offline recorded time as
            // it is, not through String.valueOf. The unit id is still turned into a string.
            return retrofitService.createActivity(String.valueOf(activity.getUnitId()), date, shiftIndex,
                    arrayString, workBreakdownItemId, activity.getOfflineRecordedAt());
        } else {
            return retrofitService.createActivity(date, shiftIndex, arrayString, workBreakdownItemId);
        }
    }

    @Override
    public Flowable<Activity> updateActivity(final Activity activity) {
        // activity must not be null, because getTimespans, getId and the other getters are read
        // from it without a check.
        RealmList<TimeSpan> timespans = activity.getTimespans();
        String arrayString = "[";
        if (timespans != null && activity.getTimespans().size() > 0) {
            int itemCounter = 0;
            for (TimeSpan timespan : activity.getTimespans()) {
                if (itemCounter > 0) {
                    arrayString += ",";
                }

                // Each timespan becomes a JSON-style object in the array text. For example,
                // startedAt 100, finishedAt 200 and id 5 give
                // {"startedAt":100,"finishedAt":200,"id":5,"isClaimed":…}, and objects are
                // separated by commas.
                arrayString += "{\"startedAt\":" + timespan.getStartedAt() + ",";
                arrayString += "\"finishedAt\":" + timespan.getFinishedAt() + ",";
                // The "id" key is written only for a positive id, so a timespan with id 0 is sent
                // with startedAt, finishedAt and isClaimed only.
                if (timespan.getId() > 0) {
                    arrayString += "\"id\":" + timespan.getId() + ",";
                }
                arrayString += "\"isClaimed\":" + timespan.getIsClaimed() + "}";
                itemCounter++;
            }
        }
        arrayString += "]";
        // The choice here rests on the activity's own offline recorded time, not on a temp copy.
        // Both forms send the id, the timespan text, the reported progress and the total duration.
        if (activity.getOfflineRecordedAt() != null) {
            return retrofitService.updateActivity(String.valueOf(activity.getUnitId()), activity.getId(), arrayString,
                    activity.getProgressReported(), activity.getTotalDuration(), activity.getOfflineRecordedAt());
        } else {
            return retrofitService.updateActivity(activity.getId(), arrayString, activity.getProgressReported(),
                    activity.getTotalDuration());
        }
    }

    /**
     * The offline form needs a temp activity with an offline recorded time; the plain form, like
     * the offline one, sends the temp activity's id. shiftId is not sent.
     */
    @Override
    public Flowable<Activity> deleteActivity(int shiftId, Activity tempActivity) {
        if (tempActivity != null && tempActivity.getOfflineRecordedAt() != null) {
            return retrofitService.deleteActivity(String.valueOf(tempActivity.getUnitId()), tempActivity.getId(), tempActivity.getOfflineRecordedAt());
        } else {
            return retrofitService.deleteActivity(tempActivity.getId());
        }
    }

    @Override
    public void swapActivity(Activity activity, int fromPosition, int toPosition) {

    }

    @Override
    public Flowable<ActivityMaterial> createActivityMaterial(final Activity tempActivity, final ActivityMaterial activityMaterial) {
        // The offline test reads the material's recorded time, not the activity's. The activity
        // supplies the unit id and its own id as the parent of the new material.
        if (tempActivity != null && activityMaterial != null && activityMaterial.getOfflineRecordedAt() != null) {
            return retrofitService.createActivityMaterial(String.valueOf(tempActivity.getUnitId()), tempActivity.getId(), activityMaterial.getManufacturerCompanyId(),
                    activityMaterial.getMaterialId(), activityMaterial.getArrivalQuantity(), activityMaterial.getAmountUsed(), activityMaterial.getOfflineRecordedAt());
        } else {
            return retrofitService.createActivityMaterial(tempActivity.getId(), activityMaterial.getManufacturerCompanyId(),
                    activityMaterial.getMaterialId(), activityMaterial.getArrivalQuantity(), activityMaterial.getAmountUsed());
        }
    }

    @Override
    public Flowable<ActivityEquipment> deleteEquipmentTemp(Activity tempActivity, ActivityEquipment activityEquipment) {
        return null;
    }

    @Override
    public Flowable<ActivityManpower> deleteManpowerTemp(Activity tempActivity, ActivityManpower activityManpower) {
        return null;
    }

    @Override
    public Flowable<ActivityMaterial> deleteActivityMaterial(final Activity tempActivity, final ActivityMaterial activityMaterial) {
        // Only the material id and its offline recorded time identify the deletion. The activity
        // contributes just its unit id, in string form.
        if (tempActivity != null && activityMaterial != null && activityMaterial.getOfflineRecordedAt() != null) {
            return retrofitService.deleteActivityMaterial(String.valueOf(tempActivity.getUnitId()),
                    activityMaterial.getId(), activityMaterial.getOfflineRecordedAt());
        } else {
            return retrofitService.deleteActivityMaterial(activityMaterial.getId());
        }
    }

    @Override
    public Flowable<ActivityMaterial> deleteMaterialTemp(Activity tempActivity, ActivityMaterial activityMaterial) {
        return null;
    }

    @Override
    public Flowable<ActivityEquipment> createActivityEquipment(final Activity tempActivity, final ActivityEquipment equipment) {
        // equipment is read without a null check, so it must not be null. The working, standby and
        // breakdown counts are sent in both forms, and the equipment's own recorded time chooses
        // the form.
        if (tempActivity != null && equipment.getOfflineRecordedAt() != null) {
            return retrofitService.createActivityEquipment(String.valueOf(tempActivity.getUnitId()),
                    tempActivity.getId(), equipment.getCompanyId(),
                    equipment.getEquipmentId(), equipment.getWorkingCount(),
                    equipment.getStandbyCount(), equipment.getBreakdownCount(), equipment.getOfflineRecordedAt());
        } else {
            return retrofitService.createActivityEquipment(tempActivity.getId(), equipment.getCompanyId(),
                    equipment.getEquipmentId(), equipment.getWorkingCount(),
                    equipment.getStandbyCount(), equipment.getBreakdownCount());
        }
    }

    @Override
    public Flowable<ActivityEquipment> deleteActivityEquipment(final Activity tempActivity, final ActivityEquipment equipment) {
        if (tempActivity != null && equipment.getOfflineRecordedAt() != null) {
            // The offline delete sends the activity's unit id as a string, with the equipment id
            // and the equipment's recorded time passed as is.
            return retrofitService.deleteActivityEquipment(String.valueOf(tempActivity.getUnitId()), equipment.getId(),
                    equipment.getOfflineRecordedAt());
        } else {
            return retrofitService.deleteActivityEquipment(equipment.getId());
        }
    }

    @Override
    public Flowable<ActivityManpower> createActivityManpower(final Activity tempActivity, final ActivityManpower manpower) {
        // manpower must not be null. Its staff ids are joined with commas inside brackets, so
        // staff 11 and 14 give "[11,14]". A null or empty staff list still gives "[]", which is
        // always sent.
        RealmList<ManpowerStaff> staffs = manpower.getStaffs();
        String arrayString = "[";
        if (staffs != null && manpower.getStaffs().size() > 0) {
            int itemCounter = 0;
            for (ManpowerStaff staff : manpower.getStaffs()) {
                if(itemCounter > 0) {
                    arrayString += ",";
                }
                arrayString += String.valueOf(staff.getStaffId());
                itemCounter++;
            }
        }
        arrayString += "]";
        if (tempActivity != null && manpower.getOfflineRecordedAt() != null) {
            // Unlike equipment and material, manpower sends its offline recorded time through
            // String.valueOf, the same way the weather and sequence calls do.
            return retrofitService.createActivityManpower(String.valueOf(tempActivity.getUnitId()),
                    tempActivity.getId(), manpower.getCompanyId(),
                    manpower.getGroupId(), manpower.getWorkingCount(),
                    manpower.getStandbyCount(), manpower.getBreakdownCount(),
                    arrayString, String.valueOf(manpower.getOfflineRecordedAt()));
        } else {
            return retrofitService.createActivityManpower(tempActivity.getId(), manpower.getCompanyId(),
                    manpower.getGroupId(), manpower.getWorkingCount(),
                    manpower.getStandbyCount(), manpower.getBreakdownCount(),
                    arrayString);
        }
    }

    @Override
    public Flowable<ActivityManpower> deleteActivityManpower(final Activity tempActivity, final ActivityManpower manpower) {
        if (tempActivity != null && manpower.getOfflineRecordedAt() != null) {
            // This mirrors deleteActivityEquipment, except that the recorded time is sent as a
            // string.
            return retrofitService.deleteActivityManpower(String.valueOf(tempActivity.getUnitId()), manpower.getId(), String.valueOf(manpower.getOfflineRecordedAt()));
        } else {
            return retrofitService.deleteActivityManpower(manpower.getId());
        }
    }

    @Override
    public Flowable<Report> createShiftReport(final String date, int shiftIndex) {
        // The date and shift index are passed unchanged. Building the report is left to the
        // service.
        return retrofitService.createShiftReport(date, shiftIndex);
    }

    @Override
    public Flowable<Issue> postShiftIssue(String date, int shiftIndex, final String title,
                                          int issueCategoryId, String description) {
        // The issue's title, category id and description are posted together with the shift's date
        // and index.
        return retrofitService.postShiftIssue(date, shiftIndex, title,
                issueCategoryId, description);
    }

    @Override
    public void createOrUpdateIssue(Issue issue, String date, int shiftIndex) {

    }

    @Override
    public Flowable<IxvolorResponse<Activity>> getModifiedActivities() {
        return null;
    }

    /**
     * Source and target are each named by a date and a shift index, sent unchanged.
     */
    @Override
    public Flowable<IxvolorResponse<Activity>> copyActivities(String fromDate, int fromShiftIndex,
                                                            String toDate, int toShiftIndex) {
        return retrofitService.copyActivities(fromDate, fromShiftIndex, toDate, toShiftIndex);
    }
}
