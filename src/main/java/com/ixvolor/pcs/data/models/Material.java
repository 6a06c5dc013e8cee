/*
 * Keeps a material in Realm and as a Parcelable: name, decimal setting, quantity unit, sort order,
 * deletion flag and update time. It also has a selection flag held only in memory. Persistent
 * values pass through realmGet$/realmSet$ so that a managed proxy reads the database. The parcel
 * constructor and writeToParcel share one field order.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.MaterialRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Material entity for realm database. Quantities of the material are counted in quantityUnit.
 */
public class Material extends RealmObject implements Parcelable, MaterialRealmProxyInterface {

    /**
     * The unique key of stored materials in Realm.
     */
    @PrimaryKey
    private int id;
    private String name;
    private int quantityDecimal;
    private String quantityUnit;
    private int order;
    private int isDeleted;
    private String updatedAt;
    /**
     * Selection state of the choose-material list. Realm does not store it and it is not written to
     * the parcel.
     */
    @Ignore
    private boolean isSelected;

    public Material() {
        // Lets a Realm proxy subclass attach its object context before use; plain instances skip
        // it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected Material(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Order is id, name, quantityDecimal, quantityUnit, order, isDeleted, updatedAt, matching
        // writeToParcel. Because ints and strings are mixed, a reorder misreads every later field.
        realmSet$id(in.readInt());
        realmSet$name(in.readString());
        realmSet$quantityDecimal(in.readInt());
        realmSet$quantityUnit(in.readString());
        realmSet$order(in.readInt());
        realmSet$isDeleted(in.readInt());
        realmSet$updatedAt(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isSelected is not written, so a material rebuilt from a parcel starts unselected.
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$name());
        dest.writeInt(realmGet$quantityDecimal());
        dest.writeString(realmGet$quantityUnit());
        dest.writeInt(realmGet$order());
        dest.writeInt(realmGet$isDeleted());
        dest.writeString(realmGet$updatedAt());
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<Material> CREATOR = new Creator<Material>() {
        @Override
        public Material createFromParcel(Parcel in) {
            return new Material(in);
        }

        @Override
        public Material[] newArray(int size) {
            return new Material[size];
        }
    };

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * Read through the accessor so that a managed material returns its stored unit; it is null
     * when none was set.
     */
    public String getQuantityUnit() {
        return realmGet$quantityUnit();
    }

    /**
     * A direct field read, since Realm ignores this flag. On a managed object the flag belongs to
     * that Java instance only, and a fresh query result starts false.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public int realmGet$quantityDecimal() {
        return quantityDecimal;
    }

    @Override
    public String realmGet$quantityUnit() {
        return quantityUnit;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public void realmSet$quantityDecimal(int quantityDecimal) {
        this.quantityDecimal = quantityDecimal;
    }

    @Override
    public void realmSet$quantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
