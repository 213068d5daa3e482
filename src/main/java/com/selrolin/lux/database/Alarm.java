package com.selrolin.lux.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-managed entity: one reminder that opens a sequence at a set time. Each field maps to a
 * stored column.
 */
public class Alarm extends RealmObject {

    /**
     * Field-name strings for Realm queries. They must match the field names exactly, so renaming a
     * field means updating its constant.
     */
    public static final String  FIELD_DATE = "date";
    public static final String  FIELD_DELETE = "needDelete";

    @PrimaryKey
    private int id;
    /**
     * Title of the sequence the reminder opens.
     */
    private String title;
    /**
     * When the reminder fires, in epoch milliseconds.
     */
    private long date;
    /**
     * Marked in the reminder list for the next delete.
     */
    private boolean needDelete;
    /**
     * Request code of the reminder's PendingIntent, needed to cancel it.
     */
    private int cancelId;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public long getDate() {
        return date;
    }
    public void setDate(long date) {
        this.date = date;
    }

    public boolean isNeedDelete() {
        return needDelete;
    }
    public void setIsNeedDelete(boolean needDelete) {
        this.needDelete = needDelete;
    }

    public int getCancelId() {
        return cancelId;
    }
    public void setCancelId(int cancelId) {
        this.cancelId = cancelId;
    }
}
