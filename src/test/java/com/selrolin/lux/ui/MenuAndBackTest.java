/*
 * Robolectric tests for the side menu, its submenu panels and the back button, each starting from
 * the app's launch. An open menu shows up as the main container's left margin set to the menu
 * width, or to the menu plus submenu width when a panel is open, together with the overlay
 * becoming visible. The tests also check which fragments fill each container and the events posted
 * on the bus. Other checks cover the preference flags cleared on opening, the way back from
 * preview screens, and the two-press exit. The private helpers read containers, layout params and
 * pixel sizes.
 */
package com.selrolin.lux.ui;

import static com.selrolin.lux.TestSupport.assertPage;
import static com.selrolin.lux.TestSupport.childCount;
import static com.selrolin.lux.TestSupport.click;
import static com.selrolin.lux.TestSupport.fragmentIn;
import static com.selrolin.lux.TestSupport.idle;
import static com.selrolin.lux.TestSupport.idleFor;
import static com.selrolin.lux.TestSupport.openMenu;
import static com.selrolin.lux.TestSupport.openSubmenu;
import static com.selrolin.lux.TestSupport.row;
import static com.selrolin.lux.TestSupport.writeExpansionFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.selrolin.lux.R;
import com.selrolin.lux.TestSupport;
import com.selrolin.lux.TestSupport.EventLog;
import com.selrolin.lux.common.Constants;
import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.events.BlockMenuEvent;
import com.selrolin.lux.events.FadeAudioEvent;
import com.selrolin.lux.events.MenuEvent;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.adapter.SequenceSubmenuAdapter;
import com.selrolin.lux.ui.fragment.AlarmFragment;
import com.selrolin.lux.ui.fragment.ExercisePreviewFragment;
import com.selrolin.lux.ui.fragment.ExerciseSequenceFragment;
import com.selrolin.lux.ui.fragment.HealthSafetyFragment;
import com.selrolin.lux.ui.fragment.HowWorkFragment;
import com.selrolin.lux.ui.fragment.MagdalenaFragment;
import com.selrolin.lux.ui.fragment.MenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * Side menu, submenu panels and the back button, driven from the app's start (jobs J1 pause, J5, J6, J7).
 */
@RunWith(RobolectricTestRunner.class)
public class MenuAndBackTest {

    /**
     * The application context serves preferences, resources and Realm; these are shared with the
     * activity, so flags set here are seen by it.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void menuButtonSlidesMenuInAndOutReloadingAReorderedSequence() {
        HomeActivity activity = TestSupport.start();
        // Row 2 of the Sequences submenu is "Sequence 3".
        click(row(openSubmenu(activity, R.id.fragment_menu_textView_sequences), 2, R.id.adapter_sequence_submenu_item_layout));
        assertEquals("Sequence 3", activity.mCurrentSequence);

        // Both change flags are raised before the menu opens, so the check below shows that
        // opening clears them.
        PreferenceManager.setInSequenceHasChanges(app, true);
        PreferenceManager.setInExerciseHasChanges(app, true);
        EventLog log = EventLog.register();
        click(activity.findViewById(R.id.activity_home_imageButton_menu));
        assertTrue(fragmentIn(activity, R.id.activity_home_menu_container) instanceof MenuFragment);
        // Opening the menu posts exactly one FadeAudioEvent and shifts the main container right by
        // the menu width.
        assertEquals(1, log.of(FadeAudioEvent.class).size());
        assertFalse(PreferenceManager.getInSequenceHasChanges(app));
        assertFalse(PreferenceManager.getInExerciseHasChanges(app));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_container_close).getVisibility());
        assertEquals(dimen(R.dimen.home_activity_menu_width), mainParams(activity).leftMargin);

        // the user drags "Sequence 3" to the top of the Sequences submenu, then closes the menu
        click(activity.findViewById(R.id.fragment_menu_textView_sequences));
        RecyclerView rows = activity.findViewById(R.id.fragment_submenu_recyclerView);
        ((SequenceSubmenuAdapter) rows.getAdapter()).onItemMove(2, 0);
        click(activity.findViewById(R.id.activity_home_imageButton_menu));
        // Closing after the reorder empties both containers, returns the margin to 0 and sets
        // mCurrentFragment to 1.
        assertPage(activity, 1, 0);
        assertEquals(1, activity.mCurrentFragment);
        assertEquals(0, childCount(activity, R.id.activity_home_menu_container));
        assertEquals(0, childCount(activity, R.id.activity_home_submenu_container));
        assertEquals(0, mainParams(activity).leftMargin);
    }

    @Test
    public void tapsDuringSlidesAreIgnoredAndTheOverlayClosesTheMenu() {
        HomeActivity activity = TestSupport.start();
        EventLog log = EventLog.register();
        View button = activity.findViewById(R.id.activity_home_imageButton_menu);
        View overlay = activity.findViewById(R.id.main_container_close);
        // Robolectric runs a slide to its end at the next idle, so the taps that land during it call
        // the bound click methods at once (on a device the binder's one-frame debounce has lapsed)
        button.performClick();
        // These calls land while the opening slide is still running and are ignored. After idle,
        // the margin is just the menu width, one fade event was posted, and no BlockMenuEvent was
        // posted.
        activity.openMenu();
        activity.containerCloseMenu();
        idle();
        assertEquals(dimen(R.dimen.home_activity_menu_width), mainParams(activity).leftMargin);
        assertEquals(1, log.of(FadeAudioEvent.class).size());
        assertTrue(log.of(BlockMenuEvent.class).isEmpty());

        // The overlay tap starts the closing slide and posts one BlockMenuEvent.
        overlay.performClick();
        assertEquals(1, log.of(BlockMenuEvent.class).size());
        ((MenuFragment) fragmentIn(activity, R.id.activity_home_menu_container)).clickHowWork();
        assertTrue(log.of(MenuEvent.class).isEmpty());
        // Once the slide finishes, the overlay is gone, the margin is 0 and the menu fragment has
        // been removed.
        idle();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(0, mainParams(activity).leftMargin);
        assertEquals(0, childCount(activity, R.id.activity_home_menu_container));
    }

    @Test
    public void infoEntriesOpenBesideTheMenuAndReplaceEachOther() {
        HomeActivity activity = TestSupport.start();
        openMenu(activity);
        // An info panel opens beside the menu, so the main container shifts by both widths added
        // together.
        int open = dimen(R.dimen.home_activity_menu_width) + dimen(R.dimen.home_activity_submenu_width);

        click(activity.findViewById(R.id.fragment_how_this_app_works));
        assertTrue(submenu(activity) instanceof HowWorkFragment);
        assertEquals(open, mainParams(activity).leftMargin);

        click(activity.findViewById(R.id.fragment_magdalenas_welcome));
        assertTrue(submenu(activity) instanceof MagdalenaFragment);
        assertEquals(open, mainParams(activity).leftMargin);
        click(activity.findViewById(R.id.fragment_menu_textView_health_safety));
        assertTrue(submenu(activity) instanceof HealthSafetyFragment);
        // A MenuEvent(3) posted on the bus does not replace the health and safety panel.
        TestSupport.bus().post(new MenuEvent(3));
        idle();
        assertTrue(submenu(activity) instanceof HealthSafetyFragment);
    }

    @Test
    public void backFromPreviewReturnsWhereItCameFrom() throws IOException {
        HomeActivity activity = TestSupport.start();
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_preview));
        assertTrue(main(activity) instanceof ExercisePreviewFragment);
        // Closing the preview returns to the cover, checked as assertPage(activity, 0, 0).
        click(activity.findViewById(R.id.fragment_home_imageView_close));
        assertPage(activity, 0, 0);
        assertEquals(1, activity.mCurrentFragment);

        // a sequence opened from the preview
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_preview));
        RecyclerView third = activity.findViewById(R.id.fragment_home_recyclerView_3);
        // A header tap in the third preview list opens a sequence at assertPage(activity, 3, 0);
        // back from a preview opened there returns to that same page.
        click(row(third, 0, R.id.adapter_preview_exercise_header_imageView));
        assertPage(activity, 3, 0);
        assertEquals(1, activity.mCurrentFragment);
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_preview));
        activity.onBackPressed();
        idle();
        assertPage(activity, 3, 0);
        assertEquals(1, activity.mCurrentFragment);

        // the all-exercises pager, row 4 of the Exercises submenu, which plays from the expansion file
        writeExpansionFile();
        // The pager plays audio, so the expansion file and a 600 000 ms track length must be in
        // place before row 4 is opened.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        click(row(openSubmenu(activity, R.id.fragment_menu_textView_exercises), 4, R.id.adapter_exercise_submenu_item_layout));
        String title = activity.mCurrentSequenceExercise;
        // The expected position is looked up in Realm by the shown title, not taken from the row
        // index.
        int position = DatabaseManager.getRealm(app).where(Exercise.class).equalTo("exeTitle", title).findFirst().getExePosition();
        click(activity.findViewById(R.id.fragment_exercise_page_inside_vertical_imageView_preview));
        assertTrue(main(activity) instanceof ExercisePreviewFragment);
        activity.onBackPressed();
        idle();
        assertTrue(main(activity) instanceof ExerciseSequenceFragment);
        // Back from the pager's preview rebuilds the pager at the same exercise position.
        assertEquals(position, main(activity).getArguments().getInt(Constants.TAG_BUNDLE_EXERCISE));

        // Reminders: preview back to Reminders, then Back to the cover
        openMenu(activity);
        click(activity.findViewById(R.id.fragment_menu_textView_reminders));
        click(activity.findViewById(R.id.fragment_alarm_imageView_preview));
        activity.onBackPressed();
        idle();
        // Back from a preview opened on Reminders returns to Reminders; a second back goes to the
        // cover.
        assertTrue(main(activity) instanceof AlarmFragment);
        activity.onBackPressed();
        idle();
        assertPage(activity, 0, 0);
        assertEquals(1, activity.mCurrentFragment);
    }

    @Test
    public void backOnTheSequencePagerExitsOnlyOnASecondPressWithinTwoSeconds() {
        ActivityController<HomeActivity> controller = TestSupport.launch();
        HomeActivity activity = controller.get();
        idle();
        activity.onBackPressed();
        // The first press only shows the exit hint.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Waiting 2001 ms, just past two seconds, makes the next press count as a first press
        // again. It shows a second toast and does not finish.
        idleFor(2001);
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // This press comes within two seconds of the previous one, so the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Pausing the activity sets the first-visit flag back to true, even after it was set to
        // false.
        PreferenceManager.setFirstVisit(app, false);
        controller.pause();
        assertTrue(PreferenceManager.getFirstVisit(app));
    }

    private static Fragment main(HomeActivity activity) {
        return fragmentIn(activity, R.id.main_container);
    }

    private static Fragment submenu(HomeActivity activity) {
        return fragmentIn(activity, R.id.activity_home_submenu_container);
    }

    /**
     * The main container's params are cast to RelativeLayout.LayoutParams; their leftMargin is how
     * the tests see the menu slide.
     */
    private static RelativeLayout.LayoutParams mainParams(HomeActivity activity) {
        return (RelativeLayout.LayoutParams) activity.findViewById(R.id.main_container).getLayoutParams();
    }

    /**
     * getDimensionPixelSize converts the dimension to whole pixels for the current density, the
     * unit leftMargin uses.
     */
    private int dimen(int id) {
        return app.getResources().getDimensionPixelSize(id);
    }
}
