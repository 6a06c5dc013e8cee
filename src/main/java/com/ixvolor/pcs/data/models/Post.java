/*
 * Holds one post record that is stored in Realm and passed between Android components as a
 * Parcelable. Every public getter and setter goes through the realmGet$ and realmSet$ accessors,
 * so the same call reads the plain field on an unmanaged object and the stored value where a Realm
 * proxy subclass overrides those accessors. Parceling writes the eleven fields in one fixed order,
 * and the Parcel constructor reads them back in that same order into a new unmanaged Post.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.PostRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Post entity for realm database: a comment, a photo or a file posted on an activity, an activity
 * time span or an issue (parentType and parentId name the owner).
 */
public class Post extends RealmObject implements Parcelable, PostRealmProxyInterface {

    @PrimaryKey
    private int id;
    private int unitId;
    private int parentId;
    private String parentType;
    /**
     * Unix seconds.
     */
    private long postedAt;
    private String type;
    private String content;
    private String name;
    private String fileUrl;
    private String thumbnailUrl;
    private String updatedAt;

    /**
     * Realm needs a no-argument constructor. For a plain new Post the instanceof test is false, so
     * only a proxy instance has its object context injected before its accessors are used.
     */
    public Post() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: three ints, a String, a
     * long, then six Strings. Adding, removing or reordering a field on one side only shifts every
     * later read, so each change must be made on both sides. Values are set through realmSet$ so
     * the object is filled the same way any other caller fills it.
     */
    protected Post(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$unitId(in.readInt());
        realmSet$parentId(in.readInt());
        realmSet$parentType(in.readString());
        realmSet$postedAt(in.readLong());
        realmSet$type(in.readString());
        realmSet$content(in.readString());
        realmSet$name(in.readString());
        realmSet$fileUrl(in.readString());
        realmSet$thumbnailUrl(in.readString());
        realmSet$updatedAt(in.readString());
    }

    /**
     * Reads through realmGet$, so a managed Post is read from the database at this moment. Null
     * Strings survive the round trip because writeString and readString both carry null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeInt(realmGet$unitId());
        dest.writeInt(realmGet$parentId());
        dest.writeString(realmGet$parentType());
        dest.writeLong(realmGet$postedAt());
        dest.writeString(realmGet$type());
        dest.writeString(realmGet$content());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$fileUrl());
        dest.writeString(realmGet$thumbnailUrl());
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
     * Parcel uses this to rebuild Posts, including the typed post list inside TimeSpan.
     * createFromParcel always returns a new unmanaged Post, never one tied to a Realm.
     */
    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel in) {
            return new Post(in);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    /**
     * Getters read through realmGet$ rather than the field, so a managed proxy returns its stored
     * value instead of the unused Java field.
     */
    public int getId() {
        return realmGet$id();
    }

    public long getPostedAt() {
        return realmGet$postedAt();
    }

    public String getType() {
        return realmGet$type();
    }

    /**
     * On a managed Post this write must run inside a Realm write transaction. On an unmanaged copy
     * it only changes the field.
     */
    public void setType(String type) {
        realmSet$type(type);
    }

    public String getContent() {
        return realmGet$content();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getFileUrl() {
        return realmGet$fileUrl();
    }

    public String getThumbnailUrl() {
        return realmGet$thumbnailUrl();
    }

    /**
     * Plain field accessors used when the object is unmanaged. Their names and signatures must
     * match PostRealmProxyInterface, which the class implements.
     */
    @Override
    public String realmGet$content() {
        return content;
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
    public String realmGet$name() {
        return name;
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
    public long realmGet$postedAt() {
        return postedAt;
    }

    @Override
    public String realmGet$thumbnailUrl() {
        return thumbnailUrl;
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
    public void realmSet$content(String content) {
        this.content = content;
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
    public void realmSet$name(String name) {
        this.name = name;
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
    public void realmSet$postedAt(long postedAt) {
        this.postedAt = postedAt;
    }

    @Override
    public void realmSet$thumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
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
}
