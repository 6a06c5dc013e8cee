/*
 * Keeps a manpower group in Realm and as a Parcelable, with a selection flag held only in memory.
 * Identity is defined by id, so collections treat copies of the same group as one. Stored values
 * go through realmGet$/realmSet$ so that managed proxies serve database values.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.GroupRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Manpower group entity for realm database.
 */
public class Group extends RealmObject implements Parcelable, GroupRealmProxyInterface {

    @PrimaryKey
    private int id;
    private String updatedAt;
    private int isDeleted;
    private String name;
    /**
     * Selection state of the choose-group list. Realm does not store it and it is not written to the
     * parcel.
     */
    @Ignore
    private boolean isSelected;

    public Group() {
        // Lets a Realm proxy subclass attach its object context before use; plain instances skip
        // it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected Group(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Same order as writeToParcel: id, updatedAt, isDeleted, name. isSelected is not
        // parcelled, so rebuilt groups start unselected.
        realmSet$id(in.readInt());
        realmSet$updatedAt(in.readString());
        realmSet$isDeleted(in.readInt());
        realmSet$name(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$updatedAt());
        dest.writeInt(realmGet$isDeleted());
        dest.writeString(realmGet$name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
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

    /**
     * Groups are equal when their ids match, so the same group listed for two companies counts once.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because classes are compared, a Realm proxy subclass and a plain Group with the same id
        // are not equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Compares through realmGet$id so that a managed proxy compares its stored id. For
        // example, two unmanaged groups with id 7 and different names are equal.
        return realmGet$id() == ((Group) o).realmGet$id();
    }

    @Override
    public int hashCode() {
        // Matches equals by returning the id itself; group 7 hashes to 7.
        return realmGet$id();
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
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
