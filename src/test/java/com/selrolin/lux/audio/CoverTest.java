package com.selrolin.lux.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.selrolin.lux.R;
import com.selrolin.lux.TestSupport;
import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The cover page (J26): welcome audio from the APK asset while page 0 shows, intro text once, then the logo.
 */
@RunWith(RobolectricTestRunner.class)
public class CoverTest {

    @Test
    public void coverPlaysWelcomeAndShowsIntroThenLogo() throws IOException {
        TestSupport.Players players = TestSupport.Players.record(60_000);
        ActivityController<HomeActivity> first = TestSupport.launch();
        HomeActivity activity = first.get();
        TestSupport.idle();
        // Players know a source by its first 8 bytes.
        byte[] head = new byte[8];
        try (InputStream in = activity.getAssets().open("audio/Welcome.mp3")) {
            assertEquals(8, in.read(head));
        }
        DataSource welcome = DataSource.toDataSource(new String(head, StandardCharsets.ISO_8859_1));
        assertEquals(welcome, players.playingSource());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_cover_imageView_cover1_text).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_cover_imageView_cover_logo_text).getVisibility());
        assertFalse(PreferenceManager.getVeryFirstVisit(activity));
        TestSupport.click(activity.findViewById(R.id.fragment_cover_imageView_close));
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_cover_imageView_cover1_text).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_cover_imageView_cover_logo_text).getVisibility());

        // Leaving page 0 stops the welcome audio, coming back plays it again, the menu fades it.
        TestSupport.click(activity.findViewById(R.id.fragment_exercise_page_imageView_right_arrow));
        assertNull(players.playingSource());
        TestSupport.click(activity.findViewById(R.id.fragment_exercise_page_imageView_left_arrow));
        assertEquals(welcome, players.playingSource());
        TestSupport.openMenu(activity);
        assertNull(players.playingSource());

        // A later start (FirstVisit set on leaving) fades the logo from cover_2 to cover_3.
        first.pause().stop().destroy();
        assertTrue(players.allReleased());
        HomeActivity again = TestSupport.start();
        ImageView logo = again.findViewById(R.id.fragment_cover_imageView_cover_logo_text);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.fragment_cover_imageView_close).getVisibility());
        assertFalse(PreferenceManager.getFirstVisit(again));
        // Robolectric runs the fade at once: its repeat has swapped in cover_3.
        assertEquals(1, shadowOf(logo).getAnimations().size());
        assertEquals(R.drawable.cover_3, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }
}
