/*
 * Declares paired Realm accessors for a weather entry in a shift: its unit, start and finish times
 * as longs, condition and description text, date, shift index, deletion flag and offline stamp.
 */
package io.realm;

public interface ShiftWeatherRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$unitId();
    public void realmSet$unitId(int value);
    public long realmGet$startTime();
    public void realmSet$startTime(long value);
    public long realmGet$finishTime();
    public void realmSet$finishTime(long value);
    public String realmGet$weatherCondition();
    public void realmSet$weatherCondition(String value);
    public String realmGet$weatherDescription();
    public void realmSet$weatherDescription(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public int realmGet$shiftIndex();
    public void realmSet$shiftIndex(int value);
    /**
     * isDeleted is an int flag, not a boolean.
     */
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    /**
     * offlineRecordedAt is a boxed Long, so it may be null.
     */
    public Long realmGet$offlineRecordedAt();
    public void realmSet$offlineRecordedAt(Long value);
}
