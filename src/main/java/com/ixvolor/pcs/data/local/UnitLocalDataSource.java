/*
 * Persists units in the default Realm and stores the selected unit id through PreferenceHelper.
 * The ring and staff sources read that id back with getCurrentUnitId to filter their data. Reads
 * copy rows out of Realm before closing it. The bulk write replaces the whole table in one
 * transaction, while the single write upserts one row.
 */
package com.ixvolor.pcs.data.local;

import com.ixvolor.pcs.data.UnitDataSource;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Unit;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.realm.Realm;

import java.util.List;

import javax.inject.Singleton;

/**
 * Local Realm-backed storage for paired units.
 */
@Singleton
public class UnitLocalDataSource implements UnitDataSource {

  private final PreferenceHelper preferenceHelper;

  public UnitLocalDataSource(PreferenceHelper preferenceHelper) {
    this.preferenceHelper = preferenceHelper;
  }

  @Override
  public Flowable<IxvolorResponse<Unit>> getPairedUnits() {
    Realm realm = Realm.getDefaultInstance();
    // Returns every stored unit, not only the current one.
    List<Unit> units = realm.copyFromRealm(realm.where(Unit.class).findAll());
    realm.close();
    return Flowable.just(new IxvolorResponse(units));
  }

  @Override
  public Flowable<Unit> createOrUpdatePair(String token) {
    return null;
  }

  @Override
  public Completable deleteUnit(int id) {
    // Nothing runs until the Completable is subscribed, and the work then happens on the
    // subscribing thread. It removes all rows with this id and completes normally if there are
    // none.
    return Completable.fromAction(
        () -> {
          Realm realm = Realm.getDefaultInstance();
          realm.executeTransaction(realm1 -> realm1.where(Unit.class)
                  .equalTo("id", id)
                  .findAll()
                  .deleteAllFromRealm());
          realm.close();
        });
  }

  @Override
  public void createOrUpdateUnits(IxvolorResponse<Unit> response) {
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(realm1 -> {
      // Deleting and then inserting inside the same transaction leaves exactly the units in the
      // response. Units missing from the response are dropped, and no reader sees the table
      // half-replaced.
      RealmHelper.deleteAllFrom(Unit.class, realm1);
      realm1.copyToRealmOrUpdate(response.getItems());
    });
    // refresh brings this instance up to date with the commit just made before it is closed.
    realm.refresh();
    realm.close();
  }

  @Override
  public void createOrUpdateUnit(Unit unit) {
    // try-with-resources closes the Realm even when the transaction throws.
    try (Realm realm = Realm.getDefaultInstance()) {
      realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(unit));
    }
  }

  @Override
  public Completable updateUnpair(int id) {
    return null;
  }

  @Override
  public void saveCurrentUnitId(int unitId) {
    // The stored id is the one the other local sources read through getCurrentUnitId.
    preferenceHelper.saveCurrentUnitId(unitId);
  }
}
