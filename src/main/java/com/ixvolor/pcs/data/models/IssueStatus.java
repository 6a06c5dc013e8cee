/*
 * Models an issue status stored in Realm under the primary key id, with a display name and a color
 * string, and lets it travel in a Parcel. Getters and setters route through the
 * realmGet$/realmSet$ accessors, and the parcel constructor reads id, displayName and color in the
 * order writeToParcel writes them; changing one order without the other misaligns the fields.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.IssueStatusRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * issues status entity for realm database
 */
public class IssueStatus extends RealmObject implements Parcelable, IssueStatusRealmProxyInterface {

    @PrimaryKey
    private int id;
    private String displayName;
    private String color;

    public IssueStatus() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected IssueStatus(Parcel in) {
        // A proxy instance is bound to its Realm context before the setters below run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$displayName(in.readString());
        realmSet$color(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString records a null displayName or color, and readString returns it as null.
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$displayName());
        dest.writeString(realmGet$color());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds each status through the protected Parcel constructor.
     */
    public static final Creator<IssueStatus> CREATOR = new Creator<IssueStatus>() {
        @Override
        public IssueStatus createFromParcel(Parcel in) {
            return new IssueStatus(in);
        }

        @Override
        public IssueStatus[] newArray(int size) {
            return new IssueStatus[size];
        }
    };

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public String getColor() {
        return realmGet$color();
    }

    public void setColor(String color) {
        realmSet$color(color);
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
}
