// Stand-in for Realm Java's io.realm.Realm (Realm 3.x/4.x API). Realm's native store has no build
// for this host, so this Realm works on the in-memory store of io.realm.RealmStore: the data is
// shared by every instance in the process and lasts as long as the process. Thread-confinement
// rules are not enforced; write transactions are serialised across threads as in Realm.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Access to the stored model objects: queries, copies in and out, deletes and write
 * transactions. As in Realm, {@link #getDefaultInstance()} on a thread returns the same open
 * instance, counted: it is closed when {@link #close()} has been called as often.
 */
public class Realm implements Closeable {

    private static volatile RealmConfiguration defaultConfiguration;

    private static final ThreadLocal<Realm> THREAD_INSTANCE = new ThreadLocal<>();
    private static final AtomicInteger GLOBAL_COUNT = new AtomicInteger();

    private int localCount;
    private int transactionDepth;
    private boolean closed;

    /**
     * Body of {@link #executeTransaction(Transaction)}.
     */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    /**
     * Must be called once before any instance is opened; sets the default configuration.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration();
        }
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /**
     * This thread's open instance (counted once more), or a new one.
     *
     * @throws IllegalStateException if {@link #init} has not been called
     */
    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm realm = THREAD_INSTANCE.get();
        if (realm == null || realm.closed) {
            realm = new Realm();
            THREAD_INSTANCE.set(realm);
        }
        realm.localCount++;
        GLOBAL_COUNT.incrementAndGet();
        return realm;
    }

    /** Open instance count of all threads. */
    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        return GLOBAL_COUNT.get();
    }

    /** Open instance count of the calling thread. */
    public static int getLocalInstanceCount(RealmConfiguration configuration) {
        Realm realm = THREAD_INSTANCE.get();
        return realm == null || realm.closed ? 0 : realm.localCount;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /**
     * Counts one use of this instance off; the last one closes it, cancelling a write transaction
     * left open.
     */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        GLOBAL_COUNT.decrementAndGet();
        if (--localCount > 0) {
            return;
        }
        while (transactionDepth > 0) {
            cancelTransaction();
        }
        closed = true;
        if (THREAD_INSTANCE.get() == this) {
            THREAD_INSTANCE.remove();
        }
    }

    /** Nothing to do: every instance always sees the latest data. */
    public void refresh() {
        checkIfValid();
    }

    // ---- transactions ----

    /**
     * Opens a write transaction; waits while another thread has one open.
     */
    public void beginTransaction() {
        checkIfValid();
        RealmStore.WRITE.lock();
        transactionDepth++;
        if (RealmStore.WRITE.getHoldCount() == 1) {
            RealmStore.startUndoLog();
        }
    }

    /** Keeps the changes of the open write transaction and ends it. */
    public void commitTransaction() {
        endTransaction(true);
    }

    /** Reverts the changes of the open write transaction (to the stored data) and ends it. */
    public void cancelTransaction() {
        endTransaction(false);
    }

    private void endTransaction(boolean commit) {
        checkIfValid();
        if (transactionDepth == 0 || !RealmStore.WRITE.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changes cannot be " + (commit ? "committed" : "cancelled")
                    + " outside of a write transaction.");
        }
        if (RealmStore.WRITE.getHoldCount() == 1) {
            if (commit) {
                RealmStore.commitUndoLog();
            } else {
                RealmStore.rollBack();
            }
        }
        transactionDepth--;
        RealmStore.WRITE.unlock();
    }

    /**
     * Runs the body in a write transaction: committed when it returns, cancelled (and the error
     * rethrown) when it throws.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (transactionDepth > 0 && RealmStore.WRITE.isHeldByCurrentThread()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    // ---- queries ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    // ---- writes ----

    /**
     * Stores a copy of the object graph and returns the stored object. Linked objects are stored
     * too; an object that is already stored is returned as it is.
     *
     * @throws IllegalArgumentException if an object with the same primary key is already stored
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    /**
     * Stores a copy of the object graph, replacing stored objects that have the same primary
     * keys, and returns the stored object.
     *
     * @throws IllegalArgumentException if the object's class has no primary key
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkHasPrimaryKey(object);
        return copy(object, true);
    }

    /**
     * {@link #copyToRealmOrUpdate(RealmModel)} for each object; returns the stored objects.
     */
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    private void checkHasPrimaryKey(RealmModel object) {
        if (object != null && RealmStore.info(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        RealmStore.checkInTransaction();
        synchronized (RealmStore.LOCK) {
            E stored = (E) RealmStore.copyIn(object, update, new IdentityHashMap<>());
            RealmStore.refreshBacklinks();
            return stored;
        }
    }

    /**
     * A detached deep copy of the object: changes to it do not touch the stored data.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        synchronized (RealmStore.LOCK) {
            return (E) RealmStore.copyOut(realmObject, new IdentityHashMap<>());
        }
    }

    /**
     * Detached deep copies of the objects, in their order. An object reached from two of them is
     * copied once.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        synchronized (RealmStore.LOCK) {
            IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
            for (E object : realmObjects) {
                copies.add((E) RealmStore.copyOut(object, done));
            }
        }
        return copies;
    }

    /** Deletes every stored object of a class. Must run inside a write transaction. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        RealmStore.checkInTransaction();
        synchronized (RealmStore.LOCK) {
            RealmStore.deleteType(clazz);
        }
    }

    /** Deletes every stored object. Must run inside a write transaction. */
    public void deleteAll() {
        checkIfValid();
        RealmStore.checkInTransaction();
        synchronized (RealmStore.LOCK) {
            RealmStore.deleteAll();
        }
    }
}
