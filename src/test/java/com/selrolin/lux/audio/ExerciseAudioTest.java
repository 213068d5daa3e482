/*
 * Checks exercise audio played from the expansion zip, inside a sequence page and in the pager
 * opened from the all-exercises submenu. Each test writes the zip and records every media player,
 * then moves the Robolectric clock forward by hand, so a track's source, position and release can
 * be read back. Tracks last 10,000 ms here, which fixes how far each idleFor call moves through a
 * playlist.
 */
package com.selrolin.lux.audio;

import static com.selrolin.lux.TestSupport.click;
import static com.selrolin.lux.TestSupport.fragmentIn;
import static com.selrolin.lux.TestSupport.idle;
import static com.selrolin.lux.TestSupport.idleFor;
import static com.selrolin.lux.TestSupport.openMenu;
import static com.selrolin.lux.TestSupport.openSubmenu;
import static com.selrolin.lux.TestSupport.row;
import static com.selrolin.lux.TestSupport.settle;
import static com.selrolin.lux.TestSupport.startOnSequencePage;
import static com.selrolin.lux.TestSupport.track;
import static com.selrolin.lux.TestSupport.writeExpansionFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.selrolin.lux.R;
import com.selrolin.lux.TestSupport;
import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.ui.adapter.SequenceSubmenuAdapter;
import com.selrolin.lux.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

/**
 * Exercise audio from the expansion zip: inside a sequence (J16) and in the all-exercises pager (J10).
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseAudioTest {

    private TestSupport.Players mPlayers;

    @Before
    public void setUp() throws IOException {
        writeExpansionFile();
        // The argument is each track's length in ms: 10,000 makes seek bar progress 50 equal 5,000
        // ms.
        mPlayers = TestSupport.Players.record(10_000);
    }

    @Test
    public void sequencePlaysEachExerciseAndResumes() {
        HomeActivity activity = startOnSequencePage(1);
        settle(activity.findViewById(R.id.fragment_exercise_page_viewPager));
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));
        assertEquals(track(1), mPlayers.playingSource());

        // Play/pause on the page, then drag the seek bar to half of the 10 s track.
        View page = currentSequencePage(activity).getView();
        RecyclerView pager = page.findViewById(R.id.fragment_exercise_page_inside_vertical_viewPager);
        // Row 0 is the header the pager returns to at the end, so row 1 is the first exercise.
        View play = row(pager, 1, R.id.layout_exercise_vertical_imageView_play);
        click(play);
        assertNull(mPlayers.playingSource());
        click(play);
        assertEquals(track(1), mPlayers.playingSource());
        SeekBar bar = page.findViewById(R.id.fragment_exercise_page_inside_vertical_seekBar_audio);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // The listener calls are replayed in touch order, so the app sees a whole drag rather than
        // a bare progress change.
        listener.onStartTrackingTouch(bar);
        bar.setProgress(50);
        listener.onStopTrackingTouch(bar);
        idle();
        assertEquals(5000, mPlayers.playing().getCurrentPosition());
        // Lets 250 ms of playback pass, so the position the fade stores below is at least 5,000
        // ms.
        idleFor(250);

        // The menu fades the audio; a sequence reorder reloads the page on close, resuming the track.
        openMenu(activity);
        assertNull(mPlayers.playingSource());
        int saved = PreferenceManager.getTimeOnStop(activity);
        assertTrue(saved >= 5000);
        click(activity.findViewById(R.id.fragment_menu_textView_sequences));
        RecyclerView sequences = activity.findViewById(R.id.fragment_submenu_recyclerView);
        ((SequenceSubmenuAdapter) sequences.getAdapter()).onItemMove(1, 2);
        click(activity.findViewById(R.id.activity_home_imageButton_menu));
        assertEquals(track(1), mPlayers.playingSource());
        assertTrue(mPlayers.playing().getCurrentPosition() >= saved);
        assertFalse(PreferenceManager.getExerciseHasTime(activity));

        // Each track's end plays the next exercise (1,2,3,4,5,43); after the last the header returns.
        idleFor(5000);
        // Less than 5,000 ms of track 1 remained after the seek and the 250 ms wait, so this wait
        // ends it and the next exercise starts.
        assertEquals(track(2), mPlayers.playingSource());
        // Exactly one tick callback is queued while a track plays, and none once the playlist has
        // ended.
        assertEquals(1, TestSupport.pendingTicks(currentSequencePage(activity)));
        // Five more 10,000 ms tracks, exercises 2, 3, 4, 5 and 43, end the playlist.
        idleFor(5 * 10_000);
        assertNull(mPlayers.playingSource());
        page = currentSequencePage(activity).getView();
        pager = page.findViewById(R.id.fragment_exercise_page_inside_vertical_viewPager);
        assertEquals(0, ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, page.findViewById(R.id.fragment_exercise_page_inside_vertical_seekBar_audio).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_exercise_page_imageView_play).getVisibility());
        assertEquals(0, TestSupport.pendingTicks(currentSequencePage(activity)));

        // A swipe settling on the third exercise plays its track.
        pager.smoothScrollToPosition(3);
        // Idling lets the scroll settle; position 3 is the third exercise because position 0 is
        // the header.
        idle();
        assertEquals(track(3), mPlayers.playingSource());
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_exercise_page_imageView_play).getVisibility());
    }

    @Test
    public void allExercisesPagerPlaysToTheEnd() {
        ActivityController<HomeActivity> controller = TestSupport.launch();
        HomeActivity activity = controller.get();
        RecyclerView rows = openSubmenu(activity, R.id.fragment_menu_textView_exercises);
        // Row 39 is scrolled into view first so its view holder exists when row() looks it up.
        rows.scrollToPosition(39);
        idle();
        click(row(rows, 39, R.id.adapter_exercise_submenu_item_layout));
        assertEquals(track(39), mPlayers.playingSource());     // row 39 is exercise 40, which shares track 39

        idleFor(10_000);
        assertEquals(track(41), mPlayers.playingSource());
        assertEquals(1, TestSupport.pendingTicks(fragmentIn(activity, R.id.main_container)));
        // Two more whole tracks end the list.
        idleFor(2 * 10_000);
        assertNull(mPlayers.playingSource());
        assertEquals(0, TestSupport.pendingTicks(fragmentIn(activity, R.id.main_container)));
        RecyclerView pager = fragmentIn(activity, R.id.main_container).getView()
                .findViewById(R.id.fragment_exercise_page_inside_vertical_viewPager);
        // A row's own play button restarts playback after the end, here on track 42.
        click(row(pager, 41, R.id.layout_exercise_vertical_imageView_play));
        assertEquals(track(42), mPlayers.playingSource());
        // Destroying the activity must release every player it made.
        controller.pause().stop().destroy();
        assertTrue(mPlayers.allReleased());
    }

    /**
     * The outer ViewPager's fragment adapter marks only the shown child as menu-visible, so that
     * flag picks the current sequence page.
     */
    private static Fragment currentSequencePage(HomeActivity activity) {
        for (Fragment f : fragmentIn(activity, R.id.main_container).getChildFragmentManager().getFragments()) {
            if (f.isMenuVisible()) {
                return f;
            }
        }
        throw new AssertionError("no current page");
    }
}
