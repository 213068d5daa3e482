// Stand-in for Realm (io.realm): in-memory, no native library. The table calls of the checked-in
// ExerciseRealmProxy; the in-memory store holds plain objects and has no tables.
package io.realm.internal;

import io.realm.RealmFieldType;

public interface Table {

    long addColumn(RealmFieldType type, String name, boolean isNullable);

    void addSearchIndex(long columnIndex);

    boolean hasSearchIndex(long columnIndex);

    /** Returns -1 when no column has this name. */
    long getColumnIndex(String name);

    void setPrimaryKey(String columnName);

    long getPrimaryKey();

    long getColumnCount();

    String getColumnName(long columnIndex);

    RealmFieldType getColumnType(long columnIndex);

    boolean isColumnNullable(long columnIndex);

    /** Returns -1 when no row holds the value. */
    long findFirstLong(long columnIndex, long value);

    Row getUncheckedRow(long index);

    String getName();
}
