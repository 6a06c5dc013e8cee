// Stand-in for Realm Java's io.realm.RealmConfiguration (Realm 3.x/4.x API). The in-memory store
// (io.realm.RealmStore) has a single data set per process, and the app only reads the default
// configuration that Realm.init sets, so a configuration carries no settings.
package io.realm;

/**
 * The settings of a Realm; only the default one, made by {@link Realm#init}, exists.
 */
public class RealmConfiguration {

    RealmConfiguration() {
    }
}
