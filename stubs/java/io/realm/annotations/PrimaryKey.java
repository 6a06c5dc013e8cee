// Stand-in for Realm Java's io.realm.annotations.PrimaryKey (Realm 3.x/4.x API), read at run time
// by the in-memory store (see io.realm.RealmStore) to key stored objects.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field whose value identifies a stored object: copyToRealmOrUpdate replaces the stored
 * object with the same value, copyToRealm refuses a second one.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
