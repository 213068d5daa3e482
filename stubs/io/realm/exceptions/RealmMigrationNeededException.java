// Stand-in for Realm (io.realm): in-memory, no native library. Thrown by the checked-in
// ExerciseRealmProxy when a stored table does not match the model.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String detailMessage) {
        super(detailMessage + " (" + path + ")");
    }
}
