// Stand-in for Realm Java's io.realm.RealmResults (Realm 3.x/4.x API), for the in-memory store in
// io.realm.RealmStore. It holds the stored objects that a query matched when it ran (Realm's
// results are live; these are the snapshot taken by findAll/findAllSorted/sort).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Read-only list of stored objects found by a {@link RealmQuery}.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> type;
    private final List<E> objects;

    /**
     * @param realm the instance whose query made these results, or null for the results that the
     *              store puts in {@link io.realm.annotations.LinkingObjects} fields
     */
    RealmResults(Realm realm, Class<E> type, List<E> objects) {
        this.realm = realm;
        this.type = type;
        this.objects = objects;
    }

    private void checkIfValid() {
        if (realm != null) {
            realm.checkIfValid();
        }
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * @throws IndexOutOfBoundsException if there are no results
     */
    public E first() {
        if (objects.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return objects.get(0);
    }

    /**
     * @throws IndexOutOfBoundsException if there are no results
     */
    public E last() {
        if (objects.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return objects.get(objects.size() - 1);
    }

    /**
     * The same objects sorted ascending by a field (nulls first); equal values keep their order.
     */
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /**
     * The same objects sorted by a field; ascending puts nulls first, descending last. Equal
     * values keep their order.
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        checkIfValid();
        List<E> sorted = new ArrayList<>(objects);
        RealmQuery.sortBy(type, sorted, fieldName, sortOrder);
        return new RealmResults<>(realm, type, sorted);
    }

    /**
     * Deletes all these objects from the store (and from the links and lists pointing to them)
     * and empties this list. Must run inside a write transaction.
     *
     * @return true if there was anything to delete
     */
    public boolean deleteAllFromRealm() {
        checkIfValid();
        RealmStore.checkInTransaction();
        boolean any = !objects.isEmpty();
        synchronized (RealmStore.LOCK) {
            RealmStore.delete(objects);
        }
        objects.clear();
        return any;
    }
}
