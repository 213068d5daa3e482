// Stand-in for Realm (io.realm): in-memory, no native library. Marks the key field of a model;
// kept at run time so the in-memory store can find the key and refuse a second row with it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
