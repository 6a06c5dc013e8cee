/*
 * Declares getter and setter pairs for four values: int id and unitId, String fetchKey, and Long
 * fetchTime.
 */
package io.realm;

public interface LastFetchTimeRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$unitId();
    public void realmSet$unitId(int value);
    public String realmGet$fetchKey();
    public void realmSet$fetchKey(String value);
    /**
     * Boxed Long, unlike the int accessors, lets the fetch time be null.
     */
    public Long realmGet$fetchTime();
    public void realmSet$fetchTime(Long value);
}
