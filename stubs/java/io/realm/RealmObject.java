// Stand-in for Realm Java's io.realm.RealmObject (Realm 3.x/4.x API). Models extend it; the
// in-memory store (io.realm.RealmStore) keeps plain model instances as its managed objects.
package io.realm;

/**
 * Base class of the stored models.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * Removes this managed object from the store, and from every link and list that points to it.
     * Must run inside a write transaction.
     *
     * @throws IllegalStateException if the object is not stored (never copied in, or already
     *                               deleted) or no write transaction is open
     */
    public final void deleteFromRealm() {
        RealmStore.checkInTransaction();
        synchronized (RealmStore.LOCK) {
            if (!RealmStore.isManaged(this)) {
                throw new IllegalStateException("Object malformed: missing object in Realm. "
                        + "Only objects stored in a Realm can be deleted from it.");
            }
            RealmStore.delete(java.util.Collections.singletonList(this));
        }
    }
}
