// Stand-in for Realm (io.realm): in-memory, no native library. The schema calls of the checked-in
// ExerciseRealmProxy; the in-memory store holds plain objects and has no tables.
package io.realm.internal;

public interface ImplicitTransaction {

    boolean hasTable(String name);

    Table getTable(String name);

    String getPath();
}
