/*
 * Exercises a sequence page's controls with Robolectric: play, the exercise info overlay, the
 * next-picture icon, the sequence info toast, the visual index icon used as "to top", and play on
 * an empty My Sequence. Before each test, an expansion file is written and every MediaPlayer the
 * app creates is recorded. This lets assertions check which track plays, where it is, and whether
 * an older player was ended. Each test starts the activity on one sequence page, taps views by id,
 * and inspects visibility, text and player shadow states.
 */
package com.selrolin.lux.ui;

import static com.selrolin.lux.TestSupport.actOnPageWhileNextIsDraggedIn;
import static com.selrolin.lux.TestSupport.assertPage;
import static com.selrolin.lux.TestSupport.click;
import static com.selrolin.lux.TestSupport.firstVisible;
import static com.selrolin.lux.TestSupport.fragmentIn;
import static com.selrolin.lux.TestSupport.idleFor;
import static com.selrolin.lux.TestSupport.sequencePage;
import static com.selrolin.lux.TestSupport.startOnSequencePage;
import static com.selrolin.lux.TestSupport.swipe;
import static com.selrolin.lux.TestSupport.track;
import static com.selrolin.lux.TestSupport.writeExpansionFile;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrolin.lux.R;
import com.selrolin.lux.TestSupport;
import com.selrolin.lux.common.Constants;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.fragment.ExercisePageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;

/**
 * A sequence page as the user works it: play, exercise info, extra pictures, sequence info and "to top".
 */
@RunWith(RobolectricTestRunner.class)
public class SequencePageTest {

    /**
     * Recorder of the MediaPlayers created during one test; playing() and playingSource() give the
     * one playing now and the source it was set to.
     */
    private TestSupport.Players mPlayers;

    @Before
    public void setUp() throws IOException {
        // The file is written and recording starts before any activity is launched, so no player
        // created by a test is missed.
        writeExpansionFile();
        mPlayers = TestSupport.Players.record(60_000);
    }

    @Test
    public void playIconOpensFirstExerciseAndPlaysIt() {
        HomeActivity activity = startOnSequencePage(1);

        // Play on sequence 1 moves the page to item 1, its first exercise, and starts track(1).
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));

        assertPage(activity, 1, 1);
        assertEquals(1, firstVisible(activity));
        assertEquals(track(1), mPlayers.playingSource());
    }

    @Test
    public void exerciseInfoOpensAndClosesResumingTheTrack() {
        HomeActivity activity = startOnSequencePage(1);
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));
        // The first player is kept because the overlay will end it; its position after a 300 ms
        // idle is the point the track must resume from.
        MediaPlayer before = mPlayers.playing();
        idleFor(300);
        int stoppedAt = before.getCurrentPosition();

        click(activity.findViewById(R.id.layout_exercise_vertical_imageView_text));

        View info = activity.findViewById(R.id.fragment_exercise_page_inside_vertical_relativeLayout_info);
        View bar = activity.findViewById(R.id.fragment_exercise_page_inside_vertical_seekBar_audio);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("About exercise 1.", text(activity, R.id.fragment_exercise_page_inside_vertical_textView_info_1));
        assertEquals("How to do exercise 1.", text(activity, R.id.fragment_exercise_page_inside_vertical_textView_info_2));
        // Opening the info overlay ends the player, leaving its shadow in END, and hides the seek
        // bar.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        assertEquals(View.GONE, bar.getVisibility());

        // The close tap's time is noted so the test can work out how far the resumed player has
        // run since then.
        long closedAt = SystemClock.uptimeMillis();
        click(activity.findViewById(R.id.fragment_exercise_page_inside_vertical_imageView_close_info));

        // The same track again, resumed where the overlay stopped it.
        assertEquals(View.GONE, info.getVisibility());
        assertEquals(track(1), mPlayers.playingSource());
        // The expected position is the stop point plus the time since close. For example, a stop
        // at 300 ms with 40 ms elapsed gives 340.
        assertEquals(stoppedAt + SystemClock.uptimeMillis() - closedAt, mPlayers.playing().getCurrentPosition());
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void nextIconStepsThroughPicturesAndBack() {
        HomeActivity activity = startOnSequencePage(1);
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));
        View next = activity.findViewById(R.id.layout_exercise_vertical_imageView_next);
        ImageView picture = activity.findViewById(R.id.layout_exercise_vertical_imageView_picture);

        // Holds the resource id that each of three next taps leaves in the picture view.
        int[] shown = new int[3];
        for (int i = 0; i < 3; i++) {
            click(next);
            shown[i] = shadowOf(picture.getDrawable()).getCreatedFromResId();
        }

        // Exercise 1 has three pictures: next goes to the second, then the third, then wraps back
        // to the first.
        assertArrayEquals(new int[] {R.drawable.exe_1_2, R.drawable.exe_1_3, R.drawable.exe_1_1}, shown);
    }

    /**
     * The toast shadow from ExercisesTest is installed for this test only.
     */
    @Test
    @Config(shadows = ExercisesTest.TextToastWithView.class)
    public void shownPageTakesTapsAndFadesItsTitleWhileNextPageIsDraggedIn() {
        HomeActivity activity = startOnSequencePage(1);
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));

        // The helper does the drag and the taps on item 1 of page 1. Whatever it leaves playing
        // must be the second track.
        actOnPageWhileNextIsDraggedIn(sequencePage(activity, 1), 1, R.drawable.button_play);

        assertEquals(track(2), mPlayers.playingSource());
    }

    @Test
    public void infoIconShowsAndHidesSequenceDescription() {
        HomeActivity activity = startOnSequencePage(1);
        View icon = activity.findViewById(R.id.fragment_exercise_page_imageView_new_info);
        View overlay = activity.findViewById(R.id.layout_exercise_vertical_view_pager_header_frameLayout_toast);

        // The first tap shows the header toast with the sequence text. The second tap hides it
        // again and clears the text to an empty string.
        click(icon);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("About sequence 1.", text(activity, R.id.layout_exercise_vertical_view_pager_header_textView_info));

        click(icon);
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals("", text(activity, R.id.layout_exercise_vertical_view_pager_header_textView_info));
    }

    @Test
    public void toTopReturnsFromExerciseToSequenceHeader() {
        HomeActivity activity = startOnSequencePage(1);
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));
        MediaPlayer player = mPlayers.playing();
        View play = activity.findViewById(R.id.fragment_exercise_page_imageView_play);
        // Play is hidden while an exercise shows, so its VISIBLE state later proves the page went
        // back to the header.
        assertEquals(View.GONE, play.getVisibility());

        // On an exercise item the preview icon acts as "to top". It scrolls to item 0, ends the
        // player, restores the header icons and resets mCurrentExercise to 0.
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_preview));

        assertEquals(0, firstVisible(activity));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_exercise_page_imageView_new_info).getVisibility());
        assertEquals(0, activity.mCurrentExercise);
        // The sequence pager takes a finger swipe again, as after closing a sequence.
        ViewPager pager = activity.findViewById(R.id.fragment_exercise_page_viewPager);
        // Moving forward from page 1 to 2 shows that swiping, blocked while an exercise showed,
        // works again.
        swipe(pager, true);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void playOnEmptyMySequencePlaysNothing() {
        HomeActivity activity = startOnSequencePage(8);

        // No favourites are stored in this test, so play on My Sequence has nothing to open.
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));

        ExercisePageFragment page = (ExercisePageFragment) fragmentIn(activity, R.id.main_container);
        assertEquals(8, page.getArguments().getInt(Constants.TAG_BUNDLE_SEQUENCE));
        // No created player may be STARTED; if none was created the loop simply passes.
        for (MediaPlayer player : mPlayers.created) {
            assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        }
        // The header still shows: its My Sequence icons and arrows stay, and it can be swiped back.
        for (int id : new int[] {R.id.fragment_exercise_page_imageView_play, R.id.fragment_exercise_page_imageView_fav_share,
                R.id.fragment_exercise_page_imageView_fav_order, R.id.fragment_exercise_page_imageView_left_arrow}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        ViewPager pager = activity.findViewById(R.id.fragment_exercise_page_viewPager);
        // A backward swipe from page 8 reaches 7, so the pager still takes swipes.
        swipe(pager, false);
        assertEquals(7, pager.getCurrentItem());
    }

    @Test
    public void nextIconHiddenOnSinglePictureExercise() {
        // Play on sequence 5 opens an exercise whose next icon must be GONE.
        HomeActivity activity = startOnSequencePage(5);

        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));

        assertEquals(View.GONE, activity.findViewById(R.id.layout_exercise_vertical_imageView_next).getVisibility());
    }

    /**
     * Reads a view's text as a String; a view with this id that is not a TextView fails with
     * ClassCastException.
     */
    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
