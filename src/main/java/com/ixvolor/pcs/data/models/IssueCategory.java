/*
 * Models an issue category stored in Realm under the primary key id, with a name, an int deletion
 * flag and an update time string. It also has an isChecked flag that Realm ignores and the parcel
 * does not carry, so the flag lives only on the in-memory instance. The parcel constructor reads
 * id, name, isDeleted and updatedAt in the order writeToParcel writes them.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.IssueCategoryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Issue category entity for realm database
 */
public class IssueCategory extends RealmObject implements Parcelable, IssueCategoryRealmProxyInterface {

    /**
     * These strings equal the names of the id and isDeleted fields.
     */
    public static final String ID = "id";
    public static final String IS_DELETED = "isDeleted";

    @PrimaryKey
    private int id;
    private String name;
    /**
     * Neither persisted nor parceled, so a fresh instance or a category rebuilt from a parcel
     * starts unchecked (false).
     */
    @Ignore
    private boolean isChecked;
    private int isDeleted;
    private String updatedAt;

    public IssueCategory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected IssueCategory(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The order must match writeToParcel; isChecked is not read, so it keeps its default.
        realmSet$id(in.readInt());
        realmSet$name(in.readString());
        realmSet$isDeleted(in.readInt());
        realmSet$updatedAt(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$name());
        dest.writeInt(realmGet$isDeleted());
        dest.writeString(realmGet$updatedAt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IssueCategory> CREATOR = new Creator<IssueCategory>() {
        @Override
        public IssueCategory createFromParcel(Parcel in) {
            return new IssueCategory(in);
        }

        @Override
        public IssueCategory[] newArray(int size) {
            return new IssueCategory[size];
        }
    };

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Reads the field directly, with no Realm accessor behind it.
     */
    public boolean isCheck() {
        return isChecked;
    }

    public void setCheck(boolean check) {
        isChecked = check;
    }

    public int getIsDeleted() {
        return realmGet$isDeleted();
    }

    public void setIsDeleted(int isDeleted) {
        realmSet$isDeleted(isDeleted);
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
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
