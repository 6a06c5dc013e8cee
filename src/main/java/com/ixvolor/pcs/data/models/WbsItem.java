/*
 * Holds one work breakdown structure item as a Realm entity that can also be passed between
 * Android components inside a Parcel. Every persisted field is read and written through the
 * realmGet$ and realmSet$ methods rather than directly, so an instance that is a RealmObjectProxy
 * subclass can supply its own versions of them. The Parcel constructor and writeToParcel handle
 * the same fourteen fields in the same order, and the public getters expose a read-only subset of
 * them. Only the selection flag lives outside both Realm and the parcel.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.WbsItemRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Work breakdown structure item entity for realm database. hierarchy lists the ids from the root
 * down to this item separated by ":", e.g. "1:2:3"; parentId is the direct parent, 0 for a root.
 */
public class WbsItem extends RealmObject implements Parcelable, WbsItemRealmProxyInterface {

    /**
     * Unique key of the item in Realm; it is also the first value written to and read from the
     * parcel.
     */
    @PrimaryKey
    private int id;
    private int unitId;
    private String hierarchy;
    private String name;
    private String shortName;
    private String categoryType;
    private String type;
    private double billOfQuantity;
    private String billOfQuantityUnit;
    private double weight;
    private int parentId;
    private boolean isDisabled;
    /**
     * Kept as an int, not a boolean, so it travels through the parcel with writeInt and readInt
     * rather than as a byte.
     */
    private int isDeleted;
    private String updatedAt;
    /**
     * Selection state of the WBS item lists. Realm does not store it and it is not written to the
     * parcel.
     */
    @Ignore
    private boolean isSelected;

    public WbsItem() {
        // Only a Realm proxy instance gets its object context injected here; a plain instance
        // built with new skips this and just holds the field values.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; reading one field out of turn
     * shifts every later value, for example an int read where a string was written.
     */
    protected WbsItem(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$unitId(in.readInt());
        realmSet$hierarchy(in.readString());
        realmSet$name(in.readString());
        realmSet$shortName(in.readString());
        realmSet$categoryType(in.readString());
        realmSet$type(in.readString());
        realmSet$billOfQuantity(in.readDouble());
        realmSet$billOfQuantityUnit(in.readString());
        realmSet$weight(in.readDouble());
        realmSet$parentId(in.readInt());
        // Any nonzero byte counts as true, matching the 1 or 0 that writeToParcel writes.
        realmSet$isDisabled(in.readByte() != 0);
        realmSet$isDeleted(in.readInt());
        realmSet$updatedAt(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must stay in step with the Parcel constructor; a field added to one
        // must be added to the other at the same position.
        dest.writeInt(realmGet$id());
        dest.writeInt(realmGet$unitId());
        dest.writeString(realmGet$hierarchy());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$shortName());
        dest.writeString(realmGet$categoryType());
        dest.writeString(realmGet$type());
        dest.writeDouble(realmGet$billOfQuantity());
        dest.writeString(realmGet$billOfQuantityUnit());
        dest.writeDouble(realmGet$weight());
        dest.writeInt(realmGet$parentId());
        // The flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (realmGet$isDisabled() ? 1 : 0));
        dest.writeInt(realmGet$isDeleted());
        dest.writeString(realmGet$updatedAt());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this field to rebuild items from a parcel; a rebuilt item always starts
     * with isSelected false, since the flag is never written.
     */
    public static final Creator<WbsItem> CREATOR = new Creator<WbsItem>() {
        @Override
        public WbsItem createFromParcel(Parcel in) {
            return new WbsItem(in);
        }

        @Override
        public WbsItem[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new WbsItem[size];
        }
    };

    public int getId() {
        return realmGet$id();
    }

    public int getUnitId() {
        return realmGet$unitId();
    }

    public String getHierarchy() {
        return realmGet$hierarchy();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getShortName() {
        return realmGet$shortName();
    }

    public String getCategoryType() {
        return realmGet$categoryType();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getBillOfQuantityUnit() {
        return realmGet$billOfQuantityUnit();
    }

    public int getParentId() {
        return realmGet$parentId();
    }

    /**
     * Read from memory only, so the value is lost when the item is reloaded from Realm or rebuilt
     * from a parcel.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public double realmGet$billOfQuantity() {
        return billOfQuantity;
    }

    @Override
    public String realmGet$billOfQuantityUnit() {
        return billOfQuantityUnit;
    }

    @Override
    public String realmGet$categoryType() {
        return categoryType;
    }

    @Override
    public String realmGet$hierarchy() {
        return hierarchy;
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
    public boolean realmGet$isDisabled() {
        return isDisabled;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$parentId() {
        return parentId;
    }

    @Override
    public String realmGet$shortName() {
        return shortName;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public int realmGet$unitId() {
        return unitId;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public double realmGet$weight() {
        return weight;
    }

    @Override
    public void realmSet$billOfQuantity(double billOfQuantity) {
        this.billOfQuantity = billOfQuantity;
    }

    @Override
    public void realmSet$billOfQuantityUnit(String billOfQuantityUnit) {
        this.billOfQuantityUnit = billOfQuantityUnit;
    }

    @Override
    public void realmSet$categoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    @Override
    public void realmSet$hierarchy(String hierarchy) {
        this.hierarchy = hierarchy;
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
    public void realmSet$isDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$parentId(int parentId) {
        this.parentId = parentId;
    }

    @Override
    public void realmSet$shortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$unitId(int unitId) {
        this.unitId = unitId;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$weight(double weight) {
        this.weight = weight;
    }
}
