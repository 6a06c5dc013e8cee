/*
 * Serves unit pairing data from the network by handing each read or pairing call straight to the
 * matching RetrofitService method and returning its Flowable or Completable unchanged. The
 * UnitDataSource write methods do nothing here, and saving the current unit id throws. The class
 * keeps only its two injected references and holds no state between calls.
 */
package com.ixvolor.pcs.data.remote;

import com.birbit.android.jobqueue.JobManager;
import com.ixvolor.pcs.data.UnitDataSource;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Unit;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UnitRemoteDataSource implements UnitDataSource {

    private final RetrofitService retrofitService;

    private final JobManager jobManager;

    @Inject
    public UnitRemoteDataSource(RetrofitService retrofitService, JobManager jobManager) {
        this.retrofitService = retrofitService;
        this.jobManager = jobManager;
    }

    @Override
    public Flowable<Unit> createOrUpdatePair(String pairingCode) {
        // The pairing code goes to postPair as given, with no trimming and no check for null or
        // empty here.
        return retrofitService.postPair(pairingCode);
    }

    @Override
    public Completable updateUnpair(int unitId) {
        return retrofitService.postUnpair(unitId);
    }

    @Override
    public Flowable<IxvolorResponse<Unit>> getPairedUnits() {
        return retrofitService.getPairedUnits();
    }

    /**
     * Does nothing, so any unit written through this source is dropped without an error.
     */
    @Override
    public void createOrUpdateUnit(Unit unit) {
        // no-op
    }

    /**
     * Like createOrUpdateUnit, this discards the whole response silently.
     */
    @Override
    public void createOrUpdateUnits(IxvolorResponse<Unit> response) {
        // no-op
    }

    @Override
    public void saveCurrentUnitId(int unitId) {
        // Every call fails with this exception, so callers must not send current-unit saves to the
        // remote source.
        throw new UnsupportedOperationException();
    }

    @Override
    public Completable deleteUnit(int id) {
        return null;
    }
}
