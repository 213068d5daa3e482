package com.selrolin.lux.ui;

import static com.selrolin.lux.TestSupport.click;
import static com.selrolin.lux.TestSupport.fragmentIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.selrolin.lux.R;
import com.selrolin.lux.TestSupport;
import com.selrolin.lux.common.Constants;
import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.fragment.ExercisePageFragment;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * My Sequence (page 8) with the favourites 2, 5 and 43 stored by an earlier session.
 */
@RunWith(RobolectricTestRunner.class)
public class MySequenceTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void storeFavourites() {
        DatabaseManager.initDatabase(mApp);
        Realm realm = DatabaseManager.getRealm(mApp);
        realm.beginTransaction();
        for (int id : new int[] {43, 2, 5}) {
            exercise(id).setExeFavorite(true);
        }
        realm.commitTransaction();
    }

    @Test
    public void shareSendsNumberedFavouritesAndStoreLink() {
        HomeActivity activity = openMySequence();

        click(activity.findViewById(R.id.fragment_exercise_page_imageView_fav_share));

        Intent chooser = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("My Sequence", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("My Sequence:\n\n1) EXERCISE 2\n\n2) EXERCISE 5\n\n3) STILL REST (IF YOU HAVE TIME)\n\n"
                + "Download the app: \nmarket://details?id=com.selrolin.lux", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void dragInSlideOutStoresOrderAndTapOpensThatFavourite() {
        HomeActivity activity = openMySequence();
        View shade = activity.findViewById(R.id.dark_container);

        click(activity.findViewById(R.id.fragment_exercise_page_imageView_fav_order));
        assertEquals(View.VISIBLE, shade.getVisibility());
        RecyclerView list = activity.findViewById(R.id.fragment_menu_fav_order_recyclerView);
        assertEquals(true, list.isShown());

        drag(list, 0);
        assertEquals(0, exercise(5).getExePosition());
        assertEquals(1, exercise(2).getExePosition());
        assertEquals(2, exercise(43).getExePosition());

        click(list.findViewHolderForAdapterPosition(1).itemView);
        ExercisePageFragment page = (ExercisePageFragment) fragmentIn(activity, R.id.main_container);
        assertEquals(8, page.getArguments().getInt(Constants.TAG_BUNDLE_SEQUENCE));
        assertEquals(2, page.getArguments().getInt(Constants.TAG_BUNDLE_EXERCISE));
        assertEquals(2, firstVisible(activity));
        assertEquals(View.GONE, shade.getVisibility());
    }

    private static HomeActivity openMySequence() {
        HomeActivity activity = TestSupport.start();
        for (int i = 0; i < 8; i++) {
            click(activity.findViewById(R.id.fragment_exercise_page_imageView_right_arrow));
        }
        return activity;
    }

    /** Long-presses row `from` and drags it just past the row below. */
    private static void drag(RecyclerView list, int from) {
        View row = list.findViewHolderForAdapterPosition(from).itemView;
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float to = y + row.getHeight() * 1.2f;
        // The list takes over the touch on the first move and drags from the next one on.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Exercise exercise(int id) {
        return DatabaseManager.getRealm(mApp).where(Exercise.class).equalTo("exeId", id).findFirst();
    }

    /** Adapter position shown by the sequence page that opened (the first one in the view tree). */
    private static int firstVisible(HomeActivity activity) {
        RecyclerView pager = activity.findViewById(R.id.fragment_exercise_page_inside_vertical_viewPager);
        return ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition();
    }
}
