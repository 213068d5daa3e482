/*
 * Provides a screen that schedules weekly alarms for a chosen sequence and deletes alarms that
 * have been marked for deletion. onCreateView reads alarms and sequences from Realm, sets both id
 * counters from the highest stored alarm id, and fills two lists and four number pickers. Tapping
 * a sequence row shows the day/time panel and records its title. done() works out the first
 * matching weekday, stores one Alarm row per free weekly date, then hands those dates to setAlarm,
 * which registers each with AlarmManager under a random request code saved as cancelId. Tapping an
 * alarm row toggles its delete flag, and delete() cancels and removes every flagged alarm.
 */
package com.selrolin.lux.ui.fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.lux.R;
import com.selrolin.lux.database.Alarm;
import com.selrolin.lux.database.Sequence;
import com.selrolin.lux.listener.IRecyclerClickListener;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.receiver.AlarmReceiver;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.adapter.AlarmDeleteAdapter;
import com.selrolin.lux.ui.adapter.AlarmSequenceAdapter;
import com.selrolin.lux.ui.presenter.AlarmPresenter;
import com.selrolin.lux.ui.presenter.view.AlarmView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

/**
 * AlarmView makes this fragment the presenter's view. IRecyclerClickListener receives row taps
 * from both adapters.
 */
public class AlarmFragment extends BaseFragment<AlarmView, AlarmPresenter> implements AlarmView, IRecyclerClickListener {

    /**
     * Filled by injectDependencies and handed to the base class through createPresenter.
     */
    @Inject
    AlarmPresenter mPresenter;

    @Bind(R.id.fragment_alarm_recyclerView_sequences)
    protected RecyclerView mSequenceRecycler;
    /**
     * Sequence titles in ascending position order. Rows in the sequence adapter use the same
     * indices, so a clicked position maps straight back to its title.
     */
    private List<String> mSequenceList = new ArrayList<>();

    @Bind(R.id.fragment_alarm_recyclerView_alarms)
    protected RecyclerView mAlarmDeleteRecycler;
    private AlarmDeleteAdapter mAlarmDeleteAdapter;
    /**
     * Replaced in onCreateView by Realm query results over all alarms. The delete adapter keeps
     * this same object, so rows added in done() and removed in delete() reach it when
     * notifyDataSetChanged is called.
     */
    private List<Alarm> mAlarmDeleteList = new ArrayList<>();

    /**
     * Its values 0 to 6 stand for Monday to Sunday, as mapped in done().
     */
    @Bind(R.id.fragment_alarm_numberPicker_date_month)
    protected NumberPicker mDayDatePicker;

    /**
     * Holds how many weekly occurrences done() attempts, from 1 to 8.
     */
    @Bind(R.id.fragment_alarm_numberPicker_date_day)
    protected NumberPicker mRepeatDayDatePicker;

    @Bind(R.id.fragment_alarm_numberPicker_time_hour)
    protected NumberPicker mHourTimePicker;

    @Bind(R.id.fragment_alarm_numberPicker_time_minute)
    protected NumberPicker mMinuteTimePicker;

    @Bind(R.id.fragment_alarm_linearLayout_day_time)
    protected RelativeLayout mDayTimeLinearLayout;

    @Bind(R.id.fragment_alarm_imageView_close)
    protected ImageView mCloseImageView;

    @Bind(R.id.fragment_alarm_imageView_preview)
    protected ImageView mPreviewImageView;

    @Bind(R.id.fragment_alarm_button_done)
    protected Button mDoneButton;

    @BindString(R.string.fragment_alarm_taken)
    protected String mTakenString;

    @BindString(R.string.fragment_alarm_on)
    protected String mOnString;

    /**
     * Set when a sequence row is tapped. The Done button only becomes visible after that tap, so
     * done() and setAlarm read a title the user picked.
     */
    private String mSequenceTitle;

    @BindColor(R.color.black)
    protected int mBlackColor;

    @BindDimen(R.dimen.fragment_alarm_text_size_normalsize)
    protected float mTextSize;

    @BindDrawable(R.drawable.customdivider)
    protected Drawable mDivider;

    /**
     * Shared by every query and write transaction in this fragment.
     */
    private Realm mRealm;
    private Calendar mCalendar;
    /**
     * mId is the last id that done() gave to a new Alarm row, and mAlarmId is the last id that
     * setAlarm looked up. setAlarm finds its rows by mAlarmId, so the two counters must start
     * equal and advance by the same count.
     */
    private int mAlarmId = 0;
    private int mId = 0;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alarm, container, false);
        // Must come before the setup calls below, which use the bound views and the bound color,
        // size and divider.
        ButterKnife.bind(this, view);
        mRealm = DatabaseManager.getRealm(getActivity());

        // Not sorted. The delete list shows alarms in the order the query returns them.
        mAlarmDeleteList = mRealm.where(Alarm.class).findAll();
        // Both counters start at the highest stored id, so new ids continue after it. Results
        // sorted by id are read for it, since findAll's row order need not follow the ids. With
        // no alarms both stay 0 and the first new id is 1.
        RealmResults<Alarm> alarmsById = mRealm.where(Alarm.class).findAllSorted("id");
        if(alarmsById.size() != 0) {
            mId = alarmsById.get(alarmsById.size() - 1).getId();
            mAlarmId = alarmsById.get(alarmsById.size() - 1).getId();
        } else {
            mId = 0;
            mAlarmId = 0;
        }
        RealmResults<Sequence> sequences = mRealm.where(Sequence.class).findAll();
        // Sorts the results in place by position before the titles are copied, which fixes the
        // order of the sequence list.
        sequences.sort("position");
        for (Sequence sequence : sequences) {
            mSequenceList.add(sequence.getTitle());
        }

        // Captures the current time. It is used only for the initial hour and minute shown in the
        // pickers.
        mCalendar = Calendar.getInstance();

        // The recyclers need their lists filled first, and the time pickers need mCalendar.
        setupSequenceRecyclerView();
        setupDeleteAlarmRecyclerView();
        setupDayDatePicker();
        setupRepeatDayDatePicker();
        setupHourTimePicker();
        setupMinuteTimePicker();

        return view;
    }

    @Override
    public AlarmPresenter createPresenter() {
        // Returns the injected instance, so injection must already have run when the base class
        // asks for it.
        return mPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // Fills the @Inject field mPresenter from the activity's component.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_alarm;
    }

    private void setupSequenceRecyclerView() {
        // Tells RecyclerView that changes to the items will not change its own size, so it can
        // skip relayout of itself.
        mSequenceRecycler.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSequenceRecycler.setLayoutManager(layoutManager);

        AlarmSequenceAdapter adapter = new AlarmSequenceAdapter(mSequenceList);
        // Both adapters report to this fragment, and recyclerItemClicked tells the two apart by
        // the clicked view's id.
        adapter.setClickListener(this);
        mSequenceRecycler.setAdapter(adapter);
    }

    private void setupDeleteAlarmRecyclerView() {
        mAlarmDeleteRecycler.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAlarmDeleteRecycler.setLayoutManager(layoutManager);

        // Kept in a field so that delete() and done() can refresh it after they change Realm.
        mAlarmDeleteAdapter = new AlarmDeleteAdapter(mAlarmDeleteList);
        mAlarmDeleteAdapter.setClickListener(this);
        mAlarmDeleteRecycler.setAdapter(mAlarmDeleteAdapter);
    }

    @Override
    public void recyclerItemClicked(View view, int position) {
        switch (view.getId()) {
            case R.id.adapter_sequence_alarm_item_layout:
                mDayTimeLinearLayout.setVisibility(View.VISIBLE);
                mCloseImageView.setVisibility(View.VISIBLE);
                mDoneButton.setVisibility(View.VISIBLE);

                mSequenceTitle = mSequenceList.get(position);
                break;
            case R.id.adapter_alarm_delete_item_layout:

                // Realm objects can only be changed inside a transaction. The flag toggled here is
                // what delete() queries with FIELD_DELETE.
                mRealm.beginTransaction();
                if(mAlarmDeleteList.get(position).isNeedDelete()) {
                    mAlarmDeleteList.get(position).setIsNeedDelete(false);
                } else {
                    mAlarmDeleteList.get(position).setIsNeedDelete(true);
                }
                mRealm.commitTransaction();
                // Redraws the rows so the toggled mark shows right away.
                mAlarmDeleteAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void setupDayDatePicker() {
        setNumberPickerDividerColor(mDayDatePicker);

        mDayDatePicker.setMinValue(0);
        mDayDatePicker.setMaxValue(6);
        // The displayed array must supply a label for each of the seven values 0 to 6.
        mDayDatePicker.setDisplayedValues(getResources().getStringArray(R.array.string_array_days));
        // With wrapping off, the wheel stops at the ends instead of rolling from Sunday back to
        // Monday.
        mDayDatePicker.setWrapSelectorWheel(false);
        setNumberPickerTextColor(mDayDatePicker);
    }

    private void setupRepeatDayDatePicker() {
        setNumberPickerDividerColor(mRepeatDayDatePicker);

        // No display labels are set, so the count itself is shown, from 1 to 8.
        mRepeatDayDatePicker.setMinValue(1);
        mRepeatDayDatePicker.setMaxValue(8);
        mRepeatDayDatePicker.setWrapSelectorWheel(false);
        setNumberPickerTextColor(mRepeatDayDatePicker);
    }

    private void setupHourTimePicker() {
        setNumberPickerDividerColor(mHourTimePicker);

        mHourTimePicker.setMinValue(0);
        mHourTimePicker.setMaxValue(23);
        // Starts at the current hour of the day on the 0 to 23 scale.
        mHourTimePicker.setValue(mCalendar.get(Calendar.HOUR_OF_DAY));
        // Pads single digits, so 7 is shown as 07.
        mHourTimePicker.setFormatter(this::formatWithZero);

        // Step the picker once via reflection so the formatter is applied to the initial value
        try {
            Method method = mHourTimePicker.getClass().getDeclaredMethod("changeValueByOne", boolean.class);
            method.setAccessible(true);
            method.invoke(mHourTimePicker, true);
        } catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            Log.e("setupHourTimePicker()", "" + e);
        }

        // Runs after the formatter and value are set, so the recoloring applies to the final text.
        setNumberPickerTextColor(mHourTimePicker);
    }

    private void setupMinuteTimePicker() {
        setNumberPickerDividerColor(mMinuteTimePicker);

        mMinuteTimePicker.setMinValue(0);
        mMinuteTimePicker.setMaxValue(59);
        // Starts at the current minute.
        mMinuteTimePicker.setValue(mCalendar.get(Calendar.MINUTE));
        mMinuteTimePicker.setFormatter(this::formatWithZero);

        // Step the picker once via reflection so the formatter is applied to the initial value
        try {
            Method method = mMinuteTimePicker.getClass().getDeclaredMethod("changeValueByOne", boolean.class);
            method.setAccessible(true);
            method.invoke(mMinuteTimePicker, true);
        } catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            Log.e("setupMinuteTimePicker()", "" + e);
        }

        setNumberPickerTextColor(mMinuteTimePicker);
    }

    public String formatWithZero(int num) {
        // Adds one leading zero below 10: 5 becomes 05, while 12 stays 12.
        return (num < 10) ? ("0" + num) : (String.valueOf(num));
    }

    /**
     * Recolors both the wheel's private paint, which draws the neighbouring values, and the
     * EditText child that shows the selected value. The field is looked up on the picker's runtime
     * class. If that lookup fails, the error is logged and the picker keeps its default colors.
     */
    private void setNumberPickerTextColor(NumberPicker picker) {
        final int count = picker.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = picker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    final Field selectorWheelPaintField =
                            picker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(picker)).setColor(mBlackColor);
                    ((EditText) child).setTextColor(mBlackColor);
                    ((EditText) child).setTextSize(mTextSize);
                    // Forces a redraw, because the paint changed without the picker being told.
                    picker.invalidate();
                } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                    Log.e("setNumberPickerText", "" + e);
                }
            }
        }
    }

    /**
     * Replaces NumberPicker's private selection-divider drawable with mDivider. It finds the field
     * by name among NumberPicker's declared fields. If no field matches, the picker is left
     * unchanged.
     */
    private void setNumberPickerDividerColor(NumberPicker picker) {
        Field[] numberPickerFields = NumberPicker.class.getDeclaredFields();
        for (Field field : numberPickerFields) {
            if (field.getName().equals("mSelectionDivider")) {
                field.setAccessible(true);
                try {
                    field.set(picker, mDivider);
                } catch (IllegalArgumentException | Resources.NotFoundException | IllegalAccessException e) {
                    Log.e("pickerDividerColor", "" + e);
                }
                // Only one field has this name, so the scan stops there.
                break;
            }
        }
    }

    @OnClick(R.id.fragment_alarm_button_delete)
    protected void delete() {
        // Selects the alarms marked for deletion by taps in recyclerItemClicked.
        RealmResults<Alarm> alarms = mRealm.where(Alarm.class).equalTo(Alarm.FIELD_DELETE, true).findAll();

        // Built the same way as the intent in setAlarm. PendingIntent matching ignores extras, so
        // this intent plus the stored request code identifies the scheduled broadcast.
        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
        PendingIntent sender;

        for(int i = 0; i < alarms.size(); i++) {
            // Uses the cancelId that setAlarm saved as the request code, which yields a
            // PendingIntent matching the registered one, and cancel then removes that alarm.
            sender = PendingIntent.getBroadcast(getActivity(), alarms.get(i).getCancelId(), intent, 0);
            AlarmManager manager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            manager.cancel(sender);
        }

        mRealm.beginTransaction();
        // Deletes every matched row from the Realm. This must happen inside the transaction.
        alarms.clear();
        mRealm.commitTransaction();
        mAlarmDeleteAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.fragment_alarm_imageView_close)
    protected void close() {
        // Hides the panel without saving. mSequenceTitle keeps its last value.
        mDayTimeLinearLayout.setVisibility(View.GONE);
        mCloseImageView.setVisibility(View.GONE);
        mDoneButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.fragment_alarm_button_done)
    protected void done() {
        mDayTimeLinearLayout.setVisibility(View.GONE);
        mCloseImageView.setVisibility(View.GONE);
        mDoneButton.setVisibility(View.GONE);

        // Stays Monday if the picker value falls outside 0 to 6.
        int dateOfWeek = Calendar.MONDAY;
        Calendar calendar = Calendar.getInstance();
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        int nowMonth = calendar.get(Calendar.MONTH);
        int nowYear = calendar.get(Calendar.YEAR);
        int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
        int nowMinute = calendar.get(Calendar.MINUTE);

        // Calendar numbers its weekdays starting from Sunday, so an explicit switch maps the
        // Monday-first picker index onto the Calendar constants.
        switch(mDayDatePicker.getValue()) {
            case 0:
                dateOfWeek = Calendar.MONDAY;
                break;
            case 1:
                dateOfWeek = Calendar.TUESDAY;
                break;
            case 2:
                dateOfWeek = Calendar.WEDNESDAY;
                break;
            case 3:
                dateOfWeek = Calendar.THURSDAY;
                break;
            case 4:
                dateOfWeek = Calendar.FRIDAY;
                break;
            case 5:
                dateOfWeek = Calendar.SATURDAY;
                break;
            case 6:
                dateOfWeek = Calendar.SUNDAY;
                break;
        }

        ArrayList<Long> times = new ArrayList<>();

        // Setting DAY_OF_WEEK moves the date within the current week as the Calendar defines it,
        // and the first day of that week depends on the locale.
        calendar.set(Calendar.DAY_OF_WEEK, dateOfWeek);
        calendar.set(Calendar.HOUR_OF_DAY, mHourTimePicker.getValue());
        calendar.set(Calendar.MINUTE, mMinuteTimePicker.getValue());
        // Clearing seconds and milliseconds makes the stored dates whole minutes, which the exact
        // FIELD_DATE match below depends on.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // If the chosen time this week has already passed, start from next week
        try {
            // MONTH is zero-based, hence +1 for MM in both strings. Seconds are dropped, so the
            // current minute counts as not passed. Example: now Wednesday 10:30, chosen Monday
            // 09:00, so this week's Monday is past and 7 days are added.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy/HH:mm");
            // The fields are not padded, as in 9:7, and SimpleDateFormat's default lenient parsing
            // still reads them.
            String nowString = nowDay + "/" + (nowMonth + 1) + "/" + nowYear + "/" + nowHour + ":" + nowMinute;
            Date nowDate = formatter.parse(nowString);
            String calendarString = calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.YEAR) +
                    "/" + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
            Date calendarDate = formatter.parse(calendarString);

            if(nowDate.after(calendarDate)){
                calendar.add(Calendar.DAY_OF_MONTH, 7);
            }
        } catch (ParseException e) {
            // If parsing fails, no week is added and the alarms start from this week's date.
            Toast.makeText(getActivity(), "An error occurred in the android system", Toast.LENGTH_SHORT).show();
        }

        // Counts only the stored dates, so times.get(j) is always the time just added.
        int j= 0;

        mRealm.beginTransaction();
        // One object is reused. copyToRealm copies its current values into a new managed row on
        // each call.
        Alarm alarm = new Alarm();
        // With a repeat count of 3, three weekly dates are tried. A taken date is skipped, not
        // replaced, so fewer alarms may be stored.
        for(int i = 0; i < mRepeatDayDatePicker.getValue(); i++) {
            // A taken date is one where an existing alarm has exactly the same millisecond time.
            Alarm takenAlarm = mRealm.where(Alarm.class).equalTo(Alarm.FIELD_DATE, calendar.getTimeInMillis()).findFirst();
            if(takenAlarm != null) {
                Toast.makeText(getActivity(), mOnString + " " + calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." +
                        calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + " " + mTakenString,
                        Toast.LENGTH_LONG).show();
                // Still advances a week, so the following occurrence keeps its weekly spacing.
                calendar.add(Calendar.DAY_OF_MONTH, 7);
            } else {
                times.add(calendar.getTimeInMillis());
                calendar.add(Calendar.DAY_OF_MONTH, 7);
                // Incremented before use, so the first new id is one above the highest stored id.
                mId++;
                alarm.setId(mId);
                alarm.setTitle(mSequenceTitle);
                alarm.setDate(times.get(j));
                alarm.setIsNeedDelete(false);
                mRealm.copyToRealm(alarm);
                j++;
            }
        }
        // Committed before setAlarm runs, because setAlarm looks these rows up by id.
        mRealm.commitTransaction();

        // times holds only the stored dates, in the order their ids were assigned, so setAlarm's
        // counter walks the same ids.
        setAlarm(times);
        mAlarmDeleteAdapter.notifyDataSetChanged();
    }

    private void setAlarm(ArrayList<Long> times) {
        Intent intent;
        PendingIntent sender;
        ArrayList<PendingIntent> arraySender = new ArrayList<>();

        // Eight slots match the repeat picker's maximum, and times never holds more than that
        // count.
        AlarmManager manager[] = new AlarmManager[8];

        for(int i = 0; i < times.size(); i++) {
            intent = new Intent(getActivity(), AlarmReceiver.class);
            Bundle bundle = new Bundle();

            // The nth time here gets the nth id that done() assigned, as long as both counters
            // started equal.
            mAlarmId++;

            // These extras carry the alarm id and the sequence title to AlarmReceiver.
            bundle.putInt("id", mAlarmId);
            bundle.putString("sequence", mSequenceTitle);
            intent.putExtras(bundle);

            Random random = new Random();
            // Request code 0..4999, stored as cancelId, so delete() can rebuild a matching
            // PendingIntent. Alarms sharing a code would match each other, so a code that a
            // stored alarm holds is drawn again.
            int requestCode = random.nextInt(5000);
            while (mRealm.where(Alarm.class).equalTo("cancelId", requestCode).findFirst() != null) {
                requestCode = random.nextInt(5000);
            }

            // Looks up the row that done() just wrote and stores its request code as cancelId, so
            // delete() can rebuild the matching PendingIntent.
            Alarm alarm = mRealm.where(Alarm.class).equalTo("id", mAlarmId).findFirst();
            mRealm.beginTransaction();
            alarm.setCancelId(requestCode);
            mRealm.commitTransaction();

            sender = PendingIntent.getBroadcast(getActivity(), requestCode, intent, 0);

            manager[i] = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            // Removes any alarm already registered with a matching PendingIntent before the new
            // time is set.
            manager[i].cancel(sender);

            // RTC_WAKEUP reads times.get(i) as wall-clock milliseconds and wakes the device when
            // it fires.
            manager[i].set(AlarmManager.RTC_WAKEUP, times.get(i), sender);

            arraySender.add(sender);
        }
    }

    @OnClick(R.id.fragment_alarm_imageView_preview)
    public void preview(){
        // Sets the activity's current sequence to the alarm entry at exercise 0 after asking the
        // presenter to open the preview page.
        getPresenter().openPreviewPage();
        ((HomeActivity)getActivity()).mCurrentSequence = "Alarm";
        ((HomeActivity)getActivity()).mCurrentExercise = 0;
    }
}
