/*
 * Drives the reminders screen through its pickers and buttons and checks what ends up in Realm, in
 * the shadow AlarmManager, in toasts and in the restarted app. remind() is the single way
 * reminders are made here: it taps a sequence row, sets weekday, repeat count, hour and minute,
 * zeroes the seconds of the given Calendar so it equals the stored time, and taps Done. Each week
 * of a reminder becomes one Alarm row and one RTC_WAKEUP broadcast to AlarmReceiver, which the
 * later tests skip, cancel and fire.
 */
package com.selrolin.lux.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selrolin.lux.R;
import com.selrolin.lux.TestSupport;
import com.selrolin.lux.common.Constants;
import com.selrolin.lux.database.Alarm;
import com.selrolin.lux.database.Sequence;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.receiver.AlarmReceiver;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.adapter.SequenceSubmenuAdapter;
import com.selrolin.lux.ui.fragment.AlarmFragment;
import com.selrolin.lux.ui.fragment.ExercisePageFragment;
import com.selrolin.lux.ui.view.ControlSwipeViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import io.realm.RealmResults;

/**
 * Reminders (menu entry 4): create them (J24), delete them (J25), and one firing (J4).
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void createRemindersStoresAndSchedulesOneAlarmPerWeek() {
        HomeActivity activity = openReminders();
        // Read before picking, to show the first alarm lies after the moment the test began.
        long now = System.currentTimeMillis();
        // Tomorrow, an hour before now's hour: at a month's last day this crosses into the next month.
        Calendar first = Calendar.getInstance();
        first.add(Calendar.DAY_OF_MONTH, 1);
        // (hour + 23) % 24 is the hour before now's, wrapping 0 to 23; on tomorrow's date that
        // time is still about 23 or 47 hours ahead, so the first reminder falls on tomorrow's
        // weekday.
        first.set(Calendar.HOUR_OF_DAY, (first.get(Calendar.HOUR_OF_DAY) + 23) % 24);
        String title = remind(activity, 0, first, 3);

        List<ScheduledAlarm> scheduled = alarmManager().getScheduledAlarms();
        // Repeat count 3 gives three weekly reminders, each with its own row and alarm, paired
        // here by index.
        assertEquals(3, scheduled.size());
        RealmResults<Alarm> rows = DatabaseManager.getRealm(app).where(Alarm.class).findAll();
        assertEquals(3, rows.size());
        for (int week = 0; week < 3; week++) {
            Alarm row = rows.get(week);
            ScheduledAlarm alarm = scheduled.get(week);
            assertEquals(title, row.getTitle());
            assertEquals(first.getTimeInMillis(), row.getDate());
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            // The trigger is the stored date to the millisecond, which is why remind() zeroes
            // seconds and milliseconds.
            assertEquals(row.getDate(), alarm.getTriggerAtMs());
            ShadowPendingIntent pending = shadowOf(alarm.operation);
            assertTrue(pending.isBroadcast());
            // The request code is the row's cancel id, tying each pending broadcast to its row.
            assertEquals(row.getCancelId(), pending.getRequestCode());
            Intent intent = pending.getSavedIntent();
            assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
            assertEquals(title, intent.getStringExtra("sequence"));
            assertEquals(row.getId(), intent.getIntExtra("id", -1));
            // The next week is the same weekday and time seven days on.
            first.add(Calendar.DAY_OF_MONTH, 7);
        }
        assertTrue(scheduled.get(0).getTriggerAtMs() > now);
        RecyclerView list = activity.findViewById(R.id.fragment_alarm_recyclerView_alarms);
        assertEquals(3, list.getAdapter().getItemCount());
        // The list shows one row per reminder, the first titled after the picked sequence.
        assertEquals(title, ((TextView) row(list, 0).findViewById(R.id.adapter_alarm_delete_item_textView_title)).getText());
    }

    @Test
    public void pickingShowsDoneAndPastTimesOrTakenDatesMoveOrSkip() {
        HomeActivity activity = openReminders();
        View done = activity.findViewById(R.id.fragment_alarm_button_done);
        // Done is hidden until a sequence is picked, and the close button clears the pick and
        // hides it again.
        assertEquals(View.GONE, done.getVisibility());
        TestSupport.click(row(activity.findViewById(R.id.fragment_alarm_recyclerView_sequences), 1));
        assertEquals(View.VISIBLE, done.getVisibility());
        TestSupport.click(activity.findViewById(R.id.fragment_alarm_imageView_close));
        assertEquals(View.GONE, done.getVisibility());

        // Yesterday, an hour after now's hour: already past, so the first reminder is six days ahead
        // (on a month's first day the chosen time lies in the month before).
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -1);
        // (hour + 1) % 24 on yesterday's date lies about 23 hours ago, or 47 when now's hour is
        // 23, so that weekday's next time is six days from today, which is yesterday plus seven.
        past.set(Calendar.HOUR_OF_DAY, (past.get(Calendar.HOUR_OF_DAY) + 1) % 24);
        remind(activity, 1, past, 2);
        // past now holds row 1's first reminder; its second is one week later.
        past.add(Calendar.DAY_OF_MONTH, 7);
        assertEquals(past.getTimeInMillis(), alarmManager().getScheduledAlarms().get(0).getTriggerAtMs());
        // Clearing toasts makes the count below cover only the next remind() call.
        ShadowToast.reset();
        // Row 2 asks for three weeks from the same start: the first two meet row 1's reminders, so
        // each is skipped with a toast and only the third is scheduled, giving 2 + 1 alarms and
        // rows.
        remind(activity, 2, (Calendar) past.clone(), 3);
        assertEquals(3, alarmManager().getScheduledAlarms().size());
        assertEquals(3, DatabaseManager.getRealm(app).where(Alarm.class).findAll().size());
        assertEquals(2, ShadowToast.shownToastCount());
        past.add(Calendar.DAY_OF_MONTH, 7);
        // The latest toast names the second clash, row 1's second week; Calendar months are
        // 0-based, hence the +1, and no field is zero-padded.
        assertEquals("On " + past.get(Calendar.YEAR) + "." + (past.get(Calendar.MONTH) + 1) + "." + past.get(Calendar.DAY_OF_MONTH)
                + " " + past.get(Calendar.HOUR_OF_DAY) + ":" + past.get(Calendar.MINUTE) + " a reminder is already set.",
                ShadowToast.getTextOfLatestToast());
        past.add(Calendar.DAY_OF_MONTH, 7);
        // Row 2's one scheduled alarm is its third week.
        assertEquals(past.getTimeInMillis(), alarmManager().getScheduledAlarms().get(2).getTriggerAtMs());
    }

    @Test
    public void deleteCancelsAndRemovesOnlyMarkedReminders() {
        HomeActivity activity = openReminders();
        Calendar at = Calendar.getInstance();
        // Two days ahead, so the first reminder is that date at the current hour and minute.
        at.add(Calendar.DAY_OF_MONTH, 2);
        remind(activity, 0, at, 3);
        RecyclerView list = activity.findViewById(R.id.fragment_alarm_recyclerView_alarms);
        View delete = activity.findViewById(R.id.fragment_alarm_button_delete);
        TestSupport.click(delete);
        assertEquals(3, alarmManager().getScheduledAlarms().size());
        assertEquals(3, list.getAdapter().getItemCount());

        TestSupport.click(row(list, 0));
        TestSupport.click(row(list, 1));
        // A second tap clears row 1's mark again, so only row 0 is deleted.
        TestSupport.click(row(list, 1));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.adapter_alarm_delete_item_imageView_check).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.adapter_alarm_delete_item_imageView_check).getVisibility());
        TestSupport.click(delete);

        List<ScheduledAlarm> scheduled = alarmManager().getScheduledAlarms();
        // Only the first week went, so both the schedule and Realm now start one week later.
        assertEquals(2, scheduled.size());
        at.add(Calendar.DAY_OF_MONTH, 7);
        assertEquals(at.getTimeInMillis(), scheduled.get(0).getTriggerAtMs());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(at.getTimeInMillis(), DatabaseManager.getRealm(app).where(Alarm.class).findAll().get(0).getDate());
    }

    @Test
    public void firedReminderOpensTheAppOnItsSequence() {
        HomeActivity activity = openReminders();
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 3);
        String title = remind(activity, 2, at, 1);

        ShadowAlarmManager alarms = alarmManager();
        // The alarm fires at once; idling lets the receiver store the sequence title and start
        // HomeActivity.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        TestSupport.idle();
        assertEquals(title, PreferenceManager.getAlarmSequence(app));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());

        // Building the activity from the receiver's own intent reproduces a launch from the
        // reminder.
        HomeActivity reopened = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
        TestSupport.idle();
        Sequence sequence = DatabaseManager.getRealm(app).where(Sequence.class).equalTo("title", title).findFirst();
        ControlSwipeViewPager pager = reopened.findViewById(R.id.fragment_exercise_page_viewPager);
        // Outer page 0 is the cover, so a sequence at position p shows as page p + 1.
        assertEquals(sequence.getPosition() + 1, pager.getCurrentItem());
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertEquals(sequence.getId(), page.getArguments().getInt("arg_id"));
        RecyclerView inside = page.getView().findViewById(R.id.fragment_exercise_page_inside_vertical_viewPager);
        assertEquals(0, ((LinearLayoutManager) inside.getLayoutManager()).findFirstVisibleItemPosition());
        // The stored title is cleared once the app has opened its sequence.
        assertEquals("", PreferenceManager.getAlarmSequence(app));
    }

    @Test
    public void reorderingSequencesAfterPreviewFromRemindersClosesTheMenu() {
        HomeActivity activity = openReminders();
        TestSupport.click(activity.findViewById(R.id.fragment_alarm_imageView_preview));
        // Back from the preview returns to the reminders screen, as checked next.
        activity.onBackPressed();
        TestSupport.idle();
        assertTrue(TestSupport.fragmentIn(activity, R.id.main_container) instanceof AlarmFragment);
        RecyclerView sequences = TestSupport.openSubmenu(activity, R.id.fragment_menu_textView_sequences);
        ((SequenceSubmenuAdapter) sequences.getAdapter()).onItemMove(0, 1);

        // With the order changed, closing the menu replaces the reminders screen with the exercise
        // pager at argument 0.
        TestSupport.openMenu(activity);
        ExercisePageFragment page = (ExercisePageFragment) TestSupport.fragmentIn(activity, R.id.main_container);
        assertEquals(0, page.getArguments().getInt(Constants.TAG_BUNDLE_SEQUENCE));
    }

    private HomeActivity openReminders() {
        HomeActivity activity = TestSupport.start();
        TestSupport.openMenu(activity);
        TestSupport.click(activity.findViewById(R.id.fragment_menu_textView_reminders));
        assertTrue(TestSupport.fragmentIn(activity, R.id.main_container) instanceof AlarmFragment);
        return activity;
    }

    /** Picks sequence row {@code row}, the weekday and time of {@code at} and a repeat count, taps Done. */
    private String remind(HomeActivity activity, int row, Calendar at, int repeat) {
        // Tapping the row picks the sequence; the weekday picker counts Monday as 0, since
        // Calendar's Monday 2 gives (2 + 5) % 7 = 0 and Sunday 1 gives 6.
        View sequence = row(activity.findViewById(R.id.fragment_alarm_recyclerView_sequences), row);
        TestSupport.click(sequence);
        ((NumberPicker) activity.findViewById(R.id.fragment_alarm_numberPicker_date_month))
                .setValue((at.get(Calendar.DAY_OF_WEEK) + 5) % 7);
        ((NumberPicker) activity.findViewById(R.id.fragment_alarm_numberPicker_date_day)).setValue(repeat);
        ((NumberPicker) activity.findViewById(R.id.fragment_alarm_numberPicker_time_hour))
                .setValue(at.get(Calendar.HOUR_OF_DAY));
        ((NumberPicker) activity.findViewById(R.id.fragment_alarm_numberPicker_time_minute))
                .setValue(at.get(Calendar.MINUTE));
        // Pickers carry no seconds, so at is trimmed to match the stored date; callers rely on
        // this change to their Calendar.
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        TestSupport.click(activity.findViewById(R.id.fragment_alarm_button_done));
        // The title is read from the tapped row itself.
        return ((TextView) sequence.findViewById(R.id.adapter_sequence_alarm_item_textView_title)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Idling first lets pending layout run, so the view holder for that position exists.
        TestSupport.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }
}
