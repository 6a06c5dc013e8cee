/*
 * Stores a piece of equipment in Realm and passes it as a Parcelable: name, sort order, deletion
 * flag and update time. It also carries a selection flag that lives only in memory. Persistent
 * values go through realmGet$/realmSet$ so that a managed proxy can serve them, while isSelected
 * is read straight from its field.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.EquipmentRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Equipment entity for realm database.
 */
public class Equipment extends RealmObject implements Parcelable, EquipmentRealmProxyInterface {

    @PrimaryKey
    private int id;
    private String updatedAt;
    private int isDeleted;
    private String name;
    private int order;
    /**
     * Selection state of the choose-equipment list. Realm does not store it and it is not written to
     * the parcel.
     */
    @Ignore
    private boolean isSelected;

    public Equipment() {
        // Lets a Realm proxy subclass attach its object context before use; plain instances skip
        // it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected Equipment(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Parcel order is id, updatedAt, isDeleted, name, order, matching writeToParcel line by
        // line.
        realmSet$id(in.readInt());
        realmSet$updatedAt(in.readString());
        realmSet$isDeleted(in.readInt());
        realmSet$name(in.readString());
        realmSet$order(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isSelected is left out, so a copy rebuilt from a parcel starts unselected (false).
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$updatedAt());
        dest.writeInt(realmGet$isDeleted());
        dest.writeString(realmGet$name());
        dest.writeInt(realmGet$order());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Equipment> CREATOR = new Creator<Equipment>() {
        @Override
        public Equipment createFromParcel(Parcel in) {
            return new Equipment(in);
        }

        @Override
        public Equipment[] newArray(int size) {
            return new Equipment[size];
        }
    };

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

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
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
