/*
 * Records the time of a last fetch for a unit and a fetch key as a Realm object with an integer
 * primary key; unlike the other models it is not parcelable. The constants name the fetchKey,
 * unitId and id fields as strings. Values pass through the realmGet$/realmSet$ accessors.
 */
package com.ixvolor.pcs.data.models;

import io.realm.LastFetchTimeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Last fetch time entity for realm database
 */
public class LastFetchTime extends RealmObject implements LastFetchTimeRealmProxyInterface {

    /**
     * KEY names the fetchKey field, not a field called key.
     */
    public static final String KEY = "fetchKey";
    public static final String UNIT_ID = "unitId";
    public static final String ID = "id";

    @PrimaryKey
    private int id;
    private int unitId;
    private String fetchKey;
    /**
     * A boxed Long, so an absent time is null rather than 0.
     */
    private Long fetchTime;

    public LastFetchTime() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets the unit, key and time but not id, so id stays 0 until setId is called.
     */
    public LastFetchTime(int unitId, String fetchKey, Long fetchTime) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$unitId(unitId);
        realmSet$fetchKey(fetchKey);
        realmSet$fetchTime(fetchTime);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getUnitId() {
        return realmGet$unitId();
    }

    public void setUnitId(int unitId) {
        realmSet$unitId(unitId);
    }

    public String getFetchKey() {
        return realmGet$fetchKey();
    }

    public void setFetchKey(String fetchKey) {
        realmSet$fetchKey(fetchKey);
    }

    public Long getFetchTime() {
        return realmGet$fetchTime();
    }

    public void setFetchTime(Long fetchTime) {
        realmSet$fetchTime(fetchTime);
    }

    /**
     * Realm proxy accessors; on an unmanaged instance they read and write the fields directly.
     */
    @Override
    public String realmGet$fetchKey() {
        return fetchKey;
    }

    @Override
    public Long realmGet$fetchTime() {
        return fetchTime;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$unitId() {
        return unitId;
    }

    @Override
    public void realmSet$fetchKey(String fetchKey) {
        this.fetchKey = fetchKey;
    }

    @Override
    public void realmSet$fetchTime(Long fetchTime) {
        this.fetchTime = fetchTime;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$unitId(int unitId) {
        this.unitId = unitId;
    }
}
