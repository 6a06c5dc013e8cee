/*
 * Holds one staff record that is stored in Realm and passed between Android components as a
 * Parcelable. Public getters read through the realmGet$ accessors, so they work the same on an
 * unmanaged object and on a managed one whose Realm proxy overrides them. The eleven fields are
 * parceled in one fixed order that the Parcel constructor reads back, and the result is always a
 * new unmanaged Staff.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.StaffRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Staff entity for realm database. Group and company names are carried next to their ids as the
 * server sends them.
 */
public class Staff extends RealmObject implements Parcelable, StaffRealmProxyInterface {

    /**
     * Primary key, so Realm keeps at most one stored Staff for each id.
     */
    @PrimaryKey
    private int id;
    private String personalId;
    private String name;
    private String faceImage;
    private int groupId;
    private String groupName;
    private int companyId;
    private String companyName;
    private int projectId;
    /**
     * An int flag. It has no public getter, and neither do projectId and updatedAt; all three are
     * reached only through their realmGet$ accessors and through the parcel.
     */
    private int isDeleted;
    private String updatedAt;

    /**
     * For a plain new Staff the instanceof test is false and nothing runs. Only a Realm proxy gets
     * its object context injected here.
     */
    public Staff() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The read order must mirror writeToParcel exactly: int, three Strings, int, String, int,
     * String, two ints, String. Swapping two reads of the same type gives no error, only wrong
     * values, so any change must be made on both sides.
     */
    protected Staff(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$personalId(in.readString());
        realmSet$name(in.readString());
        realmSet$faceImage(in.readString());
        realmSet$groupId(in.readInt());
        realmSet$groupName(in.readString());
        realmSet$companyId(in.readInt());
        realmSet$companyName(in.readString());
        realmSet$projectId(in.readInt());
        realmSet$isDeleted(in.readInt());
        realmSet$updatedAt(in.readString());
    }

    /**
     * Reads go through realmGet$, so a managed Staff is read from the database at this moment. A
     * null String is written as null and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$personalId());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$faceImage());
        dest.writeInt(realmGet$groupId());
        dest.writeString(realmGet$groupName());
        dest.writeInt(realmGet$companyId());
        dest.writeString(realmGet$companyName());
        dest.writeInt(realmGet$projectId());
        dest.writeInt(realmGet$isDeleted());
        dest.writeString(realmGet$updatedAt());
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel always returns a fresh unmanaged Staff built by the Parcel constructor.
     */
    public static final Creator<Staff> CREATOR = new Creator<Staff>() {
        @Override
        public Staff createFromParcel(Parcel in) {
            return new Staff(in);
        }

        @Override
        public Staff[] newArray(int size) {
            return new Staff[size];
        }
    };

    /**
     * There are only getters here. Fields change only through the realmSet$ accessors, which on a
     * managed object need a Realm write transaction.
     */
    public int getId() {
        return realmGet$id();
    }

    public String getPersonalId() {
        return realmGet$personalId();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getFaceImage() {
        return realmGet$faceImage();
    }

    public int getGroupId() {
        return realmGet$groupId();
    }

    public String getGroupName() {
        return realmGet$groupName();
    }

    public int getCompanyId() {
        return realmGet$companyId();
    }

    public String getCompanyName() {
        return realmGet$companyName();
    }

    /**
     * Plain field accessors used when the object is unmanaged. Their names and signatures must
     * match StaffRealmProxyInterface.
     */
    @Override
    public int realmGet$companyId() {
        return companyId;
    }

    @Override
    public String realmGet$companyName() {
        return companyName;
    }

    @Override
    public String realmGet$faceImage() {
        return faceImage;
    }

    @Override
    public int realmGet$groupId() {
        return groupId;
    }

    @Override
    public String realmGet$groupName() {
        return groupName;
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
    public String realmGet$personalId() {
        return personalId;
    }

    @Override
    public int realmGet$projectId() {
        return projectId;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$companyId(int companyId) {
        this.companyId = companyId;
    }

    @Override
    public void realmSet$companyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public void realmSet$faceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    @Override
    public void realmSet$groupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$groupName(String groupName) {
        this.groupName = groupName;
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
    public void realmSet$personalId(String personalId) {
        this.personalId = personalId;
    }

    @Override
    public void realmSet$projectId(int projectId) {
        this.projectId = projectId;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
