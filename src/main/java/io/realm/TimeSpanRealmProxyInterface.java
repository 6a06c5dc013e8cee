/*
 * Declares paired Realm accessors for a time span in an activity, with int start and finish
 * values, a list of linked posts, a claim flag and an offline stamp.
 */
package io.realm;

import com.ixvolor.pcs.data.models.Post;

public interface TimeSpanRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * startedAt and finishedAt are ints here, while Sequence uses longs for fields with the same
     * names.
     */
    public int realmGet$startedAt();
    public void realmSet$startedAt(int value);
    public int realmGet$finishedAt();
    public void realmSet$finishedAt(int value);
    public int realmGet$activityId();
    public void realmSet$activityId(int value);
    /**
     * posts is a RealmList of linked Post objects.
     */
    public RealmList<Post> realmGet$posts();
    public void realmSet$posts(RealmList<Post> value);
    public int realmGet$isClaimed();
    public void realmSet$isClaimed(int value);
    /**
     * offlineRecordedAt is a nullable Long.
     */
    public Long realmGet$offlineRecordedAt();
    public void realmSet$offlineRecordedAt(Long value);
}
