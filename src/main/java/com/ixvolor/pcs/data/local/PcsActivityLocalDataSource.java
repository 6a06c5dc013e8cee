/*
 * Keeps shift, activity, report, weather, issue and sequence records in the default Realm
 * database, mostly scoped to the unit id held by PreferenceHelper. Each method opens its own Realm
 * instance, copies managed objects out with copyFromRealm so they stay usable after close, edits
 * those copies, and writes them back with copyToRealmOrUpdate inside a transaction. Records
 * created here get negative ids and an offlineRecordedAt stamp, and the getModified methods return
 * every stamped record. Deletes remove negative-id rows outright but keep other rows with
 * isDeleted set to 1. All work runs at call time, and the Flowables only carry finished results.
 */
package com.ixvolor.pcs.data.local;

import androidx.work.ExistingPeriodicWorkPolicy;

import com.blankj.utilcode.util.Utils;
import com.ixvolor.pcs.data.PcsActivityDataSource;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.data.models.Assignee;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.data.models.ManpowerStaff;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Signature;
import com.ixvolor.pcs.data.models.SignatureType;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.data.models.Status;
import com.ixvolor.pcs.data.models.TimeSpan;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.utils.DateUtils;
import com.ixvolor.pcs.utils.WorkUtils;
import com.ixvolor.pcs.workers.PcsActivityWorker;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the data-source contract on top of Realm alone. Each method that touches the database
 * opens Realm.getDefaultInstance() itself and closes it before returning, so no Realm instance is
 * held between calls and the class keeps no state besides the preference helper.
 */
public class PcsActivityLocalDataSource implements PcsActivityDataSource {
    /**
     * Supplies the current unit id, which scopes most queries and is stamped on new records. It
     * also supplies the offline-mode flag that lets getShiftInfo create shifts and makes
     * updateActivity and createActivityManpower assign child ids.
     */
    private final PreferenceHelper preferenceHelper;

    /**
     * Built by dependency injection with the helper as its only collaborator. Realm, the work
     * scheduler and the application context are reached statically.
     */
    @Inject
    public PcsActivityLocalDataSource(PreferenceHelper preferenceHelper){
        this.preferenceHelper = preferenceHelper;
    }

    /**
     * Returns the current unit's shift for the date and shift index as a detached object, with
     * matching activities and WBS items filled in. A stored shift without a report is given the
     * matching report, and that link is saved. With no stored shift and offline mode on, a new
     * local shift, plus a report when none exists, is built and saved first. With no stored shift
     * and offline mode off, the Flowable completes empty.
     */
    @Override
    public Flowable<Shift> getShiftInfo(String date, int shiftIndex) {
        Realm realm = Realm.getDefaultInstance();

        // Unit, date and shift index together pick the shift. findFirst takes the first match if
        // several exist.
        Shift shift = realm.where(Shift.class)
                .equalTo("unitId",preferenceHelper.getCurrentUnitId())
                .equalTo("date", date)
                .equalTo("shiftIndex", shiftIndex)
                .findFirst();

        // The report is looked up separately by the same key because a stored shift may not link
        // its report yet.
        Report report = realm.where(Report.class)
                .equalTo("unitId",preferenceHelper.getCurrentUnitId())
                .equalTo("date", date)
                .equalTo("shiftIndex", shiftIndex)
                .findFirst();

        // Detached so it can be attached to a detached shift or to a brand-new shift object
        // outside a transaction.
        Report detachedReportCopy = null;
        if(report != null) {
            detachedReportCopy = realm.copyFromRealm(report);
        }

        if(shift != null) {
            // Working on a copy lets the shift be changed freely and still be returned after
            // realm.close().
            shift = realm.copyFromRealm(shift);
            if(shift.getReport() == null && detachedReportCopy != null){
                shift.setReport(detachedReportCopy);
                // Effectively final alias for the lambda, since shift is reassigned.
                Shift detachedShiftCopy = shift;
                // Only the report link is persisted. The activity merging further down is never
                // written back.
                realm.executeTransaction(r -> realm.copyToRealmOrUpdate(detachedShiftCopy));
            }
        }
        else if(preferenceHelper.shouldUseOfflineMode()){
            // Offline entries get negative ids, one below the lowest existing negative id
            int lowestId = -1;
            // Sorting all shifts by id ascending puts the lowest id first. Example: stored ids -3,
            // 5, 9 give -4; stored ids 5, 9 give -1 because the first id is not negative; no
            // shifts at all also gives -1.
            RealmResults<Shift> shiftRealmResults = realm.where(Shift.class)
                    .findAll()
                    .sort("id");

            if (shiftRealmResults != null && shiftRealmResults.size() > 0) {
                Shift lowestEntry = shiftRealmResults.first();

                if (lowestEntry.getId() < 0) {
                    lowestId = lowestEntry.getId() - 1;
                }
            }

            // The unit supplies shift timing to DateUtils and is found by the same preference unit
            // id as the shift.
            Unit unit = realm.where(Unit.class)
                    .equalTo("id", preferenceHelper.getCurrentUnitId())
                    .findFirst();

            Shift newEntry = new Shift();
            newEntry.setId(lowestId);
            newEntry.setUnitId(preferenceHelper.getCurrentUnitId());
            newEntry.setDate(date);
            newEntry.setShiftIndex(shiftIndex);

            // The start stamp comes from the date, shift index and unit settings. The end stamp is
            // derived from that start and the unit's shifts per day.
            long shiftStartTimeStamp = DateUtils.getShiftStartTimeStamp(date, shiftIndex, unit);

            newEntry.setShiftStartTime(shiftStartTimeStamp);
            newEntry.setShiftEndTime(DateUtils.getShiftEndTimeStamp(shiftStartTimeStamp, unit.getShiftPerDay(), unit));
            // Every child list starts empty, so callers of these getters on the new shift get
            // empty lists rather than null.
            newEntry.setActivities(new RealmList<>());
            newEntry.setReport(detachedReportCopy);
            newEntry.setShiftWeathers(new RealmList<>());
            newEntry.setShiftMaterials(new RealmList<>());
            newEntry.setShiftEquipments(new RealmList<>());
            newEntry.setShiftManpowers(new RealmList<>());
            newEntry.setIssues(new RealmList<>());
            // The stamp places this shift among the results of getModifiedShifts.
            newEntry.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());


            // Asks WorkUtils to enqueue PcsActivityWorker as periodic work named
            // pcs_activity_worker with the REPLACE policy. Under that policy a request here
            // supersedes any earlier one under the same name.
            WorkUtils.enqueuePeriodic(Utils.getApp().getApplicationContext(), "pcs_activity_worker",
                    ExistingPeriodicWorkPolicy.REPLACE, PcsActivityWorker.class);

            // A report is generated only when the earlier lookup found none for this unit, date
            // and shift index.
            if(newEntry.getReport() == null){
                // Report ids follow the same negative scheme as shifts, computed over all reports
                // regardless of unit.
                int lowestReportId = -1;
                RealmResults<Report> reportRealmResults = realm.where(Report.class)
                        .findAll()
                        .sort("id");

                if (reportRealmResults != null && reportRealmResults.size() > 0) {
                    Report lowestReportEntry = reportRealmResults.first();

                    if (lowestReportEntry.getId() < 0) {
                        lowestReportId = lowestReportEntry.getId() - 1;
                    }
                }

                Report report1 = new Report();
                report1.setId(lowestReportId);
                report1.setUnitId(preferenceHelper.getCurrentUnitId());
                // Type, report type, empty latest status and status colour are fixed values for
                // every locally created shift report. createShiftReport fills in the same values.
                report1.setType("PCS");
                report1.setReportType("shift_wbs");
                report1.setShiftIndex(shiftIndex);
                report1.setLatestStatus("");
                report1.setStatusColor("#0b7dda");
                // The title embeds the date string exactly as given and labels shift index 0 as
                // Day and any other index as Night.
                report1.setTitle("WDIB SHIFT REPORT-SHIFT REPORT-("+ date + ")-(" + (shiftIndex == 0 ? "Day" : "Night") + ")");
                report1.setDate(date);
                report1.setUpdatedAt(DateUtils.getCurrentTimeStamp());
                // Links the report to the new shift through the shift's negative id.
                // createShiftReport leaves this field unset.
                report1.setParentId(newEntry.getId());
                report1.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());


                // Signature ids come from their own negative range, computed over all stored
                // signatures, and decrease by one per assignee.
                int lowestSigId = -1;
                RealmResults<Signature> signatureRealmResults = realm.where(Signature.class)
                        .findAll()
                        .sort("id");

                if (signatureRealmResults != null && signatureRealmResults.size() > 0) {
                    Signature lowestSignatureEntry = signatureRealmResults.first();

                    if (lowestSignatureEntry.getId() < 0) {
                        lowestSigId = lowestSignatureEntry.getId() - 1;
                    }
                }

                RealmList<Signature> signatureRealmList = new RealmList<>();
                // Each stored assignee of type shift_wbs becomes one signature slot on the report.
                // With no such assignees the report gets an empty signature list.
                List<Assignee> assigneeList = realm.copyFromRealm(realm.where(Assignee.class)
                        .equalTo("type", "shift_wbs")
                        .findAll());
                for(Assignee assignee: assigneeList) {
                    Signature signature = new Signature();
                    if(assignee.getStaffs() != null && assignee.getStaffs().size() > 0) {
                        // Staff ids are joined with commas and no spaces. Example: staff 7 and 12
                        // give "7,12". An assignee without staff leaves signeeIds unset.
                        StringBuilder staffIds = new StringBuilder();

                        for (Staff staff : assignee.getStaffs()) {
                            if(staffIds.length() != 0) staffIds.append(",");
                            staffIds.append(staff.getId());
                        }
                        signature.setSigneeIds(staffIds.toString());
                    }
                    signature.setSignatureType(SignatureType.REPORT.getValue());
                    signature.setId(lowestSigId);
                    // The assignee's display name goes into status. createOrUpdateShiftReport
                    // later pairs given signatures with local ones by this value.
                    signature.setStatus(assignee.getDisplayName());
                    signature.setIsSkippable(assignee.getIsSkippable());
                    signature.setIsUneditable(assignee.getIsUneditable());
                    signature.setColor(assignee.getColor());
                    signature.setUnitId(preferenceHelper.getCurrentUnitId());
                    signatureRealmList.add(signature);
                    // Example: if the lowest stored signature id is -5, three assignees get -6, -7
                    // and -8 in assignee order.
                    lowestSigId--;
                }

                report1.setReportAssignees(signatureRealmList);

                newEntry.setReport(report1);

            }

            // One write stores the shift and, through copyToRealmOrUpdate, the new report and its
            // signatures it holds.
            realm.executeTransaction(r -> realm.copyToRealmOrUpdate(newEntry));

            // From here shift refers to the unmanaged newEntry, so the additions made below are
            // not saved.
            shift = newEntry;

        }

        // Both branches arrive here with a detached shift. The rest only enriches that object for
        // the caller and writes nothing.
        if (shift != null) {
            // Activities are fetched by key rather than taken only from the shift's list, so ones
            // stored without being linked to the shift are still returned.
            RealmResults<Activity> results = realm.where(Activity.class)
                    .equalTo("unitId",preferenceHelper.getCurrentUnitId())
                    .equalTo("date", date)
                    .equalTo("shiftIndex", shiftIndex)
                    .findAll();

            if (results != null) {
                List<Activity> activities = realm.copyFromRealm(results);

                for (Activity activityEntry : activities) {
                    // Activities marked isDeleted 1 are skipped here. Entries already in the
                    // shift's own list are not filtered.
                    if (activityEntry.getIsDeleted() == 0) {
                        if (!shift.getActivities().contains(activityEntry)) {
                            shift.getActivities().add(activityEntry);
                        }
                    }
                }
            }

            // Each activity, linked or merged, gets a detached copy of the WBS item whose id
            // equals its workBreakdownItemId. An id with no match leaves the field untouched.
            for (Activity activityEntry : shift.getActivities()) {
                WbsItem wbsItem = realm.where(WbsItem.class)
                        .equalTo("id", activityEntry.getWorkBreakdownItemId())
                        .findFirst();

                if (wbsItem != null) {
                    activityEntry.setWbsItem(realm.copyFromRealm(wbsItem));
                }
            }

            // Closed only after all copying is finished, since managed objects and results cannot
            // be read once the instance is closed.
            realm.close();

            return Flowable.just(shift);

        }

        realm.close();

        // Reached only when no shift is stored and offline mode is off, so subscribers get
        // completion without an item.
        return Flowable.empty();
    }

    /**
     * Same lookup as above, keyed by the given shift's date and shift index.
     */
    @Override
    public Flowable<Shift> getShiftInfo(Shift shift) {
        // Only the argument's date and shift index are used. Its id and contents do not affect the
        // result.
        return getShiftInfo(shift.getDate(), shift.getShiftIndex());
    }

    /**
     * Replaces the stored shift for the current unit, date and shift index with the given one in a
     * single transaction. Locally created activities that the given shift lacks are kept.
     */
    @Override
    public void createOrUpdateShift(Shift shift) {

        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(r->{

            Shift currentShiftEntry = realm.where(Shift.class)
                    .equalTo("unitId",preferenceHelper.getCurrentUnitId())
                    .equalTo("date", shift.getDate())
                    .equalTo("shiftIndex", shift.getShiftIndex())
                    .findFirst();

            if (currentShiftEntry != null) {

                // Only negative-id activities, the locally created ones, are carried into the
                // incoming shift. Without this, replacing the shift would drop their links.
                if (currentShiftEntry.getActivities() != null && currentShiftEntry.getActivities().size() > 0) {
                    for (Activity activity : currentShiftEntry.getActivities()) {

                        if (activity.getId() < 0) {
                            if (shift.getActivities() == null) {
                                shift.setActivities(new RealmList<>());
                            }
                            // Matching by id keeps an activity that the incoming shift already
                            // holds from being added twice.
                            boolean activityDetected = false;
                            for(Activity savedActivity: shift.getActivities()){
                                if(savedActivity.getId() == activity.getId()){
                                    activityDetected = true;
                                }
                            }
                            if(!activityDetected){
                                shift.getActivities().add(activity);
                            }
                        }

                    }
                }
            }

            // Deletes every shift with the same key, not only the first, so the write below leaves
            // one shift for that key.
            realm.where(Shift.class)
                    .equalTo("unitId",preferenceHelper.getCurrentUnitId())
                    .equalTo("date", shift.getDate())
                    .equalTo("shiftIndex", shift.getShiftIndex())
                    .findAll()
                    .deleteAllFromRealm();


            // The maximum is taken after the delete, so the replaced shift's id no longer counts.
            // Example: max 41 gives 42; max -3, meaning only local shifts remain, gives 1; no
            // shifts, where max returns null, also gives 1.
            Number id = realm.where(Shift.class).max("id");
            int nextId = 1;
            if(id != null && id.intValue() >= 0) {
                nextId = id.intValue() + 1;
            }

            // The incoming id is overwritten on every call, so shifts stored through this method
            // get ids from 1 upward.
            shift.setId(nextId);

            // Because this runs inside the transaction, the carried-over local activities are
            // saved together with the shift.
            realm.copyToRealmOrUpdate(shift);
        });

        realm.close();
    }

    /**
     * Looks up by id alone, across all units. Returns a detached copy, or an empty Flowable when
     * no activity has that id.
     */
    @Override
    public Flowable<Activity> getActivity(int activityId) {
        Realm realm = Realm.getDefaultInstance();

        Activity activity = realm.where(Activity.class)
                .equalTo("id",activityId)
                .findFirst();

        if(activity != null){
            activity = realm.copyFromRealm(activity);
        }

        realm.close();

        if(activity != null){
            return Flowable.just(activity);
        }

        return Flowable.empty();
    }

    /**
     * Returns every activity that still carries an offlineRecordedAt stamp, across all units,
     * ordered by date descending. Results are detached copies wrapped in one response, and an
     * empty list still yields one response.
     */
    @Override
    public Flowable<IxvolorResponse<Activity>> getModifiedActivities() {
        Realm realm = Realm.getDefaultInstance();

        List<Activity> detachedActivities = realm.copyFromRealm(realm
                .where(Activity.class)
                .isNotNull("offlineRecordedAt")
                .findAllSorted("date",Sort.DESCENDING)
        );

        realm.close();

        return Flowable.just(new IxvolorResponse<Activity>(detachedActivities));
    }

    /**
     * Same selection and ordering as getModifiedActivities, applied to shift weather entries.
     */
    @Override
    public Flowable<IxvolorResponse<ShiftWeather>> getModifiedShiftWeather() {
        Realm realm = Realm.getDefaultInstance();

        List<ShiftWeather> detachedShiftWeathers = realm.copyFromRealm(realm
                .where(ShiftWeather.class)
                .isNotNull("offlineRecordedAt")
                .findAllSorted("date",Sort.DESCENDING)
        );

        realm.close();

        return Flowable.just(new IxvolorResponse<ShiftWeather>(detachedShiftWeathers));
    }

    /**
     * Same selection and ordering as getModifiedActivities, applied to shifts.
     */
    @Override
    public Flowable<IxvolorResponse<Shift>> getModifiedShifts() {
        Realm realm = Realm.getDefaultInstance();

        List<Shift> detachedShifts = realm.copyFromRealm(realm
                .where(Shift.class)
                .isNotNull("offlineRecordedAt")
                .findAllSorted("date",Sort.DESCENDING)
        );

        realm.close();

        return Flowable.just(new IxvolorResponse<Shift>(detachedShifts));
    }

    /**
     * Same selection and ordering as getModifiedActivities, applied to sequences.
     */
    @Override
    public Flowable<IxvolorResponse<Sequence>> getModifiedSequence() {
        Realm realm = Realm.getDefaultInstance();

        List<Sequence> sequences = realm.copyFromRealm(realm
                .where(Sequence.class)
                .isNotNull("offlineRecordedAt")
                .findAllSorted("date",Sort.DESCENDING)
        );

        realm.close();

        return Flowable.just(new IxvolorResponse<Sequence>(sequences));
    }

    /**
     * Builds a new local activity with the next negative activity id for the current unit and
     * attaches it to the matching shift. The activity row is written only as part of that shift,
     * so when no shift matches it is returned without being stored.
     */
    @Override
    public Flowable<Activity> createActivity(Activity activity, String date, int shiftIndex, List<Integer> companyIds, int workBreakdownItemId) {

        Realm realm = Realm.getDefaultInstance();

        // Example: a lowest stored activity id of -7 gives -8; with no negative ids the new
        // activity gets -1.
        int lowestId = -1;
        RealmResults<Activity> activityRealmResults = realm.where(Activity.class)
                .findAll()
                .sort("id");

        if (activityRealmResults != null && activityRealmResults.size() > 0) {
            Activity lowestActivityEntry = activityRealmResults.first();

            if (lowestActivityEntry.getId() < 0) {
                lowestId = lowestActivityEntry.getId() - 1;
            }
        }

        Activity newEntry = new Activity();
        newEntry.setId(lowestId);
        newEntry.setUnitId(preferenceHelper.getCurrentUnitId());
        // The company list is stored as its toString text; for an ArrayList, ids 3 and 8 become
        // "[3, 8]".
        newEntry.setCompanyIds(companyIds.toString());
        newEntry.setWorkBreakdownItemId(workBreakdownItemId);
        newEntry.setDate(date);
        newEntry.setShiftIndex(shiftIndex);
        // Reported and confirmed progress and the confirmed flag all start at zero.
        newEntry.setProgressReported(0);
        newEntry.setProgressConfirmed(0);
        newEntry.setIsConfirmed(0);
        newEntry.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());

        Shift currentShiftEntry = realm.where(Shift.class)
                .equalTo("unitId",preferenceHelper.getCurrentUnitId())
                .equalTo("date", date)
                .equalTo("shiftIndex", shiftIndex)
                .findFirst();

        if(currentShiftEntry != null){
            Shift detachedShiftEntry = realm.copyFromRealm(currentShiftEntry);
            // Added to the detached copy's list. The write below stores the shift and, with it,
            // the new activity.
            detachedShiftEntry.getActivities().add(newEntry);
            realm.executeTransaction(r -> realm.copyToRealmOrUpdate(detachedShiftEntry));
        }

        realm.close();

        return Flowable.just(newEntry);
    }

    /**
     * Saves the activity as given. In offline mode, any timespan still at id 0 first gets a new
     * negative id, so each is stored as its own row. Outside offline mode, ids are left as they
     * are.
     */
    @Override
    public Flowable<Activity> updateActivity(Activity activity) {
        Realm realm = Realm.getDefaultInstance();

        if(preferenceHelper.shouldUseOfflineMode() && activity.getTimespans().size() > 0){

            int lowestId = -1;
            RealmResults<TimeSpan> timeSpanRealmResults = realm.where(TimeSpan.class)
                    .findAll()
                    .sort("id");

            if (timeSpanRealmResults != null && timeSpanRealmResults.size() > 0) {
                TimeSpan timeSpanEntry = timeSpanRealmResults.first();

                if (timeSpanEntry.getId() < 0) {
                    lowestId = timeSpanEntry.getId() - 1;
                }
            }

            // Only id-0 timespans change; existing positive or negative ids are kept. Example: a
            // lowest stored timespan of -2 and two new timespans give -3 and -4.
            for(TimeSpan timeSpan: activity.getTimespans()){
                if(timeSpan.getId() == 0){
                    timeSpan.setId(lowestId);
                    lowestId--;
                }
            }
        }

        realm.executeTransaction(r -> realm.copyToRealmOrUpdate(activity));

        realm.close();

        return Flowable.just(activity);
    }

    /**
     * Deletes the activity with the argument's id and unlinks it from the shift with the given
     * shift id. A negative-id activity is removed from the database. Any other activity is kept
     * with isDeleted 1 and the argument's offlineRecordedAt. Returns the marked detached copy, or
     * empty when no activity has the id.
     */
    @Override
    public Flowable<Activity> deleteActivity(int shiftId, Activity activity) {
        int activityId = activity.getId();

        Realm realm = Realm.getDefaultInstance();

        Activity activityEntry = realm.where(Activity.class)
                .equalTo("id",activityId)
                .findFirst();

        if (activityEntry != null) {
            activityEntry = realm.copyFromRealm(activityEntry);
            // Marked on the detached copy, which is what gets returned, even when the stored row
            // is deleted below.
            activityEntry.setIsDeleted(1);
            Shift detachedShiftEntry = null;

            Shift currentShiftEntry = realm.where(Shift.class)
                    .equalTo("id", shiftId)
                    .findFirst();

            if (currentShiftEntry != null) {
                detachedShiftEntry = realm.copyFromRealm(currentShiftEntry);

                RealmList<Activity> activities = detachedShiftEntry.getActivities();
                RealmList<Activity> currentActivities = new RealmList<>();

                // The list is rebuilt by id rather than edited in place, so every entry with the
                // deleted id is dropped.
                for (Activity selectedActivity : activities) {
                    if (selectedActivity.getId() != activityId) {
                        currentActivities.add(selectedActivity);
                    }
                }

                detachedShiftEntry.setActivities(currentActivities);
            }

            if(activity != null){
                // The stored row's stamp is replaced by the caller's value, which may be null.
                activityEntry.setOfflineRecordedAt(activity.getOfflineRecordedAt());
            }

            Shift finalDetachedShiftEntry = detachedShiftEntry;
            Activity finalDetachedActivityEntry = activityEntry;
            realm.executeTransaction(r -> {
                // The activity change and the shift write share one transaction, so both happen or
                // neither does.
                if(activityId < 0){
                    Activity deleteEntry  = realm.where(Activity.class)
                            .equalTo("id", activityId)
                            .findFirst();

                    deleteEntry.deleteFromRealm();
                }
                else {
                    realm.copyToRealmOrUpdate(finalDetachedActivityEntry);
                }
                if(finalDetachedShiftEntry != null){
                    realm.copyToRealmOrUpdate(finalDetachedShiftEntry);
                }
            });
        }

        realm.close();

        if (activityEntry == null) {
            return Flowable.empty();
        }

        return Flowable.just(activityEntry);
    }

    /**
     * Stores the activity as given, then makes sure the matching shift lists it, adding it by id
     * if missing. The shift is found by the activity's own unit, date and shift index, not by the
     * preference unit.
     */
    @Override
    public void createOrUpdateActivity(Activity activity) {

        Realm realm = Realm.getDefaultInstance();

        // Written in its own transaction first, so the activity is stored even when no shift
        // matches, just without a link.
        realm.executeTransaction(r->realm.copyToRealmOrUpdate(activity));

        Shift currentShift = realm.where(Shift.class)
                .equalTo("unitId", activity.getUnitId())
                .equalTo("date", activity.getDate())
                .equalTo("shiftIndex", activity.getShiftIndex())
                .findFirst();

        if(currentShift != null){
            Shift shiftEntry = realm.copyFromRealm(currentShift);
            if(shiftEntry.getActivities() == null){
                shiftEntry.setActivities(new RealmList<>());
            }
            // Comparing ids avoids a second link to an activity that the shift already lists.
            boolean activityDetected = false;
            for(Activity savedActivity: shiftEntry.getActivities()){
                if(savedActivity.getId() == activity.getId()){
                    activityDetected = true;
                }
            }
            if(!activityDetected){
                shiftEntry.getActivities().add(activity);
            }
            realm.executeTransaction(r -> realm.copyToRealmOrUpdate(shiftEntry));
        }

        realm.close();

    }

    /**
     * With storeAsNewLocalRecords set, the activities are stored as new local records under fresh
     * negative ids and attached to the current unit's shift for the given target date and shift
     * index; otherwise they are stored as given.
     */
    @Override
    public void createOrUpdateActivities(List<Activity> activities, boolean storeAsNewLocalRecords, String date, int shiftIndex) {
        Realm realm = Realm.getDefaultInstance();

        // In this branch the passed activity objects themselves are rewritten before anything is
        // stored.
        if(storeAsNewLocalRecords){
            int lowestId = -1;
            RealmResults<Activity> results = realm.where(Activity.class)
                    .findAll()
                    .sort("id");

            if (results != null && results.size() > 0) {
                Activity activity = results.first();

                if (activity.getId() < 0) {
                    lowestId = activity.getId() - 1;
                }
            }

            // Ids are handed out in list order. Example: a lowest stored activity id of -3 and two
            // incoming activities give -4 and -5.
            for (int i = 0; i < activities.size(); i++) {
                Activity activity = activities.get(i);
                activity.setId(lowestId--);
                activity.setUnitId(preferenceHelper.getCurrentUnitId());
                activity.setDate(date);
                activity.setShiftIndex(shiftIndex);
                activity.setProgressReported(0);
                activity.setProgressConfirmed(0);
                activity.setIsConfirmed(0);
                // Child lists are emptied, so only the activity rows are copied, with progress and
                // confirmation reset.
                activity.setTimespans(new RealmList<>());
                activity.setManpowers(new RealmList<>());
                activity.setEquipments(new RealmList<>());
                activity.setMaterials(new RealmList<>());
                activity.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());
            }

            // As in createActivity, the new activities are written only through the shift, so with
            // no matching shift nothing is stored.
            Shift currentShift = realm.where(Shift.class)
                    .equalTo("unitId",preferenceHelper.getCurrentUnitId())
                    .equalTo("date", date)
                    .equalTo("shiftIndex", shiftIndex)
                    .findFirst();

            if(currentShift != null){
                Shift detachedShiftEntry = realm.copyFromRealm(currentShift);

                for(Activity activity: activities){
                    detachedShiftEntry.getActivities().add(activity);
                }

                realm.executeTransaction(realmTransaction ->
                        realm.copyToRealmOrUpdate(detachedShiftEntry));

            }

        }
        else {
            // Stored with ids and fields unchanged, and without linking them to any shift.
            realm.executeTransaction(r -> realm.copyToRealmOrUpdate(activities));
        }

        realm.close();
    }

    /**
     * Adds or updates a material on the current unit's activity and stamps both with the current
     * time. A material with id 0 is new and gets the next negative material id. Otherwise the list
     * entry with the same id has its amount used, arrival quantity and stamp updated.
     */
    @Override
    public Flowable<ActivityMaterial> createActivityMaterial(Activity activity, ActivityMaterial activityMaterial) {
        Realm realm = Realm.getDefaultInstance();

        // Example: a lowest stored material id of -1 gives -2; without negative ids the material
        // gets -1.
        if(activityMaterial.getId() == 0){

            int lowestId = -1;
            RealmResults<ActivityMaterial> entries = realm.where(ActivityMaterial.class)
                    .findAll()
                    .sort("id");

            if (entries != null && entries.size() > 0) {
                ActivityMaterial entry = entries.first();

                if(entry != null && entry.getId() < 0){
                    lowestId = entry.getId() - 1;
                }
            }

            activityMaterial.setId(lowestId);
        }

        activityMaterial.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());

        // The stored activity is found by the preference unit and the argument's id, and its copy,
        // not the argument, is what gets modified.
        Activity currentActivity = realm.where(Activity.class)
                .equalTo("unitId",preferenceHelper.getCurrentUnitId())
                .equalTo("id", activity.getId())
                .findFirst();

        Activity detachedActivity = realm.copyFromRealm(currentActivity);
        RealmList<ActivityMaterial> materials = detachedActivity.getMaterials();

        boolean performedUpdate = false;

        // Every entry with a matching id is updated. Only when none matches is the material
        // appended.
        for(ActivityMaterial material: detachedActivity.getMaterials()){
            if(material.getId() == activityMaterial.getId()){
                material.setAmountUsed(activityMaterial.getAmountUsed());
                material.setArrivalQuantity(activityMaterial.getArrivalQuantity());
                material.setOfflineRecordedAt(activityMaterial.getOfflineRecordedAt());
                performedUpdate = true;
            }
        }

        if(!performedUpdate){
            materials.add(activityMaterial);
        }

        // Giving the activity the same stamp places it among the results of getModifiedActivities
        // too.
        detachedActivity.setOfflineRecordedAt(activityMaterial.getOfflineRecordedAt());

        // Writing the activity also writes the new or updated material it now holds.
        realm.executeTransaction(r -> realm.copyToRealmOrUpdate(detachedActivity));

        realm.close();

        return Flowable.just(activityMaterial);
    }

    /**
     * Removes a material from the activity's list, then deletes its row if the id is negative or
     * stores it with isDeleted 1 and a fresh stamp otherwise. The activity's own stamp is not
     * changed. The argument is marked even when no activity is found and nothing is written.
     */
    @Override
    public Flowable<ActivityMaterial> deleteActivityMaterial(Activity activity, ActivityMaterial activityMaterial) {
        Realm realm = Realm.getDefaultInstance();

            activityMaterial.setIsDeleted(1);
            activityMaterial.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());

            Activity currentActivity = realm.where(Activity.class)
                    .equalTo("unitId", preferenceHelper.getCurrentUnitId())
                    .equalTo("id", activity.getId())
                    .findFirst();

            if (currentActivity != null) {
                currentActivity = realm.copyFromRealm(currentActivity);
                RealmList<ActivityMaterial> remainingMaterials = new RealmList<>();

                for (ActivityMaterial material : currentActivity.getMaterials()) {
                    if (material.getId() != activityMaterial.getId()) {
                        remainingMaterials.add(material);
                    }

                }

                currentActivity.setMaterials(remainingMaterials);
                Activity finalCurrentActivity = currentActivity;

                // The activity is saved without the material before the material row is deleted or
                // updated, all within one transaction.
                realm.executeTransaction(r -> {
                    realm.copyToRealmOrUpdate(finalCurrentActivity);
                    if (activityMaterial.getId() < 0) {
                        realm.where(ActivityMaterial.class)
                                .equalTo("id", activityMaterial.getId()).findAll().deleteAllFromRealm();
                    } else {
                        realm.copyToRealmOrUpdate(activityMaterial);
                    }
                });
            }

        realm.close();

        return Flowable.just(activityMaterial);
    }

    /**
     * Marks the material deleted, then deletes or stores it by the same negative-id rule, without
     * editing the activity's list here. The activity then takes the material's existing stamp,
     * which this method does not set, so a null stamp clears the activity's.
     */
    @Override
    public Flowable<ActivityMaterial> deleteMaterialTemp(Activity activity, ActivityMaterial selectedMaterial) {
        Realm realm = Realm.getDefaultInstance();

        selectedMaterial.setIsDeleted(1);
        // Runs before the activity is read, so the copy below already reflects the delete or the
        // deleted flag.
        realm.executeTransaction(r -> {
            if (selectedMaterial.getId() < 0) {
                realm.where(ActivityMaterial.class)
                        .equalTo("id", selectedMaterial.getId()).findAll().deleteAllFromRealm();
            } else {
                realm.copyToRealmOrUpdate(selectedMaterial);
            }
        });

        Activity currentActivity = realm.where(Activity.class)
                .equalTo("unitId",preferenceHelper.getCurrentUnitId())
                .equalTo("id", activity.getId())
                .findFirst();

        if(currentActivity != null){

            Activity releventActivityCopy = realm.copyFromRealm(currentActivity);

            releventActivityCopy.setOfflineRecordedAt(selectedMaterial.getOfflineRecordedAt());

            realm.executeTransaction(r -> realm.copyToRealmOrUpdate(releventActivityCopy));
        }

        realm.close();

        return Flowable.just(selectedMaterial);
    }

    /**
     * Stores the material as given. When the caller's activity carries an offlineRecordedAt stamp,
     * the stored activity with that unit and id has its stamp cleared, which removes it from
     * getModifiedActivities.
     */
    @Override
    public void createOrUpdateActivityMaterial(Activity activity, ActivityMaterial activityMaterial) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(r -> realm.copyToRealmOrUpdate(activityMaterial));

        if(activity != null && activity.getOfflineRecordedAt() != null) {

            Activity currentActivity = realm.where(Activity.class)
                    .equalTo("unitId", activity.getUnitId())
                    .equalTo("id", activity.getId())
                    .findFirst();

            if (currentActivity != null) {
                Activity detachedActivity = realm.copyFromRealm(currentActivity);
                detachedActivity.setOfflineRecordedAt(null);
                realm.executeTransaction(r -> realm.copyToRealmOrUpdate(detachedActivity));
            }
        }

        realm.close();

    }

    /**
     * Follows the same steps as createActivityMaterial for equipment. An id of 0 gets the next
     * negative equipment id. A matching entry has its working, standby and breakdown counts and
     * its stamp updated, otherwise the equipment is appended, and the activity takes the same
     * stamp.
     */
    @Override
    public Flowable<ActivityEquipment> createActivityEquipment(Activity activity, ActivityEquipment activityEquipment) {
        Realm realm = Realm.getDefaultInstance();

        if(activityEquipment.getId() == 0){

            int lowestId = -1;
            RealmResults<ActivityEquipment> entries = realm.where(ActivityEquipment.class)
                    .findAll()
                    .sort("id");

            if (entries != null && entries.size() > 0) {
                ActivityEquipment entry = entries.first();

                // Example: stored equipment ids -4 and 2 give -5.
                if (entry != null && entry.getId() < 0) {
                    lowestId = entry.getId() - 1;
                }
            }

            activityEquipment.setId(lowestId);
        }

        activityEquipment.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());

        Activity currentActivity = realm.where(Activity.class)
                .equalTo("unitId",preferenceHelper.getCurrentUnitId())
                .equalTo("id", activity.getId())
                .findFirst();

        Activity detachedActivity = realm.copyFromRealm(currentActivity);
        RealmList<ActivityEquipment> equipments = detachedActivity.getEquipments();

        boolean performedUpdate = false;

        for(ActivityEquipment equipment: detachedActivity.getEquipments()){
            if(equipment.getId() == activityEquipment.getId()){
                equipment.setWorkingCount(activityEquipment.getWorkingCount());
                equipment.setStandbyCount(activityEquipment.getStandbyCount());
                equipment.setBreakdownCount(activityEquipment.getBreakdownCount());
                equipment.setOfflineRecordedAt(activityEquipment.getOfflineRecordedAt());
                performedUpdate = true;
            }
        }

        if(!performedUpdate){
            equipments.add(activityEquipment);
        }

        detachedActivity.setOfflineRecordedAt(activityEquipment.getOfflineRecordedAt());
        realm.executeTransaction(r -> realm.copyToRealmOrUpdate(detachedActivity));

        realm.close();

        return Flowable.just(activityEquipment);
    }

    /**
     * Equipment counterpart of deleteActivityMaterial. It unlinks the equipment from the activity,
     * then deletes a negative-id row or stores a soft-deleted one with a fresh stamp.
     */
    @Override
    public Flowable<ActivityEquipment> deleteActivityEquipment(Activity activity, ActivityEquipment activityEquipment) {
        Realm realm = Realm.getDefaultInstance();
        activityEquipment.setIsDeleted(1);
        activityEquipment.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());

        Activity currentActivity = realm.where(Activity.class)
                .equalTo("unitId", preferenceHelper.getCurrentUnitId())
                .equalTo("id", activity.getId())
                .findFirst();

        if (currentActivity != null) {
            currentActivity = realm.copyFromRealm(currentActivity);
            RealmList<ActivityEquipment> remainingEquipments = new RealmList<>();

            for (ActivityEquipment equipment : currentActivity.getEquipments()) {
                if (equipment.getId() != activityEquipment.getId()) {
                    remainingEquipments.add(equipment);
                }
            }

            currentActivity.setEquipments(remainingEquipments);
            Activity finalCurrentActivity = currentActivity;
            // Unlinking and the row change share one transaction.
            realm.executeTransaction(r -> {
                realm.copyToRealmOrUpdate(finalCurrentActivity);
                if (activityEquipment.getId() < 0) {
                    realm.where(ActivityEquipment.class)
                            .equalTo("id", activityEquipment.getId()).findAll().deleteAllFromRealm();
                } else {
                    realm.copyToRealmOrUpdate(activityEquipment);
                }
            });
        }

        realm.close();

        return Flowable.just(activityEquipment);
    }


    /**
     * Stores the equipment as given and, when the caller's activity is stamped, clears the stored
     * activity's stamp, as createOrUpdateActivityMaterial does.
     */
    @Override
    public void createOrUpdateActivityEquipment(Activity activity, ActivityEquipment activityEquipment) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(r -> realm.copyToRealmOrUpdate(activityEquipment));

        if(activity != null && activity.getOfflineRecordedAt() != null) {

            Activity currentActivity = realm.where(Activity.class)
                    .equalTo("unitId", activity.getUnitId())
                    .equalTo("id", activity.getId())
                    .findFirst();

            if (currentActivity != null) {
                Activity detachedActivity = realm.copyFromRealm(currentActivity);
                detachedActivity.setOfflineRecordedAt(null);
                realm.executeTransaction(r -> realm.copyToRealmOrUpdate(detachedActivity));
            }
        }

        realm.close();

    }

    /**
     * Manpower counterpart of createActivityMaterial, with two additions. Staff may get ids in
     * offline mode, and an update also replaces the entry's staff list.
     */
    @Override
    public Flowable<ActivityManpower> createActivityManpower(Activity activity, ActivityManpower activityManpower) {
        Realm realm = Realm.getDefaultInstance();

        if(activityManpower.getId() == 0) {

            int lowestId = -1;
            RealmResults<ActivityManpower> entries = realm.where(ActivityManpower.class)
                    .findAll()
                    .sort("id");

            if (entries != null && entries.size() > 0) {
                ActivityManpower entry = entries.first();

                if (entry != null && entry.getId() < 0) {
                    lowestId = entry.getId() - 1;
                }
            }

            activityManpower.setId(lowestId);
        }

        // Only in offline mode do staff with id 0 get negative ManpowerStaff ids; otherwise they
        // keep 0. Example: a lowest stored ManpowerStaff id of -9 and two new staff give -10 and
        // -11.
        if(preferenceHelper.shouldUseOfflineMode() && activityManpower.getStaffs() != null && activityManpower.getStaffs().size() > 0){

            int lowestId = -1;
            RealmResults<ManpowerStaff> entries = realm.where(ManpowerStaff.class)
                    .findAll()
                    .sort("id");

            if (entries != null && entries.size() > 0) {
                ManpowerStaff entry = entries.first();

                if (entry.getId() < 0) {
                    lowestId = entry.getId() - 1;
                }
            }

            for(ManpowerStaff staff: activityManpower.getStaffs()){
                if(staff.getId() == 0){
                    staff.setId(lowestId);
                    lowestId--;
                }
            }
        }

        activityManpower.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());

        Activity currentActivity = realm.where(Activity.class)
                .equalTo("unitId",preferenceHelper.getCurrentUnitId())
                .equalTo("id", activity.getId())
                .findFirst();

        Activity detachedActivity = realm.copyFromRealm(currentActivity);
        RealmList<ActivityManpower> manpowers = detachedActivity.getManpowers();

        boolean performedUpdate = false;

        for(ActivityManpower manpower: detachedActivity.getManpowers()){
            if(manpower.getId() == activityManpower.getId()){
                manpower.setWorkingCount(activityManpower.getWorkingCount());
                manpower.setStandbyCount(activityManpower.getStandbyCount());
                manpower.setBreakdownCount(activityManpower.getBreakdownCount());
                // The staff list is replaced as a whole, so staff the caller dropped disappear
                // from the stored entry's list.
                manpower.setStaffs(activityManpower.getStaffs());
                manpower.setOfflineRecordedAt(activityManpower.getOfflineRecordedAt());
                performedUpdate = true;
            }
        }

        if(!performedUpdate){
            manpowers.add(activityManpower);
        }

        detachedActivity.setOfflineRecordedAt(activityManpower.getOfflineRecordedAt());
        realm.executeTransaction(r -> realm.copyToRealmOrUpdate(detachedActivity));

        realm.close();

        return Flowable.just(activityManpower);
    }

    /**
     * Stores the manpower as given and, when the caller's activity is stamped, clears the stored
     * activity's stamp, as createOrUpdateActivityMaterial does.
     */
    @Override
    public void createOrUpdateActivityManpower(Activity activity, ActivityManpower activityManpower) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(r -> realm.copyToRealmOrUpdate(activityManpower));

        if(activity != null && activity.getOfflineRecordedAt() != null) {

            Activity currentActivity = realm.where(Activity.class)
                    .equalTo("unitId", activity.getUnitId())
                    .equalTo("id", activity.getId())
                    .findFirst();

            if (currentActivity != null) {
                Activity detachedActivity = realm.copyFromRealm(currentActivity);
                detachedActivity.setOfflineRecordedAt(null);
                realm.executeTransaction(r -> realm.copyToRealmOrUpdate(detachedActivity));
            }
        }

        realm.close();

    }

    /**
     * Works like deleteActivityEquipment, except that no fresh offlineRecordedAt is set. A
     * soft-deleted row keeps whatever stamp the argument carries.
     */
    @Override
    public Flowable<ActivityManpower> deleteActivityManpower(Activity activity, ActivityManpower activityManpower) {
        Realm realm = Realm.getDefaultInstance();
        activityManpower.setIsDeleted(1);

        Activity currentActivity = realm.where(Activity.class)
                .equalTo("unitId", preferenceHelper.getCurrentUnitId())
                .equalTo("id", activity.getId())
                .findFirst();

        if (currentActivity != null) {
            currentActivity = realm.copyFromRealm(currentActivity);
            RealmList<ActivityManpower> remainingManpowers = new RealmList<>();

            for (ActivityManpower manpower : currentActivity.getManpowers()) {
                if (manpower.getId() != activityManpower.getId()) {
                    remainingManpowers.add(manpower);
                }
            }

            currentActivity.setManpowers(remainingManpowers);
            Activity finalCurrentActivity = currentActivity;
            realm.executeTransaction(r -> {
                realm.copyToRealmOrUpdate(finalCurrentActivity);
                if (activityManpower.getId() < 0) {
                    realm.where(ActivityManpower.class)
                            .equalTo("id", activityManpower.getId()).findAll().deleteAllFromRealm();
                } else {
                    realm.copyToRealmOrUpdate(activityManpower);
                }
            });
        }

        realm.close();

        return Flowable.just(activityManpower);
    }

    /**
     * Manpower counterpart of deleteMaterialTemp. The activity again takes the manpower's existing
     * stamp, which may be null.
     */
    @Override
    public Flowable<ActivityManpower> deleteManpowerTemp(Activity activity, ActivityManpower selectedManpower) {
        Realm realm = Realm.getDefaultInstance();

        selectedManpower.setIsDeleted(1);
        realm.executeTransaction(r -> {
            if (selectedManpower.getId() < 0) {
                realm.where(ActivityManpower.class)
                        .equalTo("id", selectedManpower.getId()).findAll().deleteAllFromRealm();
            } else {
                realm.copyToRealmOrUpdate(selectedManpower);
            }
        });

        Activity currentActivity = realm.where(Activity.class)
                .equalTo("unitId",preferenceHelper.getCurrentUnitId())
                .equalTo("id", activity.getId())
                .findFirst();

        if(currentActivity != null){

            Activity releventActivityCopy = realm.copyFromRealm(currentActivity);

            releventActivityCopy.setOfflineRecordedAt(selectedManpower.getOfflineRecordedAt());

            realm.executeTransaction(r -> realm.copyToRealmOrUpdate(releventActivityCopy));
        }

        realm.close();

        return Flowable.just(selectedManpower);
    }

    /**
     * Equipment counterpart of deleteMaterialTemp. The activity takes the equipment's existing
     * stamp, which may be null.
     */
    @Override
    public Flowable<ActivityEquipment> deleteEquipmentTemp(Activity activity, ActivityEquipment selectedEquipment) {
        Realm realm = Realm.getDefaultInstance();

        selectedEquipment.setIsDeleted(1);
        realm.executeTransaction(r -> {
            if (selectedEquipment.getId() < 0) {
                realm.where(ActivityEquipment.class)
                        .equalTo("id", selectedEquipment.getId()).findAll().deleteAllFromRealm();
            } else {
                realm.copyToRealmOrUpdate(selectedEquipment);
            }
        });

        Activity currentActivity = realm.where(Activity.class)
                .equalTo("unitId",preferenceHelper.getCurrentUnitId())
                .equalTo("id", activity.getId())
                .findFirst();

        if(currentActivity != null){

            Activity releventActivityCopy = realm.copyFromRealm(currentActivity);

            releventActivityCopy.setOfflineRecordedAt(selectedEquipment.getOfflineRecordedAt());

            realm.executeTransaction(r -> realm.copyToRealmOrUpdate(releventActivityCopy));
        }

        realm.close();

        return Flowable.just(selectedEquipment);
    }

    /**
     * Builds a new local report for the current unit, date and shift index, with one signature per
     * shift_wbs assignee, as in getShiftInfo's offline branch but without a parent id. It is
     * stored only by attaching it to the matching shift, which is restamped. With no matching
     * shift, the report is returned unsaved.
     */
    @Override
    public Flowable<Report> createShiftReport(String date, int shiftIndex) {

        Realm realm = Realm.getDefaultInstance();

        // Example: a lowest stored report id of -2 gives -3; with no negative report ids the
        // report gets -1.
        int lowestId = -1;
        RealmResults<Report> reportRealmResults = realm.where(Report.class)
                .findAll()
                .sort("id");

        if (reportRealmResults != null && reportRealmResults.size() > 0) {
            Report lowestReportEntry = reportRealmResults.first();

            if (lowestReportEntry.getId() < 0) {
                lowestId = lowestReportEntry.getId() - 1;
            }
        }

        Report report1 = new Report();
        report1.setId(lowestId);
        report1.setUnitId(preferenceHelper.getCurrentUnitId());
        report1.setType("PCS");
        report1.setReportType("shift_wbs");
        report1.setShiftIndex(shiftIndex);
        report1.setLatestStatus("");
        report1.setStatusColor("#0b7dda");
        report1.setTitle("WDIB SHIFT REPORT-SHIFT REPORT-("+ date + ")-(" + (shiftIndex == 0 ? "Day" : "Night") + ")");
        report1.setDate(date);
        report1.setUpdatedAt(DateUtils.getCurrentTimeStamp());
        report1.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());

        // Signature ids continue one below the lowest stored signature id and drop by one per
        // assignee.
        int lowestSigId = -1;
        RealmResults<Signature> signatureRealmResults = realm.where(Signature.class)
                .findAll()
                .sort("id");

        if (signatureRealmResults != null && signatureRealmResults.size() > 0) {
            Signature lowestSignatureEntry = signatureRealmResults.first();

            if (lowestSignatureEntry.getId() < 0) {
                lowestSigId = lowestSignatureEntry.getId() - 1;
            }
        }

        RealmList<Signature> signatureRealmList = new RealmList<>();
        List<Assignee> assigneeList = realm.copyFromRealm(realm.where(Assignee.class)
                .equalTo("type", "shift_wbs")
                .findAll());
        for(Assignee assignee: assigneeList) {
            Signature signature = new Signature();
            if(assignee.getStaffs() != null && assignee.getStaffs().size() > 0) {
                StringBuilder staffIds = new StringBuilder();

                for (Staff staff : assignee.getStaffs()) {
                    if(staffIds.length() != 0) staffIds.append(",");
                    staffIds.append(staff.getId());
                }
                signature.setSigneeIds(staffIds.toString());
            }
            signature.setSignatureType(SignatureType.REPORT.getValue());
            signature.setId(lowestSigId);
            signature.setStatus(assignee.getDisplayName());
            signature.setIsSkippable(assignee.getIsSkippable());
            signature.setIsUneditable(assignee.getIsUneditable());
            signature.setColor(assignee.getColor());
            signature.setUnitId(preferenceHelper.getCurrentUnitId());
            signatureRealmList.add(signature);
            lowestSigId--;
        }

        report1.setReportAssignees(signatureRealmList);

        Shift currentShiftEntry = realm.where(Shift.class)
                .equalTo("unitId",preferenceHelper.getCurrentUnitId())
                .equalTo("date", date)
                .equalTo("shiftIndex", shiftIndex)
                .findFirst();

        if (currentShiftEntry != null) {
            Shift detachedShiftEntry = realm.copyFromRealm(currentShiftEntry);
            detachedShiftEntry.setReport(report1);
            // The fresh stamp places the shift among the results of getModifiedShifts.
            detachedShiftEntry.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());
            realm.executeTransaction(r -> realm.copyToRealmOrUpdate(detachedShiftEntry));
        }

        realm.close();

        return Flowable.just(report1);
    }

    public Flowable<Report> createShiftReport(Shift detachedShiftEntry) {
        return null;
    }

    /**
     * Stores the given report, reusing the local report with the same unit, date and shift index
     * when one exists. The local content is kept but takes the given report's id and the ids of
     * matching signatures, and the old rows are deleted. The result is linked to the matching
     * shift, and both end with no offlineRecordedAt stamp.
     */
    @Override
    public void createOrUpdateShiftReport(Report report) {

        Realm realm = Realm.getDefaultInstance();

        // Cleared on the argument because it is stored as is when no local report exists.
        report.setOfflineRecordedAt(null);

        Shift currentShiftEntry = realm.where(Shift.class)
                .equalTo("unitId", report.getUnitId())
                .equalTo("date", report.getDate())
                .equalTo("shiftIndex", report.getShiftIndex())
                .findFirst();

        Report currentReportEntry = realm.where(Report.class)
                .equalTo("unitId", report.getUnitId())
                .equalTo("date", report.getDate())
                .equalTo("shiftIndex", report.getShiftIndex())
                .findFirst();

        if( currentReportEntry != null ) {
            Report detachedReportEntry = realm.copyFromRealm(currentReportEntry);
            // The old row is deleted by id first because the kept copy is about to change its
            // primary key. Writing it under the new id would otherwise leave the old row behind.
            final int reportId = detachedReportEntry.getId();
            realm.executeTransaction(r -> {
                realm.where(Report.class)
                        .equalTo("id", reportId)
                        .findAll().deleteAllFromRealm();
            });
            detachedReportEntry.setId(report.getId());
            // Signatures pair up by equal status text, and the first match wins. Example: a local
            // signature -6 and a given signature 300 both with status A; row -6 is deleted and the
            // local signature becomes 300. Unmatched local signatures keep their ids.
            for(Signature currentSig: detachedReportEntry.getReportAssignees()){
                for(Signature newSig: report.getReportAssignees()){
                    if(newSig.getStatus().equals(currentSig.getStatus())){
                        final int signatureId = currentSig.getId();
                        realm.executeTransaction(r -> realm.where(Signature.class)
                                .equalTo("id",signatureId)
                                .findAll().deleteAllFromRealm());
                        currentSig.setId(newSig.getId());
                        break;
                    }
                }
            }
            detachedReportEntry.setOfflineRecordedAt(null);
            // From here the reconciled local copy replaces the argument, so the given report's
            // other fields are not stored.
            report = detachedReportEntry;
        }

        // The shift write also stores the report it now holds. The separate write below stores the
        // report again by id, which covers the case with no matching shift.
        if( currentShiftEntry != null ){
            Shift detachedShiftEntry = realm.copyFromRealm(currentShiftEntry);
            detachedShiftEntry.setOfflineRecordedAt(null);
            detachedShiftEntry.setReport(report);
            realm.executeTransaction(r -> realm.copyToRealmOrUpdate(detachedShiftEntry));
        }


        Report finalRelevantReport = report;
        realm.executeTransaction(r -> realm.copyToRealmOrUpdate(finalRelevantReport));

        realm.close();
    }

    @Override
    public Flowable<Issue> postShiftIssue(String date, int shiftIndex, String title, int issueCategoryId, String description) {
        return null;
    }

    /**
     * Stores the issue, then appends it to the matching shift's issue list in the same
     * transaction. The shift here is managed, so adding to its list changes the stored shift
     * directly.
     */
    @Override
    public void createOrUpdateIssue(Issue issue, String date, int shiftIndex) {

        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(r -> {
            realm.copyToRealmOrUpdate(issue);
            Shift currentShiftEntry = realm.where(Shift.class)
                    .equalTo("unitId",preferenceHelper.getCurrentUnitId())
                    .equalTo("date", date)
                    .equalTo("shiftIndex", shiftIndex)
                    .findFirst();

            if(currentShiftEntry != null){
                currentShiftEntry.getIssues().add(issue);
                realm.copyToRealmOrUpdate(currentShiftEntry);
            }

        });

        realm.close();

    }

    /**
     * Creates a local weather entry with the next negative weather id for the current unit and
     * links it to the matching shift if one exists.
     */
    @Override
    public Flowable<ShiftWeather> createShiftWeather(ShiftWeather tempShiftWeather, String date, int shiftIndex, long startTime, long finishTime, String weatherCondition, String weatherDescription) {
        Realm realm = Realm.getDefaultInstance();

            // Example: stored weather ids -1 and 4 give -2; with no negative ids the entry gets
            // -1.
            int lowestId = -1;
            RealmResults<ShiftWeather> shiftWeatherResults = realm.where(ShiftWeather.class)
                    .findAll()
                    .sort("id");

            if (shiftWeatherResults != null && shiftWeatherResults.size() > 0) {
                ShiftWeather lowestEntry = shiftWeatherResults.first();

                if (lowestEntry.getId() < 0) {
                    lowestId = lowestEntry.getId() - 1;
                }
            }

            ShiftWeather newWeather = new ShiftWeather();
            newWeather.setId(lowestId);
            newWeather.setDate(date);
            newWeather.setShiftIndex(shiftIndex);
            newWeather.setStartTime(startTime);
            newWeather.setFinishTime(finishTime);
            newWeather.setWeatherCondition(weatherCondition);
            newWeather.setWeatherDescription(weatherDescription);
            newWeather.setUnitId(preferenceHelper.getCurrentUnitId());
            newWeather.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());

            Shift currentShiftEntry = realm.where(Shift.class)
                    .equalTo("unitId",preferenceHelper.getCurrentUnitId())
                    .equalTo("date", date)
                    .equalTo("shiftIndex", shiftIndex)
                    .findFirst();

            if(currentShiftEntry != null){
                Shift detachedShiftEntry = realm.copyFromRealm(currentShiftEntry);
                detachedShiftEntry.getShiftWeathers().add(newWeather);
                realm.executeTransaction(r -> realm.copyToRealmOrUpdate(detachedShiftEntry));
            }

        // A second, separate write ensures the entry is stored even when no shift matched; with a
        // match it is simply written again.
        realm.executeTransaction(r -> realm.copyToRealmOrUpdate(newWeather));

        realm.close();

        return Flowable.just(newWeather);
    }

    /**
     * Stores the entry as given, stamp included.
     */
    @Override
    public void createOrUpdateShiftWeather(ShiftWeather shiftWeather) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(r->{
            realm.copyToRealmOrUpdate(shiftWeather);
        });

        realm.close();

    }

    /**
     * Removes every weather row with the entry's id, negative or not, and returns a default Status
     * in every case.
     */
    @Override
    public Flowable<Status> deleteShiftWeather(ShiftWeather shiftWeather) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(r->{

            realm.where(ShiftWeather.class)
                    .equalTo("id",shiftWeather.getId())
                    .findAll()
                    .deleteAllFromRealm();

        });

        realm.close();

        return Flowable.just(new Status());
    }

    /**
     * Uses the same negative-id rule as the other temp deletes. Local rows are removed, and others
     * are stored with isDeleted 1 and whatever stamp the argument holds.
     */
    @Override
    public Flowable<Status> deleteShiftWeatherTemp(ShiftWeather detachedWeatherEntry) {
        Realm realm = Realm.getDefaultInstance();

        detachedWeatherEntry.setIsDeleted(1);

        realm.executeTransaction(r -> {
            if (detachedWeatherEntry.getId() < 0) {
                realm.where(ShiftWeather.class)
                        .equalTo("id", detachedWeatherEntry.getId()).findAll().deleteAllFromRealm();
            } else {
                realm.copyToRealmOrUpdate(detachedWeatherEntry);
            }
        });

        realm.close();

        return Flowable.just(new Status());
    }

    /**
     * Deletes the shift row by id, then, if the argument carries a report, the report row with
     * that report's id, in two separate transactions. Other rows the shift links to, such as
     * activities, weather and issues, remain stored.
     */
    @Override
    public Flowable<Status> deleteShiftLocally(Shift shift) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(r->{

            realm.where(Shift.class)
                    .equalTo("id",shift.getId())
                    .findAll()
                    .deleteAllFromRealm();

        });

        if (shift.getReport() != null) {
            int reportId = shift.getReport().getId();

            realm.executeTransaction(r->{

                realm.where(Report.class)
                        .equalTo("id",reportId)
                        .findAll()
                        .deleteAllFromRealm();

            });
        }

        realm.close();

        return Flowable.just(new Status());
    }

    @Override
    public Flowable<Status> deleteShiftWeatherLocally(ShiftWeather weather) {
        return null;
    }

    /**
     * Stores a sequence under the given id with a fresh stamp and the preference unit id. Its
     * order is one above the highest order among all stored sequences, regardless of unit or date.
     */
    @Override
    public Flowable<Sequence> updateSequence(Sequence tempSequence, int sequenceId, String sequenceNumber, String date, int shiftIndex, long startedAt, long finishedAt, List<Integer> activityIds, int unitId) {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<Sequence> sequenceRealmResults = realm.where(Sequence.class)
                .findAll()
                .sort("order");

        // Example: stored orders 1, 2 and 4 give 5; no stored sequences give 1.
        int nextOrder = 1;
        if(sequenceRealmResults != null && sequenceRealmResults.size() > 0) {
            Sequence highestOrderEntry = sequenceRealmResults.last();
            nextOrder = highestOrderEntry.getOrder() + 1;
        }

        Sequence newSequence = new Sequence();
        newSequence.setId(sequenceId);
        newSequence.setSequenceNumber(sequenceNumber);
        newSequence.setDate(date);
        newSequence.setShiftIndex(shiftIndex);
        newSequence.setStartedAt(startedAt);
        newSequence.setFinishedAt(finishedAt);
        newSequence.setActivityIds(activityIds);
        newSequence.setUnitId(preferenceHelper.getCurrentUnitId());
        newSequence.setOrder(nextOrder);
        newSequence.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());

        realm.executeTransaction(r -> realm.copyToRealmOrUpdate(newSequence));

        realm.close();

        return Flowable.just(newSequence);
    }

    @Override
    public void createOrUpdateSequence(Sequence sequence) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(r -> realm.copyToRealmOrUpdate(sequence));

        realm.close();

    }

    /**
     * Moves the activity to a new position among those sharing its unit, date and shift index.
     * Each activity's order is taken to equal its index in the order-sorted list. Positions are
     * indexes into that list, and one outside it throws IndexOutOfBoundsException.
     */
    @Override
    public void swapActivity(Activity activity, int fromPosition, int toPosition) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                int startPos, endPos;
                List<Activity> swappingList;

                // Moving up: the entries at [to, from) shift down one place. Example: from 4 to
                // 1 sets positions 1, 2, 3 to orders 2, 3, 4.
                if (fromPosition > toPosition) {
                    // Detached copies, so the renumbered orders reach the database only through
                    // the bulk write below.
                    swappingList = r.copyFromRealm(r.where(Activity.class)
                            .equalTo("unitId", activity.getUnitId())
                            .equalTo("date", activity.getDate())
                            .equalTo("shiftIndex", activity.getShiftIndex())
                            .findAllSorted("order", Sort.ASCENDING));
                    endPos = fromPosition;
                    startPos = toPosition;
                    for (int i = startPos; i < endPos; i++) {
                        swappingList.get(i).setOrder(i + 1);
                    }
                } else {
                    swappingList = r.copyFromRealm(r.where(Activity.class)
                            .equalTo("unitId", activity.getUnitId())
                            .equalTo("date", activity.getDate())
                            .equalTo("shiftIndex", activity.getShiftIndex())
                            .findAllSorted("order", Sort.ASCENDING));
                    startPos = fromPosition;
                    endPos = toPosition;
                    // Moving down: the entries in (from, to] shift up one place. Example: from 1
                    // to 3 sets positions 2, 3 to orders 1, 2.
                    for (int i = startPos + 1; i <= endPos; i++) {
                        swappingList.get(i).setOrder(i - 1);
                    }
                }

                // Looked up as a managed object so its order can be set directly inside the
                // transaction.
                Activity movingActivity = r.where(Activity.class)
                        .equalTo("id", activity.getId())
                        .findFirst();
                // The bulk write also stores the moving activity's detached copy with its old
                // order. Setting the managed object's order afterwards is what makes toPosition
                // stick. In the 4-to-1 case, the activity from index 4 ends with order 1.
                r.copyToRealmOrUpdate(swappingList);
                movingActivity.setOrder(toPosition);
            });
        }
    }

    /**
     * Collects the current unit's non-deleted activities for each date DateUtils lists between the
     * two dates, one query per date. They are returned as detached copies in that date order. The
     * method only reads; nothing is written.
     */
    @Override
    public Flowable<IxvolorResponse<Activity>> copyActivities(String fromDate, int fromShiftIndex, String toDate, int toShiftIndex) {

        Realm realm = Realm.getDefaultInstance();
        List<String> dates = DateUtils.getDatesBetween(fromDate, toDate);
        List<Activity> allActivities = new ArrayList<>();

        // A null or empty date list produces a response holding an empty list.
        if (dates != null && dates.size() > 0) {
            for (int i = 0; i < dates.size(); i++) {
                List<Activity> activityList =  realm.copyFromRealm( realm.where(Activity.class)
                        .equalTo("date", dates.get(i))
                        .equalTo("unitId", preferenceHelper.getCurrentUnitId())
                        .equalTo("isDeleted", 0)
                .findAllSorted("date", Sort.DESCENDING));
                allActivities.addAll(activityList);
            }
        }

        realm.close();

        return Flowable.just( new IxvolorResponse<>(allActivities));
    }
}
