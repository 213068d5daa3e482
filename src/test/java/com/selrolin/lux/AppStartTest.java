/*
 * A Robolectric test starts HomeActivity through TestSupport.start() and prints the window's view
 * tree to standard output. It then checks the start state: the main container holds an
 * ExercisePageFragment whose pager is on page 0 with a CoverFragment as its first child fragment,
 * the menu button is visible, and MyDownloaderService was started. print() walks the tree depth
 * first, writing one line per view.
 */
package com.selrolin.lux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrolin.lux.services.MyDownloaderService;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.fragment.CoverFragment;
import com.selrolin.lux.ui.fragment.ExercisePageFragment;
import com.selrolin.lux.ui.view.ControlSwipeViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does and prints the view tree of what shows (README: "Start the app").
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startShowsCoverInsideSequencePager() {
        HomeActivity activity = TestSupport.start();
        StringBuilder tree = new StringBuilder();
        print(activity.getWindow().getDecorView(), "", tree);
        System.out.println(tree);

        // The cast throws, failing the test, if the main container holds any other fragment type.
        ExercisePageFragment page = (ExercisePageFragment) TestSupport.fragmentIn(activity, R.id.main_container);
        ControlSwipeViewPager pager = activity.findViewById(R.id.fragment_exercise_page_viewPager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(page.getChildFragmentManager().getFragments().get(0) instanceof CoverFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_home_imageButton_menu).getVisibility());
        // Takes the earliest service start not yet read from the application's shadow; a second
        // call would return the next one.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyDownloaderService.class.getName(), service.getComponent().getClassName());
    }

    private static void print(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        // Views without an id have NO_ID, which has no resource name, so only views with an id get
        // a #name.
        if (view.getId() != View.NO_ID) {
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // A visible view gets no marker; any other view is marked GONE or INVISIBLE at the end of
        // its line.
        out.append(view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE")
                .append('\n');
        if (view instanceof ViewGroup) {
            // Each level adds two spaces, so a grandchild of the decor view starts with four.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
