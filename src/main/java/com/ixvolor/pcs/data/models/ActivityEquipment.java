/*
 * Holds one equipment entry's working, standby and breakdown counts, stored by Realm under a
 * unique id and sent between Android components as a Parcelable. Realm stores only the id, count,
 * deletion-flag and timestamp fields. The Equipment and Company objects are @Ignore fields that
 * callers fill through setters, and getName needs both of them. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, because a parcel has no field
 * names.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class ActivityEquipment extends RealmObject implements Parcelable {
    /**
     * Realm uses this as the row key, so two stored entries of this type cannot share an id.
     */
    @PrimaryKey
    private int id;
    private int companyId;
    private int equipmentId;
    private double workingCount;
    private double standbyCount;
    private double breakdownCount;
    /**
     * Realm ignores this field, so an object read from Realm has it null until a caller sets it.
     */
    @Ignore
    private Equipment equipment;
    @Ignore
    private Company company;
    private int isDeleted;
    /**
     * Boxed so that "not recorded" can be held as null, which a primitive long could not express.
     */
    private Long offlineRecordedAt;
    public static final int STATUS_WORKING_INT = 0;
    public static final int STATUS_STANDBY_INT = 1;
    public static final int STATUS_BREAKDOWN_INT = 2;

    public static final String STATUS_WORKING = "working";
    public static final String STATUS_STANDBY = "standby";
    public static final String STATUS_BREAKDOWN = "breakdown";
    /**
     * These strings equal the field names, so they can be passed wherever Realm expects a field
     * name.
     */
    public static final String IS_DELETED = "isDeleted";
    public static final String ID = "id";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(int equipmentId) {
        this.equipmentId = equipmentId;
    }

    public double getWorkingCount() {
        return workingCount;
    }

    public void setWorkingCount(double workingCount) {
        this.workingCount = workingCount;
    }

    public double getStandbyCount() {
        return standbyCount;
    }

    public void setStandbyCount(double standbyCount) {
        this.standbyCount = standbyCount;
    }

    public double getBreakdownCount() {
        return breakdownCount;
    }

    public void setBreakdownCount(double breakdownCount) {
        this.breakdownCount = breakdownCount;
    }

    public Equipment getEquipment() {
        return equipment;
    }

    public void setEquipment(Equipment equipment) {
        this.equipment = equipment;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * Returns an empty string unless both linked objects are set; for example, equipment "Crane"
     * and company "North" give "Crane / North".
     */
    public String getName() {
        if (equipment == null || company == null) return "";
        return equipment.getName() + " / " + company.getName();
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getOfflineRecordedAt() {
        return offlineRecordedAt;
    }

    public void setOfflineRecordedAt(Long offlineRecordedAt) {
        this.offlineRecordedAt = offlineRecordedAt;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.companyId);
        dest.writeInt(this.equipmentId);
        dest.writeDouble(this.workingCount);
        dest.writeDouble(this.standbyCount);
        dest.writeDouble(this.breakdownCount);
        // Equipment and Company must themselves be Parcelable, and their class name is written
        // with them so the reader can rebuild them.
        dest.writeParcelable(this.equipment, flags);
        dest.writeParcelable(this.company, flags);
        dest.writeInt(this.isDeleted);
        // The timestamp is written last, tagged so that null reads back as null.
        dest.writeValue(this.offlineRecordedAt);
    }

    public ActivityEquipment() {
    }

    /**
     * Reads in the same order writeToParcel writes; reordering either side would shift every later
     * field to the wrong value.
     */
    protected ActivityEquipment(Parcel in) {
        this.id = in.readInt();
        this.companyId = in.readInt();
        this.equipmentId = in.readInt();
        this.workingCount = in.readDouble();
        this.standbyCount = in.readDouble();
        this.breakdownCount = in.readDouble();
        this.equipment = in.readParcelable(Equipment.class.getClassLoader());
        this.company = in.readParcelable(Company.class.getClassLoader());
        this.isDeleted = in.readInt();
        // If the last value cannot be read or cast to Long, the stack trace is printed, the
        // timestamp stays null and the object is still built.
        try {
            this.offlineRecordedAt = (Long) in.readValue(Long.class.getClassLoader());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Android calls this to rebuild instances from a parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<ActivityEquipment> CREATOR = new Parcelable.Creator<ActivityEquipment>() {
        @Override
        public ActivityEquipment createFromParcel(Parcel source) {
            return new ActivityEquipment(source);
        }

        @Override
        public ActivityEquipment[] newArray(int size) {
            return new ActivityEquipment[size];
        }
    };
}
