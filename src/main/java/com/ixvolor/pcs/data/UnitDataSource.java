/*
 * Declares the unit operations shared by the local and remote sources: pairing by code, unpairing,
 * deleting, storing one or many units, saving the current unit id and reading paired units.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Unit;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public interface UnitDataSource {
    void saveCurrentUnitId(int unitId);

    Flowable<Unit> createOrUpdatePair(String pairCode);

    void createOrUpdateUnit(Unit unit);

    void createOrUpdateUnits(IxvolorResponse<Unit> unitIxvolorResponse);

    Completable deleteUnit(int unitId);

    Completable updateUnpair(int unitId);

    Flowable<IxvolorResponse<Unit>> getPairedUnits();
}
