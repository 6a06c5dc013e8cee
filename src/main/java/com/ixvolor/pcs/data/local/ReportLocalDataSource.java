/*
 * Implements ReportDataSource on the default Realm database, scoped mostly to the current unit id
 * from PreferenceHelper. The read methods load shifts or reports, keep those inside an inclusive
 * date range, and flag each report whose shift, activities or weather carry an offline recording
 * time. The signature methods handle local signing: the image-path overload of updateSignature
 * stamps a signature as recorded offline and recomputes the report status, clearSignatureLocally
 * reverses that, getUnSyncedSignatures lists pending signatures, and the other overload drops one
 * pending marker. Writes copy detached objects back with copyToRealmOrUpdate, and each method that
 * opens a Realm instance closes it on its normal return paths.
 */
package com.ixvolor.pcs.data.local;

import com.ixvolor.pcs.data.ReportDataSource;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Signature;
import com.ixvolor.pcs.utils.DateUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class ReportLocalDataSource implements ReportDataSource {

    private final PreferenceHelper preferenceHelper;

    @Inject
    public ReportLocalDataSource(PreferenceHelper preferenceHelper) {
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public Flowable<IxvolorResponse<Shift>> getShifts(String dateFrom, String dateTo) {
        // Query results are detached with copyFromRealm before use, so the returned objects stay
        // usable after this instance is closed at the end.
        Realm realm = Realm.getDefaultInstance();
        List<Shift> _shifts = realm.copyFromRealm(realm.where(Shift.class)
                .equalTo("unitId", preferenceHelper.getCurrentUnitId())
                .findAll());

        List<Shift> shiftQueryResult = new ArrayList<>();
        // A shift is kept when its date string equals either bound, or when the parsed date falls
        // strictly between them. With bounds on the first and fifth of a month, the bound days
        // match by equality and the second to fourth match by comparison, so the range is
        // inclusive.
        for (Shift shift : _shifts) {
            if (dateFrom.equals(shift.getDate()) || dateTo.equals(shift.getDate())) {
                shiftQueryResult.add(shift);
            } else {
                // Dates use the "yyyy-MM-dd" pattern. A date that cannot be parsed is logged and
                // that shift is left out, without failing the whole query.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    boolean afterStartDate = format.parse(shift.getDate()).after(format.parse(dateFrom));
                    boolean beforeEndDate = format.parse(shift.getDate()).before(format.parse(dateTo));
                    if (afterStartDate && beforeEndDate) {
                        shiftQueryResult.add(shift);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // These are the report objects inside the detached shift copies, so setting the indicator
        // on them changes what the returned shifts carry.
        List<Report> reports = new ArrayList<>();
        for (Shift shift : shiftQueryResult) {
            if (shift.getReport() != null) {
                reports.add(shift.getReport());
            }
        }

        for (Report report : reports) {
            // Finds the stored shift again by unit, date and shift index to inspect its offline
            // markers.
            Shift shift = realm.where(Shift.class)
                    .equalTo("unitId", preferenceHelper.getCurrentUnitId())
                    .equalTo("date", report.getDate())
                    .equalTo("shiftIndex", report.getShiftIndex())
                    .findFirst();
            if (shift != null) {
                Shift shift1 = realm.copyFromRealm(shift);
                // An offline time on the shift alone is enough, so the activity and weather checks
                // are skipped for this report.
                if (shift1.getOfflineRecordedAt() != null) {
                    report.setShowOfflineIndicator(true);
                    continue;
                }
                RealmResults<Activity> activities = realm.where(Activity.class)
                        .equalTo("unitId", preferenceHelper.getCurrentUnitId())
                        .equalTo("date", report.getDate())
                        .equalTo("shiftIndex", report.getShiftIndex())
                        .findAll();
                if (activities != null) {
                    for (Activity activity : realm.copyFromRealm(activities)) {
                        // One activity with an offline time is enough to set the flag, and the
                        // loop stops at the first one.
                        if (activity.getOfflineRecordedAt() != null) {
                            report.setShowOfflineIndicator(true);
                            break;
                        }
                    }
                }
                // Only weather rows with an offline time match, so any non-empty result sets the
                // flag; the sort order does not change the count.
                RealmResults<ShiftWeather> weathers = realm.where(ShiftWeather.class)
                        .equalTo("unitId", preferenceHelper.getCurrentUnitId())
                        .equalTo("date", report.getDate())
                        .equalTo("shiftIndex", report.getShiftIndex())
                        .isNotNull("offlineRecordedAt")
                        .findAllSorted("date", Sort.DESCENDING);
                if (realm.copyFromRealm(weathers).size() > 0) {
                    report.setShowOfflineIndicator(true);
                }
            }
        }
        // Only the shifts are returned, and the offline flags reach the caller through their
        // attached reports.
        IxvolorResponse<Shift> response = new IxvolorResponse<>(shiftQueryResult);
        realm.close();
        return Flowable.just(response);
    }

    @Override
    public Flowable<IxvolorResponse<Report>> getReports(String reportType, String dateFrom, String dateTo) {
        RealmConfiguration realmConfiguration = Realm.getDefaultConfiguration();
        Realm.getGlobalInstanceCount(realmConfiguration);
        Realm.getLocalInstanceCount(realmConfiguration);
        Realm realm = Realm.getDefaultInstance();
        // Filters the current unit's reports with the same inclusive date test as getShifts.
        List<Report> _reports = realm.copyFromRealm(realm.where(Report.class)
                .equalTo("unitId", preferenceHelper.getCurrentUnitId())
                .findAll());

        List<Report> reportQueryResult = new ArrayList<>();
        for (Report report : _reports) {
            if (dateFrom.equals(report.getDate()) || dateTo.equals(report.getDate())) {
                reportQueryResult.add(report);
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    boolean afterStartDate = format.parse(report.getDate()).after(format.parse(dateFrom));
                    boolean beforeEndDate = format.parse(report.getDate()).before(format.parse(dateTo));
                    if (afterStartDate && beforeEndDate) {
                        reportQueryResult.add(report);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Here the flags are set directly on the detached reports being returned, using the same
        // shift, activity and weather checks as getShifts.
        for (Report report : reportQueryResult) {

            Shift shift = realm.where(Shift.class)
                    .equalTo("unitId", preferenceHelper.getCurrentUnitId())
                    .equalTo("date", report.getDate())
                    .equalTo("shiftIndex", report.getShiftIndex())
                    .findFirst();
            if (shift != null) {
                Shift shift1 = realm.copyFromRealm(shift);
                if (shift1.getOfflineRecordedAt() != null) {
                    report.setShowOfflineIndicator(true);
                    continue;
                }
                RealmResults<Activity> activities = realm.where(Activity.class)
                        .equalTo("unitId", preferenceHelper.getCurrentUnitId())
                        .equalTo("date", report.getDate())
                        .equalTo("shiftIndex", report.getShiftIndex())
                        .findAll();
                if (activities != null) {
                    for (Activity activity : realm.copyFromRealm(activities)) {
                        if (activity.getOfflineRecordedAt() != null) {
                            report.setShowOfflineIndicator(true);
                            break;
                        }
                    }
                }
                RealmResults<ShiftWeather> weathers = realm.where(ShiftWeather.class)
                        .equalTo("unitId", preferenceHelper.getCurrentUnitId())
                        .equalTo("date", report.getDate())
                        .equalTo("shiftIndex", report.getShiftIndex())
                        .isNotNull("offlineRecordedAt")
                        .findAllSorted("date", Sort.DESCENDING);
                if (realm.copyFromRealm(weathers).size() > 0) {
                    report.setShowOfflineIndicator(true);
                }
            }
        }
        IxvolorResponse<Report> response = new IxvolorResponse<>(reportQueryResult);
        realm.close();
        return Flowable.just(response);
    }

    @Override
    public Flowable<Report> createReport(String reportType, String parentType, int parentId) {
        return null;
    }

    @Override
    public Completable getReportPdf(String url) {
        return null;
    }

    @Override
    public Flowable<Signature> clearSignatureLocally(Signature signature) {
        Realm realm = Realm.getDefaultInstance();
        // A signature that is not stored locally is returned unchanged, and nothing is written.
        Signature signatureLocal = realm.where(Signature.class).equalTo("id", signature.getId()).findFirst();
        if (signatureLocal == null) {
            realm.close();
            return Flowable.just(signature);
        }

        try {
            // Finds the shift of the signature's first linked report. Any exception thrown inside
            // this try block lands in the catch below, which resets only the signature itself.
            Shift shift = realm.copyFromRealm(realm.where(Shift.class)
                    .equalTo("date", signatureLocal.getReports().get(0).getDate())
                    .equalTo("shiftIndex", signatureLocal.getReports().get(0).getShiftIndex())
                    .equalTo("unitId", preferenceHelper.getCurrentUnitId()).findFirst());

            // A pending clear is undone by dropping offlineClearedAt alone, and the shift and
            // report status are left as they are.
            if (signatureLocal.getOfflineClearedAt() != null) {
                Signature signatureModel1 = realm.copyFromRealm(signatureLocal);
                signatureModel1.setOfflineClearedAt(null);
                realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(signatureModel1));
                realm.close();
                return Flowable.just(signature);
            }

            // For a signature with no staff id, only the matching assignee's offline time is
            // dropped, and the report takes that assignee's status and color. If no assignee has
            // the id, the index stays -1, so get(-1) throws and the catch handles it.
            if (signatureLocal.getStaffId() == 0) {
                int lastSignatureOrderId = -1;
                for (int i = 0; i < shift.getReport().getReportAssignees().size(); i++) {
                    Signature signatureModel1 = shift.getReport().getReportAssignees().get(i);
                    if (signatureModel1.getId() == signatureLocal.getId()) {
                        signatureModel1.setOfflineRecordedAt(null);
                        lastSignatureOrderId = i;
                    }
                }
                shift.getReport().setLatestStatus(shift.getReport().getReportAssignees().get(lastSignatureOrderId).getStatus());
                shift.getReport().setStatusColor(shift.getReport().getReportAssignees().get(lastSignatureOrderId).getColor());
                realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(shift));
                // This branch returns a detached copy of the stored signature rather than the
                // argument.
                Signature signatureResult = realm.copyFromRealm(signatureLocal);
                realm.close();
                return Flowable.just(signatureResult);
            }

            // Whether an assignee comes before or after the cleared one is decided by comparing
            // ids, not list positions. With assignees 10, 11 and 12 and 11 cleared: 10 sets the
            // index to 0, 11 is reset, and 12 is reset if it has an offline time when 11 is not
            // skippable, leaving the status from 10. When 11 is skippable, 12 is kept and sets the
            // index to 2 if it has a staff id.
            boolean isSkippable = signatureLocal.getIsSkippable() > 0;
            int lastSignatureOrderId = -1;
            for (int i = 0; i < shift.getReport().getReportAssignees().size(); i++) {
                Signature signatureModel1 = shift.getReport().getReportAssignees().get(i);
                // Clear all signatures after current signature that are locally signed if current signature
                // is unskippable
                if (signatureModel1.getId() >= signatureLocal.getId()) {
                    if (signatureModel1.getId() == signatureLocal.getId()) {
                        signatureModel1.setStaffId(0);
                        signatureModel1.setSignImage(null);
                        signatureModel1.setOfflineRecordedAt(null);
                        continue;
                    } else if (signatureModel1.getId() > signatureLocal.getId() && !isSkippable) {
                        if (signatureModel1.getOfflineRecordedAt() != null) {
                            signatureModel1.setStaffId(0);
                            signatureModel1.setSignImage(null);
                            signatureModel1.setOfflineRecordedAt(null);
                        }
                        continue;
                    } else if (signatureModel1.getId() > signatureLocal.getId() && isSkippable) {
                        if (signatureModel1.getStaffId() > 0) {
                            lastSignatureOrderId = i;
                        }
                        continue;
                    }
                }
                lastSignatureOrderId = i;
            }
            // When no earlier assignee and no signed later assignee remains, the status becomes
            // empty with the fixed default color.
            if (lastSignatureOrderId >= 0) {
                shift.getReport().setLatestStatus(shift.getReport().getReportAssignees().get(lastSignatureOrderId).getStatus());
                shift.getReport().setStatusColor(shift.getReport().getReportAssignees().get(lastSignatureOrderId).getColor());
            } else {
                shift.getReport().setLatestStatus("");
                shift.getReport().setStatusColor("#0b7dda");
            }
            // The whole detached shift is written back, carrying the reset assignees and the new
            // report status with it.
            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(shift));
            realm.close();
            return Flowable.just(signature);
        } catch (Exception e) {
            e.printStackTrace();

            // Fallback: resets the signature's staff, image and offline time directly, without
            // recomputing any report status.
            Signature signatureModel2 = realm.copyFromRealm(signatureLocal);
            signatureModel2.setStaffId(0);
            signatureModel2.setSignImage(null);
            signatureModel2.setOfflineRecordedAt(null);
            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(signatureModel2));
            realm.close();
            return Flowable.just(signature);
        }
    }

    @Override
    public Flowable<IxvolorResponse<Signature>> getUnSyncedSignatures() {
        Realm realm = Realm.getDefaultInstance();
        // Pending signatures are those with an offline recording time and a positive id, ordered
        // oldest first.
        RealmResults<Signature> queryResult = realm.where(Signature.class)
                .isNotNull("offlineRecordedAt")
                .greaterThan("id", 0)
                .findAllSorted("offlineRecordedAt", Sort.ASCENDING);

        // A null result yields an empty response instead of a list.
        if (queryResult == null) {
            realm.close();
            return Flowable.just(new IxvolorResponse<>());
        } else {
            List<Signature> signatures = realm.copyFromRealm(queryResult);
            realm.close();
            return Flowable.just(new IxvolorResponse<>(signatures));
        }
    }

    /**
     * Marks one pending change as handled. If a pending clear exists, only offlineClearedAt is
     * removed. Otherwise offlineRecordedAt is removed. Staff, image and unit id arguments are
     * not applied.
     */
    @Override
    public Flowable<Report> updateSignature(int signatureId, int staffId, long signedAt, MultipartBody.Part signedImage, int unitId, Long offlineRecordedAt) {
        Realm realm = Realm.getDefaultInstance();
        Signature signatureLocal = realm.where(Signature.class)
                .equalTo("id", signatureId)
                .findFirst();

        if (signatureLocal != null) {
            Signature signatureModel = realm.copyFromRealm(signatureLocal);
            // A pending clear takes priority, so a signature carrying both markers needs two calls
            // to lose both.
            if (signatureModel.getOfflineClearedAt() != null) {
                signatureModel.setOfflineClearedAt(null);
            } else {
                signatureModel.setOfflineRecordedAt(null);
            }
            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(signatureModel));
        }
        realm.close();
        return null;
    }

    @Override
    public Flowable<Report> updateSignature(int signatureId, int staffId, long signedAt, MultipartBody.Part signedImage, String imagePath) {
        // Records a local signing on a detached copy of the shift found through the signature's
        // first linked report, then writes the copy back.
        Realm realm = Realm.getDefaultInstance();
        Signature signatureLocal = realm.where(Signature.class)
                .equalTo("id", signatureId)
                .findFirst();

        // Without a stored signature linked to at least one report there is nothing to update, so
        // an empty Flowable is returned.
        if (signatureLocal == null || signatureLocal.getReports() == null || signatureLocal.getReports().size() <= 0) {
            realm.close();
            return Flowable.empty();
        } else {
            Shift shift = realm.where(Shift.class)
                    .equalTo("unitId", preferenceHelper.getCurrentUnitId())
                    .equalTo("date", signatureLocal.getReports().get(0).getDate())
                    .equalTo("shiftIndex", signatureLocal.getReports().get(0).getShiftIndex())
                    .findFirst();
            if (shift == null) {
                realm.close();
                return Flowable.empty();
            } else {
                Shift shift1 = realm.copyFromRealm(shift);
                int lastSignatureOrderId = -1;
                for (int i = 0; i < shift1.getReport().getReportAssignees().size(); i++) {
                    Signature signatureModel = shift1.getReport().getReportAssignees().get(i);
                    if (signatureModel.getId() == signatureLocal.getId()) {
                        // An assignee with no staff id but an offline time has that time moved
                        // into offlineClearedAt before it is overwritten, so the earlier change is
                        // kept as a pending clear.
                        if (signatureModel.getStaffId() == 0 && signatureModel.getOfflineRecordedAt() != null) {
                            signatureModel.setOfflineClearedAt(signatureModel.getOfflineRecordedAt());
                        }
                        signatureModel.setStaffId(staffId);
                        signatureModel.setSignedAt(DateUtils.getCurrentTimeStamp());
                        signatureModel.setSignImage(imagePath);
                        // The unit id comes from preferences, not from the caller.
                        signatureModel.setUnitId(preferenceHelper.getCurrentUnitId());
                        signatureModel.setOfflineRecordedAt(DateUtils.getCurrentTimeStamp());
                        lastSignatureOrderId = i;
                        break;
                    }
                }
                // With a staff id, the report takes the signed assignee's status and color. With
                // staff id 0, it takes the previous assignee's, so unsigning index 2 uses index 1,
                // and index 0 falls back to an empty status. If no assignee matched, the index
                // stays -1: a positive staff id then throws from get(-1), while 0 takes the empty
                // branch.
                if (staffId > 0) {
                    shift1.getReport().setLatestStatus(shift1.getReport().getReportAssignees().get(lastSignatureOrderId).getStatus());
                    shift1.getReport().setStatusColor(shift1.getReport().getReportAssignees().get(lastSignatureOrderId).getColor());
                } else {
                    if (lastSignatureOrderId > 0) {
                        shift1.getReport().setLatestStatus(shift1.getReport().getReportAssignees().get(lastSignatureOrderId - 1).getStatus());
                        shift1.getReport().setStatusColor(shift1.getReport().getReportAssignees().get(lastSignatureOrderId - 1).getColor());
                    } else {
                        shift1.getReport().setLatestStatus("");
                        shift1.getReport().setStatusColor("#0b7dda");
                    }
                }
                realm.executeTransaction(realm1 -> {
                    realm1.copyToRealmOrUpdate(shift1);
                });
                realm.close();
                // Returns the report from the detached copy, which stays readable after close.
                return Flowable.just(shift1.getReport());
            }
        }
    }

    @Override
    public void createOrUpdateReport(Report report) {
        Realm realm = Realm.getDefaultInstance();
        // Looks up the shift by the report's own unit id, not the preference. When it is found,
        // the saved report takes that stored shift's activities; otherwise the report's own
        // activities are saved as they are.
        Shift shift = realm.where(Shift.class)
                .equalTo("unitId", report.getUnitId())
                .equalTo("date", report.getDate())
                .equalTo("shiftIndex", report.getShiftIndex())
                .findFirst();
        if (shift != null) {
            Shift shift1 = realm.copyFromRealm(shift);
            report.setActivities(shift1.getActivities());
        }
        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(report));
        realm.close();
    }

    @Override
    public void createOrUpdateReports(List<Report> reports) {
        Realm realm = Realm.getDefaultInstance();
        for (Report report : reports) {
            // Each report takes its matching stored shift's activities, the same way as in
            // createOrUpdateReport.
            Shift shift = realm.where(Shift.class)
                    .equalTo("unitId", report.getUnitId())
                    .equalTo("date", report.getDate())
                    .equalTo("shiftIndex", report.getShiftIndex())
                    .findFirst();
            if (shift != null) {
                Shift shift1 = realm.copyFromRealm(shift);
                report.setActivities(shift1.getActivities());
            }
        }
        // Every report of the current unit is deleted first, so reports of that unit missing from
        // the list disappear, while reports of other units stay. The new list is then saved in a
        // separate transaction.
        realm.executeTransaction(realm1 -> realm1.where(Report.class)
                .equalTo("unitId", preferenceHelper.getCurrentUnitId())
                .findAll()
                .deleteAllFromRealm());
        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(reports));
        realm.close();
    }

    @Override
    public void createOrUpdateShifts(List<Shift> shifts) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Shifts of every unit are deleted. The max query then runs on an empty table, so
                // maxValue is null and new ids start above the largest explicit id in the list, or
                // at 1. For example, ids [0, 7, 0] become [8, 7, 9].
                realm.delete(Shift.class);
            }
        });
        Number maxValue = realm.where(Shift.class).max("id");
        int nextID = (maxValue != null && maxValue.intValue() >= 0) ? (maxValue.intValue() + 1) : 1;
        for (Shift shift : shifts) {
            // Raises nextID above every explicit id in the list, so the ids given out below cannot
            // equal one of them.
            if (shift.getId() >= nextID) {
                nextID = shift.getId() + 1;
            }
        }
        for (Shift shift : shifts) {
            // Only shifts with id 0 receive new ids, handed out in list order, while explicit ids
            // are kept.
            if (shift.getId() == 0) {
                shift.setId(nextID);
                nextID++;
            }
        }

        // The list is saved in a second transaction, after the delete above has already been
        // committed.
        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(shifts));
        realm.close();
    }
}
