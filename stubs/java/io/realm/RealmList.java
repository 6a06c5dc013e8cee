// Stand-in for Realm Java's io.realm.RealmList (Realm 3.x/4.x API), for the in-memory store in
// io.realm.RealmStore. An unmanaged RealmList is a plain list; the lists inside stored objects are
// managed: a model object added to one is stored as well, as in Realm.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List field of a model: models linked by the owner, or plain values (Integer, String, ...).
 */
public class RealmList<E> extends ArrayList<E> {

    /** True for the lists held by stored objects. */
    transient boolean managed;

    public RealmList() {
    }

    @Override
    public boolean add(E element) {
        return super.add(manage(element));
    }

    @Override
    public void add(int index, E element) {
        super.add(index, manage(element));
    }

    @Override
    public E set(int index, E element) {
        return super.set(index, manage(element));
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        for (E element : new ArrayList<E>(elements)) {
            add(element);
        }
        return !elements.isEmpty();
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> elements) {
        for (E element : new ArrayList<E>(elements)) {
            add(index++, element);
        }
        return !elements.isEmpty();
    }

    @SuppressWarnings("unchecked")
    private E manage(E element) {
        return managed ? (E) RealmStore.manageElement(element) : element;
    }

    /** Replaces the contents as they are, without storing anything (used by the store). */
    void setContents(List<E> contents) {
        List<E> copy = new ArrayList<>(contents);
        super.clear();
        for (E element : copy) {
            super.add(element);
        }
    }

    /** Replaces one element as it is, without storing anything (used by the store). */
    void setElement(int index, E element) {
        super.set(index, element);
    }
}
