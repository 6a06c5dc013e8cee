// Stand-in for Realm Java's io.realm.annotations.LinkingObjects (Realm 3.x/4.x API), read at run
// time by the in-memory store (see io.realm.RealmStore), which fills such fields on stored objects.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a RealmResults field holding the stored objects that link to this one through the named
 * field (a link or a list) of the result's class. It is not persisted or copied; on detached
 * copies it is left null.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LinkingObjects {
    /** Name of the linking field in the other class. */
    String value();
}
