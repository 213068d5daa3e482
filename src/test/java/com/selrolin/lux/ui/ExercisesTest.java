/*
 * Robolectric tests for the exercises list in the side submenu and the pager pages it opens. They
 * cover tapping a row, reordering rows by drag, flipping favourite hearts, and removing favourites
 * from the my-sequence page. Each test starts HomeActivity through TestSupport and drives views
 * with its helpers. It then checks the resulting fragments, activity fields, Realm-stored exercise
 * flags, bus events, toasts and logged analytics events. Before each test, setUp writes the
 * expansion file and gives every shadow media player a fixed length, so pages that play audio can
 * load.
 */
package com.selrolin.lux.ui;

import static com.selrolin.lux.TestSupport.actOnPageWhileNextIsDraggedIn;
import static com.selrolin.lux.TestSupport.childCount;
import static com.selrolin.lux.TestSupport.click;
import static com.selrolin.lux.TestSupport.exercise;
import static com.selrolin.lux.TestSupport.firstVisible;
import static com.selrolin.lux.TestSupport.fragmentIn;
import static com.selrolin.lux.TestSupport.openMenu;
import static com.selrolin.lux.TestSupport.openSubmenu;
import static com.selrolin.lux.TestSupport.row;
import static com.selrolin.lux.TestSupport.sequencePage;
import static com.selrolin.lux.TestSupport.writeExpansionFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.selrolin.lux.R;
import com.selrolin.lux.TestSupport;
import com.selrolin.lux.common.Constants;
import com.selrolin.lux.events.BlockMenuEvent;
import com.selrolin.lux.events.ExerciseSequencePageEvent;
import com.selrolin.lux.events.SequenceHeaderEvent;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.adapter.ExerciseSubmenuAdapter;
import com.selrolin.lux.ui.fragment.ExerciseSequenceFragment;
import com.selrolin.lux.utils.dragAndDropHelper.ExerciseSubmenuITHCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.io.IOException;
import java.util.Collections;

/**
 * Every test here runs with TextToastWithView in place of the stock Toast shadow, so the toasts
 * raised by heart taps carry a message view whose text size tapHeart can measure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExercisesTest.TextToastWithView.class)
public class ExercisesTest {

    /**
     * Under targetSdk 29 a text toast has a view with android.R.id.message, which the app styles;
     * Robolectric's ShadowToast makes text toasts without one.
     */
    @Implements(Toast.class)
    public static class TextToastWithView extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // Delegating to ShadowToast.makeText first keeps the text that getTextOfLatestToast
            // reports; the view is then added on top of that toast.
            Toast toast = ShadowToast.makeText(context, text, duration);
            TextView message = new TextView(context);
            // tapHeart finds the message by this id, so it must be android.R.id.message and not an
            // id of the app.
            message.setId(android.R.id.message);
            message.setText(text);
            LinearLayout view = new LinearLayout(context);
            view.addView(message);
            toast.setView(view);
            return toast;
        }
    }

    /** Puts every exercise track into the expansion file and gives the players a length. */
    @Before
    public void setUp() throws IOException {
        writeExpansionFile();
        // MediaInfo(60000, 0) reports a 60 000 ms duration and no preparation delay; the lambda
        // ignores its source, so every track gets the same length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void tapInExercisesSubmenuOpensAllExercisesPagerAtIt() {
        HomeActivity activity = TestSupport.start();
        RecyclerView list = openSubmenu(activity, R.id.fragment_menu_textView_exercises);
        // The log is registered after the submenu is open, so events.get(0) is the first event
        // posted by the row tap itself.
        TestSupport.EventLog log = TestSupport.EventLog.register();

        click(row(list, 5, R.id.adapter_exercise_submenu_item_layout));

        assertTrue(log.events.get(0) instanceof BlockMenuEvent);
        // The tap posts BlockMenuEvent first and then a page event carrying the tapped row index;
        // row 5 is the sixth exercise, titled "Exercise 6".
        assertEquals(new ExerciseSequencePageEvent(5), log.events.get(1));
        ExerciseSequenceFragment page = (ExerciseSequenceFragment) fragmentIn(activity, R.id.main_container);
        assertEquals(5, page.getArguments().getInt(Constants.TAG_BUNDLE_EXERCISE));
        assertEquals(5, firstVisible(activity));
        // These are the values the activity holds while the all-exercises pager is shown.
        assertEquals(2, activity.mCurrentFragment);
        assertEquals("SequenceExercise", activity.mCurrentSequence);
        assertEquals("Exercise 6", activity.mCurrentSequenceExercise);
        // Opening the pager empties the submenu container.
        assertEquals(0, childCount(activity, R.id.activity_home_submenu_container));
    }

    @Test
    public void dragInExercisesSubmenuStoresOrderThatTheListsFollow() {
        HomeActivity activity = TestSupport.start();
        // Opening exercise 0 first gives the pager a current exercise, whose title and argument
        // are checked once the order changes.
        click(row(openSubmenu(activity, R.id.fragment_menu_textView_exercises), 0, R.id.adapter_exercise_submenu_item_layout));
        RecyclerView list = openSubmenu(activity, R.id.fragment_menu_textView_exercises);

        // onMove is the call ItemTouchHelper makes while a row is dragged over another; here it
        // moves the row at 0 onto position 1.
        new ExerciseSubmenuITHCallback((ExerciseSubmenuAdapter) list.getAdapter()).onMove(list,
                list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        // The move only raises the changes flag; the new order reaches Realm when the menu button
        // closes the menu.
        assertTrue(PreferenceManager.getInExerciseHasChanges(activity));
        click(activity.findViewById(R.id.activity_home_imageButton_menu));

        // After closing, exercise 1 sits at position 1 and exercise 2 at position 0, the swap the
        // move made.
        assertEquals(1, exercise(activity, 1).getExePosition());
        assertEquals(0, exercise(activity, 2).getExePosition());
        ExerciseSequenceFragment page = (ExerciseSequenceFragment) fragmentIn(activity, R.id.main_container);
        // The open page still shows "Exercise 1", so its bundle argument follows it to the new
        // position 1.
        assertEquals(1, page.getArguments().getInt(Constants.TAG_BUNDLE_EXERCISE));
        assertEquals("Exercise 1", activity.mCurrentSequenceExercise);
        TextView first = row(openSubmenu(activity, R.id.fragment_menu_textView_exercises), 0, R.id.adapter_exercise_submenu_item_textView_title);
        // The reopened submenu lists rows in the stored order, so "Exercise 2" comes first.
        assertEquals("Exercise 2", first.getText().toString());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void heartsFlipFavouriteInSubmenuAllExercisesAndSequencePage() {
        HomeActivity activity = TestSupport.start();
        RecyclerView list = openSubmenu(activity, R.id.fragment_menu_textView_exercises);
        int heart = R.id.adapter_exercise_submenu_item_imageView_favorite;
        // Two taps on the same submenu heart mark and then unmark exercise 1, each with the small
        // icon set.
        tapHeart(activity, list, 0, heart, true, R.drawable.button_favouritemarked_small);
        tapHeart(activity, list, 0, heart, false, R.drawable.button_favourite_small);

        click(row(list, 0, R.id.adapter_exercise_submenu_item_layout));
        RecyclerView pages = activity.findViewById(R.id.fragment_exercise_page_inside_vertical_viewPager);
        // The pager page uses the large icon set; this tap leaves exercise 1 marked.
        tapHeart(activity, pages, 0, R.id.layout_exercise_vertical_imageView_favorite, true, R.drawable.button_favouritemarked);

        click(row(openSubmenu(activity, R.id.fragment_menu_textView_sequences), 0, R.id.adapter_sequence_submenu_item_layout));
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));
        // Row 1 of the first sequence's played page must show exercise 1, because tapHeart reads
        // that exercise's stored flag; it is still marked from the pager, so this tap unmarks it.
        tapHeart(activity, sequencePage(activity, 1), 1, R.id.layout_exercise_vertical_imageView_favorite, false, R.drawable.button_favourite);
    }

    @Test
    public void shownRowTakesTapsAndFadesItsTitleWhileNextRowIsDraggedIn() {
        HomeActivity activity = TestSupport.start();
        click(row(openSubmenu(activity, R.id.fragment_menu_textView_exercises), 0, R.id.adapter_exercise_submenu_item_layout));

        actOnPageWhileNextIsDraggedIn(activity.findViewById(R.id.fragment_exercise_page_inside_vertical_viewPager), 0,
                R.drawable.button_play_sequence);

        // Exercise 1 ends up marked, so the action on page 0 took effect while the next page was
        // being dragged in.
        assertTrue(exercise(activity, 1).isExeFavorite());
    }

    @Test
    public void removingFavouritesOnMySequenceMovesOnAndEndsOnItsHeader() {
        HomeActivity activity = TestSupport.start();
        // Realm only allows changes to managed objects inside a write transaction, so both flags
        // are set between begin and commit.
        Realm realm = DatabaseManager.getRealm(activity);
        realm.beginTransaction();
        exercise(activity, 2).setExeFavorite(true);
        exercise(activity, 5).setExeFavorite(true);
        realm.commitTransaction();
        openMenu(activity);
        click(activity.findViewById(R.id.fragment_menu_textView_my_sequences));
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));
        RecyclerView pages = sequencePage(activity, 8);
        View seekBar = ((View) pages.getParent()).findViewById(R.id.fragment_exercise_page_inside_vertical_seekBar_audio);

        // With two favourites, each heart tap at row 1 drops that exercise's row. After the first
        // tap 2 rows remain and the seek bar stays.
        click(row(pages, 1, R.id.layout_exercise_vertical_imageView_favorite));
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        // The log is registered only now, so the event check sees only what the second removal
        // posts.
        TestSupport.EventLog log = TestSupport.EventLog.register();
        click(row(pages, 1, R.id.layout_exercise_vertical_imageView_favorite));

        // The last removal leaves 1 row, hides the seek bar, posts exactly one
        // SequenceHeaderEvent(4) and shows the play button again.
        assertEquals(1, pages.getAdapter().getItemCount());
        assertEquals(View.GONE, seekBar.getVisibility());
        assertEquals(Collections.singletonList(new SequenceHeaderEvent(4)), log.of(SequenceHeaderEvent.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_exercise_page_imageView_play).getVisibility());
    }

    /** Taps the heart of exercise 1 and checks the stored flag, the icon, the toast and the analytics event. */
    private static void tapHeart(HomeActivity activity, RecyclerView list, int position, int heart, boolean favourite, int icon) {
        // The logged-event count taken before the tap is the index of the event this tap adds.
        int logged = AppEventsLogger.LOGGED_EVENTS.size();
        click(row(list, position, heart));
        // The expected toast and analytic strings are chosen by the direction of the flip: added
        // when marking, removed when unmarking.
        String text = activity.getString(favourite ? R.string.submenu_exercise_added_to_my_sequence
                : R.string.submenu_exercise_removed_from_my_sequence);
        String analytic = activity.getString(favourite ? R.string.exercise_added_to_my_sequence_analytic
                : R.string.exercise_removed_from_my_sequence_analytic);
        assertEquals(favourite, exercise(activity, 1).isExeFavorite());
        assertEquals(icon, TestSupport.drawn(list, position, heart));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        // getView() is non-null here only because TextToastWithView gives each text toast a view.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // getTextSize returns pixels as a float, so it must equal the dimension's pixel size with
        // zero tolerance.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.toast_size), message.getTextSize(), 0);
        assertEquals(analytic, AppEventsLogger.LOGGED_EVENTS.get(logged));
        // The event's "category" parameter carries the exercise title.
        assertEquals("Exercise 1", AppEventsLogger.LOGGED_PARAMS.get(logged).getString("category"));
    }
}
