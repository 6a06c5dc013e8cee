/*
 * Holds one time span of an activity, stored in Realm with its list of Post records and passed
 * between Android components as a Parcelable. Accessors go through realmGet$ and realmSet$, so
 * managed and unmanaged objects behave the same to callers. Parceling writes the scalar fields,
 * then the posts as a typed list using Post's own parceling, then the rest. The Parcel constructor
 * rebuilds them in that order into a fresh unmanaged RealmList. getDuration and TimeSpanComparator
 * derive length and ordering from startedAt and finishedAt.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.TimeSpanRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Comparator;
import java.util.List;

/**
 * One production time span of an activity. startedAt and finishedAt are unix seconds; isClaimed is
 * 1 when the span is claimed and 0 otherwise.
 */
public class TimeSpan extends RealmObject implements Parcelable, TimeSpanRealmProxyInterface {

    /**
     * 0 until stored. Offline spans get negative ids counted down from the lowest existing one.
     */
    @PrimaryKey
    private int id;
    private int startedAt;
    private int finishedAt;
    private int activityId;
    /**
     * Null until set. A span built with either id constructor has no list, and writeTypedList then
     * writes a null marker.
     */
    private RealmList<Post> posts;
    private int isClaimed;
    private Long offlineRecordedAt;

    public TimeSpan() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Only id is set. The other ints stay 0, and posts and offlineRecordedAt stay null.
     */
    public TimeSpan(int id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
    }

    /**
     * The argument order is id, activityId, startedAt, finishedAt, isClaimed, which differs from
     * the field order and the parcel order. Check the positions when calling it.
     */
    public TimeSpan(int id, int activityId, int startedAt, int finishedAt, int isClaimed) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$activityId(activityId);
        realmSet$startedAt(startedAt);
        realmSet$finishedAt(finishedAt);
        realmSet$isClaimed(isClaimed);
    }

    protected TimeSpan(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$startedAt(in.readInt());
        realmSet$finishedAt(in.readInt());
        realmSet$activityId(in.readInt());
        // createTypedArrayList returns null when a null list was written, so a span without posts
        // keeps posts null instead of getting an empty list. Each element is rebuilt through
        // Post.CREATOR.
        List<Post> postsList = in.createTypedArrayList(Post.CREATOR);
        if (postsList != null) {
            // The parceled Posts come back as a plain List, so they are copied in order into a new
            // unmanaged RealmList to fit the field's type.
            realmSet$posts(new RealmList<Post>());
            realmGet$posts().addAll(postsList);
        }
        realmSet$isClaimed(in.readInt());
        // readValue matches the writeValue call and keeps a null offlineRecordedAt as null rather
        // than 0.
        realmSet$offlineRecordedAt((Long) in.readValue(Long.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeInt(realmGet$startedAt());
        dest.writeInt(realmGet$finishedAt());
        dest.writeInt(realmGet$activityId());
        // Each Post writes itself through Post.writeToParcel, so a change to Post's parcel layout
        // also changes what this span carries.
        dest.writeTypedList(realmGet$posts());
        dest.writeInt(realmGet$isClaimed());
        dest.writeValue(realmGet$offlineRecordedAt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel always returns a new unmanaged TimeSpan. Its posts are unmanaged Posts too.
     */
    public static final Creator<TimeSpan> CREATOR = new Creator<TimeSpan>() {
        @Override
        public TimeSpan createFromParcel(Parcel in) {
            return new TimeSpan(in);
        }

        @Override
        public TimeSpan[] newArray(int size) {
            return new TimeSpan[size];
        }
    };

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getStartedAt() {
        return realmGet$startedAt();
    }

    public void setStartedAt(int startedAt) {
        realmSet$startedAt(startedAt);
    }

    public int getFinishedAt() {
        return realmGet$finishedAt();
    }

    public void setFinishedAt(int finishedAt) {
        realmSet$finishedAt(finishedAt);
    }

    public int getIsClaimed() {
        return realmGet$isClaimed();
    }

    public void setIsClaimed(int isClaimed) {
        realmSet$isClaimed(isClaimed);
    }

    /**
     * Length of the span in seconds, e.g. 08:00 to 09:30 gives 5400.
     */
    public int getDuration() {
        // No order is checked. For example, startedAt 1000 and finishedAt 0 gives -1000.
        return realmGet$finishedAt() - realmGet$startedAt();
    }

    /**
     * Orders spans by start time; spans that start together are ordered by finish time.
     */
    public static class TimeSpanComparator implements Comparator<TimeSpan> {
        @Override
        public int compare(TimeSpan o1, TimeSpan o2) {
            // Example: spans (100, 200) and (100, 150) tie on start, so the one finishing at 150
            // sorts first, and (90, 300) sorts before both. Integer.compare avoids the overflow
            // that subtracting two ints could cause.
            if (o1.getStartedAt() != o2.getStartedAt()) {
                return Integer.compare(o1.getStartedAt(), o2.getStartedAt());
            }
            return Integer.compare(o1.getFinishedAt(), o2.getFinishedAt());
        }
    }

    /**
     * Plain field accessors for unmanaged objects. Their names and signatures must match
     * TimeSpanRealmProxyInterface.
     */
    @Override
    public int realmGet$activityId() {
        return activityId;
    }

    @Override
    public int realmGet$finishedAt() {
        return finishedAt;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$isClaimed() {
        return isClaimed;
    }

    @Override
    public Long realmGet$offlineRecordedAt() {
        return offlineRecordedAt;
    }

    @Override
    public RealmList<Post> realmGet$posts() {
        return posts;
    }

    @Override
    public int realmGet$startedAt() {
        return startedAt;
    }

    @Override
    public void realmSet$activityId(int activityId) {
        this.activityId = activityId;
    }

    @Override
    public void realmSet$finishedAt(int finishedAt) {
        this.finishedAt = finishedAt;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isClaimed(int isClaimed) {
        this.isClaimed = isClaimed;
    }

    @Override
    public void realmSet$offlineRecordedAt(Long offlineRecordedAt) {
        this.offlineRecordedAt = offlineRecordedAt;
    }

    @Override
    public void realmSet$posts(RealmList<Post> posts) {
        this.posts = posts;
    }

    @Override
    public void realmSet$startedAt(int startedAt) {
        this.startedAt = startedAt;
    }
}
