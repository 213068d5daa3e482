/*
 * Realm-persisted record of one exercise, holding an id, title, position, favorite flag and info
 * text. The FIELD_ strings repeat the field names because Realm queries refer to fields by string.
 * Renaming a field therefore means changing its constant as well.
 */
package com.selrolin.lux.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Exercise extends RealmObject {

    public static final String  FIELD_ID = "exeId";
    public static final String  FIELD_TITLE = "exeTitle";
    public static final String  FIELD_POSITION = "exePosition";
    public static final String  FIELD_FAVORITE = "exeFavorite";

    /**
     * Being the primary key, exeId must be unique among stored exercises.
     */
    @PrimaryKey
    private int exeId;
    private String exeTitle;
    private int exePosition;
    private boolean exeFavorite;
    /**
     * Unlike the other fields, info has no FIELD_ name constant.
     */
    private String info;

    public int getExeId() {
        return exeId;
    }
    public void setExeId(int exeId) {
        this.exeId = exeId;
    }

    public String getExeTitle() {
        return exeTitle;
    }
    public void setExeTitle(String exeTitle) {
        this.exeTitle = exeTitle;
    }

    public int getExePosition() {
        return exePosition;
    }
    public void setExePosition(int exePosition) {
        this.exePosition = exePosition;
    }

    public boolean isExeFavorite() {
        return exeFavorite;
    }
    public void setExeFavorite(boolean exeFavorite) {
        this.exeFavorite = exeFavorite;
    }

    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
}
