// Stand-in for Realm Java's io.realm.annotations.Ignore (Realm 3.x/4.x API), read at run time by
// the in-memory store (see io.realm.RealmStore).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that is not persisted: it is neither copied into the store nor copied out of it,
 * and it cannot be queried.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
