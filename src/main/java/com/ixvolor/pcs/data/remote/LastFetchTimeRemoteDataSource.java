/*
 * Implements the last-fetch-time data source with an injected RetrofitService. None of the four
 * methods call the service, and each returns null. Callers therefore get null rather than a
 * Flowable, Completable or LastFetchTime.
 */
package com.ixvolor.pcs.data.remote;

import com.ixvolor.pcs.data.LastFetchTimeDataSource;
import com.ixvolor.pcs.data.models.LastFetchTime;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class LastFetchTimeRemoteDataSource implements LastFetchTimeDataSource {

    private final RetrofitService retrofitService;

    @Inject
    public LastFetchTimeRemoteDataSource(RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }

    @Override
    public Flowable<List<LastFetchTime>> getLastFetchTimes() {
        return null;
    }

    @Override
    public Flowable<LastFetchTime> getLastFetchTime(String fetchKey) {
        return null;
    }

    @Override
    public Completable createOrUpdateLastFetchTime(String fetchKey, Long lastFetchTime) {
        return null;
    }

    @Override
    public LastFetchTime getLastFetchTimeNow(String fetchKey) {
        return null;
    }
}
