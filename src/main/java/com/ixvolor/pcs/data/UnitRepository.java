/*
 * Routes unit operations between an injected local and remote UnitDataSource, with one instance
 * per scoping component because of @Singleton. Remote calls come first, and their results are
 * written into the local source as they flow downstream. The local store therefore mirrors the
 * last successful remote answer. getPairedUnits falls back to the local copy on any error, while
 * postPair and fetchPairedUnits pass errors on. The current unit id is saved only in the local
 * source.
 */
package com.ixvolor.pcs.data;

import android.annotation.SuppressLint;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UnitRepository implements UnitDataSource {
    private final UnitDataSource unitLocalDataSource;
    private final UnitDataSource unitRemoteDataSource;

    @Inject
    public UnitRepository(@Local UnitDataSource unitLocalDataSource,
                          @Remote UnitDataSource unitRemoteDataSource) {
        this.unitLocalDataSource = unitLocalDataSource;
        this.unitRemoteDataSource = unitRemoteDataSource;
    }

    public Flowable<Unit> postPair(String identifier) {
        // Each unit the server returns for the pair code is upserted locally before the subscriber
        // receives it.
        return unitRemoteDataSource.createOrUpdatePair(identifier)
                .doOnNext(unitLocalDataSource::createOrUpdateUnit);
    }

    public Completable postUnpair(int unitId) {
        return unitRemoteDataSource.updateUnpair(unitId)
                .doOnComplete(() -> {
                    unitLocalDataSource.deleteUnit(unitId).subscribe();
                });
    }

    public Flowable<IxvolorResponse<Unit>> fetchPairedUnits() {
        return unitRemoteDataSource.getPairedUnits()
                .doOnNext(unitLocalDataSource::createOrUpdateUnits);
    }

    @Override
    public Flowable<IxvolorResponse<Unit>> getPairedUnits() {
        return unitRemoteDataSource.getPairedUnits()
                .map(unitIxvolorResponse -> {
                    unitLocalDataSource.createOrUpdateUnits(unitIxvolorResponse);
                    return unitIxvolorResponse;
                })
                .onErrorResumeNext((Throwable error) -> unitLocalDataSource.getPairedUnits());
    }

    @SuppressLint("RxLeakedSubscription")
    public Flowable<IxvolorResponse<Unit>> getPairedUnitsLocally() {
        return unitLocalDataSource.getPairedUnits();
    }

    public void createOrUpdateUnitLocally(Unit unit) {
        this.unitLocalDataSource.createOrUpdateUnit(unit);
    }

    @Override
    public void saveCurrentUnitId(int unitId) {
        this.unitLocalDataSource.saveCurrentUnitId(unitId);
    }

    @Override
    public Flowable<Unit> createOrUpdatePair(String pairCode) {
        return null;
    }

    @Override
    public void createOrUpdateUnit(Unit unit) {

    }

    @Override
    public void createOrUpdateUnits(IxvolorResponse<Unit> unitIxvolorResponse) {

    }

    @Override
    public Completable deleteUnit(int unitId) {
        return null;
    }

    @Override
    public Completable updateUnpair(int unitId) {
        return null;
    }
}
