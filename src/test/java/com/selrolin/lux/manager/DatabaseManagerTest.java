/*
 * Checks the Realm seed from DatabaseManager.initDatabase: 43 exercises with ids 1 to 43,
 * sequences whose positions run from 0 without gaps and whose exercise lists name only existing
 * ids, and a second call that neither duplicates rows nor undoes a user change.
 */
package com.selrolin.lux.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.database.Sequence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void seedsOnceWithDataTheScreensRelyOn() {
        DatabaseManager.initDatabase(context);
        Realm realm = DatabaseManager.getRealm(context);

        List<Exercise> exercises = realm.where(Exercise.class).findAllSorted("exeId");
        assertEquals(43, exercises.size());
        for (int id = 1; id <= 43; id++) {
            assertEquals(id, exercises.get(id - 1).getExeId());
            // Each info text splits into exactly two parts at one blank line.
            assertEquals(2, exercises.get(id - 1).getInfo().split("\n\n").length);
        }
        // Exactly one exercise has this title; the other 42 do not.
        assertEquals(42, realm.where(Exercise.class)
                .notEqualTo("exeTitle", "Still Rest \n(if you have time)").findAll().size());

        List<Sequence> sequences = realm.where(Sequence.class).findAllSorted("position");
        for (int position = 0; position < sequences.size(); position++) {
            Sequence sequence = sequences.get(position);
            assertEquals(position, sequence.getPosition());
            for (String id : sequence.getExercisePosition().split(",")) {
                // An empty list gives one empty piece, as does a leading or doubled comma; those
                // are skipped rather than passed to Integer.valueOf.
                if (!id.isEmpty()) {
                    assertNotNull(realm.where(Exercise.class).equalTo("exeId", Integer.valueOf(id)).findFirst());
                }
            }
        }
        assertEquals(1, realm.where(Sequence.class).equalTo("title", "My Sequence").findAll().size());

        realm.beginTransaction();
        // Index 4 of the list sorted by exeId is exercise 5, checked after the second seed.
        exercises.get(4).setExeFavorite(true);
        realm.commitTransaction();
        // Seeding again must keep the count at 43 and keep the favourite flag set above.
        DatabaseManager.initDatabase(context);

        assertEquals(43, realm.where(Exercise.class).findAll().size());
        assertTrue(realm.where(Exercise.class).equalTo("exeId", 5).findFirst().isExeFavorite());
    }
}
