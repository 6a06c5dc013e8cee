/*
 * Declares paired Realm accessors for a sequence record: its unit, sequence number, a list of
 * activity ids, its total duration and order, its date and shift index, start and finish times,
 * and an offline stamp.
 */
package io.realm;

public interface SequenceRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$unitId();
    public void realmSet$unitId(int value);
    public String realmGet$sequenceNumber();
    public void realmSet$sequenceNumber(String value);
    /**
     * activityIds is a RealmList of plain Integer values, not a list of linked Activity objects.
     */
    public RealmList<Integer> realmGet$activityIds();
    public void realmSet$activityIds(RealmList<Integer> value);
    public int realmGet$totalDuration();
    public void realmSet$totalDuration(int value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public long realmGet$startedAt();
    public void realmSet$startedAt(long value);
    public long realmGet$finishedAt();
    public void realmSet$finishedAt(long value);
    public int realmGet$shiftIndex();
    public void realmSet$shiftIndex(int value);
    /**
     * offlineRecordedAt is a nullable Long, while startedAt and finishedAt are primitive longs
     * that cannot be null.
     */
    public Long realmGet$offlineRecordedAt();
    public void realmSet$offlineRecordedAt(Long value);
}
