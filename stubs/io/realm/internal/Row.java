// Stand-in for Realm (io.realm): in-memory, no native library. The row view the checked-in
// ExerciseRealmProxy reads and writes; the in-memory store holds plain objects and has no rows.
package io.realm.internal;

public interface Row {

    long getLong(long columnIndex);

    void setLong(long columnIndex, long value);

    String getString(long columnIndex);

    void setString(long columnIndex, String value);

    void setNull(long columnIndex);

    boolean getBoolean(long columnIndex);

    void setBoolean(long columnIndex, boolean value);

    Table getTable();

    long getIndex();
}
