// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (Realm 3.x/4.x API). In the
// in-memory store no generated proxy subclasses exist, so model objects never implement it; the
// models' "this instanceof RealmObjectProxy" checks are therefore always false here.
package io.realm.internal;

/**
 * Implemented by generated proxy subclasses of the models in the native Realm.
 */
public interface RealmObjectProxy {

    /**
     * Binds a freshly constructed proxy to the Realm object it stands for.
     */
    void realm$injectObjectContext();
}
