/*
 * Stores one staff assignment of a manpower entry in Realm and carries it as a Parcelable: the
 * staff id and the status it is counted under. Plain setters let callers build entries before
 * storing them. Every getter and setter routes through realmGet$/realmSet$, so a managed proxy
 * reads from and writes to the database.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.ManpowerStaffRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * One staff member assigned to an activity manpower entry, with the status ("working", "standby"
 * or "absent") the staff member is counted under. staffId refers to a Staff.
 */
public class ManpowerStaff extends RealmObject implements Parcelable, ManpowerStaffRealmProxyInterface {

    /**
     * 0 until stored. Offline entries get negative ids counted down from the lowest existing one.
     */
    @PrimaryKey
    private int id;
    private int staffId;
    private String status;

    public ManpowerStaff() {
        // Lets a Realm proxy subclass attach its object context before use; plain instances skip
        // it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected ManpowerStaff(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Read order id, staffId, status matches writeToParcel. An unsaved entry keeps id 0
        // through the round trip.
        realmSet$id(in.readInt());
        realmSet$staffId(in.readInt());
        realmSet$status(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeInt(realmGet$staffId());
        dest.writeString(realmGet$status());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ManpowerStaff> CREATOR = new Creator<ManpowerStaff>() {
        @Override
        public ManpowerStaff createFromParcel(Parcel in) {
            return new ManpowerStaff(in);
        }

        @Override
        public ManpowerStaff[] newArray(int size) {
            return new ManpowerStaff[size];
        }
    };

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getStaffId() {
        return realmGet$staffId();
    }

    public void setStaffId(int staffId) {
        // staffId only points to a Staff by number; nothing here checks that such a Staff exists.
        realmSet$staffId(staffId);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        // The status is stored as given, with no check against the three known values.
        realmSet$status(status);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$staffId() {
        return staffId;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$staffId(int staffId) {
        this.staffId = staffId;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }
}
