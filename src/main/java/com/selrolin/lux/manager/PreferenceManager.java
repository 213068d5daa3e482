/*
 * Reads and writes single values in one private SharedPreferences file, each under its own fixed
 * key. Every getter supplies its own default for a key that was never written, and every setter
 * saves with apply(). apply() updates the in-memory values at once and writes the file in the
 * background, so a get right after a set already sees the new value. Some values work as pairs:
 * the resume flag goes with the stored playback position.
 */
package com.selrolin.lux.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small app state kept in SharedPreferences across screens and launches.
 */
public class PreferenceManager {

    /**
     * Renaming the file or any key below leaves values saved under the old name unread, and every
     * getter falls back to its default.
     */
    private static final String PREFERENCES_NAME = "lux_preferences";

    private static final String KEY_ALARM_SEQUENCE = "AlarmSequence";
    private static final String KEY_EXERCISE_HAS_TIME = "ExerciseHasTime";
    private static final String KEY_TIME_ON_STOP = "TimeOnStop";
    private static final String KEY_FIRST_VISIT = "FirstVisit";
    private static final String KEY_VERY_FIRST_VISIT = "VeryFirstVisit";
    private static final String KEY_HIDE_PLAY_BUTTON = "HidePlayButton";
    private static final String KEY_IN_EXERCISE_HAS_CHANGES = "InExerciseHasChanges";
    private static final String KEY_IN_SEQUENCE_HAS_CHANGES = "InSequenceHasChanges";
    private static final String KEY_LOAD_FIRST_SEQUENCE = "LoadFirstSequence";

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app; each accessor fetches the preferences object
        // again instead of caching it.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Title of the sequence a fired reminder opens on the next start; "" when there is none.
     */
    public static String getAlarmSequence(Context context) {
        return getPreferences(context).getString(KEY_ALARM_SEQUENCE, "");
    }
    public static void setAlarmSequence(Context context, String title) {
        // Passing null removes the key, after which getAlarmSequence returns "" again.
        getPreferences(context).edit().putString(KEY_ALARM_SEQUENCE, title).apply();
    }

    /**
     * Set when the next track started should resume at getTimeOnStop.
     */
    public static boolean getExerciseHasTime(Context context) {
        return getPreferences(context).getBoolean(KEY_EXERCISE_HAS_TIME, false);
    }
    public static void setExerciseHasTime(Context context, boolean hasTime) {
        getPreferences(context).edit().putBoolean(KEY_EXERCISE_HAS_TIME, hasTime).apply();
    }

    /**
     * Playback position in milliseconds.
     */
    public static int getTimeOnStop(Context context) {
        // With nothing stored this returns 0, meaning playback starts from the beginning.
        return getPreferences(context).getInt(KEY_TIME_ON_STOP, 0);
    }
    public static void setTimeOnStop(Context context, int millis) {
        // Stored as an int, so positions up to Integer.MAX_VALUE milliseconds, about 24 days, fit.
        getPreferences(context).edit().putInt(KEY_TIME_ON_STOP, millis).apply();
    }

    public static boolean getFirstVisit(Context context) {
        // Defaults to false, unlike getVeryFirstVisit which defaults to true, so on a fresh
        // install the two flags read differently.
        return getPreferences(context).getBoolean(KEY_FIRST_VISIT, false);
    }
    public static void setFirstVisit(Context context, boolean firstVisit) {
        getPreferences(context).edit().putBoolean(KEY_FIRST_VISIT, firstVisit).apply();
    }

    /**
     * True until the intro has been shown once.
     */
    public static boolean getVeryFirstVisit(Context context) {
        // The default of true is what makes a fresh install count as a first visit; only
        // setVeryFirstVisit(false) ends it.
        return getPreferences(context).getBoolean(KEY_VERY_FIRST_VISIT, true);
    }
    public static void setVeryFirstVisit(Context context, boolean veryFirstVisit) {
        getPreferences(context).edit().putBoolean(KEY_VERY_FIRST_VISIT, veryFirstVisit).apply();
    }

    public static boolean getHidePlayButton(Context context) {
        // Defaults to false, so the play button counts as shown until something sets this.
        return getPreferences(context).getBoolean(KEY_HIDE_PLAY_BUTTON, false);
    }
    public static void setHidePlayButton(Context context, boolean hide) {
        getPreferences(context).edit().putBoolean(KEY_HIDE_PLAY_BUTTON, hide).apply();
    }

    public static boolean getInExerciseHasChanges(Context context) {
        // Defaults to false, so no unsaved exercise changes are assumed until a screen sets the
        // flag.
        return getPreferences(context).getBoolean(KEY_IN_EXERCISE_HAS_CHANGES, false);
    }
    public static void setInExerciseHasChanges(Context context, boolean hasChanges) {
        getPreferences(context).edit().putBoolean(KEY_IN_EXERCISE_HAS_CHANGES, hasChanges).apply();
    }

    public static boolean getInSequenceHasChanges(Context context) {
        // Defaults to false, like the exercise flag, and is kept under its own key so the two can
        // be set independently.
        return getPreferences(context).getBoolean(KEY_IN_SEQUENCE_HAS_CHANGES, false);
    }
    public static void setInSequenceHasChanges(Context context, boolean hasChanges) {
        getPreferences(context).edit().putBoolean(KEY_IN_SEQUENCE_HAS_CHANGES, hasChanges).apply();
    }

    /**
     * Set when the next sequence page should open on the exercise it is given, not on its header.
     */
    public static boolean getLoadFirstSequence(Context context) {
        // Defaults to false; a sequence page that reads it as true opens on its given exercise,
        // and the first page created clears it.
        return getPreferences(context).getBoolean(KEY_LOAD_FIRST_SEQUENCE, false);
    }
    public static void setLoadFirstSequence(Context context, boolean loadFirst) {
        getPreferences(context).edit().putBoolean(KEY_LOAD_FIRST_SEQUENCE, loadFirst).apply();
    }
}
