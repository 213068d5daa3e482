package com.selrolin.lux.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm-managed entity: a named, ordered group of exercises. Each field maps to a stored column.
 */
public class Sequence extends RealmObject {

    /**
     * Also picks the sequence's header art (seq_1 to seq_31).
     */
    @PrimaryKey
    private int id;
    private String title;
    private int position;
    /**
     * The exeIds of the sequence's exercises in play order, comma-separated, e.g. "3,7,12".
     */
    private String exercisePosition;
    private String info;
    private int poses;
    private int minutes;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }

    public String getExercisePosition() {
        return exercisePosition;
    }

    public String getInfo() { return info; }

    public int getPoses() { return poses; }

    public int getMinutes() { return minutes; }
}
