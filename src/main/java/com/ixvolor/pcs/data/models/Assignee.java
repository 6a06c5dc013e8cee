/*
 * Stores a report type's default assignee in Realm and lets it travel between components as a
 * Parcelable. The data lives in the realmGet$/realmSet$ accessor pairs, and the public getters and
 * the parcel code route through them. When the object is a Realm-managed proxy subclass that
 * overrides the accessors, values come from the database rather than the plain fields. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.AssigneeRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

/**
 * Default assignee of a report type (e.g. "shift_wbs"): one signing step with its display name,
 * colour, flags and the staff allowed to sign it. New shift reports get one Signature per
 * assignee.
 */
public class Assignee extends RealmObject implements Parcelable, AssigneeRealmProxyInterface {

    @PrimaryKey
    private int id;
    private String displayName;
    private String type;
    private RealmList<Staff> staffs;
    private String color;
    private int isUneditable;
    private int isSkippable;
    private String updatedAt;

    public Assignee() {
        // When Realm builds its proxy subclass, this lets the proxy attach its object context
        // before any accessor runs; a plain new Assignee skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected Assignee(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Read order must match writeToParcel field for field: id, displayName, type, staffs,
        // color, isUneditable, isSkippable, updatedAt. Swapping two lines shifts every later value
        // into the wrong field.
        realmSet$id(in.readInt());
        realmSet$displayName(in.readString());
        realmSet$type(in.readString());
        // writeTypedList writes a null staff list as a -1 length, which createTypedArrayList turns
        // back into null, so staffs then stays null rather than becoming an empty list.
        List<Staff> staffsList = in.createTypedArrayList(Staff.CREATOR);
        if (staffsList != null) {
            // The parcel only yields a plain List, so the staff are copied into a fresh unmanaged
            // RealmList that the field can hold.
            realmSet$staffs(new RealmList<Staff>());
            realmGet$staffs().addAll(staffsList);
        }
        realmSet$color(in.readString());
        realmSet$isUneditable(in.readInt());
        realmSet$isSkippable(in.readInt());
        realmSet$updatedAt(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$displayName());
        dest.writeString(realmGet$type());
        // Each Staff element is flattened by its own writeToParcel, and a null list is marked so
        // that the reader restores null.
        dest.writeTypedList(realmGet$staffs());
        dest.writeString(realmGet$color());
        dest.writeInt(realmGet$isUneditable());
        dest.writeInt(realmGet$isSkippable());
        dest.writeString(realmGet$updatedAt());
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the fields, so no special contents flag is set.
        return 0;
    }

    public static final Creator<Assignee> CREATOR = new Creator<Assignee>() {
        @Override
        public Assignee createFromParcel(Parcel in) {
            return new Assignee(in);
        }

        @Override
        public Assignee[] newArray(int size) {
            return new Assignee[size];
        }
    };

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public RealmList<Staff> getStaffs() {
        return realmGet$staffs();
    }

    public String getColor() {
        return realmGet$color();
    }

    public int getIsUneditable() {
        return realmGet$isUneditable();
    }

    public int getIsSkippable() {
        return realmGet$isSkippable();
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$isSkippable() {
        return isSkippable;
    }

    @Override
    public int realmGet$isUneditable() {
        return isUneditable;
    }

    @Override
    public RealmList<Staff> realmGet$staffs() {
        return staffs;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$displayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isSkippable(int isSkippable) {
        this.isSkippable = isSkippable;
    }

    @Override
    public void realmSet$isUneditable(int isUneditable) {
        this.isUneditable = isUneditable;
    }

    @Override
    public void realmSet$staffs(RealmList<Staff> staffs) {
        this.staffs = staffs;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
