/*
 * Holds an attachment record in Realm and passes it between components as a Parcelable. The record
 * carries its project, parent reference, title, description, unit and file URL. Public access goes
 * through the realmGet$/realmSet$ pairs so that a Realm-managed proxy can supply the stored
 * values. The plain fields serve only unmanaged copies, such as those rebuilt from a parcel.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.AttachRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Attachment file entity for realm database. parentType together with parentId names the owner,
 * as in Issue.
 */
public class Attach extends RealmObject implements Parcelable, AttachRealmProxyInterface {

    /**
     * Realm treats id as the unique key of stored attachments.
     */
    @PrimaryKey
    private int id;
    private int projectId;
    private String parentType;
    private int parentId;
    private String title;
    private String description;
    private int unitId;
    private String fileUrl;

    public Attach() {
        // Lets a Realm proxy subclass attach its object context first; a plain new Attach skips
        // it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected Attach(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads in the same order writeToParcel writes: id, projectId, parentType, parentId,
        // title, description, unitId, fileUrl. Because ints and strings are mixed, one reordered
        // line makes every later field come from the wrong slot.
        realmSet$id(in.readInt());
        realmSet$projectId(in.readInt());
        realmSet$parentType(in.readString());
        realmSet$parentId(in.readInt());
        realmSet$title(in.readString());
        realmSet$description(in.readString());
        realmSet$unitId(in.readInt());
        realmSet$fileUrl(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all eight persisted fields. A field added to the class must be added here and in
        // the parcel constructor at the same position, or it is lost on every parcel round trip.
        dest.writeInt(realmGet$id());
        dest.writeInt(realmGet$projectId());
        dest.writeString(realmGet$parentType());
        dest.writeInt(realmGet$parentId());
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$description());
        dest.writeInt(realmGet$unitId());
        dest.writeString(realmGet$fileUrl());
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<Attach> CREATOR = new Creator<Attach>() {
        @Override
        public Attach createFromParcel(Parcel in) {
            return new Attach(in);
        }

        @Override
        public Attach[] newArray(int size) {
            return new Attach[size];
        }
    };

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$fileUrl() {
        return fileUrl;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$parentId() {
        return parentId;
    }

    @Override
    public String realmGet$parentType() {
        return parentType;
    }

    @Override
    public int realmGet$projectId() {
        return projectId;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$unitId() {
        return unitId;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$fileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$parentId(int parentId) {
        this.parentId = parentId;
    }

    @Override
    public void realmSet$parentType(String parentType) {
        this.parentType = parentType;
    }

    @Override
    public void realmSet$projectId(int projectId) {
        this.projectId = projectId;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$unitId(int unitId) {
        this.unitId = unitId;
    }
}
