/*
 * Covers moving between sequences in HomeActivity: the sequences submenu (tap and reorder), My
 * Sequence from the main menu, the header arrows, and swiping the sequence pager. Tests register
 * an EventLog after setup, so it holds only the bus events caused by the steps under test. They
 * then check event order, HomeActivity fields, positions stored in Realm, and which header icons
 * show. Pager item 0 is the cover, so a sequence at submenu row r sits on page r + 1.
 */
package com.selrolin.lux.ui;

import static com.selrolin.lux.TestSupport.assertPage;
import static com.selrolin.lux.TestSupport.childCount;
import static com.selrolin.lux.TestSupport.click;
import static com.selrolin.lux.TestSupport.fragmentIn;
import static com.selrolin.lux.TestSupport.idle;
import static com.selrolin.lux.TestSupport.openMenu;
import static com.selrolin.lux.TestSupport.openSubmenu;
import static com.selrolin.lux.TestSupport.row;
import static com.selrolin.lux.TestSupport.sequencePage;
import static com.selrolin.lux.TestSupport.settle;
import static com.selrolin.lux.TestSupport.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.appevents.AppEventsLogger;
import com.selrolin.lux.R;
import com.selrolin.lux.TestSupport;
import com.selrolin.lux.common.Constants;
import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.database.Sequence;
import com.selrolin.lux.events.BlockMenuEvent;
import com.selrolin.lux.events.CloseMediaEvent;
import com.selrolin.lux.events.ExercisePageEvent;
import com.selrolin.lux.events.SequenceHeaderEvent;
import com.selrolin.lux.events.UpdateCoverAudioEvent;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.adapter.SequenceSubmenuAdapter;
import com.selrolin.lux.ui.fragment.ExercisePageFragment;
import com.selrolin.lux.ui.view.ControlSwipeViewPager;
import com.selrolin.lux.utils.dragAndDropHelper.SequenceSubmenuITHCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SequencesTest {

    @Test
    public void tapInSequencesSubmenuOpensThatSequenceOnce() {
        HomeActivity activity = TestSupport.start();
        RecyclerView list = openSubmenu(activity, R.id.fragment_menu_textView_sequences);
        // Registered only now, so events from starting and opening the submenu are not counted.
        TestSupport.EventLog log = TestSupport.EventLog.register();

        // Row 2 and then row 0 are tapped before the looper runs. Only the first tap opens a page:
        // BlockMenuEvent comes first, then a single ExercisePageEvent for page 3, item 0.
        row(list, 2, R.id.adapter_sequence_submenu_item_layout).performClick();
        row(list, 0, R.id.adapter_sequence_submenu_item_layout).performClick();
        idle();

        assertTrue(log.events.get(0) instanceof BlockMenuEvent);
        assertEquals(new ExercisePageEvent(3, 0), log.events.get(1));
        assertEquals(1, log.of(ExercisePageEvent.class).size());
        assertPage(activity, 3, 0);
        assertEquals(3, pager(activity).getCurrentItem());
        assertEquals("Sequence 3", activity.mCurrentSequence);
        // The submenu container is emptied once the sequence opens.
        assertEquals(0, childCount(activity, R.id.activity_home_submenu_container));
    }

    @Test
    public void dragInSequencesSubmenuStoresOrderAndReloadsPageAtItsNewPlace() {
        HomeActivity activity = TestSupport.start();
        // Sequence 1, row 0, is opened first so there is a page whose index must change when the
        // order changes.
        click(row(openSubmenu(activity, R.id.fragment_menu_textView_sequences), 0, R.id.adapter_sequence_submenu_item_layout));
        RecyclerView list = openSubmenu(activity, R.id.fragment_menu_textView_sequences);

        // Calls onMove directly in place of a touch drag, moving row 0 onto row 1. The menu button
        // then closes the menu before the stored result is read.
        new SequenceSubmenuITHCallback((SequenceSubmenuAdapter) list.getAdapter()).onMove(list,
                list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        click(activity.findViewById(R.id.activity_home_imageButton_menu));

        Realm realm = DatabaseManager.getRealm(activity);
        // Sequence 1 now has position 1 and Sequence 2 has 0, and the changed flag is set. The
        // open page is rebuilt for Sequence 1 at pager index 2, its position plus one for the
        // cover.
        assertEquals(1, realm.where(Sequence.class).equalTo("title", "Sequence 1").findFirst().getPosition());
        assertEquals(0, realm.where(Sequence.class).equalTo("title", "Sequence 2").findFirst().getPosition());
        assertTrue(PreferenceManager.getInSequenceHasChanges(activity));
        ExercisePageFragment page = (ExercisePageFragment) fragmentIn(activity, R.id.main_container);
        assertEquals(2, page.getArguments().getInt(Constants.TAG_BUNDLE_SEQUENCE));
        assertEquals(2, pager(activity).getCurrentItem());
    }

    @Test
    public void mySequenceOpensFavouritesInTheirOrder() {
        HomeActivity activity = TestSupport.start();
        Realm realm = DatabaseManager.getRealm(activity);
        realm.beginTransaction();
        // Only exercises 2 and 5 become favourites. Exercise 5 gets position 1 and exercise 2 gets
        // position 4, so 5 must come first even though its id is higher.
        for (Exercise exercise : realm.where(Exercise.class).findAll()) {
            if (exercise.getExeId() == 2 || exercise.getExeId() == 5) {
                exercise.setExeFavorite(true);
                exercise.setExePosition(exercise.getExeId() == 2 ? 4 : 1);
            }
        }
        realm.commitTransaction();
        openMenu(activity);
        TestSupport.EventLog log = TestSupport.EventLog.register();

        View entry = activity.findViewById(R.id.fragment_menu_textView_my_sequences);
        entry.performClick();
        // Runs only ButterKnife's re-enabling of clicks, so the second tap lands while the menu still slides.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Despite the second tap, the log must hold exactly one ExercisePageEvent, for page 8,
        // item 0.
        entry.performClick();
        idle();

        assertEquals(Collections.singletonList(new ExercisePageEvent(8, 0)), log.of(ExercisePageEvent.class));
        assertEquals("My Sequence", activity.mCurrentSequence);
        assertEquals(8, pager(activity).getCurrentItem());
        RecyclerView pages = sequencePage(activity, 8);
        // Three items: the header plus the two favourites. Item 1 shows exercise 5's first picture
        // and item 2 shows exercise 2's picture.
        assertEquals(3, pages.getAdapter().getItemCount());
        assertEquals(R.drawable.exe_5_1, pictureAt(pages, 1));
        assertEquals(R.drawable.exe_2, pictureAt(pages, 2));
        // My Sequence shows the order icon and hides the sequence info icon.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_exercise_page_imageView_fav_order).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_exercise_page_imageView_new_info).getVisibility());
    }

    @Test
    public void arrowsBrowseSequencesWithTheirIcons() {
        HomeActivity activity = TestSupport.start();
        ControlSwipeViewPager pager = pager(activity);
        TestSupport.EventLog log = TestSupport.EventLog.register();
        // Index where this test's analytics parameters start, so get(logged) reads the one the
        // first arrow tap logs.
        int logged = AppEventsLogger.LOGGED_PARAMS.size();

        click(activity.findViewById(R.id.fragment_exercise_page_imageView_right_arrow));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, activity.mCurrentPage);
        assertEquals(1, log.of(UpdateCoverAudioEvent.class).size());
        // "VVVGG" is a normal sequence: play, info and visual index show; share and order are
        // hidden.
        assertEquals("VVVGG", icons(activity));
        // settle lets the pager finish moving. The CloseMediaEvent, the current sequence title and
        // the logged screen are checked only after it.
        settle(pager);
        assertEquals(1, log.of(CloseMediaEvent.class).size());
        assertEquals("Sequence 1", activity.mCurrentSequence);
        // The logged screen parameter is "Sequence " followed by the sequence title, here
        // "Sequence 1".
        assertEquals("Sequence Sequence 1", AppEventsLogger.LOGGED_PARAMS.get(logged).getString("screen"));

        // Eight taps from page 1 would reach 9 if nothing stopped them. The pager ends on 8, My
        // Sequence.
        for (int i = 0; i < 8; i++) {
            click(activity.findViewById(R.id.fragment_exercise_page_imageView_right_arrow));
        }
        settle(pager);
        assertEquals(8, pager.getCurrentItem());
        assertEquals("My Sequence", activity.mCurrentSequence);
        // "VGGVV": My Sequence shows play, share and order, and hides info and the visual index.
        assertEquals("VGGVV", icons(activity));
    }

    @Test
    public void swipingStopsWhileAnExercisePageShowsAndArrowsStopAtTheCover() {
        HomeActivity activity = TestSupport.start();
        ControlSwipeViewPager pager = pager(activity);
        // The left arrow on the cover leaves the pager at 0.
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_left_arrow));
        assertEquals(0, pager.getCurrentItem());
        swipe(pager, true);
        assertEquals(1, pager.getCurrentItem());
        settle(pager);

        // After SequenceHeaderEvent(3), a swipe leaves the pager on 1 and the right arrow is gone.
        // After SequenceHeaderEvent(4), the next swipe reaches 2.
        TestSupport.bus().post(new SequenceHeaderEvent(3));
        swipe(pager, true);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_exercise_page_imageView_right_arrow).getVisibility());

        TestSupport.bus().post(new SequenceHeaderEvent(4));
        swipe(pager, true);
        assertEquals(2, pager.getCurrentItem());
    }

    private static ControlSwipeViewPager pager(HomeActivity activity) {
        return activity.findViewById(R.id.fragment_exercise_page_viewPager);
    }

    /** Visibility (V/G) of play, info, visual index, share and order. */
    private static String icons(HomeActivity activity) {
        // One character per icon, in the order of the id array below: V when VISIBLE, G for any
        // other visibility.
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.fragment_exercise_page_imageView_play, R.id.fragment_exercise_page_imageView_new_info,
                R.id.fragment_exercise_page_imageView_preview, R.id.fragment_exercise_page_imageView_fav_share,
                R.id.fragment_exercise_page_imageView_fav_order}) {
            out.append(activity.findViewById(id).getVisibility() == View.VISIBLE ? 'V' : 'G');
        }
        return out.toString();
    }

    private static int pictureAt(RecyclerView pages, int position) {
        // Scrolling and then idling lets the holder at that position be laid out and bound before
        // its drawn picture is read.
        pages.scrollToPosition(position);
        idle();
        return TestSupport.drawn(pages, position, R.id.layout_exercise_vertical_imageView_picture);
    }
}
