/*
 * Opens the app's Realm and seeds it from one JSON asset holding two arrays, "exercises" and
 * "sequences". initDatabase checks for stored exercises, reads the whole asset into a string,
 * parses it, and then writes both arrays inside a single Realm transaction.
 */
package com.selrolin.lux.manager;

import android.content.Context;

import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.database.Sequence;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.realm.Realm;

/**
 * Gives the app's Realm and fills it once with the exercises and sequences shipped in the assets.
 */
public class DatabaseManager {

    private static final String DATA_FILE = "data/lux.json";

    /**
     * Loads the shipped data only into an empty Realm, so later calls keep the user's favourites
     * and orders.
     */
    public static void initDatabase(Context context) {
        Realm realm = getRealm(context);
        // Only the exercise table is checked, so a Realm that has exercises but no sequences
        // counts as already filled.
        if (!realm.where(Exercise.class).findAll().isEmpty()) {
            return;
        }

        JSONArray exercises;
        JSONArray sequences;
        try {
            JSONObject data = new JSONObject(readAsset(context, DATA_FILE));
            exercises = data.getJSONArray("exercises");
            sequences = data.getJSONArray("sequences");
        } catch (IOException | JSONException e) {
            // A missing asset or malformed JSON becomes an unchecked exception, so startup stops
            // instead of going on with empty tables.
            throw new IllegalStateException("Cannot read " + DATA_FILE, e);
        }

        // Parsing finishes before the transaction opens, so a read or parse failure never leaves a
        // write transaction open.
        realm.beginTransaction();
        realm.createAllFromJson(Exercise.class, exercises);
        realm.createAllFromJson(Sequence.class, sequences);
        realm.commitTransaction();
    }

    public static Realm getRealm(Context context) {
        return Realm.getInstance(context);
    }

    private static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // The bytes are collected first and decoded once as UTF-8, so a multi-byte character
            // split across two 8192-byte reads still decodes correctly.
            return out.toString("UTF-8");
        }
    }
}
