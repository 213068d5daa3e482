package com.selrolin.lux.ui;

import static com.selrolin.lux.TestSupport.click;
import static com.selrolin.lux.TestSupport.finishAnimations;
import static com.selrolin.lux.TestSupport.fragmentIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.selrolin.lux.R;
import com.selrolin.lux.TestSupport;
import com.selrolin.lux.common.Constants;
import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.events.BlockMenuEvent;
import com.selrolin.lux.events.ExerciseSequencePageEvent;
import com.selrolin.lux.events.SequenceHeaderEvent;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.adapter.ExerciseSubmenuAdapter;
import com.selrolin.lux.ui.fragment.ExerciseSequenceFragment;
import com.selrolin.lux.utils.dragAndDropHelper.ExerciseSubmenuITHCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExercisesTest.TextToastWithView.class)
public class ExercisesTest {

    /**
     * Under targetSdk 29 a text toast has a view with android.R.id.message, which the app styles;
     * Robolectric's ShadowToast makes text toasts without one.
     */
    @Implements(Toast.class)
    public static class TextToastWithView extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            TextView message = new TextView(context);
            message.setId(android.R.id.message);
            message.setText(text);
            LinearLayout view = new LinearLayout(context);
            view.addView(message);
            toast.setView(view);
            return toast;
        }
    }

    /**
     * Puts every exercise track into the expansion file (Robolectric has an obb folder only once an
     * external dir exists) and gives the players a length.
     */
    @Before
    public void writeExpansionFile() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("storage");
        File obb = new File(app.getObbDir(), "main.4." + app.getPackageName() + ".obb");
        obb.getParentFile().mkdirs();
        byte[] track = new byte[16];
        CRC32 crc = new CRC32();
        crc.update(track);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(obb))) {
            for (int id = 1; id <= 43; id++) {
                ZipEntry entry = new ZipEntry("audio/" + id + "_UK.mp3");
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(track.length);
                entry.setCrc(crc.getValue());
                zip.putNextEntry(entry);
                zip.write(track);
            }
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void tapInExercisesSubmenuOpensAllExercisesPagerAtIt() {
        HomeActivity activity = TestSupport.start();
        RecyclerView list = openExercises(activity);
        TestSupport.EventLog log = TestSupport.EventLog.register();

        click(row(list, 5, R.id.adapter_exercise_submenu_item_layout));
        finishAnimations(activity.getWindow().getDecorView());

        assertTrue(log.events.get(0) instanceof BlockMenuEvent);
        assertEquals(new ExerciseSequencePageEvent(5), log.events.get(1));
        ExerciseSequenceFragment page = (ExerciseSequenceFragment) fragmentIn(activity, R.id.main_container);
        assertEquals(5, page.getArguments().getInt(Constants.TAG_BUNDLE_EXERCISE));
        assertEquals(5, firstShown(activity));
        assertEquals(2, activity.mCurrentFragment);
        assertEquals("SequenceExercise", activity.mCurrentSequence);
        assertEquals("Exercise 6", activity.mCurrentSequenceExercise);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.activity_home_submenu_container)).getChildCount());
    }

    @Test
    public void dragInExercisesSubmenuStoresOrderThatTheListsFollow() {
        HomeActivity activity = TestSupport.start();
        click(row(openExercises(activity), 0, R.id.adapter_exercise_submenu_item_layout));
        finishAnimations(activity.getWindow().getDecorView());
        RecyclerView list = openExercises(activity);

        new ExerciseSubmenuITHCallback((ExerciseSubmenuAdapter) list.getAdapter()).onMove(list,
                list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        assertTrue(PreferenceManager.getInExerciseHasChanges(activity));
        click(activity.findViewById(R.id.activity_home_imageButton_menu));
        finishAnimations(activity.getWindow().getDecorView());

        assertEquals(1, exercise(activity, 1).getExePosition());
        assertEquals(0, exercise(activity, 2).getExePosition());
        ExerciseSequenceFragment page = (ExerciseSequenceFragment) fragmentIn(activity, R.id.main_container);
        assertEquals(1, page.getArguments().getInt(Constants.TAG_BUNDLE_EXERCISE));
        assertEquals("Exercise 1", activity.mCurrentSequenceExercise);
        TextView first = (TextView) row(openExercises(activity), 0, R.id.adapter_exercise_submenu_item_textView_title);
        assertEquals("Exercise 2", first.getText().toString());
    }

    @Test
    public void heartsFlipFavouriteInSubmenuAllExercisesAndSequencePage() {
        HomeActivity activity = TestSupport.start();
        RecyclerView list = openExercises(activity);
        int heart = R.id.adapter_exercise_submenu_item_imageView_favorite;
        tapHeart(activity, list, 0, heart, true, R.drawable.button_favouritemarked_small);
        tapHeart(activity, list, 0, heart, false, R.drawable.button_favourite_small);

        click(row(list, 0, R.id.adapter_exercise_submenu_item_layout));
        finishAnimations(activity.getWindow().getDecorView());
        RecyclerView pages = activity.findViewById(R.id.fragment_exercise_page_inside_vertical_viewPager);
        tapHeart(activity, pages, 0, R.id.layout_exercise_vertical_imageView_favorite, true, R.drawable.button_favouritemarked);

        click(activity.findViewById(R.id.activity_home_imageButton_menu));
        finishAnimations(activity.getWindow().getDecorView());
        click(activity.findViewById(R.id.fragment_menu_textView_sequences));
        finishAnimations(activity.getWindow().getDecorView());
        click(row(activity.findViewById(R.id.fragment_submenu_recyclerView), 0, R.id.adapter_sequence_submenu_item_layout));
        finishAnimations(activity.getWindow().getDecorView());
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));
        tapHeart(activity, sequencePage(activity, 1), 1, R.id.layout_exercise_vertical_imageView_favorite, false, R.drawable.button_favourite);
    }

    @Test
    public void removingFavouritesOnMySequenceMovesOnAndEndsOnItsHeader() {
        HomeActivity activity = TestSupport.start();
        Realm realm = DatabaseManager.getRealm(activity);
        realm.beginTransaction();
        exercise(activity, 2).setExeFavorite(true);
        exercise(activity, 5).setExeFavorite(true);
        realm.commitTransaction();
        click(activity.findViewById(R.id.activity_home_imageButton_menu));
        finishAnimations(activity.getWindow().getDecorView());
        click(activity.findViewById(R.id.fragment_menu_textView_my_sequences));
        click(activity.findViewById(R.id.fragment_exercise_page_imageView_play));
        RecyclerView pages = sequencePage(activity, 8);
        View seekBar = ((View) pages.getParent()).findViewById(R.id.fragment_exercise_page_inside_vertical_seekBar_audio);

        click(row(pages, 1, R.id.layout_exercise_vertical_imageView_favorite));
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        TestSupport.EventLog log = TestSupport.EventLog.register();
        click(row(pages, 1, R.id.layout_exercise_vertical_imageView_favorite));

        assertEquals(1, pages.getAdapter().getItemCount());
        assertEquals(View.GONE, seekBar.getVisibility());
        assertEquals(Collections.singletonList(new SequenceHeaderEvent(4)), log.of(SequenceHeaderEvent.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_exercise_page_imageView_play).getVisibility());
    }

    /** Taps the heart of exercise 1 and checks the stored flag, the icon, the toast and the analytics event. */
    private static void tapHeart(HomeActivity activity, RecyclerView list, int position, int heart, boolean favourite, int icon) {
        int logged = AppEventsLogger.LOGGED_EVENTS.size();
        click(row(list, position, heart));
        String text = activity.getString(favourite ? R.string.submenu_exercise_added_to_my_sequence
                : R.string.submenu_exercise_removed_from_my_sequence);
        String analytic = activity.getString(favourite ? R.string.exercise_added_to_my_sequence_analytic
                : R.string.exercise_removed_from_my_sequence_analytic);
        assertEquals(favourite, exercise(activity, 1).isExeFavorite());
        assertEquals(icon, shadowOf(((ImageView) row(list, position, heart)).getDrawable()).getCreatedFromResId());
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertEquals(analytic, AppEventsLogger.LOGGED_EVENTS.get(logged));
        assertEquals("Exercise 1", AppEventsLogger.LOGGED_PARAMS.get(logged).getString("category"));
    }

    private static RecyclerView openExercises(HomeActivity activity) {
        click(activity.findViewById(R.id.activity_home_imageButton_menu));
        finishAnimations(activity.getWindow().getDecorView());
        click(activity.findViewById(R.id.fragment_menu_textView_exercises));
        finishAnimations(activity.getWindow().getDecorView());
        return activity.findViewById(R.id.fragment_submenu_recyclerView);
    }

    private static View row(RecyclerView list, int position, int viewId) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return item.getId() == viewId ? item : item.findViewById(viewId);
    }

    /** The vertical pager of the sequence on the given page of the sequence pager. */
    private static RecyclerView sequencePage(HomeActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.fragment_exercise_page_viewPager);
        Fragment inside = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return inside.getView().findViewById(R.id.fragment_exercise_page_inside_vertical_viewPager);
    }

    private static int firstShown(HomeActivity activity) {
        RecyclerView pages = activity.findViewById(R.id.fragment_exercise_page_inside_vertical_viewPager);
        return ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition();
    }

    private static Exercise exercise(HomeActivity activity, int id) {
        Realm realm = DatabaseManager.getRealm(activity);
        return realm.where(Exercise.class).equalTo("exeId", id).findFirst();
    }
}
