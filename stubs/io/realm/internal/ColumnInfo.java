// Stand-in for Realm (io.realm): in-memory, no native library. Base of the column-index holder of
// the checked-in ExerciseRealmProxy.
package io.realm.internal;

import java.util.Map;

import io.realm.exceptions.RealmMigrationNeededException;

public abstract class ColumnInfo {

    private Map<String, Long> indicesMap;

    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        long index = table.getColumnIndex(columnName);
        if (index == -1) {
            throw new RealmMigrationNeededException(realmPath, "Field '" + columnName + "' not found for type " + className);
        }
        return index;
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
        this.indicesMap = indicesMap;
    }
}
