/*
 * Opens the visual index from sequence page 1 and checks its three exits. A column's header opens
 * that sequence at item 0, close keeps the page already open, and a thumbnail opens its exercise.
 * openVisualIndex asserts, each time, that the preview fragment fills the main container and is
 * recorded as the current fragment.
 */
package com.selrolin.lux.ui;

import static com.selrolin.lux.TestSupport.assertPage;
import static com.selrolin.lux.TestSupport.click;
import static com.selrolin.lux.TestSupport.firstVisible;
import static com.selrolin.lux.TestSupport.fragmentIn;
import static com.selrolin.lux.TestSupport.startOnSequencePage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.selrolin.lux.R;
import com.selrolin.lux.common.Constants;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.fragment.ExercisePreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The visual index: one column per sequence, reached from a sequence page.
 */
@RunWith(RobolectricTestRunner.class)
public class VisualIndexTest {

    @Test
    public void headerAndThumbnailOpenTheirPageAndCloseGoesBack() {
        HomeActivity activity = startOnSequencePage(1);

        openVisualIndex(activity);
        // Sequence 3 sits in slot 3: header, its 7 exercises, footer.
        RecyclerView slot = activity.findViewById(R.id.fragment_home_recyclerView_3);
        // 9 items: header, 7 exercises and footer.
        assertEquals(9, slot.getAdapter().getItemCount());
        click(slot.findViewHolderForAdapterPosition(0).itemView);
        assertPage(activity, 3, 0);
        assertEquals("Sequence 3", activity.mCurrentSequence);

        openVisualIndex(activity);
        click(activity.findViewById(R.id.fragment_home_imageView_close));
        // Closing returns to the page that was open, sequence 3 at item 0.
        assertPage(activity, 3, 0);

        openVisualIndex(activity);
        slot = activity.findViewById(R.id.fragment_home_recyclerView_1);
        // Column 1's position 2 is its second exercise. It opens sequence 1 with item 2 first
        // visible, because item 0 is the header there as well.
        click(slot.findViewHolderForAdapterPosition(2).itemView);
        assertPage(activity, 1, 2);
        assertEquals(2, firstVisible(activity));
        assertEquals("Sequence 1", activity.mCurrentSequence);
    }

    private static void openVisualIndex(HomeActivity activity) {
        // The preview icon on the page header opens the index; the two assertions fail fast if
        // some other fragment took its place.
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_preview));
        assertTrue(fragmentIn(activity, R.id.main_container) instanceof ExercisePreviewFragment);
        assertEquals(Constants.FragmentsEnum.EXERCISE_PREVIEW_FRAGMENT.getId(), activity.mCurrentFragment);
    }
}
