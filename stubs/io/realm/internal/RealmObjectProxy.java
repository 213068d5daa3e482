// Stand-in for Realm (io.realm): in-memory, no native library. Marker of generated proxies such
// as the checked-in ExerciseRealmProxy; the in-memory store never creates proxies.
package io.realm.internal;

public interface RealmObjectProxy {
}
