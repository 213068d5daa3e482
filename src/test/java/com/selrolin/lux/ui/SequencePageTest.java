package com.selrolin.lux.ui;

import static com.selrolin.lux.TestSupport.click;
import static com.selrolin.lux.TestSupport.fragmentIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
 * A sequence page as the user works it: play, exercise info, extra pictures, sequence info and "to top".
 */
@RunWith(RobolectricTestRunner.class)
public class SequencePageTest {

    private final List<MediaPlayer> mPlayers = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        writeExpansionFile(1, 2, 3, 4, 5, 43);
        // A track is known by its entry's content: its own name and a line end.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            ByteBuffer buffer = ByteBuffer.allocate(16);
            try {
                new FileInputStream(fd).getChannel().read(buffer, offset);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new String(buffer.array(), StandardCharsets.US_ASCII).split("\n")[0];
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayers.add(player));
    }

    @Test
    public void playIconOpensFirstExerciseAndPlaysIt() {
        HomeActivity activity = openPage(1);

        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));

        ExercisePageFragment page = (ExercisePageFragment) fragmentIn(activity, R.id.main_container);
        assertEquals(1, page.getArguments().getInt(Constants.TAG_BUNDLE_SEQUENCE));
        assertEquals(1, page.getArguments().getInt(Constants.TAG_BUNDLE_EXERCISE));
        assertEquals(1, firstVisible(activity));
        assertEquals(DataSource.toDataSource("audio/1_UK.mp3"), shadowOf(playing()).getDataSource());
    }

    @Test
    public void exerciseInfoOpensAndClosesResumingTheTrack() {
        HomeActivity activity = openPage(1);
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));
        MediaPlayer before = playing();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        int stoppedAt = before.getCurrentPosition();

        click(activity.findViewById(R.id.layout_exercise_vertical_imageView_text));

        View info = activity.findViewById(R.id.fragment_exercise_page_inside_vertical_relativeLayout_info);
        View bar = activity.findViewById(R.id.fragment_exercise_page_inside_vertical_seekBar_audio);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("About exercise 1.", text(activity, R.id.fragment_exercise_page_inside_vertical_textView_info_1));
        assertEquals("How to do exercise 1.", text(activity, R.id.fragment_exercise_page_inside_vertical_textView_info_2));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        assertEquals(View.GONE, bar.getVisibility());

        long closedAt = SystemClock.uptimeMillis();
        click(activity.findViewById(R.id.fragment_exercise_page_inside_vertical_imageView_close_info));

        // The same track again, resumed where the overlay stopped it.
        assertEquals(View.GONE, info.getVisibility());
        assertEquals(DataSource.toDataSource("audio/1_UK.mp3"), shadowOf(playing()).getDataSource());
        assertEquals(stoppedAt + SystemClock.uptimeMillis() - closedAt, playing().getCurrentPosition());
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void nextIconStepsThroughPicturesAndBack() {
        HomeActivity activity = openPage(1);
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));
        View next = activity.findViewById(R.id.layout_exercise_vertical_imageView_next);
        ImageView picture = activity.findViewById(R.id.layout_exercise_vertical_imageView_picture);

        int[] shown = new int[3];
        for (int i = 0; i < 3; i++) {
            click(next);
            TestSupport.finishAnimations(activity.getWindow().getDecorView());
            shown[i] = shadowOf(picture.getDrawable()).getCreatedFromResId();
        }

        assertArrayEquals(new int[] {R.drawable.exe_1_2, R.drawable.exe_1_3, R.drawable.exe_1_1}, shown);
    }

    @Test
    public void infoIconShowsAndHidesSequenceDescription() {
        HomeActivity activity = openPage(1);
        View icon = activity.findViewById(R.id.fragment_exercise_page_imageView_new_info);
        View overlay = activity.findViewById(R.id.layout_exercise_vertical_view_pager_header_frameLayout_toast);

        click(icon);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("About sequence 1.", text(activity, R.id.layout_exercise_vertical_view_pager_header_textView_info));

        click(icon);
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals("", text(activity, R.id.layout_exercise_vertical_view_pager_header_textView_info));
    }

    @Test
    public void toTopReturnsFromExerciseToSequenceHeader() {
        HomeActivity activity = openPage(1);
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));
        MediaPlayer player = playing();
        View play = activity.findViewById(R.id.fragment_exercise_page_imageView_play);
        assertEquals(View.GONE, play.getVisibility());

        click(activity.findViewById(R.id.fragment_exercise_page_imageView_preview));

        assertEquals(0, firstVisible(activity));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_exercise_page_imageView_new_info).getVisibility());
        assertEquals(0, activity.mCurrentExercise);
    }

    @Test
    public void playOnEmptyMySequencePlaysNothing() {
        HomeActivity activity = openPage(8);

        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));

        ExercisePageFragment page = (ExercisePageFragment) fragmentIn(activity, R.id.main_container);
        assertEquals(8, page.getArguments().getInt(Constants.TAG_BUNDLE_SEQUENCE));
        for (MediaPlayer player : mPlayers) {
            assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        }
    }

    @Test
    public void nextIconHiddenOnSinglePictureExercise() {
        HomeActivity activity = openPage(5);

        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));

        assertEquals(View.GONE, activity.findViewById(R.id.layout_exercise_vertical_imageView_next).getVisibility());
    }

    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The one player that plays. */
    private MediaPlayer playing() {
        List<MediaPlayer> playing = new ArrayList<>();
        for (MediaPlayer player : mPlayers) {
            if (shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED) {
                playing.add(player);
            }
        }
        assertEquals(1, playing.size());
        return playing.get(0);
    }

    private static HomeActivity openPage(int page) {
        HomeActivity activity = TestSupport.start();
        for (int i = 0; i < page; i++) {
            click(activity.findViewById(R.id.fragment_exercise_page_imageView_right_arrow));
        }
        return activity;
    }

    private static int firstVisible(HomeActivity activity) {
        RecyclerView pager = activity.findViewById(R.id.fragment_exercise_page_inside_vertical_viewPager);
        return ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /** The expansion zip with stored entries audio/N_UK.mp3 whose content is the entry name. */
    private static void writeExpansionFile(int... ids) throws IOException {
        ShadowEnvironment.addExternalDir("sdcard");
        File obb = new File(RuntimeEnvironment.getApplication().getObbDir(), "main.4.com.selrolin.lux.obb");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(obb))) {
            for (int id : ids) {
                byte[] data = ("audio/" + id + "_UK.mp3\n").getBytes(StandardCharsets.US_ASCII);
                ZipEntry entry = new ZipEntry("audio/" + id + "_UK.mp3");
                CRC32 crc = new CRC32();
                crc.update(data);
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(data.length);
                entry.setCrc(crc.getValue());
                zip.putNextEntry(entry);
                zip.write(data);
            }
        }
    }
}
