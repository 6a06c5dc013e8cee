/*
 * Defines a Realm-stored row of equipment usage for one unit, date and shift index, naming a
 * company and an equipment item by integer id and recording working, standby and breakdown counts
 * as doubles. These eight stored values pass through a Parcel in a fixed order, with writeToParcel
 * writing them and the constructor reached from CREATOR reading them back. Alongside them the
 * class keeps Company and Equipment objects marked Ignore, so Realm does not store them, and the
 * Parcel code leaves them out too. It declares no primary key and no equals or hashCode.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.ShiftEquipmentRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.internal.RealmObjectProxy;

public class ShiftEquipment extends RealmObject implements Parcelable, ShiftEquipmentRealmProxyInterface {

    private int unitId;
    private String date;
    private int shiftIndex;
    private int companyId;
    private int equipmentId;
    /**
     * The three counts are doubles, so fractional values such as 0.5 are kept as given.
     */
    private double workingCount;
    private double standbyCount;
    private double breakdownCount;

    /**
     * Not stored by Realm and not written to the Parcel, so a copy rebuilt from a Parcel has
     * company null until setCompany is called; only companyId survives.
     */
    @Ignore
    private Company company;

    /**
     * Like company, equipment is lost on both storage and parcelling; equipmentId is what remains.
     */
    @Ignore
    private Equipment equipment;

    @SuppressWarnings("unused")
    public ShiftEquipment() {
        // Only proxy instances get an object context injected; a plain new ShiftEquipment() keeps
        // its values in the fields below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected ShiftEquipment(Parcel in) {
        // The context is injected before any realmSet$ call below, so those setters already run
        // against it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads in the same order writeToParcel writes; swapping two int or double reads would
        // silently move values between fields.
        realmSet$unitId(in.readInt());
        realmSet$date(in.readString());
        realmSet$shiftIndex(in.readInt());
        realmSet$companyId(in.readInt());
        realmSet$equipmentId(in.readInt());
        realmSet$workingCount(in.readDouble());
        realmSet$standbyCount(in.readDouble());
        realmSet$breakdownCount(in.readDouble());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor's read order; company and equipment are intentionally
        // absent from both.
        dest.writeInt(realmGet$unitId());
        dest.writeString(realmGet$date());
        dest.writeInt(realmGet$shiftIndex());
        dest.writeInt(realmGet$companyId());
        dest.writeInt(realmGet$equipmentId());
        dest.writeDouble(realmGet$workingCount());
        dest.writeDouble(realmGet$standbyCount());
        dest.writeDouble(realmGet$breakdownCount());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShiftEquipment> CREATOR = new Creator<ShiftEquipment>() {
        @Override
        public ShiftEquipment createFromParcel(Parcel in) {
            return new ShiftEquipment(in);
        }

        @Override
        public ShiftEquipment[] newArray(int size) {
            return new ShiftEquipment[size];
        }
    };

    public int getUnitId() {
        return realmGet$unitId();
    }

    public void setUnitId(int unitId) {
        this.realmSet$unitId(unitId);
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

    public int getCompanyId() {
        return realmGet$companyId();
    }

    public void setCompanyId(int companyId) {
        this.realmSet$companyId(companyId);
    }

    public int getEquipmentId() {
        return realmGet$equipmentId();
    }

    public void setEquipmentId(int equipmentId) {
        this.realmSet$equipmentId(equipmentId);
    }

    public double getWorkingCount() {
        return realmGet$workingCount();
    }

    public void setWorkingCount(double workingCount) {
        this.realmSet$workingCount(workingCount);
    }

    public double getStandbyCount() {
        return realmGet$standbyCount();
    }

    public void setStandbyCount(double standbyCount) {
        this.realmSet$standbyCount(standbyCount);
    }

    public double getBreakdownCount() {
        return realmGet$breakdownCount();
    }

    public void setBreakdownCount(double breakdownCount) {
        this.realmSet$breakdownCount(breakdownCount);
    }

    /**
     * Returns only what setEquipment stored on this instance; nothing here looks it up from
     * equipmentId, so the two can disagree.
     */
    public Equipment getEquipment() {
        return equipment;
    }

    public void setEquipment(Equipment equipment) {
        this.equipment = equipment;
    }

    /**
     * Returns only what setCompany stored; it is not derived from companyId and may be null even
     * when companyId is set.
     */
    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * These realmGet$ and realmSet$ methods read and write the stored fields directly; every
     * public getter and setter for them, and the Parcel code, go through them.
     */
    @Override
    public double realmGet$breakdownCount() {
        return breakdownCount;
    }

    @Override
    public int realmGet$companyId() {
        return companyId;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public int realmGet$equipmentId() {
        return equipmentId;
    }

    @Override
    public int realmGet$shiftIndex() {
        return shiftIndex;
    }

    @Override
    public double realmGet$standbyCount() {
        return standbyCount;
    }

    @Override
    public int realmGet$unitId() {
        return unitId;
    }

    @Override
    public double realmGet$workingCount() {
        return workingCount;
    }

    @Override
    public void realmSet$breakdownCount(double breakdownCount) {
        this.breakdownCount = breakdownCount;
    }

    @Override
    public void realmSet$companyId(int companyId) {
        this.companyId = companyId;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$equipmentId(int equipmentId) {
        this.equipmentId = equipmentId;
    }

    @Override
    public void realmSet$shiftIndex(int shiftIndex) {
        this.shiftIndex = shiftIndex;
    }

    @Override
    public void realmSet$standbyCount(double standbyCount) {
        this.standbyCount = standbyCount;
    }

    @Override
    public void realmSet$unitId(int unitId) {
        this.unitId = unitId;
    }

    @Override
    public void realmSet$workingCount(double workingCount) {
        this.workingCount = workingCount;
    }
}
