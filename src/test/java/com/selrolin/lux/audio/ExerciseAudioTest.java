package com.selrolin.lux.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Exercise audio from the expansion zip: inside a sequence (J16) and in the all-exercises pager (J10).
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseAudioTest {

    private final List<MediaPlayer> mPlayers = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        // Robolectric has no obb folder until an external storage dir exists.
        ShadowEnvironment.addExternalDir("sdcard");
        writeExpansionZip(RuntimeEnvironment.getApplication());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayers.add(player));
        // A source is keyed by the first 8 bytes the player would read, e.g. "track-07".
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            ByteBuffer head = ByteBuffer.allocate(8);
            try {
                new FileInputStream(fd).getChannel().read(head, offset);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new String(head.array(), 0, head.position(), StandardCharsets.ISO_8859_1);
        });
    }

    @Test
    public void sequencePlaysEachExerciseAndResumes() {
        HomeActivity activity = TestSupport.start();
        TestSupport.click(activity.findViewById(R.id.fragment_exercise_page_imageView_right_arrow));
        settle(activity.findViewById(R.id.fragment_exercise_page_viewPager));
        TestSupport.click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));
        assertEquals(track(1), playing());

        // Play/pause on the page, then drag the seek bar to half of the 10 s track.
        View page = currentSequencePage(activity).getView();
        RecyclerView pager = page.findViewById(R.id.fragment_exercise_page_inside_vertical_viewPager);
        View play = pager.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_exercise_vertical_imageView_play);
        TestSupport.click(play);
        assertNull(playing());
        TestSupport.click(play);
        assertEquals(track(1), playing());
        SeekBar bar = page.findViewById(R.id.fragment_exercise_page_inside_vertical_seekBar_audio);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(50);
        listener.onStopTrackingTouch(bar);
        TestSupport.idle();
        assertEquals(5000, player().getCurrentPosition());
        idleFor(250);

        // The menu fades the audio; a sequence reorder reloads the page on close, resuming the track.
        TestSupport.click(activity.findViewById(R.id.activity_home_imageButton_menu));
        assertNull(playing());
        int saved = PreferenceManager.getTimeOnStop(activity);
        assertTrue(saved >= 5000);
        TestSupport.finishAnimations(activity.getWindow().getDecorView());
        TestSupport.click(activity.findViewById(R.id.fragment_menu_textView_sequences));
        TestSupport.finishAnimations(activity.getWindow().getDecorView());
        RecyclerView sequences = activity.findViewById(R.id.fragment_submenu_recyclerView);
        ((SequenceSubmenuAdapter) sequences.getAdapter()).onItemMove(1, 2);
        TestSupport.click(activity.findViewById(R.id.activity_home_imageButton_menu));
        assertEquals(track(1), playing());
        assertTrue(player().getCurrentPosition() >= saved);
        assertFalse(PreferenceManager.getExerciseHasTime(activity));

        // Each track's end plays the next exercise (1,2,3,4,5,43); after the last the header returns.
        idleFor(5000);
        assertEquals(track(2), playing());
        idleFor(5 * 10_000);
        assertNull(playing());
        page = currentSequencePage(activity).getView();
        pager = page.findViewById(R.id.fragment_exercise_page_inside_vertical_viewPager);
        assertEquals(0, ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, page.findViewById(R.id.fragment_exercise_page_inside_vertical_seekBar_audio).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_exercise_page_imageView_play).getVisibility());

        // A swipe settling on the third exercise plays its track.
        pager.smoothScrollToPosition(3);
        TestSupport.idle();
        assertEquals(track(3), playing());
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_exercise_page_imageView_play).getVisibility());
    }

    @Test
    public void allExercisesPagerPlaysToTheEnd() {
        HomeActivity activity = TestSupport.start();
        TestSupport.click(activity.findViewById(R.id.activity_home_imageButton_menu));
        TestSupport.finishAnimations(activity.getWindow().getDecorView());
        TestSupport.click(activity.findViewById(R.id.fragment_menu_textView_exercises));
        TestSupport.finishAnimations(activity.getWindow().getDecorView());
        RecyclerView rows = activity.findViewById(R.id.fragment_submenu_recyclerView);
        rows.scrollToPosition(39);
        TestSupport.idle();
        TestSupport.click(rows.findViewHolderForAdapterPosition(39).itemView.findViewById(R.id.adapter_exercise_submenu_item_layout));
        assertEquals(track(39), playing());     // row 39 is exercise 40, which shares track 39

        idleFor(10_000);
        assertEquals(track(41), playing());
        idleFor(2 * 10_000);
        assertNull(playing());
        RecyclerView pager = TestSupport.fragmentIn(activity, R.id.main_container).getView()
                .findViewById(R.id.fragment_exercise_page_inside_vertical_viewPager);
        TestSupport.click(pager.findViewHolderForAdapterPosition(41).itemView.findViewById(R.id.layout_exercise_vertical_imageView_play));
        assertEquals(track(42), playing());
    }

    /** Lets the pager's smooth scroll finish as frames would (Robolectric draws none), so it reports idle. */
    private static void settle(ViewPager pager) {
        idleFor(1000);
        pager.computeScroll();
        pager.computeScroll();
        TestSupport.idle();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Fragment currentSequencePage(HomeActivity activity) {
        for (Fragment f : TestSupport.fragmentIn(activity, R.id.main_container).getChildFragmentManager().getFragments()) {
            if (f.isMenuVisible()) {
                return f;
            }
        }
        throw new AssertionError("no current page");
    }

    /** The one player that is playing, or null when none is. */
    private MediaPlayer player() {
        MediaPlayer found = null;
        for (MediaPlayer player : mPlayers) {
            if (shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED) {
                assertNull("two players playing", found);
                found = player;
            }
        }
        return found;
    }

    private DataSource playing() {
        return player() == null ? null : shadowOf(player()).getDataSource();
    }

    private static DataSource track(int id) {
        return DataSource.toDataSource(String.format("track-%02d", id));
    }

    /** Writes the main expansion file: a zip of stored entries audio/N_UK.mp3 that begin "track-NN". */
    private static void writeExpansionZip(Context context) throws IOException {
        File file = new File(context.getObbDir(), "main.4.com.selrolin.lux.obb");
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (int id = 1; id <= 43; id++) {
                byte[] data = String.format("track-%02d of the expansion file", id).getBytes(StandardCharsets.US_ASCII);
                ZipEntry entry = new ZipEntry("audio/" + id + "_UK.mp3");
                CRC32 crc = new CRC32();
                crc.update(data);
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(data.length);
                entry.setCrc(crc.getValue());
                zip.putNextEntry(entry);
                zip.write(data);
                zip.closeEntry();
            }
        }
    }
}
