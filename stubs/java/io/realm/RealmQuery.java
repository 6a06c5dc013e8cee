// Stand-in for Realm Java's io.realm.RealmQuery (Realm 3.x/4.x API), for the in-memory store in
// io.realm.RealmStore: the conditions are tested on the stored objects' fields, read by name
// through reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Query over the stored objects of one model class. The conditions are all required (AND);
 * numbers compare by value whatever their width, so equalTo("id", 5) matches a long field.
 */
public class RealmQuery<E extends RealmModel> {

    /** One condition on a stored object's field value. */
    private interface Condition {
        boolean test(Object value);
    }

    private final Realm realm;
    private final Class<E> type;
    private final RealmStore.ClassInfo info;
    private final List<Field> fields = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
        this.info = RealmStore.info(type);
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        realm.checkIfValid();
        fields.add(info.field(fieldName));
        conditions.add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return add(fieldName, v -> !same(v, value));
    }

    /**
     * Matches a field equal to any of the values.
     */
    public RealmQuery<E> in(String fieldName, Integer[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        List<Integer> list = Arrays.asList(values);
        return add(fieldName, v -> {
            for (Integer candidate : list) {
                if (same(v, candidate)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, v -> v != null);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return add(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return add(fieldName, v -> v != null && compare(v, value) > 0);
    }

    /** The stored objects that meet every condition, in store order. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, type, matches(false));
    }

    /** {@link #findAll()} sorted ascending by a field. */
    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    /** {@link #findAll()} sorted by a field; equal values keep store order. */
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        List<E> found = matches(false);
        sortBy(type, found, fieldName, sortOrder);
        return new RealmResults<>(realm, type, found);
    }

    /** The first stored object that meets every condition, or null. */
    public E findFirst() {
        List<E> found = matches(true);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The largest value of a numeric field among the matches: a Long for integer fields, a Double
     * otherwise; null when nothing matches or all values are null.
     */
    public Number max(String fieldName) {
        realm.checkIfValid();
        Field f = info.field(fieldName);
        Number max = null;
        synchronized (RealmStore.LOCK) {
            for (E o : matches(false)) {
                Object v = RealmStore.get(f, o);
                if (v instanceof Number && (max == null || compare(v, max) > 0)) {
                    max = (Number) v;
                }
            }
        }
        if (max == null) {
            return null;
        }
        return integral(max) ? (Number) max.longValue() : (Number) max.doubleValue();
    }

    private List<E> matches(boolean firstOnly) {
        realm.checkIfValid();
        List<E> found = new ArrayList<>();
        synchronized (RealmStore.LOCK) {
            if (!info.backlinks.isEmpty()) {
                RealmStore.refreshBacklinks();
            }
            for (E o : RealmStore.rows(type)) {
                if (test(o)) {
                    found.add(o);
                    if (firstOnly) {
                        break;
                    }
                }
            }
        }
        return found;
    }

    private boolean test(Object o) {
        for (int i = 0; i < conditions.size(); i++) {
            if (!conditions.get(i).test(RealmStore.get(fields.get(i), o))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sorts stored objects in place by a field. Ascending puts nulls first, descending last;
     * the sort is stable.
     */
    static <T> void sortBy(Class<T> type, List<T> objects, String fieldName, Sort sortOrder) {
        Field f = RealmStore.info(type).field(fieldName);
        Comparator<T> ascending = (a, b) -> {
            Object x = RealmStore.get(f, a);
            Object y = RealmStore.get(f, b);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            return compare(x, y);
        };
        synchronized (RealmStore.LOCK) {
            Collections.sort(objects,
                    sortOrder == Sort.DESCENDING ? Collections.reverseOrder(ascending) : ascending);
        }
    }

    private static boolean integral(Object n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }

    private static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            if (integral(a) && integral(b)) {
                return ((Number) a).longValue() == ((Number) b).longValue();
            }
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (integral(a) && integral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        return ((Comparable) a).compareTo(b);
    }
}
