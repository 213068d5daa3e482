// Stand-in for Realm (io.realm): in-memory, no native library (Realm's cannot load on the JVM).
// One store per Realm file path (the app's files dir), kept for the life of the process. It holds
// the model objects themselves, in insertion order; queries read their fields by name.
package io.realm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

public class Realm {

    private static final Map<String, Realm> INSTANCES = new HashMap<>();

    private final String path;
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private boolean inTransaction;
    /** Counts changes, so live results know when to query again. */
    int version;

    /** Column lookup of generated proxies; the in-memory store has no columns. */
    final Schema schema = new Schema();

    private Realm(String path) {
        this.path = path;
    }

    /**
     * One instance per path serves the whole process and every thread. Realm keeps one instance
     * per thread, counts references and closes them, and refuses use from another thread.
     */
    public static synchronized Realm getInstance(Context context) {
        String path = new File(context.getFilesDir(), "default.realm").getAbsolutePath();
        Realm realm = INSTANCES.get(path);
        if (realm == null) {
            realm = new Realm(path);
            INSTANCES.put(path, realm);
        }
        return realm;
    }

    public String getPath() {
        return path;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("Nested transactions are not allowed.");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("No transaction to commit.");
        }
        inTransaction = false;
        version++;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        return store(newObject(clazz));
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        Field key = primaryKey(clazz);
        if (key == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key");
        }
        E object = newObject(clazz);
        set(object, key, primaryKeyValue);
        return store(object);
    }

    /** Stores a copy of an unmanaged object; the caller may go on changing and copying it. */
    public <E extends RealmObject> E copyToRealm(E object) {
        if (object.realm == this) {
            return object;
        }
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) object.getClass();
        E copy = newObject(clazz);
        // Only the class's own fields are copied, and shallowly, so a linked object or list is
        // shared rather than stored. Realm copies linked objects into the store as well.
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                set(copy, field, get(object, field));
            }
        }
        return store(copy);
    }

    /** Creates one object per JSON object; keys that name no field are skipped. */
    public <E extends RealmObject> void createAllFromJson(Class<E> clazz, JSONArray json) {
        try {
            for (int i = 0; i < json.length(); i++) {
                JSONObject values = json.getJSONObject(i);
                E object = newObject(clazz);
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Field field = findField(clazz, key);
                    if (field != null) {
                        set(object, field, values.isNull(key) ? null : jsonValue(values, key, field.getType()));
                    }
                }
                store(object);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Could not map Json", e);
        }
    }

    /** Generated proxies call this before each access; in-memory instances never close. */
    void checkIfValid() {
    }

    Table getTable(Class<? extends RealmObject> clazz) {
        // Realm returns the class's table here; this stub always throws.
        throw new UnsupportedOperationException("The in-memory Realm has no tables");
    }

    /** The stored objects of a class, in insertion order (a copy). */
    <E extends RealmObject> List<E> rows(Class<E> clazz) {
        List<E> rows = new ArrayList<>();
        List<RealmObject> table = tables.get(clazz);
        if (table != null) {
            for (RealmObject object : table) {
                rows.add(clazz.cast(object));
            }
        }
        return rows;
    }

    void delete(List<? extends RealmObject> objects) {
        checkInTransaction();
        for (RealmObject object : objects) {
            if (object.realm == this && tables.get(object.getClass()).remove(object)) {
                object.realm = null;
            }
        }
        version++;
    }

    private <E extends RealmObject> E store(E object) {
        checkInTransaction();
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object value = get(object, key);
            for (RealmObject other : rows(object.getClass())) {
                if (RealmQuery.same(value, get(other, key))) {
                    throw new IllegalArgumentException("Primary key value already exists: " + value);
                }
            }
        }
        List<RealmObject> table = tables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(object.getClass(), table);
        }
        table.add(object);
        object.realm = this;
        version++;
        return object;
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static <E> E newObject(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    private static Object jsonValue(JSONObject values, String key, Class<?> type) throws JSONException {
        if (type == int.class || type == Integer.class) {
            return values.getInt(key);
        } else if (type == long.class || type == Long.class) {
            return values.getLong(key);
        } else if (type == boolean.class || type == Boolean.class) {
            return values.getBoolean(key);
        }
        // Any other field type receives the string, which Field.set rejects for a non-String
        // field. Realm also maps floating-point, date and nested-object fields.
        return values.getString(key);
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    private static Field findField(Class<?> clazz, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return Modifier.isStatic(field.getModifiers()) ? null : field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /** The model field with this name; a query on a name that is no field fails like Realm's. */
    static Field field(Class<?> clazz, String name) {
        Field field = findField(clazz, name);
        if (field == null) {
            throw new IllegalArgumentException("Field '" + name + "' does not exist.");
        }
        return field;
    }

    static Object get(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object object, Field field, Object value) {
        try {
            field.setAccessible(true);
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static final class Schema {
        ColumnInfo getColumnInfo(Class<? extends RealmObject> clazz) {
            throw new UnsupportedOperationException("The in-memory Realm has no columns");
        }
    }
}
