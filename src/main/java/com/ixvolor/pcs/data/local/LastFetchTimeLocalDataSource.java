/*
 * Stores the time of the last fetch for each current unit and fetch key in the default Realm.
 * Every call reads the unit id from PreferenceHelper, so the same key refers to a different row
 * after the current unit changes. Reads return a detached copy, or a new unsaved record with time
 * 0 when nothing is stored. Writes look up the existing row for the unit and key and reuse its id;
 * otherwise they take the next free id.
 */
package com.ixvolor.pcs.data.local;

import com.ixvolor.pcs.data.LastFetchTimeDataSource;
import com.ixvolor.pcs.data.models.LastFetchTime;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

public class LastFetchTimeLocalDataSource implements LastFetchTimeDataSource {
    private PreferenceHelper preferenceHelper;

    @Inject
    public LastFetchTimeLocalDataSource(PreferenceHelper preferenceHelper) {
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public Flowable<LastFetchTime> getLastFetchTime(String fetchKey) {
        int unitId = preferenceHelper.getCurrentUnitId();

        Realm realm = Realm.getDefaultInstance();
        LastFetchTime lastFetchTime = realm.where(LastFetchTime.class)
                .equalTo("unitId", unitId)
                .equalTo("fetchKey", fetchKey)
                .findFirst();
        // When no row matches, the result is a fresh record with fetch time 0 rather than null, so
        // callers always get a value.
        if (lastFetchTime != null) {
            lastFetchTime = realm.copyFromRealm(lastFetchTime);
            realm.close();
        } else {
            realm.close();
            lastFetchTime = new LastFetchTime(unitId, fetchKey, 0l);
        }


        // Flowable.just wraps a value that has already been read, so the query runs when this
        // method is called, not when a subscriber attaches.
        return Flowable.just(lastFetchTime);
    }

    @Override
    public Completable createOrUpdateLastFetchTime(final String fetchKey, final Long fetchTime) {
        // The work is deferred: nothing is read or written, and the unit id is not taken, until
        // the Completable is subscribed.
        return Completable.fromAction(() -> {
            int unitId = preferenceHelper.getCurrentUnitId();
            LastFetchTime lastFetchTime = new LastFetchTime(unitId, fetchKey, fetchTime);

            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> {
                    // Ids are assigned by hand as the current maximum plus one. For example,
                    // stored ids 1, 2 and 5 give 6, and an empty table gives a null max, so the
                    // first id is 1. Doing this inside the write transaction stops another write
                    // from slipping in between the lookup and the save.
                    Number currentId = realm.where(LastFetchTime.class).max("id");
                    LastFetchTime dbLFT = realm.where(LastFetchTime.class)
                            .equalTo("unitId", unitId)
                            .equalTo("fetchKey", fetchKey)
                            .findFirst();
                    if (dbLFT != null) {
                        // Reusing the stored row's id makes copyToRealmOrUpdate overwrite that row
                        // instead of adding a second one for the same unit and key.
                        lastFetchTime.setId(dbLFT.getId());
                    } else {
                        lastFetchTime.setId(currentId != null ? currentId.intValue() + 1 : 1);
                    }
                    realm1.copyToRealmOrUpdate(lastFetchTime);
                });
            }
        });
    }

    @Override
    public LastFetchTime getLastFetchTimeNow(String fetchKey) {
        int unitId = preferenceHelper.getCurrentUnitId();

        Realm realm = Realm.getDefaultInstance();
        LastFetchTime lastFetchTime = realm.where(LastFetchTime.class)
                .equalTo("unitId", unitId)
                .equalTo("fetchKey", fetchKey)
                .findFirst();
        if (lastFetchTime != null) {
            lastFetchTime = realm.copyFromRealm(lastFetchTime);
            realm.close();
        } else {
            realm.close();
            lastFetchTime = new LastFetchTime(unitId, fetchKey, 0l);
        }

        return lastFetchTime;
    }

    @Override
    public Flowable<List<LastFetchTime>> getLastFetchTimes() {
        int unitId = preferenceHelper.getCurrentUnitId();

        Realm realm = Realm.getDefaultInstance();
        List<LastFetchTime> items = realm.copyFromRealm(
                realm.where(LastFetchTime.class).equalTo("unitId", unitId).findAll()
        );
        realm.close();

        return Flowable.just(items);
    }
}
