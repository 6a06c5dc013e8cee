/*
 * Keeps a company in Realm and lets it be parcelled: id, name, type, short name and a nullable
 * deletion flag. getId and getName read through the realmGet$ accessors, so the same call works on
 * a managed Realm object and on an unmanaged copy.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.CompanyRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Company entity for realm database. Activities and resource entries refer to companies by id.
 */
public class Company extends RealmObject implements Parcelable, CompanyRealmProxyInterface {

    @PrimaryKey
    private int id;
    private String name;
    private String type;
    private String shortName;
    /**
     * Boxed, so a company sent without the flag keeps null here.
     */
    private Integer isDeleted;

    public Company() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected Company(Parcel in) {
        // Lets a Realm proxy subclass attach its object context before use; plain instances skip
        // it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Read order mirrors writeToParcel: id, name, type, shortName, then isDeleted.
        realmSet$id(in.readInt());
        realmSet$name(in.readString());
        realmSet$type(in.readString());
        realmSet$shortName(in.readString());
        // readValue restores the boxed flag including null, which readInt could not represent. It
        // pairs with writeValue below, so both sides must change together.
        realmSet$isDeleted((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$type());
        dest.writeString(realmGet$shortName());
        // writeValue tags the value with its type, so a null flag is written as a null marker and
        // an Integer such as 1 as an int entry.
        dest.writeValue(realmGet$isDeleted());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public Integer realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public String realmGet$name() {
        return name;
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
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$shortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
