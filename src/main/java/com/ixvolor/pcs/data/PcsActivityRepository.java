/*
 * Routes activity, shift, resource, report, weather and sequence operations to a local or a remote
 * PcsActivityDataSource. Many of them choose by preferenceHelper.shouldUseOfflineMode() at the
 * time of each call. In offline mode a change goes to the local source, is often stamped with
 * setOfflineRecordedAt, and a periodic PcsActivityWorker is enqueued under the name
 * pcs_activity_worker with the REPLACE policy. Online, the remote source is called and its results
 * are written back to the local source, with the offline stamp cleared and any temporary record
 * with a negative id removed. Reads of modified records and reordering go to the local source
 * only.
 */
package com.ixvolor.pcs.data;

import androidx.work.ExistingPeriodicWorkPolicy;

import com.blankj.utilcode.util.Utils;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.local.PreferenceHelper;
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
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;
import com.ixvolor.pcs.utils.DateUtils;
import com.ixvolor.pcs.utils.WorkUtils;
import com.ixvolor.pcs.workers.PcsActivityWorker;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class PcsActivityRepository implements PcsActivityDataSource {

    /**
     * Target of every offline write and of every write-back after a remote call, and the only
     * source asked for modified records.
     */
    private final PcsActivityDataSource localPcsActivityDataSource;
    /**
     * Called on the online path of the routed methods, and by getShiftInfo(Shift) and
     * postShiftIssue whatever the mode.
     */
    private final PcsActivityDataSource remotePcsActivityDataSource;
    /**
     * Queried on each routed call rather than read once, so a change of mode takes effect on the
     * next call.
     */
    private final PreferenceHelper preferenceHelper;

    @Inject
    PcsActivityRepository(@Local PcsActivityDataSource localPcsActivityDataSource,
                          @Remote PcsActivityDataSource remotePcsActivityDataSource,
                          PreferenceHelper preferenceHelper) {
        this.localPcsActivityDataSource = localPcsActivityDataSource;
        this.remotePcsActivityDataSource = remotePcsActivityDataSource;
        this.preferenceHelper = preferenceHelper;
    }

    /**
     * Get Shift Information from the local
     * @param date Shift date
     * @param shiftIndex Index of the shift within the day
     * @return Flowable of Shift information
     */
    public Flowable<Shift> getShiftInfoLocally(String date, int shiftIndex) {
        // Skips the mode check, so a caller can read the cached shift even while online.
        return localPcsActivityDataSource.getShiftInfo(date, shiftIndex);
    }

    /**
     * Get Shift Information
     * @param date Shift date
     * @param shiftIndex Index of the shift within the day
     * @return Flowable of Shift information
     */
    @Override
    public Flowable<Shift> getShiftInfo(String date, int shiftIndex) {
        if (preferenceHelper.shouldUseOfflineMode()) {
            return localPcsActivityDataSource.getShiftInfo(date, shiftIndex);
        }

        // Each remote shift is saved locally inside map before it reaches the subscriber; an
        // exception thrown by the save becomes an error on the stream.
        return remotePcsActivityDataSource.getShiftInfo(date, shiftIndex)
                .map(s -> {
                    localPcsActivityDataSource.createOrUpdateShift(s);
                    return s;
                });
    }

    @Override
    public Flowable<Shift> getShiftInfo(
           Shift localShift
    ) {
        // No mode check: the given shift goes to the remote source in both modes, and doOnNext
        // caches each returned shift without changing what is emitted.
        return remotePcsActivityDataSource.getShiftInfo(
                localShift
        ).doOnNext(
                shift -> localPcsActivityDataSource.createOrUpdateShift(shift)
        );
    }

    public Flowable<Status> deleteShiftLocally(Shift shift) { return null;}
    public void createOrUpdateShift(Shift shift) {}

    /**
     * Load Activity By ID from the local
     * @param activityId Activity ID
     * @return Flowable of Activity
     */
    public Flowable<Activity> getActivityLocally(int activityId) {
        // Reads the local source only, with no mode check.
        return localPcsActivityDataSource.getActivity(activityId);
    }

    /**
     * Load all modified activities
     * @return IxvolorResponse<Activity>
     */
    @Override
    public Flowable<IxvolorResponse<Activity>> getModifiedActivities() {
        // This read and the three modified-record reads below it use the local source in both
        // modes; the remote source is not asked.
        return localPcsActivityDataSource.getModifiedActivities();
    }

    /**
     * Load all modified shift
     * @return IxvolorResponse<Shift>
     */
    @Override
    public Flowable<IxvolorResponse<Shift>> getModifiedShifts() {
        return localPcsActivityDataSource.getModifiedShifts();
    }

    /**
     * Load all modified shift weather
     * @return IxvolorResponse<ShiftWeather>
     */
    @Override
    public Flowable<IxvolorResponse<ShiftWeather>> getModifiedShiftWeather() {
        return localPcsActivityDataSource.getModifiedShiftWeather();
    }

    /**
     * Load all modified sequences
     * @return IxvolorResponse<Sequence>
     */
    @Override
    public Flowable<IxvolorResponse<Sequence>> getModifiedSequence() {
        return localPcsActivityDataSource.getModifiedSequence();
    }

    @Override
    public Flowable<Activity> getActivity(int activityId) {
        return null;
    }

    @Override
    public void createOrUpdateActivity(Activity activity) {

    }

    @Override
    public void createOrUpdateActivities(List<Activity> activities, boolean storeAsNewLocalRecords, String date, int shiftIndex) {

    }

    @Override
    public Flowable<Activity> createActivity(Activity activity, String date, int shiftIndex, List<Integer> companyIds, int workBreakdownItemId) {
        // Offline, the activity argument is not forwarded: the local source receives null along
        // with the date, shift index, company ids and work breakdown item.
        if (preferenceHelper.shouldUseOfflineMode()) {
            return localPcsActivityDataSource.createActivity(null, date, shiftIndex, companyIds, workBreakdownItemId)
                    .doOnNext(a -> {
                        // The worker is enqueued inside doOnNext, so only after the local create
                        // emits. Every enqueue in this class passes the same work name and the
                        // REPLACE policy.
                        WorkUtils.enqueuePeriodic(
                                Utils.getApp().getApplicationContext(),
                                "pcs_activity_worker",
                                ExistingPeriodicWorkPolicy.REPLACE,
                                PcsActivityWorker.class
                        );
                    });
        }

        return remotePcsActivityDataSource.createActivity(activity, date, shiftIndex, companyIds, workBreakdownItemId)
                .map(a -> {
                    // The server record is cached first; the steps below then retire the local
                    // temporary copy that it replaces.
                    localPcsActivityDataSource.createOrUpdateActivity(a);
                    // A negative id marks an activity that was created locally before the server
                    // assigned an id. Example: a selected temporary activity -3 comes back as id
                    // 120. Consts.selectedActivityId changes from -3 to 120, and the -3 record is
                    // deleted from its shift. A null input or one with an id of zero or more skips
                    // all of this.
                    if (activity != null && activity.getId() < 0) {
                        // The selection moves only when one is set and equals the temporary id, so
                        // any other selection stays as it is.
                        if (Consts.selectedActivityId != null
                                && activity.getId() == Consts.selectedActivityId) {
                            Consts.selectedActivityId = a.getId();
                        }
                        // The deletion uses the temporary activity's own shift index and record,
                        // not the server copy.
                        localPcsActivityDataSource.deleteActivity(activity.getShiftIndex(), activity);
                    }
                    return  a;
                });
    }

    @Override
    public Flowable<IxvolorResponse<Activity>> copyActivities(String fromDate, int fromShiftIndex, String toDate, int toShiftIndex) {
        if (preferenceHelper.shouldUseOfflineMode()) {
            // map runs for each emitted copy result. The worker is enqueued first, then the copied
            // items are written under the target date and shift.
            return localPcsActivityDataSource.copyActivities(fromDate, fromShiftIndex, toDate, toShiftIndex)
                    .map(is -> {
                        WorkUtils.enqueuePeriodic(
                                Utils.getApp().getApplicationContext(),
                                "pcs_activity_worker",
                                ExistingPeriodicWorkPolicy.REPLACE,
                                PcsActivityWorker.class
                        );
                        // Offline copies are stored with storeAsNewLocalRecords set to true,
                        // whereas the online branch below passes false.
                        localPcsActivityDataSource.createOrUpdateActivities(
                                is.getItems(), true, toDate, toShiftIndex);
                        return is;
                    });
        }

        // Online, the server performs the copy, and the returned items are cached under the target
        // date and shift.
        return remotePcsActivityDataSource.copyActivities(fromDate, fromShiftIndex, toDate, toShiftIndex)
                .map(is -> {
                    localPcsActivityDataSource.createOrUpdateActivities(
                            is.getItems(), false, toDate, toShiftIndex);
                    return is;
                });
    }

    @Override
    public Flowable<Activity> updateActivity(Activity activity) {
        if (preferenceHelper.shouldUseOfflineMode()) {
            // The stamp is set on the caller's object before the local write, so the stored record
            // carries the time of the offline edit.
            activity.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());
            return localPcsActivityDataSource.updateActivity(activity)
                    .doOnNext(a -> {
                        WorkUtils.enqueuePeriodic(
                                Utils.getApp().getApplicationContext(),
                                "pcs_activity_worker",
                                ExistingPeriodicWorkPolicy.REPLACE,
                                PcsActivityWorker.class
                        );
                    });
        }

        return remotePcsActivityDataSource.updateActivity(activity)
                .map(a -> {
                    // The stamp is cleared before caching, so the stored copy no longer carries an
                    // offline time.
                    a.setOfflineRecordedAt(null);
                    localPcsActivityDataSource.createOrUpdateActivity(a);
                    return a;
                });
    }

    @Override
    public Flowable<Activity> deleteActivity(int shiftId, Activity activity) {
        if (preferenceHelper.shouldUseOfflineMode()) {
            // Same offline steps as updateActivity: stamp the record, delete it locally, then
            // enqueue the worker once the delete emits.
            activity.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());
            return localPcsActivityDataSource.deleteActivity(shiftId, activity)
                    .doOnNext(a -> {
                        WorkUtils.enqueuePeriodic(
                                Utils.getApp().getApplicationContext(),
                                "pcs_activity_worker",
                                ExistingPeriodicWorkPolicy.REPLACE,
                                PcsActivityWorker.class
                        );
                    });
        }

        return remotePcsActivityDataSource.deleteActivity(shiftId, activity)
                .map(a -> {
                    // The activity that the server returns for a delete is written back with
                    // createOrUpdateActivity, not removed. The local store therefore holds
                    // whatever record the server sends back.
                    localPcsActivityDataSource.createOrUpdateActivity(a);
                    return a;
                });
    }

    @Override
    public Flowable<ActivityMaterial> createActivityMaterial(Activity activity, ActivityMaterial activityMaterial) {
        if (preferenceHelper.shouldUseOfflineMode()) {
            // Unlike the activity methods, this one enqueues the worker at call time, before the
            // returned Flowable is subscribed. The work is scheduled even if the local create
            // never emits or fails.
            activityMaterial.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());

            WorkUtils.enqueuePeriodic(
                    Utils.getApp().getApplicationContext(),
                    "pcs_activity_worker",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    PcsActivityWorker.class
            );

            return localPcsActivityDataSource.createActivityMaterial(activity, activityMaterial);
        }

        return remotePcsActivityDataSource.createActivityMaterial(activity, activityMaterial)
                .map(a -> {
                    // A negative input id marks a temporary local material, which is deleted
                    // before the server copy is stored. Example: temporary material -2 returns as
                    // id 57, so -2 is removed and 57 is cached against the same activity.
                    if (activityMaterial != null && activityMaterial.getId() < 0) {
                        localPcsActivityDataSource.deleteActivityMaterial(
                                activity,
                                activityMaterial
                        );
                    }
                    // The server copy is cached with its offline stamp cleared.
                    a.setOfflineRecordedAt(null);
                    localPcsActivityDataSource.createOrUpdateActivityMaterial(
                            activity,
                            a
                    );
                    return  a;
                });
    }

    @Override
    public Flowable<ActivityEquipment> createActivityEquipment(Activity activity, ActivityEquipment activityEquipment) {
        if (preferenceHelper.shouldUseOfflineMode()) {
            // Follows the material flow: stamp the record, enqueue the worker at call time, then
            // create it locally.
            activityEquipment.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());

            WorkUtils.enqueuePeriodic(
                    Utils.getApp().getApplicationContext(),
                    "pcs_activity_worker",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    PcsActivityWorker.class
            );

            return localPcsActivityDataSource.createActivityEquipment(activity, activityEquipment);
        }

        return remotePcsActivityDataSource.createActivityEquipment(activity, activityEquipment)
                .map(ae -> {
                    // As with materials, temporary equipment with a negative id is deleted locally
                    // and the server record is cached in its place.
                    if (activityEquipment != null && activityEquipment.getId() < 0) {
                        localPcsActivityDataSource.deleteActivityEquipment(activity, activityEquipment);
                    }
                    ae.setOfflineRecordedAt(null);
                    localPcsActivityDataSource.createOrUpdateActivityEquipment(
                            activity,
                            ae
                    );
                    return ae;
                });
    }

    @Override
    public Flowable<ActivityManpower> createActivityManpower(Activity activity, ActivityManpower activityManpower) {
        if (preferenceHelper.shouldUseOfflineMode()) {
            // Same offline flow as createActivityMaterial.
            activityManpower.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());

            WorkUtils.enqueuePeriodic(
                    Utils.getApp().getApplicationContext(),
                    "pcs_activity_worker",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    PcsActivityWorker.class
            );

            return localPcsActivityDataSource.createActivityManpower(activity, activityManpower);
        }

        return remotePcsActivityDataSource.createActivityManpower(activity, activityManpower)
                .map(am -> {
                    // Manpower with a negative id is removed locally before the server record is
                    // cached.
                    if (activityManpower != null && activityManpower.getId() < 0) {
                        localPcsActivityDataSource.deleteActivityManpower(activity, activityManpower);
                    }
                    am.setOfflineRecordedAt(null);
                    localPcsActivityDataSource.createOrUpdateActivityManpower(
                            activity,
                            am
                    );
                    return am;
                });
    }

    @Override
    public Flowable<ActivityMaterial> deleteActivityMaterial(Activity activity, ActivityMaterial activityMaterial) {
        if (preferenceHelper.shouldUseOfflineMode()) {
            // Offline, the local deleteMaterialTemp is called instead of deleteActivityMaterial,
            // and the worker is enqueued at call time.
            activityMaterial.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());

            WorkUtils.enqueuePeriodic(
                    Utils.getApp().getApplicationContext(),
                    "pcs_activity_worker",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    PcsActivityWorker.class
            );

            return localPcsActivityDataSource.deleteMaterialTemp(activity, activityMaterial);
        }

        return remotePcsActivityDataSource.deleteActivityMaterial(activity, activityMaterial)
                .map(am -> {
                    // The record returned by the remote delete is cached with
                    // createOrUpdateActivityMaterial, so the local store keeps the server's
                    // version of the row. No negative-id check runs here.
                    am.setOfflineRecordedAt(null);
                    localPcsActivityDataSource.createOrUpdateActivityMaterial(
                            activity,
                            am
                    );
                    return am;
                });
    }

    @Override
    public Flowable<ActivityEquipment> deleteActivityEquipment(Activity activity, ActivityEquipment activityEquipment) {
        if (preferenceHelper.shouldUseOfflineMode()) {
            // Offline equipment deletes go through deleteEquipmentTemp on the local source.
            activityEquipment.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());

            WorkUtils.enqueuePeriodic(
                    Utils.getApp().getApplicationContext(),
                    "pcs_activity_worker",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    PcsActivityWorker.class
            );

            return localPcsActivityDataSource.deleteEquipmentTemp(activity, activityEquipment);
        }

        return remotePcsActivityDataSource.deleteActivityEquipment(activity, activityEquipment)
                .map(ae -> {
                    // Unlike the material and manpower deletes, this one also removes a
                    // negative-id input from the local store before it caches the returned record.
                    if (activityEquipment != null && activityEquipment.getId() < 0) {
                        localPcsActivityDataSource.deleteActivityEquipment(activity, activityEquipment);
                    }
                    ae.setOfflineRecordedAt(null);
                    localPcsActivityDataSource.createOrUpdateActivityEquipment(
                            activity,
                            ae
                    );
                    return ae;
                });
    }

    @Override
    public Flowable<ActivityManpower> deleteActivityManpower(Activity activity, ActivityManpower activityManpower) {
        if (preferenceHelper.shouldUseOfflineMode()) {
            // Offline manpower deletes are stamped, the worker is enqueued, and then
            // deleteManpowerTemp is called.
            activityManpower.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());

            WorkUtils.enqueuePeriodic(
                    Utils.getApp().getApplicationContext(),
                    "pcs_activity_worker",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    PcsActivityWorker.class
            );

            return localPcsActivityDataSource.deleteManpowerTemp(activity, activityManpower);
        }

        return remotePcsActivityDataSource.deleteActivityManpower(activity, activityManpower)
                .map(am -> {
                    // The record that the server returns replaces the local one, with its stamp
                    // cleared.
                    am.setOfflineRecordedAt(null);
                    localPcsActivityDataSource.createOrUpdateActivityManpower(
                            activity,
                            am
                    );
                    return am;
                });
    }

    @Override
    public Flowable<ActivityEquipment> deleteEquipmentTemp(Activity activity, ActivityEquipment activityEquipment) {
        return null;
    }

    @Override
    public Flowable<ActivityManpower> deleteManpowerTemp(Activity activity, ActivityManpower activityManpower) {
        return null;
    }

    @Override
    public Flowable<ActivityMaterial> deleteMaterialTemp(Activity activity, ActivityMaterial activityMaterial) {
        return null;
    }

    /**
     * Stores a material of an activity. A store write has only one target, so it goes to the
     * local store whatever the mode, as the remote results above are written back.
     */
    @Override
    public void createOrUpdateActivityMaterial(Activity activity, ActivityMaterial activityMaterial) {
        localPcsActivityDataSource.createOrUpdateActivityMaterial(activity, activityMaterial);
    }

    @Override
    public void createOrUpdateActivityEquipment(Activity activity, ActivityEquipment activityEquipment) {
        // Writes straight to the local source, as createOrUpdateActivityMaterial does.
        localPcsActivityDataSource.createOrUpdateActivityEquipment(activity, activityEquipment);
    }

    @Override
    public void createOrUpdateActivityManpower(Activity activity, ActivityManpower activityManpower) {
        localPcsActivityDataSource.createOrUpdateActivityManpower(activity, activityManpower);
    }

    @Override
    public Flowable<Report> createShiftReport(
            String date,
            int shiftIndex
    ) {
        // Offline, the worker is enqueued at call time, before the local report is made; no record
        // is stamped here.
        if (preferenceHelper.shouldUseOfflineMode()) {

            WorkUtils.enqueuePeriodic(
                    Utils.getApp().getApplicationContext(),
                    "pcs_activity_worker",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    PcsActivityWorker.class
            );

            return localPcsActivityDataSource.createShiftReport(date, shiftIndex);
        }

        return remotePcsActivityDataSource.createShiftReport(date, shiftIndex)
                .map(report -> {
                    // Each report from the server is cached locally before it is emitted.
                    localPcsActivityDataSource.createOrUpdateShiftReport(
                            report
                    );
                    return report;
                });
    }

    @Override
    public void createOrUpdateShiftReport(Report report) {

    }

    @Override
    public Flowable<Issue> postShiftIssue(
            String date,
            int shiftIndex,
            String title,
            int issueCategoryId,
            String description
    ) {
        // No mode check: this method always posts the issue to the remote source, then caches it
        // under the date and shift it was posted for.
        return remotePcsActivityDataSource.postShiftIssue(
                date,
                shiftIndex,
                title,
                issueCategoryId,
                description
        ).map(issue -> {
            localPcsActivityDataSource.createOrUpdateIssue(
                    issue,
                    date,
                    shiftIndex
            );
            return issue;
        });
    }

    @Override
    public void createOrUpdateIssue(Issue issue, String date, int shiftIndex) {
    }

    @Override
    public Flowable<ShiftWeather> createShiftWeather(
            ShiftWeather tempShiftWeather,
            String date,
            int shiftIndex,
            long startTime,
            long finishTime,
            String weatherCondition,
            String weatherDescription
    ) {
        // Offline, the local source creates the weather entry, and the worker is enqueued once
        // that entry is emitted.
        if (preferenceHelper.shouldUseOfflineMode()) {
            return localPcsActivityDataSource.createShiftWeather(
                    tempShiftWeather,
                    date,
                    shiftIndex,
                    startTime,
                    finishTime,
                    weatherCondition,
                    weatherDescription
            ).doOnNext(
                    weather -> {
                        WorkUtils.enqueuePeriodic(
                                Utils.getApp().getApplicationContext(),
                                "pcs_activity_worker",
                                ExistingPeriodicWorkPolicy.REPLACE,
                                PcsActivityWorker.class
                        );
                    }
            );
        }

        return remotePcsActivityDataSource.createShiftWeather(
                tempShiftWeather,
                date,
                shiftIndex,
                startTime,
                finishTime,
                weatherCondition,
                weatherDescription
        ).map(
                weather -> {
                    // A negative id marks temporary weather created offline; it is deleted locally
                    // before the server record is cached. Example: a temporary entry -1 answered
                    // by id 33 leaves only 33 stored.
                    if (tempShiftWeather != null && tempShiftWeather.getId() < 0) {
                        localPcsActivityDataSource.deleteShiftWeather(tempShiftWeather);
                    }
                    localPcsActivityDataSource.createOrUpdateShiftWeather(weather);
                    return weather;
                }
        );
    }

    @Override
    public void createOrUpdateShiftWeather(ShiftWeather weather) {

    }

    @Override
    public Flowable<Status> deleteShiftWeatherLocally(ShiftWeather weather) {
        // Local delete only, with no remote call and no worker.
        return localPcsActivityDataSource.deleteShiftWeather(weather);
    }

    @Override
    public Flowable<Status> deleteShiftWeather(ShiftWeather weather) {
        if (preferenceHelper.shouldUseOfflineMode()) {
            // Offline, the entry is stamped and passed to deleteShiftWeatherTemp, and the worker
            // is enqueued for each emitted status.
            weather.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());
            return localPcsActivityDataSource.deleteShiftWeatherTemp(weather)
                    .doOnNext(
                            status -> {
                                WorkUtils.enqueuePeriodic(
                                        Utils.getApp().getApplicationContext(),
                                        "pcs_activity_worker",
                                        ExistingPeriodicWorkPolicy.REPLACE,
                                        PcsActivityWorker.class
                                );
                            }
                    );
        }

        return remotePcsActivityDataSource.deleteShiftWeather(weather)
                .doOnNext(
                        status -> {
                            // Once the server answers with a status, the entry is also removed
                            // from the local store. doOnNext passes the status on unchanged.
                            localPcsActivityDataSource.deleteShiftWeather(weather);
                        }
                );
    }

    @Override
    public Flowable<Status> deleteShiftWeatherTemp(ShiftWeather weather) {
        return null;
    }

    @Override
    public Flowable<Sequence> updateSequence(
            Sequence tempSequence,
            int sequenceId,
            String sequenceNumber,
            String date,
            int shiftIndex,
            long startedAt,
            long finishedAt,
            List<Integer> activityIds,
            int unitId
    ) {
        // Offline, the local source applies the sequence update, and the worker is enqueued once
        // it emits.
        if (preferenceHelper.shouldUseOfflineMode()) {
            return localPcsActivityDataSource.updateSequence(
                    tempSequence,
                    sequenceId,
                    sequenceNumber,
                    date,
                    shiftIndex,
                    startedAt,
                    finishedAt,
                    activityIds,
                    unitId
            ).doOnNext(
                    sequence -> {
                        WorkUtils.enqueuePeriodic(
                                Utils.getApp().getApplicationContext(),
                                "pcs_activity_worker",
                                ExistingPeriodicWorkPolicy.REPLACE,
                                PcsActivityWorker.class
                        );
                    }
            );
        }

        return remotePcsActivityDataSource.updateSequence(
                tempSequence,
                sequenceId,
                sequenceNumber,
                date,
                shiftIndex,
                startedAt,
                finishedAt,
                activityIds,
                unitId
        ).doOnNext(
                sequence -> {
                    // doOnNext changes the emitted object itself, so subscribers also receive the
                    // sequence with its stamp cleared, and the cache stores that same object.
                    if (sequence.getOfflineRecordedAt() != null) {
                        sequence.setOfflineRecordedAt(null);
                    }
                    localPcsActivityDataSource.createOrUpdateSequence(sequence);
                }
        );
    }

    @Override
    public void createOrUpdateSequence(Sequence sequence) {

    }

    @Override
    public void swapActivity(
            Activity activity,
            int fromPosition,
            int toPosition
    ) {
        // Reordering applies to the local source only, with no mode check, remote call or worker.
        localPcsActivityDataSource.swapActivity(
                activity,
                fromPosition,
                toPosition
        );
    }
}
