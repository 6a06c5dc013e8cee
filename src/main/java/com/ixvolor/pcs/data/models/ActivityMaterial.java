/*
 * Records the quantity of a material that arrived and the amount used, for one manufacturer
 * company. Realm stores these values under a unique id, and the object can be passed between
 * Android components as a Parcelable. Realm persists only the ids, the two quantities, the
 * deletion flag and a nullable timestamp. The Material and Company objects are @Ignore fields that
 * callers must set before getName can build a display label. writeToParcel and the Parcel
 * constructor share one fixed field order.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

public class ActivityMaterial extends RealmObject implements Parcelable {
    /**
     * Realm row key; no two stored materials of this type share an id.
     */
    @PrimaryKey
    private int id;
    private int manufacturerCompanyId;
    private int materialId;
    private double arrivalQuantity;
    private double amountUsed;
    /**
     * Realm does not store this field or the manufacturer below it, so both start null after
     * loading until a caller sets them.
     */
    @Ignore
    private Material material;
    @Ignore
    private Company manufacturer;
    private int isDeleted;
    /**
     * A boxed Long, so a missing recording time stays null.
     */
    private Long offlineRecordedAt;

    public static final int ARRIVAL_QUANTITY = 13;
    public static final int AMOUNT_USED = 14;

    public static final String IS_DELETED = "isDeleted";
    public static final String ID = "id";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
     * Returns an empty string only when material is unset. Once material is set, manufacturer must
     * also be set, because its name is read with no check. For example, material "Cement", unit
     * "bags" and manufacturer "M" give "Cement (bags) / M".
     */
    public String getName() {
        if (material == null) return "";
        return String.format(Locale.getDefault(), "%1$s (%2$s) / %3$s", material.getName(),
                material.getQuantityUnit(), manufacturer.getName());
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
        // Zero means no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.manufacturerCompanyId);
        dest.writeInt(this.materialId);
        dest.writeDouble(this.arrivalQuantity);
        dest.writeDouble(this.amountUsed);
        // Material and Company must be Parcelable, and they are written after the two quantities,
        // which the constructor mirrors.
        dest.writeParcelable(this.material, flags);
        dest.writeParcelable(this.manufacturer, flags);
        dest.writeInt(this.isDeleted);
        // The timestamp is written last and may be null.
        dest.writeValue(this.offlineRecordedAt);
    }

    public ActivityMaterial() {
    }

    /**
     * Must read fields in exactly the order writeToParcel wrote them, or every later value shifts.
     */
    protected ActivityMaterial(Parcel in) {
        this.id = in.readInt();
        this.manufacturerCompanyId = in.readInt();
        this.materialId = in.readInt();
        this.arrivalQuantity = in.readDouble();
        this.amountUsed = in.readDouble();
        this.material = in.readParcelable(Material.class.getClassLoader());
        this.manufacturer = in.readParcelable(Company.class.getClassLoader());
        this.isDeleted = in.readInt();
        // If the trailing timestamp cannot be read as a Long, it is left null and the stack trace
        // is printed, and construction still completes.
        try {
            this.offlineRecordedAt = (Long) in.readValue(Long.class.getClassLoader());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by Parcelable so Android can recreate instances and allocate arrays of them.
     */
    public static final Parcelable.Creator<ActivityMaterial> CREATOR = new Parcelable.Creator<ActivityMaterial>() {
        @Override
        public ActivityMaterial createFromParcel(Parcel source) {
            return new ActivityMaterial(source);
        }

        @Override
        public ActivityMaterial[] newArray(int size) {
            return new ActivityMaterial[size];
        }
    };
}
