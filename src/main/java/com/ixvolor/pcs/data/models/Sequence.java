/*
 * Defines a Realm-stored record with an integer primary key, unit and shift numbers, a sequence
 * number and date string, start and finish times, a total duration and a list of integer activity
 * ids, which can also travel between Android components in a Parcel. The public getters and
 * setters do no work of their own; each forwards to a matching realmGet$ or realmSet$ accessor,
 * and the Parcel constructor and writeToParcel use those accessors too, so a subclass that
 * overrides them supplies the values on every path. writeToParcel and the Parcel constructor must
 * keep exactly the same field order. Equality and hashing rest on id alone.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.SequenceRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class Sequence extends RealmObject implements Parcelable, SequenceRealmProxyInterface {

    /**
     * Each constant holds the exact name of the field it labels, so renaming a field means
     * changing its string as well; sequenceNumber, totalDuration and activityIds have no constant.
     */
    @SuppressWarnings("unused")
    public static final String ID = "id";
    public static final String UNIT_ID = "unitId";
    public static final String SHIFT_INDEX = "shiftIndex";
    @SuppressWarnings("unused")
    public static final String ORDER = "order";
    public static final String DATE = "date";
    public static final String STARTED_AT = "startedAt";
    public static final String FINISHED_AT = "finishedAt";
    public static final String OFFLINE_RECORDED_AT = "offlineRecordedAt";
    /**
     * Realm primary key, so stored Sequences need distinct ids; equals and hashCode also look only
     * at this value.
     */
    @PrimaryKey
    private int id;
    private int unitId;
    private int shiftIndex;
    private String sequenceNumber;
    private int order;
    private String date;
    private long startedAt;
    private long finishedAt;
    private int totalDuration;
    private RealmList<Integer> activityIds;
    /**
     * Boxed Long so it can be null, unlike the primitive time fields above; the Parcel code keeps
     * null distinct from a real value.
     */
    private Long offlineRecordedAt;

    @SuppressWarnings({"WeakerAccess", "unused"})
    public Sequence() {
        // Only proxy instances get an object context injected; a plain new Sequence() skips this
        // and keeps its values in the fields below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected Sequence(Parcel in) {
        // The context is injected before any realmSet$ call below, so those setters already run
        // against it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads in the same order writeToParcel writes; swapping two int reads would not fail but
        // would silently put one value in the other's field.
        realmSet$id(in.readInt());
        realmSet$unitId(in.readInt());
        realmSet$sequenceNumber(in.readString());
        realmSet$order(in.readInt());
        realmSet$date(in.readString());
        realmSet$shiftIndex(in.readInt());
        realmSet$startedAt(in.readLong());
        realmSet$finishedAt(in.readLong());
        realmSet$totalDuration(in.readInt());
        // A fresh empty RealmList is installed first and readList appends the Parcel's elements to
        // it, so the result is a new list object, not the sender's.
        realmSet$activityIds(new RealmList<Integer>());
        in.readList(realmGet$activityIds(), Integer.class.getClassLoader());
        // readValue returns the boxed object that writeValue stored, including null, so an unset
        // offlineRecordedAt comes back as null rather than 0.
        realmSet$offlineRecordedAt((Long) in.readValue(Long.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor's read order field for field; adding a field means
        // adding it at the same position in both.
        dest.writeInt(realmGet$id());
        dest.writeInt(realmGet$unitId());
        dest.writeString(realmGet$sequenceNumber());
        dest.writeInt(realmGet$order());
        dest.writeString(realmGet$date());
        dest.writeInt(realmGet$shiftIndex());
        dest.writeLong(realmGet$startedAt());
        dest.writeLong(realmGet$finishedAt());
        dest.writeInt(realmGet$totalDuration());
        dest.writeList(realmGet$activityIds());
        dest.writeValue(realmGet$offlineRecordedAt());
    }

    @Override
    public int describeContents() {
        // Zero reports no special contents such as file descriptors in the written data.
        return 0;
    }

    /**
     * Required by Parcelable; createFromParcel hands the Parcel to the protected constructor,
     * which is the reader for the format writeToParcel produces.
     */
    public static final Creator<Sequence> CREATOR = new Creator<Sequence>() {
        @Override
        public Sequence createFromParcel(Parcel in) {
            return new Sequence(in);
        }

        @Override
        public Sequence[] newArray(int size) {
            return new Sequence[size];
        }
    };

    @SuppressWarnings("WeakerAccess")
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        this.realmSet$id(id);
    }

    public int getUnitId() {
        return realmGet$unitId();
    }

    public void setUnitId(int unitId) {
        this.realmSet$unitId(unitId);
    }

    public String getSequenceNumber() {
        return realmGet$sequenceNumber();
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.realmSet$sequenceNumber(sequenceNumber);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        this.realmSet$order(order);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        this.realmSet$date(date);
    }

    public int getShiftIndex() {
        return realmGet$shiftIndex();
    }

    public void setShiftIndex(int shiftIndex) {
        this.realmSet$shiftIndex(shiftIndex);
    }

    public long getStartedAt() {
        return realmGet$startedAt();
    }

    public void setStartedAt(long startedAt) {
        this.realmSet$startedAt(startedAt);
    }

    public long getFinishedAt() {
        return realmGet$finishedAt();
    }

    public void setFinishedAt(long finishedAt) {
        this.realmSet$finishedAt(finishedAt);
    }

    public int getTotalDuration() {
        return realmGet$totalDuration();
    }

    public void setTotalDuration(int totalDuration) {
        this.realmSet$totalDuration(totalDuration);
    }

    public RealmList<Integer> getActivityIds() {
        return realmGet$activityIds();
    }

    public void setActivityIds(RealmList<Integer> activityIds) {
        this.realmSet$activityIds(activityIds);
    }

    public Long getOfflineRecordedAt() {
        return realmGet$offlineRecordedAt();
    }

    public void setOfflineRecordedAt(Long offlineRecordedAt) {
        this.realmSet$offlineRecordedAt(offlineRecordedAt);
    }

    /**
     * Copies a plain List: it always installs a new RealmList, so null input leaves an empty list
     * rather than null, and later changes to the caller's list do not reach this one. Elements are
     * added in order, duplicates included. A literal setActivityIds(null) resolves to the more
     * specific RealmList overload instead and stores null.
     */
    public void setActivityIds(List<Integer> activityIds) {
        realmSet$activityIds(new RealmList<Integer>());
        if (activityIds == null)
            return;

        for (Integer integer : activityIds) {
            realmGet$activityIds().add(integer);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Comparing getClass means a Sequence and an instance of any subclass are never equal,
        // even with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        Sequence sequence = (Sequence) o;

        // Only id is compared: two objects with id 7 but different dates or times are equal.
        return realmGet$id() == sequence.realmGet$id();

    }

    @Override
    public int hashCode() {
        // Returns id itself, so id 42 hashes to 42; this keeps equal objects hashing alike because
        // equals also compares only id.
        return realmGet$id();
    }

    /**
     * These realmGet$ and realmSet$ methods read and write the fields directly; every public
     * accessor and the Parcel code go through them.
     */
    @Override
    public RealmList realmGet$activityIds() {
        return activityIds;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public long realmGet$finishedAt() {
        return finishedAt;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public Long realmGet$offlineRecordedAt() {
        return offlineRecordedAt;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$sequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public int realmGet$shiftIndex() {
        return shiftIndex;
    }

    @Override
    public long realmGet$startedAt() {
        return startedAt;
    }

    @Override
    public int realmGet$totalDuration() {
        return totalDuration;
    }

    @Override
    public int realmGet$unitId() {
        return unitId;
    }

    @Override
    public void realmSet$activityIds(RealmList activityIds) {
        this.activityIds = activityIds;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$finishedAt(long finishedAt) {
        this.finishedAt = finishedAt;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$offlineRecordedAt(Long offlineRecordedAt) {
        this.offlineRecordedAt = offlineRecordedAt;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public void realmSet$sequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public void realmSet$shiftIndex(int shiftIndex) {
        this.shiftIndex = shiftIndex;
    }

    @Override
    public void realmSet$startedAt(long startedAt) {
        this.startedAt = startedAt;
    }

    @Override
    public void realmSet$totalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    @Override
    public void realmSet$unitId(int unitId) {
        this.unitId = unitId;
    }
}
