/*
 * Static helpers that wipe Realm data. deleteAllFrom removes every object of one model type and
 * needs the caller to already be inside a write transaction on that realm, while clearDB deletes
 * everything from the default Realm in its own transaction.
 */
package com.ixvolor.pcs.data.local;

import io.realm.Realm;
import io.realm.RealmModel;

import javax.inject.Singleton;

@Singleton
public class RealmHelper {

    public static <T extends RealmModel> void deleteAllFrom(Class<T> type, Realm realm) {
        realm.where(type).findAll().deleteAllFromRealm();
    }

    public static void clearDB() {
        // try-with-resources closes the instance even if the transaction throws.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> realm1.deleteAll());
        }
    }
}
