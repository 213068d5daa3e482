/*
 * Drives My Sequence, sequence page 8, under Robolectric after storeFavourites has marked
 * exercises 43, 2 and 5 as favourites in Realm. One test taps share and unpacks the chooser intent
 * to check the plain-text message. The other test opens the order slide-out and drags the first
 * row down one place with synthetic touch events. It then checks the stored positions, taps a row,
 * and checks the page that opens and the slide-out that page brings.
 */
package com.selrolin.lux.ui;

import static com.selrolin.lux.TestSupport.assertPage;
import static com.selrolin.lux.TestSupport.click;
import static com.selrolin.lux.TestSupport.exercise;
import static com.selrolin.lux.TestSupport.firstVisible;
import static com.selrolin.lux.TestSupport.idleFor;
import static com.selrolin.lux.TestSupport.startOnSequencePage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.selrolin.lux.R;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.ui.activity.HomeActivity;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My Sequence (page 8) with the favourites 2, 5 and 43 stored by an earlier session.
 */
@RunWith(RobolectricTestRunner.class)
public class MySequenceTest {

    /**
     * Robolectric's application, used by the Realm setup, by the exercise(...) lookups and by the
     * shadow that records started activities.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void storeFavourites() {
        // The database is initialised before getRealm is asked for it. The ids are written out of
        // order, so the expected share text below shows that the list does not follow write order.
        DatabaseManager.initDatabase(mApp);
        Realm realm = DatabaseManager.getRealm(mApp);
        // setExeFavorite changes managed Realm objects, so it runs inside a write transaction; the
        // commit makes the favourites visible to the activity each test starts afterwards.
        realm.beginTransaction();
        for (int id : new int[] {43, 2, 5}) {
            exercise(mApp, id).setExeFavorite(true);
        }
        realm.commitTransaction();
    }

    @Test
    public void shareSendsNumberedFavouritesAndStoreLink() {
        HomeActivity activity = startOnSequencePage(8);

        click(activity.findViewById(R.id.fragment_exercise_page_imageView_fav_share));

        // getNextStartedActivity gives the chooser that the share tap started; the SEND intent the
        // user would pick from is nested inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("My Sequence", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Favourites are numbered from 1 with blank lines between them. Exercises 2 and 5 come
        // first, and the third entry is the one left from the three stored, 43. The text ends with
        // a market link built from the app's package id.
        assertEquals("My Sequence:\n\n1) EXERCISE 2\n\n2) EXERCISE 5\n\n3) STILL REST (IF YOU HAVE TIME)\n\n"
                + "Download the app: \nmarket://details?id=com.selrolin.lux", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void dragInSlideOutStoresOrderAndTapOpensThatFavourite() {
        HomeActivity activity = startOnSequencePage(8);
        View shade = activity.findViewById(R.id.dark_container);

        // The order icon shows the dark shade and the reorder list; both are checked so the later
        // GONE assertion means the tap really closed them.
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_fav_order));
        assertEquals(View.VISIBLE, shade.getVisibility());
        RecyclerView list = activity.findViewById(R.id.fragment_menu_fav_order_recyclerView);
        assertEquals(true, list.isShown());

        // The rows start as 2, 5, 43. Moving row 0 past row 1 gives 5, 2, 43, stored as zero-based
        // positions 0, 1 and 2.
        drag(list, 0);
        assertEquals(0, exercise(mApp, 5).getExePosition());
        assertEquals(1, exercise(mApp, 2).getExePosition());
        assertEquals(2, exercise(mApp, 43).getExePosition());

        // Adapter row 1 now holds exercise 2. Opening it lands on item 2 of page 8, because item 0
        // of a sequence page is its header, and the shade closes.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertPage(activity, 8, 2);
        assertEquals(2, firstVisible(activity));
        assertEquals(View.GONE, shade.getVisibility());

        // The page that opened brought its own slide-out, in place of the old page's.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Counts SlidingMenu children of the content view; exactly one means the old page's
        // slide-out was replaced, not stacked under the new one.
        int menus = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            menus += content.getChildAt(i) instanceof SlidingMenu ? 1 : 0;
        }
        assertEquals(1, menus);
        // Tapping the new page's order icon must show a list, which shows that the remaining
        // slide-out belongs to the page now open.
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_fav_order));
        assertTrue(activity.findViewById(R.id.fragment_menu_fav_order_recyclerView).isShown());
    }

    /** Long-presses row `from` and drags it just past the row below. */
    private static void drag(RecyclerView list, int from) {
        // Coordinates are relative to the RecyclerView: x is the row's horizontal centre and y its
        // vertical centre, offset by row.getTop().
        View row = list.findViewHolderForAdapterPosition(from).itemView;
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Every event shares this downTime, so the list reads them as one gesture.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling 1000 ms lets the long-press timeout fire, which is what lets the list start a
        // drag.
        idleFor(1000);
        // 1.2 row heights below the start lands past the next row's centre. For example, with 100
        // px rows and a start at y 50, the target is 170, beyond row 1's centre at 150.
        float to = y + row.getHeight() * 1.2f;
        // The list takes over the touch on the first move and drags from the next one on.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
        // Idling again lets the drop finish and its stored positions land before the caller
        // asserts them.
        idleFor(1000);
    }
}
