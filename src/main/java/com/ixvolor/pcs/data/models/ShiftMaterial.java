/*
 * Holds the material record for one shift, keyed by unit, date string and shift index. It links a
 * material and its manufacturer company by integer ids and carries arrival and used quantities as
 * doubles. Realm persists only the plain fields, while the Material and manufacturer Company
 * objects are @Ignore fields that callers attach separately. Parceling writes and reads the same
 * seven plain fields in one shared order, so a copy passed through a Parcel loses the attached
 * objects.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class ShiftMaterial extends RealmObject implements Parcelable {

    private int unitId;
    private String date;
    private int shiftIndex;
    private int manufacturerCompanyId;
    private int materialId;
    private double arrivalQuantity;
    private double amountUsed;
    /**
     * Transient companion of materialId: it is not persisted or parceled, so it must be set again
     * after each load or unparcel.
     */
    @Ignore
    private Material material;
    /**
     * Object form of manufacturerCompanyId, likewise ignored by Realm and left out of the Parcel.
     */
    @Ignore
    private Company manufacturer;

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

    public int getManufacturerCompanyId() {
        return manufacturerCompanyId;
    }

    public void setManufacturerCompanyId(int manufacturerCompanyId) {
        this.manufacturerCompanyId = manufacturerCompanyId;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public double getArrivalQuantity() {
        return arrivalQuantity;
    }

    public void setArrivalQuantity(double arrivalQuantity) {
        this.arrivalQuantity = arrivalQuantity;
    }

    public double getAmountUsed() {
        return amountUsed;
    }

    public void setAmountUsed(double amountUsed) {
        this.amountUsed = amountUsed;
    }

    public Material getMaterial() {
        return material;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    public Company getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(Company manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Realm needs this public no-argument constructor.
     */
    public ShiftMaterial() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.unitId);
        dest.writeString(this.date);
        dest.writeInt(this.shiftIndex);
        dest.writeInt(this.manufacturerCompanyId);
        dest.writeInt(this.materialId);
        dest.writeDouble(this.arrivalQuantity);
        dest.writeDouble(this.amountUsed);
    }

    /**
     * Reads in the same order writeToParcel used; material and manufacturer stay null afterwards.
     */
    protected ShiftMaterial(Parcel in) {
        this.unitId = in.readInt();
        this.date = in.readString();
        this.shiftIndex = in.readInt();
        this.manufacturerCompanyId = in.readInt();
        this.materialId = in.readInt();
        this.arrivalQuantity = in.readDouble();
        this.amountUsed = in.readDouble();
    }

    /**
     * Android reads this static field to recreate instances and arrays from a Parcel.
     */
    public static final Creator<ShiftMaterial> CREATOR = new Creator<ShiftMaterial>() {
        @Override
        public ShiftMaterial createFromParcel(Parcel source) {
            return new ShiftMaterial(source);
        }

        @Override
        public ShiftMaterial[] newArray(int size) {
            return new ShiftMaterial[size];
        }
    };
}
