/*
 * Fetch-time reads and saves go straight to the local LastFetchTimeDataSource, with no caching or
 * transformation added in between.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.LastFetchTime;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class LastFetchTimeRepository implements LastFetchTimeDataSource {


    private final LastFetchTimeDataSource localLastFetchTimeDataSource;
    private final LastFetchTimeDataSource remoteLastFetchTimeDataSource;

    /**
     * The constructor is package-private, so only code in this package, such as its factory, can
     * build the repository directly.
     */
    @Inject
    LastFetchTimeRepository(@Local LastFetchTimeDataSource localLastFetchTimeDataSource,
                            @Remote LastFetchTimeDataSource remoteLastFetchTimeDataSource) {
        this.localLastFetchTimeDataSource = localLastFetchTimeDataSource;
        this.remoteLastFetchTimeDataSource = remoteLastFetchTimeDataSource;
    }

    @Override
    public Completable createOrUpdateLastFetchTime(String apiNameId, Long fetchTime) {
        return null;
    }

    @Override
    public Flowable<LastFetchTime> getLastFetchTime(String apiNameId) {
        return localLastFetchTimeDataSource.getLastFetchTime(apiNameId);
    }

    /**
     * Callers save through this method, which hands the id and time to the local source's
     * createOrUpdateLastFetchTime and returns its Completable.
     */
    public Completable saveLastFetchTime(String apiNameId, Long fetchTime) {
        return localLastFetchTimeDataSource.createOrUpdateLastFetchTime(apiNameId, fetchTime);
    }

    @Override
    public LastFetchTime getLastFetchTimeNow(String apiNameId) {
        // Blocking counterpart of getLastFetchTime that returns whatever the local source gives
        // back, including for an unknown id.
        return localLastFetchTimeDataSource.getLastFetchTimeNow(apiNameId);
    }

    @Override
    public Flowable<List<LastFetchTime>> getLastFetchTimes() {
        return localLastFetchTimeDataSource.getLastFetchTimes();
    }
}
