/*
 * Defines a Realm-stored shift for a unit and date, keyed by an integer primary key, with start
 * and end times, lists of activities, weather, materials, equipment, manpower and issue entries,
 * an optional report and an optional offline-recorded time. It can be sent through an Android
 * Parcel: writeToParcel writes each field in a fixed order and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Every public getter and setter, and
 * isShiftDay, goes through the realmGet$ and realmSet$ accessors that hold the field values. No
 * equals or hashCode is defined, so comparison is by object identity.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvolor.pcs.utils.DateTimeUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ShiftRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Calendar;

public class Shift extends RealmObject implements Parcelable, ShiftRealmProxyInterface {

    /**
     * Each constant is the exact name of the field it labels, so a field rename needs the string
     * changed too.
     */
    @SuppressWarnings("WeakerAccess")
    public static final String ID = "id";
    public static final String UNIT_ID = "unitId";
    @SuppressWarnings("WeakerAccess")
    public static final String DATE = "date";
    @SuppressWarnings("WeakerAccess")
    public static final String SHIFT_INDEX = "shiftIndex";
    public static final String OFFLINE_RECORDED_AT = "offlineRecordedAt";
    /**
     * Hour bounds for isShiftDay: a start hour from 6 through 17 counts as a day shift; 18 and
     * later, or before 6, does not.
     */
    private static final int SHIFT_DAY_START_HOUR = 6;
    private static final int SHIFT_DAY_END_HOUR = 18;
    /**
     * Realm primary key, so stored Shifts need distinct ids.
     */
    @PrimaryKey
    private int id;
    private int unitId;
    private String date;
    private int shiftIndex;
    /**
     * isShiftDay treats this as seconds since the epoch, multiplying by 1000 before setting
     * calendar milliseconds.
     */
    private long shiftStartTime;
    private long shiftEndTime;
    private RealmList<Activity> activities;
    /**
     * A single related object, parcelled with writeParcelable rather than writeList, so null is
     * written and read back as null.
     */
    private Report report;
    private RealmList<ShiftWeather> shiftWeathers;
    private RealmList<ShiftMaterial> shiftMaterials;
    private RealmList<ShiftEquipment> shiftEquipments;
    private RealmList<ShiftManpower> shiftManpowers;
    private RealmList<Issue> issues;
    /**
     * Nullable; in the Parcel it becomes a presence byte followed by the value only when one is
     * set.
     */
    private Long offlineRecordedAt;

    public Shift() {
        // Only proxy instances get an object context injected; a plain new Shift() keeps its
        // values in the fields below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected Shift(Parcel in) {
        // The context is injected before any realmSet$ call below, so those setters already run
        // against it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Read order mirrors writeToParcel exactly; a mismatch would not fail but would shift
        // every later value into the wrong field.
        realmSet$id(in.readInt());
        realmSet$unitId(in.readInt());
        realmSet$date(in.readString());
        realmSet$shiftIndex(in.readInt());
        realmSet$shiftStartTime(in.readLong());
        realmSet$shiftEndTime(in.readLong());
        // Each list gets a fresh RealmList before readList appends the Parcel's elements, using
        // the element class's loader to rebuild them.
        realmSet$activities(new RealmList<Activity>());
        in.readList(realmGet$activities(), Activity.class.getClassLoader());
        // Report's own class loader is passed so readParcelable can find its Parcelable creator.
        realmSet$report((Report) in.readParcelable(Report.class.getClassLoader()));
        realmSet$shiftWeathers(new RealmList<ShiftWeather>());
        in.readList(realmGet$shiftWeathers(), ShiftWeather.class.getClassLoader());
        realmSet$shiftMaterials(new RealmList<ShiftMaterial>());
        in.readList(realmGet$shiftMaterials(), ShiftMaterial.class.getClassLoader());
        realmSet$shiftEquipments(new RealmList<ShiftEquipment>());
        in.readList(realmGet$shiftEquipments(), ShiftEquipment.class.getClassLoader());
        realmSet$shiftManpowers(new RealmList<ShiftManpower>());
        in.readList(realmGet$shiftManpowers(), ShiftManpower.class.getClassLoader());
        realmSet$issues(new RealmList<Issue>());
        in.readList(realmGet$issues(), Issue.class.getClassLoader());
        // Reads the presence byte written by writeToParcel: nonzero means a long follows, zero
        // means null. Any exception here is printed and swallowed, so construction still completes
        // and offlineRecordedAt is left unset.
        try {
            realmSet$offlineRecordedAt(in.readByte() != 0 ? Long.valueOf(in.readLong()) : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getUnitId() {
        return realmGet$unitId();
    }

    public void setUnitId(int unitId) {
        realmSet$unitId(unitId);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public int getShiftIndex() {
        return realmGet$shiftIndex();
    }

    public void setShiftIndex(int shiftIndex) {
        realmSet$shiftIndex(shiftIndex);
    }

    public long getShiftStartTime() {
        return realmGet$shiftStartTime();
    }

    public void setShiftStartTime(long shiftStartTime) {
        realmSet$shiftStartTime(shiftStartTime);
    }

    public long getShiftEndTime() {
        return realmGet$shiftEndTime();
    }

    public void setShiftEndTime(long shiftEndTime) {
        realmSet$shiftEndTime(shiftEndTime);
    }

    public RealmList<Activity> getActivities() {
        return realmGet$activities();
    }

    public void setActivities(RealmList<Activity> activities) {
        realmSet$activities(activities);
    }

    public Report getReport() {
        return realmGet$report();
    }

    public void setReport(Report report) {
        realmSet$report(report);
    }

    public RealmList<ShiftWeather> getShiftWeathers() {
        return realmGet$shiftWeathers();
    }

    public void setShiftWeathers(RealmList<ShiftWeather> shiftWeathers) {
        realmSet$shiftWeathers(shiftWeathers);
    }

    public RealmList<ShiftMaterial> getShiftMaterials() {
        return realmGet$shiftMaterials();
    }

    public void setShiftMaterials(RealmList<ShiftMaterial> shiftMaterials) {
        realmSet$shiftMaterials(shiftMaterials);
    }

    public RealmList<ShiftEquipment> getShiftEquipments() {
        return realmGet$shiftEquipments();
    }

    public void setShiftEquipments(RealmList<ShiftEquipment> shiftEquipments) {
        realmSet$shiftEquipments(shiftEquipments);
    }

    public RealmList<ShiftManpower> getShiftManpowers() {
        return realmGet$shiftManpowers();
    }

    public void setShiftManpowers(RealmList<ShiftManpower> shiftManpowers) {
        realmSet$shiftManpowers(shiftManpowers);
    }

    public RealmList<Issue> getIssues() {
        return realmGet$issues();
    }

    public void setIssues(RealmList<Issue> issues) {
        realmSet$issues(issues);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor's read order field for field; a new field goes at the
        // same position in both.
        dest.writeInt(realmGet$id());
        dest.writeInt(realmGet$unitId());
        dest.writeString(realmGet$date());
        dest.writeInt(realmGet$shiftIndex());
        dest.writeLong(realmGet$shiftStartTime());
        dest.writeLong(realmGet$shiftEndTime());
        dest.writeList(realmGet$activities());
        // The caller's flags are passed on unchanged to the Report's own writeToParcel.
        dest.writeParcelable(realmGet$report(), flags);
        dest.writeList(realmGet$shiftWeathers());
        dest.writeList(realmGet$shiftMaterials());
        dest.writeList(realmGet$shiftEquipments());
        dest.writeList(realmGet$shiftManpowers());
        dest.writeList(realmGet$issues());
        // The presence byte comes first so the reader knows whether a long follows: null writes
        // only 0, while 1500 writes 1 and then 1500.
        dest.writeByte((byte) (realmGet$offlineRecordedAt() != null ? 1 : 0));
        if (realmGet$offlineRecordedAt() != null)
            dest.writeLong(realmGet$offlineRecordedAt());
    }

    /**
     * The timeZone argument only supplies the Calendar's time zone. setTimeInMillis replaces its
     * instant, so the hour comes from shiftStartTime alone, read in that time zone.
     */
    public boolean isShiftDay(String timeZone) {
        Calendar cal = DateTimeUtils.getCalendar(timeZone);
        // shiftStartTime is taken as seconds: 43200 becomes 43200000 ms, noon on the epoch day,
        // which in UTC gives hour 12 and so true.
        cal.setTimeInMillis(realmGet$shiftStartTime() * 1000L);
        // Only the hour matters, minutes are ignored: 06:00 and 17:59 give true, 05:59 and 18:00
        // give false.
        return cal.get(Calendar.HOUR_OF_DAY) >= SHIFT_DAY_START_HOUR
                && cal.get(Calendar.HOUR_OF_DAY) < SHIFT_DAY_END_HOUR;
    }

    @SuppressWarnings("WeakerAccess")
    public Long getOfflineRecordedAt() {
        return realmGet$offlineRecordedAt();
    }

    public void setOfflineRecordedAt(Long offlineRecordedAt) {
        this.realmSet$offlineRecordedAt(offlineRecordedAt);
    }

    /**
     * Required by Parcelable; createFromParcel passes the Parcel to the protected constructor
     * above.
     */
    public static final Creator<Shift> CREATOR = new Creator<Shift>() {
        @Override
        public Shift createFromParcel(Parcel in) {
            return new Shift(in);
        }

        @Override
        public Shift[] newArray(int size) {
            return new Shift[size];
        }
    };

    /**
     * The realmGet$ and realmSet$ methods below read and write the fields directly, typed as raw
     * RealmList where they hold lists.
     */
    @Override
    public RealmList realmGet$activities() {
        return activities;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public RealmList realmGet$issues() {
        return issues;
    }

    @Override
    public Long realmGet$offlineRecordedAt() {
        return offlineRecordedAt;
    }

    @Override
    public Report realmGet$report() {
        return report;
    }

    @Override
    public long realmGet$shiftEndTime() {
        return shiftEndTime;
    }

    @Override
    public RealmList realmGet$shiftEquipments() {
        return shiftEquipments;
    }

    @Override
    public int realmGet$shiftIndex() {
        return shiftIndex;
    }

    @Override
    public RealmList realmGet$shiftManpowers() {
        return shiftManpowers;
    }

    @Override
    public RealmList realmGet$shiftMaterials() {
        return shiftMaterials;
    }

    @Override
    public long realmGet$shiftStartTime() {
        return shiftStartTime;
    }

    @Override
    public RealmList realmGet$shiftWeathers() {
        return shiftWeathers;
    }

    @Override
    public int realmGet$unitId() {
        return unitId;
    }

    @Override
    public void realmSet$activities(RealmList activities) {
        this.activities = activities;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$issues(RealmList issues) {
        this.issues = issues;
    }

    @Override
    public void realmSet$offlineRecordedAt(Long offlineRecordedAt) {
        this.offlineRecordedAt = offlineRecordedAt;
    }

    @Override
    public void realmSet$report(Report report) {
        this.report = report;
    }

    @Override
    public void realmSet$shiftEndTime(long shiftEndTime) {
        this.shiftEndTime = shiftEndTime;
    }

    @Override
    public void realmSet$shiftEquipments(RealmList shiftEquipments) {
        this.shiftEquipments = shiftEquipments;
    }

    @Override
    public void realmSet$shiftIndex(int shiftIndex) {
        this.shiftIndex = shiftIndex;
    }

    @Override
    public void realmSet$shiftManpowers(RealmList shiftManpowers) {
        this.shiftManpowers = shiftManpowers;
    }

    @Override
    public void realmSet$shiftMaterials(RealmList shiftMaterials) {
        this.shiftMaterials = shiftMaterials;
    }

    @Override
    public void realmSet$shiftStartTime(long shiftStartTime) {
        this.shiftStartTime = shiftStartTime;
    }

    @Override
    public void realmSet$shiftWeathers(RealmList shiftWeathers) {
        this.shiftWeathers = shiftWeathers;
    }

    @Override
    public void realmSet$unitId(int unitId) {
        this.unitId = unitId;
    }
}
