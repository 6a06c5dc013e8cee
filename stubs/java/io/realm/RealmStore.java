// Part of the in-memory stand-in for Realm Java (Realm 3.x/4.x API): Realm's native store has no
// build for this host, so the objects live here, in memory, shared by every Realm instance of the
// process. Not a Realm class; io.realm.Realm, RealmQuery, RealmResults, RealmList and RealmObject
// work through it.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The stored objects, one table per model class. A stored ("managed") object is a plain model
 * instance owned by the store: queries hand it out, and changes made to it are the stored data.
 * Objects copied in are copied field by field (persisted fields only: not static, transient or
 * {@link Ignore}), deeply: linked models and lists of models become stored objects too, upserted
 * by their {@link PrimaryKey} field where their class has one. Objects copied out are detached
 * deep copies. Every access to the tables holds {@link #LOCK}; writes also need the write
 * transaction lock ({@link #WRITE}), which one thread holds at a time, as Realm's write lock.
 */
final class RealmStore {

    /** Guards the tables, the managed set and the undo log. */
    static final Object LOCK = new Object();

    /** Held by the thread that has a write transaction open; reentrant per thread. */
    static final ReentrantLock WRITE = new ReentrantLock();

    private static final Map<Class<?>, Table> TABLES = new LinkedHashMap<>();
    private static final Set<Object> MANAGED = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Map<Class<?>, ClassInfo> INFOS = new HashMap<>();

    /** Steps that undo the changes of the open write transaction, newest last; null when none. */
    private static ArrayDeque<Runnable> undo;

    private RealmStore() {
    }

    /** The stored objects of one class, in insertion order, and by primary key if it has one. */
    private static final class Table {
        final List<RealmModel> rows = new ArrayList<>();
        final Map<Object, RealmModel> byKey = new HashMap<>();
    }

    /** Reflection data of one model class. */
    static final class ClassInfo {
        final Class<?> type;
        final Constructor<?> constructor;
        /** Persisted fields, by name, in declaration order (superclass fields first). */
        final Map<String, Field> fields = new LinkedHashMap<>();
        /** Fields holding a model or a RealmList. */
        final List<Field> links = new ArrayList<>();
        /** Model classes these links can point to. */
        final Set<Class<?>> linkTargets = new HashSet<>();
        /** {@link LinkingObjects} fields, with the class and field name that link here. */
        final List<Field> backlinks = new ArrayList<>();
        final List<Class<?>> backlinkSources = new ArrayList<>();
        final List<String> backlinkSourceFields = new ArrayList<>();
        Field primaryKey;

        ClassInfo(Class<?> type) {
            this.type = type;
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class;
                 c = c.getSuperclass()) {
                chain.add(0, c);
            }
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    LinkingObjects linking = f.getAnnotation(LinkingObjects.class);
                    if (linking != null) {
                        backlinks.add(f);
                        backlinkSources.add((Class<?>) ((ParameterizedType) f.getGenericType())
                                .getActualTypeArguments()[0]);
                        backlinkSourceFields.add(linking.value());
                        continue;
                    }
                    fields.put(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = f;
                    }
                    if (RealmModel.class.isAssignableFrom(f.getType())) {
                        links.add(f);
                        linkTargets.add(f.getType());
                    } else if (RealmList.class.isAssignableFrom(f.getType())) {
                        links.add(f);
                        Type g = f.getGenericType();
                        if (g instanceof ParameterizedType) {
                            Type arg = ((ParameterizedType) g).getActualTypeArguments()[0];
                            if (arg instanceof Class && RealmModel.class.isAssignableFrom((Class<?>) arg)) {
                                linkTargets.add((Class<?>) arg);
                            }
                        }
                    }
                }
            }
            try {
                constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(type.getName()
                        + " must have a constructor without arguments to be stored in a Realm", e);
            }
        }

        /** The persisted field of that name, or an IllegalArgumentException like Realm's. */
        Field field(String name) {
            Field f = fields.get(name);
            if (f == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name
                        + "' not found in class '" + type.getSimpleName() + "'.");
            }
            return f;
        }

        Object newInstance() {
            try {
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + type.getName(), e);
            }
        }
    }

    static ClassInfo info(Class<?> type) {
        synchronized (LOCK) {
            ClassInfo info = INFOS.get(type);
            if (info == null) {
                info = new ClassInfo(type);
                INFOS.put(type, info);
            }
            return info;
        }
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Table table(Class<?> type) {
        Table t = TABLES.get(type);
        if (t == null) {
            t = new Table();
            TABLES.put(type, t);
        }
        return t;
    }

    static boolean isManaged(Object o) {
        synchronized (LOCK) {
            return MANAGED.contains(o);
        }
    }

    static void checkInTransaction() {
        if (!WRITE.isHeldByCurrentThread()) {
            throw new IllegalStateException(
                    "Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- transactions ----

    /** Starts recording undo steps; called when a thread opens its outermost write transaction. */
    static void startUndoLog() {
        synchronized (LOCK) {
            undo = new ArrayDeque<>();
        }
    }

    /** Drops the undo steps: the changes are kept. */
    static void commitUndoLog() {
        synchronized (LOCK) {
            undo = null;
        }
    }

    /** Undoes the changes of the open transaction, newest first. */
    static void rollBack() {
        synchronized (LOCK) {
            ArrayDeque<Runnable> steps = undo;
            undo = null;
            if (steps != null) {
                while (!steps.isEmpty()) {
                    steps.pollLast().run();
                }
            }
            refreshBacklinks();
        }
    }

    private static void recordUndo(Runnable step) {
        if (undo != null) {
            undo.addLast(step);
        }
    }

    /** Records the current values of every persisted field of a stored object. */
    private static void recordFields(Object o, ClassInfo info) {
        if (undo == null) {
            return;
        }
        List<Field> fields = new ArrayList<>(info.fields.values());
        Object[] values = new Object[fields.size()];
        Object[] listContents = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = get(fields.get(i), o);
            if (values[i] instanceof RealmList) {
                listContents[i] = new ArrayList<>((RealmList<?>) values[i]);
            }
        }
        recordUndo(() -> {
            for (int i = 0; i < values.length; i++) {
                set(fields.get(i), o, values[i]);
                if (values[i] instanceof RealmList) {
                    restoreList((RealmList<?>) values[i], (List<?>) listContents[i]);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void restoreList(RealmList<?> list, List<?> contents) {
        ((RealmList<Object>) list).setContents((List<Object>) contents);
    }

    // ---- copying in ----

    /**
     * Stores a copy of an object graph and returns the stored object. An object that is already
     * stored is returned as it is, after anything unstored it links to has been stored.
     *
     * @param update true to replace stored objects with the same primary key (copyToRealmOrUpdate),
     *               false to refuse them (copyToRealm)
     * @param done   source objects already handled in this copy, and their stored objects
     */
    static Object copyIn(Object source, boolean update, Map<Object, Object> done) {
        if (source == null) {
            return null;
        }
        Object known = done.get(source);
        if (known != null) {
            return known;
        }
        ClassInfo info = info(source.getClass());
        if (MANAGED.contains(source)) {
            done.put(source, source);
            storeLinks(source, info, update, done);
            return source;
        }
        Table table = table(info.type);
        Object key = info.primaryKey != null ? get(info.primaryKey, source) : null;
        Object target = info.primaryKey != null ? table.byKey.get(key) : null;
        if (target != null && !update) {
            throw new IllegalArgumentException("Primary key value already exists: " + key
                    + " (class " + info.type.getSimpleName() + ")");
        }
        if (target == null) {
            target = info.newInstance();
            add(table, info, (RealmModel) target, key);
        } else {
            recordFields(target, info);
        }
        done.put(source, target);
        for (Field f : info.fields.values()) {
            Object value = get(f, source);
            if (RealmList.class.isAssignableFrom(f.getType())) {
                RealmList<Object> stored = storedList(target, f);
                List<Object> contents = new ArrayList<>();
                if (value != null) {
                    for (Object element : (List<?>) value) {
                        contents.add(element instanceof RealmModel
                                ? copyIn(element, update, done) : element);
                    }
                }
                stored.setContents(contents);
            } else if (value instanceof RealmModel) {
                set(f, target, copyIn(value, update, done));
            } else {
                set(f, target, copyValue(value));
            }
        }
        return target;
    }

    /** The managed list in a stored object's list field, created if the field holds none. */
    @SuppressWarnings("unchecked")
    private static RealmList<Object> storedList(Object target, Field f) {
        RealmList<Object> list = (RealmList<Object>) get(f, target);
        if (list == null || !list.managed) {
            list = new RealmList<>();
            list.managed = true;
            set(f, target, list);
        }
        return list;
    }

    /** Stores the unstored objects that a stored object's links and lists point to. */
    @SuppressWarnings("unchecked")
    private static void storeLinks(Object managed, ClassInfo info, boolean update,
                                   Map<Object, Object> done) {
        for (Field f : info.links) {
            Object value = get(f, managed);
            if (RealmList.class.isAssignableFrom(f.getType())) {
                RealmList<Object> list = (RealmList<Object>) value;
                if (list == null || !list.managed) {
                    recordFields(managed, info);
                    RealmList<Object> stored = storedList(managed, f);
                    if (list != null) {
                        List<Object> contents = new ArrayList<>();
                        for (Object element : list) {
                            contents.add(element instanceof RealmModel
                                    ? copyIn(element, update, done) : element);
                        }
                        stored.setContents(contents);
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        Object element = list.get(i);
                        if (element instanceof RealmModel) {
                            Object stored = copyIn(element, update, done);
                            if (stored != element) {
                                recordList(list);
                                list.setElement(i, stored);
                            }
                        }
                    }
                }
            } else if (value != null) {
                Object stored = copyIn(value, update, done);
                if (stored != value) {
                    recordFields(managed, info);
                    set(f, managed, stored);
                }
            }
        }
    }

    private static void recordList(RealmList<?> list) {
        if (undo != null) {
            List<?> contents = new ArrayList<>(list);
            recordUndo(() -> restoreList(list, contents));
        }
    }

    /** Copies an element that a managed list is given, as Realm does on add/set. */
    static Object manageElement(Object element) {
        if (!(element instanceof RealmModel)) {
            return element;
        }
        synchronized (LOCK) {
            ClassInfo info = info(element.getClass());
            Object stored = copyIn(element, info.primaryKey != null, new IdentityHashMap<>());
            refreshBacklinks();
            return stored;
        }
    }

    private static Object copyValue(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    private static void add(Table table, ClassInfo info, RealmModel o, Object key) {
        table.rows.add(o);
        if (info.primaryKey != null) {
            table.byKey.put(key, o);
        }
        MANAGED.add(o);
        recordUndo(() -> {
            removeRow(table, o);
            if (info.primaryKey != null && table.byKey.get(key) == o) {
                table.byKey.remove(key);
            }
            MANAGED.remove(o);
        });
    }

    private static void removeRow(Table table, Object o) {
        for (int i = 0; i < table.rows.size(); i++) {
            if (table.rows.get(i) == o) {
                table.rows.remove(i);
                return;
            }
        }
    }

    // ---- backlinks ----

    /**
     * Sets every {@link LinkingObjects} field of the stored objects to the stored objects that
     * link to them now. Called after each change made through the store and before queries.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void refreshBacklinks() {
        synchronized (LOCK) {
            for (ClassInfo info : new ArrayList<>(INFOS.values())) {
                for (int b = 0; b < info.backlinks.size(); b++) {
                    Class<?> sourceType = info.backlinkSources.get(b);
                    Field sourceField = info(sourceType).field(info.backlinkSourceFields.get(b));
                    Map<Object, List<Object>> linking = new IdentityHashMap<>();
                    for (Object source : rows(sourceType)) {
                        Object value = get(sourceField, source);
                        Collection<?> targets = value instanceof Collection
                                ? (Collection<?>) value : Collections.singletonList(value);
                        for (Object target : targets) {
                            if (target == null) {
                                continue;
                            }
                            List<Object> sources = linking.get(target);
                            if (sources == null) {
                                sources = new ArrayList<>();
                                linking.put(target, sources);
                            }
                            if (!sources.contains(source)) {
                                sources.add(source);
                            }
                        }
                    }
                    Field f = info.backlinks.get(b);
                    for (Object row : rows(info.type)) {
                        List<Object> sources = linking.get(row);
                        set(f, row, new RealmResults(null, sourceType,
                                sources != null ? sources : new ArrayList<>()));
                    }
                }
            }
        }
    }

    // ---- copying out ----

    /**
     * A detached deep copy of a stored object: its persisted fields, with linked models and lists
     * copied too. An object reached twice is copied once.
     */
    static Object copyOut(Object source, Map<Object, Object> done) {
        if (source == null) {
            return null;
        }
        Object known = done.get(source);
        if (known != null) {
            return known;
        }
        ClassInfo info = info(source.getClass());
        Object copy = info.newInstance();
        done.put(source, copy);
        for (Field f : info.fields.values()) {
            Object value = get(f, source);
            if (RealmList.class.isAssignableFrom(f.getType())) {
                RealmList<Object> list = new RealmList<>();
                if (value != null) {
                    for (Object element : (List<?>) value) {
                        list.add(element instanceof RealmModel ? copyOut(element, done) : element);
                    }
                }
                set(f, copy, list);
            } else if (value instanceof RealmModel) {
                set(f, copy, copyOut(value, done));
            } else {
                set(f, copy, copyValue(value));
            }
        }
        return copy;
    }

    // ---- reading ----

    /** The stored objects of a class, in insertion order (a copy of the row list). */
    @SuppressWarnings("unchecked")
    static <E> List<E> rows(Class<E> type) {
        synchronized (LOCK) {
            Table t = TABLES.get(type);
            return t == null ? new ArrayList<>() : new ArrayList<>((List<E>) (List<?>) t.rows);
        }
    }

    // ---- deleting ----

    /**
     * Deletes stored objects, then removes them from the links and lists of the objects left, as
     * Realm does when a linked row goes away.
     */
    static void delete(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        Set<Class<?>> goneTypes = new HashSet<>();
        for (Object o : objects) {
            if (o == null || !MANAGED.contains(o) || !gone.add(o)) {
                continue;
            }
            ClassInfo info = info(o.getClass());
            Table table = table(info.type);
            removeRow(table, o);
            Object key = null;
            if (info.primaryKey != null) {
                key = get(info.primaryKey, o);
                if (table.byKey.get(key) == o) {
                    table.byKey.remove(key);
                }
            }
            MANAGED.remove(o);
            goneTypes.add(info.type);
            Object finalKey = key;
            recordUndo(() -> {
                table.rows.add((RealmModel) o);
                if (info.primaryKey != null) {
                    table.byKey.put(finalKey, (RealmModel) o);
                }
                MANAGED.add(o);
            });
        }
        if (!gone.isEmpty()) {
            unlink(gone, goneTypes);
            refreshBacklinks();
        }
    }

    /** Deletes every stored object of a class. */
    static void deleteType(Class<?> type) {
        delete(rows(type));
    }

    /** Deletes every stored object. */
    static void deleteAll() {
        Map<Class<?>, Table> before = new LinkedHashMap<>(TABLES);
        Set<Object> managedBefore = Collections.newSetFromMap(new IdentityHashMap<>());
        managedBefore.addAll(MANAGED);
        TABLES.clear();
        MANAGED.clear();
        recordUndo(() -> {
            TABLES.clear();
            TABLES.putAll(before);
            MANAGED.clear();
            MANAGED.addAll(managedBefore);
        });
    }

    @SuppressWarnings("unchecked")
    private static void unlink(Set<Object> gone, Set<Class<?>> goneTypes) {
        for (Map.Entry<Class<?>, Table> entry : TABLES.entrySet()) {
            ClassInfo info = info(entry.getKey());
            if (Collections.disjoint(info.linkTargets, goneTypes)) {
                continue;
            }
            for (RealmModel row : entry.getValue().rows) {
                for (Field f : info.links) {
                    Object value = get(f, row);
                    if (value instanceof RealmList) {
                        RealmList<Object> list = (RealmList<Object>) value;
                        boolean hit = false;
                        for (Object element : list) {
                            if (gone.contains(element)) {
                                hit = true;
                                break;
                            }
                        }
                        if (hit) {
                            recordList(list);
                            List<Object> kept = new ArrayList<>();
                            for (Object element : list) {
                                if (!gone.contains(element)) {
                                    kept.add(element);
                                }
                            }
                            list.setContents(kept);
                        }
                    } else if (value != null && gone.contains(value)) {
                        recordFields(row, info);
                        set(f, row, null);
                    }
                }
            }
        }
    }
}
