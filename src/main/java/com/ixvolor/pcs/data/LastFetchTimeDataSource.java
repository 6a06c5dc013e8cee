/*
 * Describes storage of a fetch time per api name id, with reactive single and list reads, a
 * Completable upsert and a blocking read.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.LastFetchTime;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public interface LastFetchTimeDataSource {

    Flowable<LastFetchTime> getLastFetchTime(String apiNameId);

    Completable createOrUpdateLastFetchTime(String apiNameId, Long fetchTime);

    LastFetchTime getLastFetchTimeNow(String apiNameId);

    Flowable<List<LastFetchTime>> getLastFetchTimes();

}
