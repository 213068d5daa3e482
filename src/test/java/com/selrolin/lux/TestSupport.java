package com.selrolin.lux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrolin.lux.common.Constants;
import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.fragment.ExercisePageFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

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
 * Starts the app as its host does and acts on it as a user would.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static HomeActivity start() {
        return launch().get();
    }

    /** Starts the app as the launcher does, with an (empty) obb folder as a device has. */
    public static ActivityController<HomeActivity> launch() {
        ShadowEnvironment.addExternalDir("sdcard");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return controller;
    }

    /** Starts the app and taps the right arrow until the sequence pager shows the given page. */
    public static HomeActivity startOnSequencePage(int page) {
        HomeActivity activity = start();
        for (int i = 0; i < page; i++) {
            click(activity.findViewById(R.id.fragment_exercise_page_imageView_right_arrow));
        }
        return activity;
    }

    /**
     * Runs what is due on the main looper. Robolectric steps every view animation (startAnimation or
     * setAnimation) to its end on this looper, listeners included: the menu slides and the cover fade end
     * here; one with a start offset (the exercise title's fade) waits until idleFor() passes the offset.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many runs of a fragment's progress ticker (its mUpdateTimeTask) wait on the main looper. */
    public static int pendingTicks(Fragment fragment) {
        Runnable ticker = ReflectionHelpers.getField(fragment, "mUpdateTimeTask");
        int count = 0;
        Message message = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; message != null; message = ReflectionHelpers.getField(message, "next")) {
            if (message.getCallback() == ticker) {
                count++;
            }
        }
        return count;
    }

    /** Moves the main looper's clock on, running what falls due (handler delays, track ends). */
    public static void idleFor(long milliseconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }

    /** Lets a smooth page change finish as the drawing loop would (Robolectric draws none), so the pager reports IDLE. */
    public static void settle(ViewPager pager) {
        idleFor(1000);
        pager.computeScroll();
        pager.computeScroll();
        idle();
    }

    /** Drags a finger from one edge of the pager to the other: right to left (next page) or left to right. */
    public static void swipe(ViewPager pager, boolean toNext) {
        long time = SystemClock.uptimeMillis();
        int width = pager.getWidth();
        int y = pager.getHeight() / 2;
        float from = toNext ? width - 10 : 10;
        float to = toNext ? 10 : width - 10;
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 10; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, from + step * (to - from) / 10f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, to, y, 0));
        idle();
    }

    /**
     * Puts a finger on the middle of a vertical pager and drags it up by the given share of the pager's height,
     * keeping it down: the next page comes partly into view and is bound.
     */
    public static void dragUp(RecyclerView pager, float share) {
        touch(pager, MotionEvent.ACTION_DOWN, 0);
        for (int step = 1; step <= 10; step++) {
            touch(pager, MotionEvent.ACTION_MOVE, share * step / 10);
        }
    }

    /** Lifts the finger of dragUp() where it has moved up by the given share: past 15 % the pager pages on. */
    public static void lift(RecyclerView pager, float share) {
        touch(pager, MotionEvent.ACTION_MOVE, share);
        touch(pager, MotionEvent.ACTION_UP, share);
        idle();
    }

    private static void touch(RecyclerView pager, int action, float share) {
        long time = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, action, pager.getWidth() / 2f, pager.getHeight() * (0.5f - share), 0));
    }

    /**
     * Acts on exercise 1's playing page at the given position of a vertical pager while the finger of dragUp() holds
     * the next page partly in: next steps this page's own pictures on, play pauses it (showing playIcon) and the
     * heart marks it. Lifted once the next page's title has faded, the pager shows that page with its title again,
     * which fades while the page after is dragged in.
     */
    public static void actOnPageWhileNextIsDraggedIn(RecyclerView pages, int position, int playIcon) {
        click(row(pages, position, R.id.layout_exercise_vertical_imageView_next));
        dragUp(pages, 0.1f);
        click(row(pages, position, R.id.layout_exercise_vertical_imageView_next));
        assertEquals(R.drawable.exe_1_3, drawn(pages, position, R.id.layout_exercise_vertical_imageView_picture));
        assertEquals(View.GONE, row(pages, position, R.id.layout_exercise_vertical_imageView_picture_for_animation).getVisibility());
        click(row(pages, position, R.id.layout_exercise_vertical_imageView_play));
        assertEquals(playIcon, drawn(pages, position, R.id.layout_exercise_vertical_imageView_play));
        click(row(pages, position, R.id.layout_exercise_vertical_imageView_favorite));
        assertEquals(R.drawable.button_favouritemarked, drawn(pages, position, R.id.layout_exercise_vertical_imageView_favorite));

        idleFor(3000);
        lift(pages, 0.5f);
        View title = row(pages, position + 1, R.id.layout_exercise_vertical_imageView_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        dragUp(pages, 0.1f);
        idleFor(3000);
        assertEquals(View.GONE, title.getVisibility());
        lift(pages, 0.1f);
    }

    /** The resource id of the drawable an image view in a row of a list was made from. */
    public static int drawn(RecyclerView list, int position, int imageViewId) {
        return shadowOf(((ImageView) row(list, position, imageViewId)).getDrawable()).getCreatedFromResId();
    }

    public static EventBus bus() {
        return SelroLinApplication.getInstance().getApplicationComponent().bus();
    }

    public static Fragment fragmentIn(HomeActivity activity, int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    public static int childCount(HomeActivity activity, int containerId) {
        return ((ViewGroup) activity.findViewById(containerId)).getChildCount();
    }

    /** Clicks a view and lets the app handle what the click posted. */
    public static void click(View view) {
        // ButterKnife 7's DebouncingOnClickListener shares one flag that view.post() sets back: never click a view that has left the window.
        view.performClick();
        idle();
    }

    /** Opens the side menu with its button. */
    public static void openMenu(HomeActivity activity) {
        click(activity.findViewById(R.id.activity_home_imageButton_menu));
    }

    /** Opens the side menu and the submenu of the given entry; returns the submenu's list. */
    public static RecyclerView openSubmenu(HomeActivity activity, int entryId) {
        openMenu(activity);
        click(activity.findViewById(entryId));
        return activity.findViewById(R.id.fragment_submenu_recyclerView);
    }

    /** The view with the given id in the row at the given adapter position (the row itself when it has that id). */
    public static <T extends View> T row(RecyclerView list, int position, int viewId) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /** The vertical pager of the sequence on the given page of the sequence pager. */
    public static RecyclerView sequencePage(HomeActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.fragment_exercise_page_viewPager);
        Fragment inside = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return inside.getView().findViewById(R.id.fragment_exercise_page_inside_vertical_viewPager);
    }

    /** Adapter position shown by the sequence page that opened (the first one in the view tree). */
    public static int firstVisible(HomeActivity activity) {
        RecyclerView pager = activity.findViewById(R.id.fragment_exercise_page_inside_vertical_viewPager);
        return ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /** The main container holds the sequence pager opened on this sequence and exercise. */
    public static void assertPage(HomeActivity activity, int sequence, int exercise) {
        Fragment page = fragmentIn(activity, R.id.main_container);
        assertTrue(page instanceof ExercisePageFragment);
        assertEquals(sequence, page.getArguments().getInt(Constants.TAG_BUNDLE_SEQUENCE));
        assertEquals(exercise, page.getArguments().getInt(Constants.TAG_BUNDLE_EXERCISE));
    }

    public static Exercise exercise(Context context, int id) {
        return DatabaseManager.getRealm(context).where(Exercise.class).equalTo("exeId", id).findFirst();
    }

    /**
     * Where the app looks for its main expansion file. Robolectric has no obb folder (getObbDir() is null, which
     * would put the file in the working directory) until an external storage dir exists, so this adds one.
     */
    public static File expansionFile() {
        ShadowEnvironment.addExternalDir("sdcard");
        Context app = RuntimeEnvironment.getApplication();
        return new File(app.getObbDir(), "main.4." + app.getPackageName() + ".obb");
    }

    /** Writes the main expansion file: a zip of stored entries audio/N_UK.mp3 (N = 1..43) that begin "track-NN". */
    public static void writeExpansionFile() throws IOException {
        File file = expansionFile();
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

    /** The source a player holds while it plays exercise id's track from writeExpansionFile()'s file. */
    public static DataSource track(int id) {
        return DataSource.toDataSource(String.format("track-%02d", id));
    }

    /**
     * Records every media player the app makes. A player's source is keyed by the first 8 bytes it would read,
     * e.g. "track-07".
     */
    public static final class Players {
        public final List<MediaPlayer> created = new ArrayList<>();

        /** Starts recording; every source plays for trackMillis. */
        public static Players record(int trackMillis) {
            Players players = new Players();
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(trackMillis, 0));
            ShadowMediaPlayer.setCreateListener((player, shadow) -> players.created.add(player));
            DataSource.setFileDescriptorTransform((fd, offset) -> {
                ByteBuffer head = ByteBuffer.allocate(8);
                try {
                    new FileInputStream(fd).getChannel().read(head, offset);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return new String(head.array(), 0, head.position(), StandardCharsets.ISO_8859_1);
            });
            return players;
        }

        /** The one player that is playing, or null when none is. */
        public MediaPlayer playing() {
            MediaPlayer found = null;
            for (MediaPlayer player : created) {
                if (shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED) {
                    assertNull("two players playing", found);
                    found = player;
                }
            }
            return found;
        }

        /** True when every player made so far has been released. */
        public boolean allReleased() {
            for (MediaPlayer player : created) {
                if (shadowOf(player).getState() != ShadowMediaPlayer.State.END) {
                    return false;
                }
            }
            return true;
        }

        /** The source of the one player that is playing, or null when none is. */
        public DataSource playingSource() {
            MediaPlayer player = playing();
            return player == null ? null : shadowOf(player).getDataSource();
        }
    }

    /** Records every event posted on the app's bus. */
    public static final class EventLog {
        public final List<Object> events = new ArrayList<>();

        public static EventLog register() {
            EventLog log = new EventLog();
            bus().register(log);
            return log;
        }

        @Subscribe
        public void onEvent(Object event) {
            events.add(event);
        }

        @SuppressWarnings("unchecked")
        public <T> List<T> of(Class<T> type) {
            List<T> found = new ArrayList<>();
            for (Object event : events) {
                if (type.isInstance(event)) {
                    found.add((T) event);
                }
            }
            return found;
        }
    }
}
