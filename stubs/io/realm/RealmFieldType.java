// Stand-in for Realm (io.realm): in-memory, no native library. Column types named by the
// checked-in ExerciseRealmProxy.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    STRING,
    BOOLEAN
}
