// Stand-in for Realm (io.realm): in-memory, no native library. A query over one model class:
// field conditions joined by AND, matched against the stored objects' fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private final List<Boolean> equal = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return condition(fieldName, value, false);
    }

    /** The first match in insertion order, or null. */
    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return new RealmResults<>(this, Realm.field(clazz, fieldName));
    }

    Realm getRealm() {
        return realm;
    }

    Class<E> getModelClass() {
        return clazz;
    }

    /** Runs the query now: the matching stored objects in insertion order. */
    List<E> rows() {
        List<E> rows = new ArrayList<>();
        for (E object : realm.rows(clazz)) {
            boolean match = true;
            for (int i = 0; i < fields.size() && match; i++) {
                match = same(Realm.get(object, fields.get(i)), values.get(i)) == equal.get(i);
            }
            if (match) {
                rows.add(object);
            }
        }
        return rows;
    }

    private RealmQuery<E> condition(String fieldName, Object value, boolean isEqual) {
        fields.add(Realm.field(clazz, fieldName));
        values.add(value);
        equal.add(isEqual);
        return this;
    }

    /** Equal values; numbers compare by value, so an int field matches a long argument. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }
}
