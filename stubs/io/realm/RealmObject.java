// Stand-in for Realm (io.realm): in-memory, no native library. Base class of the models. The store
// keeps the model objects themselves, so setters called inside a transaction are the stored change.
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    /** The Realm that stores this object, or null while it is unmanaged or after its row was deleted. */
    protected Realm realm;
    /** Used only by generated proxies; the in-memory store leaves it null. */
    protected Row row;

    public boolean isValid() {
        return realm != null;
    }
}
