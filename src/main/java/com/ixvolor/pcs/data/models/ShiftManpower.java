/*
 * Holds one row of shift manpower figures, keyed by unit, date string, shift index, company and
 * group. The working, standby and breakdown counts are doubles, so fractional values are kept.
 * Realm persists the plain fields, while the group and company objects are @Ignore fields that
 * callers attach after loading. writeToParcel and the Parcel constructor share one fixed order for
 * the plain fields, so the attached objects are not carried across and arrive null.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class ShiftManpower extends RealmObject implements Parcelable {

    private int unitId;
    private String date;
    private int shiftIndex;
    private int companyId;
    private int groupId;
    private double workingCount;
    private double standbyCount;
    private double breakdownCount;

    /**
     * Not stored by Realm and not parceled, so it stays null until setGroup is called; only
     * groupId is persisted.
     */
    @Ignore
    private Group group;
    @Ignore
    private Company company;

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getShiftIndex() {
        return shiftIndex;
    }

    public void setShiftIndex(int shiftIndex) {
        this.shiftIndex = shiftIndex;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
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

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * Realm needs a public no-argument constructor to build its managed instances.
     */
    public ShiftManpower() {
    }


    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.unitId);
        dest.writeString(this.date);
        dest.writeInt(this.shiftIndex);
        dest.writeInt(this.companyId);
        dest.writeInt(this.groupId);
        dest.writeDouble(this.workingCount);
        dest.writeDouble(this.standbyCount);
        dest.writeDouble(this.breakdownCount);
    }

    /**
     * Reads the eight plain fields in the order writeToParcel wrote them; group and company are
     * left null.
     */
    protected ShiftManpower(Parcel in) {
        this.unitId = in.readInt();
        this.date = in.readString();
        this.shiftIndex = in.readInt();
        this.companyId = in.readInt();
        this.groupId = in.readInt();
        this.workingCount = in.readDouble();
        this.standbyCount = in.readDouble();
        this.breakdownCount = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and typed arrays from
     * a Parcel.
     */
    public static final Creator<ShiftManpower> CREATOR = new Creator<ShiftManpower>() {
        @Override
        public ShiftManpower createFromParcel(Parcel source) {
            return new ShiftManpower(source);
        }

        @Override
        public ShiftManpower[] newArray(int size) {
            return new ShiftManpower[size];
        }
    };
}
