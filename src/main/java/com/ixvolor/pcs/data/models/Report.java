/*
 * Holds one report record that Realm stores by its integer id and that Android can pass between
 * components as a Parcelable. The string constants name its Realm fields for use in queries, and
 * the getters and setters expose each field. Three helpers inspect the ordered list of assignee
 * signatures to find a signature, to decide whether one can be cleared, and to tell whether
 * anything is signed. writeToParcel flattens a report and the Parcel constructor rebuilds it, so
 * the two must handle the values in exactly the same order.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Report extends RealmObject implements Parcelable {

    /**
     * Each constant's value is the name of a field declared below, so the constants can stand in
     * for field names in Realm queries; renaming a field means changing its constant too.
     */
    public final static String ID = "id";
    public final static String DATE = "date";
    public final static String TYPE = "type";
    public final static String PARENT_TYPE = "parentType";
    public final static String UNIT_ID = "unitId";
    public final static String SHIFT_INDEX = "shiftIndex";
    public static final String REPORT_TYPE = "reportType";
    public static final String UPDATED_AT = "updatedAt";
    public static final String PARENT_ID = "parentId";
    public static final String DISPOSED_AT = "disposedAt";

    /**
     * Primary key: Realm keeps one row per id, and equals and hashCode compare only this value.
     */
    @PrimaryKey
    private int id;
    private String code;
    private String title;
    private String date;
    private String type;
    private String reportType;
    private int unitId;
    private String parentType;
    private int parentId;
    private String availableFrom;
    private String availableTo;
    private int shiftIndex;
    private String latestStatus;
    private String statusColor;
    private int isSignCompleted;
    private String disposedAt;
    private String url;
    private long updatedAt;
    /**
     * Boxed so it can be null; the parcel writes a presence byte before the value.
     */
    private Long offlineRecordedAt;

    private RealmList<Signature> reportAssignees;

    @Ignore
    private RealmList<Activity> activities;

    /**
     * Not written to the parcel, so a report rebuilt from a parcel always has this set to false.
     */
    private boolean showOfflineIndicator;

    public Report() {
    }

    /**
     * Reads values in the same order writeToParcel writes them; adding or moving a field on one
     * side without the other shifts every later read.
     */
    public Report(Parcel in) {
        this.id = in.readInt();
        this.unitId = in.readInt();
        this.type = in.readString();
        this.reportType = in.readString();
        this.parentType = in.readString();
        this.parentId = in.readInt();
        this.code = in.readString();
        this.title = in.readString();
        this.date = in.readString();
        this.availableFrom = in.readString();
        this.availableTo = in.readString();
        this.shiftIndex = in.readInt();
        this.latestStatus = in.readString();
        this.statusColor = in.readString();
        this.isSignCompleted = in.readInt();
        this.disposedAt = in.readString();
        this.updatedAt = in.readLong();
        this.url = in.readString();
        // A fresh list is always set, so reportAssignees is non-null after unparceling even when a
        // null list was written.
        this.reportAssignees = new RealmList<>();
        ArrayList<Signature> assignees = in.createTypedArrayList(Signature.CREATOR);
        if (assignees != null) this.reportAssignees.addAll(assignees);
        // A byte of 1 means a long follows, and 0 leaves offlineRecordedAt null. Any exception
        // while reading is printed and swallowed, which leaves the field null, and reading
        // continues with the activities.
        try {
            if (in.readByte() != 0) this.offlineRecordedAt = in.readLong();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.activities = new RealmList<>();
        in.readList(this.activities, Activity.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAvailableFrom() {
        return availableFrom;
    }

    public void setAvailableFrom(String availableFrom) {
        this.availableFrom = availableFrom;
    }

    public String getAvailableTo() {
        return availableTo;
    }

    public void setAvailableTo(String availableTo) {
        this.availableTo = availableTo;
    }

    public int getShiftIndex() {
        return shiftIndex;
    }

    public void setShiftIndex(int shiftIndex) {
        this.shiftIndex = shiftIndex;
    }

    public String getLatestStatus() {
        return latestStatus;
    }

    public void setLatestStatus(String latestStatus) {
        this.latestStatus = latestStatus;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public int getIsSignCompleted() {
        return isSignCompleted;
    }

    public void setIsSignCompleted(int isSignCompleted) {
        this.isSignCompleted = isSignCompleted;
    }

    public String getDisposedAt() {
        return disposedAt;
    }

    public void setDisposedAt(String disposedAt) {
        this.disposedAt = disposedAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RealmList<Signature> getReportAssignees() {
        return reportAssignees;
    }

    public void setReportAssignees(RealmList<Signature> reportAssignees) {
        this.reportAssignees = reportAssignees;
    }

    public boolean isShowOfflineIndicator() {
        return showOfflineIndicator;
    }

    public void setShowOfflineIndicator(boolean showOfflineIndicator) {
        this.showOfflineIndicator = showOfflineIndicator;
    }

    /**
     * Scans the list in order and returns the first assignee with the given id, or null if none
     * matches. It iterates reportAssignees without a null check, so that list must be set.
     */
    public Signature getSignatureById(int id) {
        for (Signature signature : this.reportAssignees) {
            if (signature.getId() == id) return signature;
        }

        return null;
    }

    /**
     * A signature may be cleared only if no assignee after it in the list is signed. For [A
     * signed, B signed, C unsigned], clearing A starts at index 1, finds B signed and returns
     * false; clearing B starts at index 2, sees only C unsigned and returns true. If the signature
     * is not in the list, indexOf gives -1, so the scan starts at 0 and any signed assignee blocks
     * the clear. A null or empty list returns true.
     */
    public boolean isAllowClearSign(Signature signature) {
        if (this.reportAssignees != null && !this.reportAssignees.isEmpty()) {
            int signPos = this.reportAssignees.indexOf(signature) + 1;
            for (int i = signPos; i < this.reportAssignees.size(); i++) {
                if (this.reportAssignees.get(i).isSigned()) return false;
            }
        }

        return true;
    }

    /**
     * Returns true as soon as any assignee is signed. It returns false for a null or empty list or
     * when no assignee is signed.
     */
    public boolean isReportSigned() {
        if (this.reportAssignees != null && !this.reportAssignees.isEmpty()) {
            for (Signature sign : this.reportAssignees) {
                if (sign.isSigned()) return true;
            }
        }

        return false;
    }

    public Long getOfflineRecordedAt() {
        return offlineRecordedAt;
    }

    public void setOfflineRecordedAt(Long offlineRecordedAt) {
        this.offlineRecordedAt = offlineRecordedAt;
    }

    public RealmList<Activity> getActivities() {
        return activities;
    }

    public void setActivities(RealmList<Activity> activities) {
        this.activities = activities;
    }

    /**
     * Equal only to an object of exactly the same runtime class with the same id; no other fields
     * are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        return this.id == ((Report) o).getId();
    }

    @Override
    public int hashCode() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the format the Parcel constructor reads back. The offline timestamp
     * is written as a presence byte and then, only when non-null, as a long.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getId());
        dest.writeInt(this.getUnitId());
        dest.writeString(this.getType());
        dest.writeString(this.getReportType());
        dest.writeString(this.getParentType());
        dest.writeInt(this.getParentId());
        dest.writeString(this.getCode());
        dest.writeString(this.getTitle());
        dest.writeString(this.getDate());
        dest.writeString(this.getAvailableFrom());
        dest.writeString(this.getAvailableTo());
        dest.writeInt(this.getShiftIndex());
        dest.writeString(this.getLatestStatus());
        dest.writeString(this.getStatusColor());
        dest.writeInt(this.getIsSignCompleted());
        dest.writeString(this.getDisposedAt());
        dest.writeLong(this.getUpdatedAt());
        dest.writeString(this.getUrl());
        dest.writeTypedList(this.getReportAssignees());
        dest.writeByte((byte) (this.getOfflineRecordedAt() != null ? 1 : 0));
        if (this.getOfflineRecordedAt() != null) {
            dest.writeLong(this.getOfflineRecordedAt());
        }
        dest.writeList(this.activities);
    }

    /**
     * Used by Android to rebuild reports from a parcel and to allocate arrays of them.
     */
    public final static Creator<Report> CREATOR = new Creator<Report>() {
        @SuppressWarnings({"unchecked"})
        public Report createFromParcel(Parcel in) {
            return new Report(in);
        }

        public Report[] newArray(int size) {
            return new Report[size];
        }
    };
}
