// Stand-in for Realm Java's io.realm.Sort (Realm 3.x/4.x API), for the in-memory store in
// io.realm.RealmStore.
package io.realm;

/**
 * Direction of a sort on a field.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
