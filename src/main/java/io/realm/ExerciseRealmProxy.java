/*
 * Maps the Exercise model onto rows of the Realm table "class_Exercise", which has five columns:
 * exeId, exePosition, exeTitle, exeFavorite and info. Every accessor first calls
 * realm.checkIfValid() and then reads or writes the current row at a column index held in
 * ExerciseColumnInfo. initTable creates the table with exeId as an indexed primary key, and
 * validateTable checks an existing table against that layout and returns the resolved indices that
 * proxies are built with. The static factories turn JSON or an unmanaged Exercise into a managed
 * object, reusing the row whose exeId matches when an update is requested. Equality and hashing
 * depend on Realm path, table name and row index, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.selrolin.lux.database.Exercise;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseRealmProxy extends Exercise
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the five fields, looked up by name once so the accessors
     * never search by name; the same indices are also published as a name-to-index map through
     * setIndicesMap.
     */
    static final class ExerciseColumnInfo extends ColumnInfo {

        public final long exeIdIndex;
        public final long exePositionIndex;
        public final long exeTitleIndex;
        public final long exeFavoriteIndex;
        public final long infoIndex;

        ExerciseColumnInfo(String path, Table table) {
            // Sized for the five entries put below; each put follows the lookup of the same field,
            // so the map and the final fields always agree.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.exeIdIndex = getValidColumnIndex(path, table, "Exercise", "exeId");
            indicesMap.put("exeId", this.exeIdIndex);

            this.exePositionIndex = getValidColumnIndex(path, table, "Exercise", "exePosition");
            indicesMap.put("exePosition", this.exePositionIndex);

            this.exeTitleIndex = getValidColumnIndex(path, table, "Exercise", "exeTitle");
            indicesMap.put("exeTitle", this.exeTitleIndex);

            this.exeFavoriteIndex = getValidColumnIndex(path, table, "Exercise", "exeFavorite");
            indicesMap.put("exeFavorite", this.exeFavoriteIndex);

            this.infoIndex = getValidColumnIndex(path, table, "Exercise", "info");
            indicesMap.put("info", this.infoIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared lookup of column positions; the constructor casts whatever ColumnInfo it is given, so
     * anything other than an ExerciseColumnInfo fails there with a ClassCastException.
     */
    private final ExerciseColumnInfo columnInfo;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("exeId");
        fieldNames.add("exePosition");
        fieldNames.add("exeTitle");
        fieldNames.add("exeFavorite");
        fieldNames.add("info");
        // Field names in the same order as the columns initTable adds, wrapped as unmodifiable so
        // callers of getFieldNames cannot alter the list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ExerciseRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ExerciseColumnInfo) columnInfo;
    }

    @Override
    public int getExeId() {
        realm.checkIfValid();
        // The integer column is read as a long and narrowed to int, which keeps only the low 32
        // bits; a stored 4294967297 would come back as 1.
        return (int) row.getLong(columnInfo.exeIdIndex);
    }

    @Override
    public void setExeId(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so a value written here always reads back unchanged
        // through getExeId.
        row.setLong(columnInfo.exeIdIndex, value);
    }

    @Override
    public int getExePosition() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.exePositionIndex);
    }

    @Override
    public void setExePosition(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.exePositionIndex, value);
    }

    @Override
    public String getExeTitle() {
        realm.checkIfValid();
        return row.getString(columnInfo.exeTitleIndex);
    }

    @Override
    public void setExeTitle(String value) {
        realm.checkIfValid();
        // String columns are nullable (initTable adds them with nullable true and validateTable
        // insists on it), so null is written with setNull rather than passed to setString.
        if (value == null) {
            row.setNull(columnInfo.exeTitleIndex);
            return;
        }
        row.setString(columnInfo.exeTitleIndex, value);
    }

    @Override
    public boolean isExeFavorite() {
        realm.checkIfValid();
        // The boolean column is non-nullable, so neither this getter nor setExeFavorite has a null
        // case.
        return row.getBoolean(columnInfo.exeFavoriteIndex);
    }

    @Override
    public void setExeFavorite(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.exeFavoriteIndex, value);
    }

    @Override
    public String getInfo() {
        realm.checkIfValid();
        return row.getString(columnInfo.infoIndex);
    }

    @Override
    public void setInfo(String value) {
        realm.checkIfValid();
        // Same null handling as setExeTitle, for the other nullable string column.
        if (value == null) {
            row.setNull(columnInfo.infoIndex);
            return;
        }
        row.setString(columnInfo.infoIndex, value);
    }

    /**
     * Creates the table only when it does not exist yet; an existing table is returned as it is,
     * without checking its columns, which is left to validateTable. Columns are added in
     * FIELD_NAMES order, with the two int columns and the boolean column non-nullable and both
     * strings nullable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Exercise")) {
            Table table = transaction.getTable("class_Exercise");
            table.addColumn(RealmFieldType.INTEGER, "exeId", false);
            table.addColumn(RealmFieldType.INTEGER, "exePosition", false);
            table.addColumn(RealmFieldType.STRING, "exeTitle", true);
            table.addColumn(RealmFieldType.BOOLEAN, "exeFavorite", false);
            table.addColumn(RealmFieldType.STRING, "info", true);
            // The search index is added before exeId becomes the primary key; validateTable later
            // rejects a table that lacks either of the two.
            table.addSearchIndex(table.getColumnIndex("exeId"));
            table.setPrimaryKey("exeId");
            return table;
        }
        return transaction.getTable("class_Exercise");
    }

    /**
     * Checks run in a fixed order and the first mismatch throws RealmMigrationNeededException
     * carrying the file path: table present, exactly five columns, then for each field its
     * presence, type and nullability, with exeId also required to be the primary key and indexed.
     * For example, a table holding the five expected columns plus one more fails at the count
     * check before any field is examined.
     */
    public static ExerciseColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Exercise")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Exercise class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Exercise");
        final long columnCount = table.getColumnCount();
        if (columnCount != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + columnCount);
        }
        // Types are keyed by column name so the per-field checks below do not depend on column
        // order.
        Map<String,RealmFieldType> columnTypes = new HashMap<String,RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built once here and returned only if every check below passes; it becomes the columnInfo
        // handed to each proxy.
        final ExerciseColumnInfo columnInfo = new ExerciseColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("exeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'exeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exeId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'exeId' in existing Realm file.");
        }
        // The int and boolean fields need non-nullable columns, while the String fields below need
        // nullable ones; each check tests the opposite condition and throws on it.
        if (table.isColumnNullable(columnInfo.exeIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'exeId' does support null values in the existing Realm file. Use corresponding boxed type for field 'exeId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, so this compares positions: exeId must be exactly
        // the primary key column.
        if (table.getPrimaryKey() != table.getColumnIndex("exeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'exeId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("exeId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'exeId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("exePosition")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'exePosition' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exePosition") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'exePosition' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.exePositionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'exePosition' does support null values in the existing Realm file. Use corresponding boxed type for field 'exePosition' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("exeTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'exeTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exeTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'exeTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.exeTitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'exeTitle' is required. Either set @Required to field 'exeTitle' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("exeFavorite")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'exeFavorite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exeFavorite") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'exeFavorite' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.exeFavoriteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'exeFavorite' does support null values in the existing Realm file. Use corresponding boxed type for field 'exeFavorite' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("info")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'info' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("info") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'info' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.infoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'info' is required. Either set @Required to field 'info' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_Exercise";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null exeId, the primary key column is searched for that value; a
     * hit wraps the existing row in a new proxy, and findFirstLong returning -1 means no match.
     * Otherwise a new object is created, keyed by exeId when the JSON has one. Fields are then set
     * only for keys present in the JSON, so absent keys keep the row's current values:
     * {"exeId":3,"exeTitle":null} with update and row 3 present clears the title and leaves
     * position, favorite and info as they were.
     */
    public static Exercise createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Exercise obj = null;
        if (update) {
            Table table = realm.getTable(Exercise.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("exeId")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("exeId"));
                if (rowIndex != -1L) {
                    // The realm and row fields must both be set before any accessor runs, since
                    // each accessor calls realm.checkIfValid() and then reads row.
                    obj = new ExerciseRealmProxy(realm.schema.getColumnInfo(Exercise.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            if (json.has("exeId")) {
                if (json.isNull("exeId")) {
                    obj = realm.createObject(Exercise.class, null);
                } else {
                    obj = realm.createObject(Exercise.class, json.getInt("exeId"));
                }
            } else {
                obj = realm.createObject(Exercise.class);
            }
        }
        // An explicit JSON null for exeId, exePosition or exeFavorite throws
        // IllegalArgumentException because those columns cannot hold null; for exeTitle and info a
        // null is stored.
        if (json.has("exeId")) {
            if (json.isNull("exeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field exeId to null.");
            } else {
                obj.setExeId(json.getInt("exeId"));
            }
        }
        if (json.has("exePosition")) {
            if (json.isNull("exePosition")) {
                throw new IllegalArgumentException("Trying to set non-nullable field exePosition to null.");
            } else {
                obj.setExePosition(json.getInt("exePosition"));
            }
        }
        if (json.has("exeTitle")) {
            if (json.isNull("exeTitle")) {
                obj.setExeTitle(null);
            } else {
                obj.setExeTitle(json.getString("exeTitle"));
            }
        }
        if (json.has("exeFavorite")) {
            if (json.isNull("exeFavorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field exeFavorite to null.");
            } else {
                obj.setExeFavorite(json.getBoolean("exeFavorite"));
            }
        }
        if (json.has("info")) {
            if (json.isNull("info")) {
                obj.setInfo(null);
            } else {
                obj.setInfo(json.getString("info"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object first, without a primary key argument, then fills it in the
     * order the names appear in the stream; unlike the JSONObject path, there is no lookup of an
     * existing row.
     */
    public static Exercise createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Exercise obj = realm.createObject(Exercise.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("exeId")) {
                // The null token is consumed with skipValue before throwing, so the reader has
                // already moved past the offending value when the exception is raised.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field exeId to null.");
                } else {
                    obj.setExeId(reader.nextInt());
                }
            } else if (name.equals("exePosition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field exePosition to null.");
                } else {
                    obj.setExePosition(reader.nextInt());
                }
            } else if (name.equals("exeTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setExeTitle(null);
                } else {
                    obj.setExeTitle(reader.nextString());
                }
            } else if (name.equals("exeFavorite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field exeFavorite to null.");
                } else {
                    obj.setExeFavorite(reader.nextBoolean());
                }
            } else if (name.equals("info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setInfo(null);
                } else {
                    obj.setInfo(reader.nextString());
                }
            } else {
                // Values under unknown names are skipped, so extra JSON keys are ignored rather
                // than rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same file path is returned unchanged, without
     * copying. Otherwise, when update is true, the row with the same exeId is looked up: a match
     * is recorded in cache and overwritten through update, while no match turns canUpdate off so
     * the object is inserted through copy. cache maps each source object to the managed proxy that
     * stands for it.
     */
    public static Exercise copyOrUpdate(Realm realm, Exercise object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Paths are compared rather than Realm instances, so an object from another instance
        // opened on the same file also counts as already managed.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Exercise realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Exercise.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getExeId());
            if (rowIndex != -1L) {
                realmObject = new ExerciseRealmProxy(realm.schema.getColumnInfo(Exercise.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with exeId as its primary key value, then records the mapping in cache
     * before copying the fields, so the cache already holds the new proxy while its values are
     * written. All five fields are copied, exeId included.
     */
    public static Exercise copy(Realm realm, Exercise newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        Exercise realmObject = realm.createObject(Exercise.class, newObject.getExeId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setExeId(newObject.getExeId());
        realmObject.setExePosition(newObject.getExePosition());
        realmObject.setExeTitle(newObject.getExeTitle());
        realmObject.setExeFavorite(newObject.isExeFavorite());
        realmObject.setInfo(newObject.getInfo());
        return realmObject;
    }

    /**
     * Overwrites every field except exeId, because the row was found by that key and already holds
     * the same value. Returns the managed object it was given.
     */
    static Exercise update(Realm realm, Exercise realmObject, Exercise newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setExePosition(newObject.getExePosition());
        realmObject.setExeTitle(newObject.getExeTitle());
        realmObject.setExeFavorite(newObject.isExeFavorite());
        realmObject.setInfo(newObject.getInfo());
        return realmObject;
    }

    @Override
    public String toString() {
        // When isValid reports false, the fixed text is returned without reading any column, since
        // each getter would first call realm.checkIfValid(). Null strings print as the word null.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Exercise = [");
        stringBuilder.append("{exeId:");
        stringBuilder.append(getExeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exePosition:");
        stringBuilder.append(getExePosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exeTitle:");
        stringBuilder.append(getExeTitle() != null ? getExeTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exeFavorite:");
        stringBuilder.append(isExeFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{info:");
        stringBuilder.append(getInfo() != null ? getInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from the Realm path, table name and row index, the same values equals compares, so
     * equal proxies always share a hash. Starts at 17 and multiplies by 31 before adding each
     * part.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its upper half into its lower half;
        // for row 5 the upper half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in the Realm at the same path; field values are never compared, so two rows with
     * identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExerciseRealmProxy aExercise = (ExerciseRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aExercise.realm.getPath();
        // Null-aware comparison: two null paths count as equal, and a null against a non-null does
        // not; table names below are compared the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aExercise.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aExercise.row.getIndex()) return false;

        return true;
    }

}
