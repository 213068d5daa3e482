// Stand-in for Realm (io.realm): in-memory, no native library. Live query results as a read-only
// List: after each change to the store they run their query again (and keep their sort order),
// as Realm's results follow their table.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private Field sortField;
    private List<E> rows;
    private int version;

    RealmResults(RealmQuery<E> query, Field sortField) {
        this.query = query;
        this.sortField = sortField;
        this.version = query.getRealm().version - 1;
    }

    /** Sorts these results in place, ascending by the named field. */
    public void sort(String fieldName) {
        sortField = Realm.field(query.getModelClass(), fieldName);
        version = query.getRealm().version - 1;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Deletes every object in these results from the store (needs a transaction). */
    @Override
    public void clear() {
        query.getRealm().delete(rows());
    }

    private List<E> rows() {
        Realm realm = query.getRealm();
        if (version != realm.version) {
            rows = query.rows();
            if (sortField != null) {
                Collections.sort(rows, new Comparator<E>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public int compare(E a, E b) {
                        Comparable<Object> x = (Comparable<Object>) Realm.get(a, sortField);
                        Object y = Realm.get(b, sortField);
                        if (x == null || y == null) {
                            return x == null ? (y == null ? 0 : -1) : 1;
                        }
                        return x.compareTo(y);
                    }
                });
            }
            version = realm.version;
        }
        return rows;
    }
}
