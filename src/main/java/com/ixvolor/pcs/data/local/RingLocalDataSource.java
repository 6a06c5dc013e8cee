/*
 * Stores rings in the default Realm and reads back those belonging to the unit currently selected
 * in preferences. A write upserts a whole response in one transaction. A read copies the matching
 * rows out of Realm before closing it, so callers receive detached objects in a one-shot Flowable.
 */
package com.ixvolor.pcs.data.local;

import com.ixvolor.pcs.data.RingDataSource;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Ring;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RingLocalDataSource implements RingDataSource {
  private final PreferenceHelper preferenceHelper;

  @Inject
  public RingLocalDataSource(PreferenceHelper preferenceHelper) {
    this.preferenceHelper = preferenceHelper;
  }

  @Override
  public void createOrUpdateRings(IxvolorResponse<Ring> response) {
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(
        realm1 -> {
          // copyToRealmOrUpdate overwrites rows whose primary key is already stored and inserts
          // the rest.
          realm1.copyToRealmOrUpdate(response.getItems());
        });
    realm.close();
  }

  @Override
  public Flowable<IxvolorResponse<Ring>> getRings() {
    Realm realm = Realm.getDefaultInstance();
    // Keeps only rings of the current unit that are not deleted (isDeleted 0) and have a sequence
    // number, highest number first. copyFromRealm is required because managed results become
    // unusable once the Realm is closed below.
    List<Ring> rings =
        realm.copyFromRealm(
            realm
                .where(Ring.class)
                .equalTo("unitId", preferenceHelper.getCurrentUnitId())
                .equalTo("isDeleted", 0)
                .isNotNull("sequenceNumber")
                .findAllSorted("number", Sort.DESCENDING));
    realm.close();
    // Flowable.just emits this snapshot once, so later writes are not seen by subscribers.
    return Flowable.just(new IxvolorResponse<>(rings));
  }

  @Override
  public Flowable<IxvolorResponse<Ring>> getRings(long updatedAt) {
    return null;
  }
}
