// Stand-in for Realm Java's io.realm.RealmModel (Realm 3.x/4.x API), for the in-memory store in
// io.realm.RealmStore.
package io.realm;

/**
 * Marker for classes whose objects can be stored in a Realm.
 */
public interface RealmModel {
}
