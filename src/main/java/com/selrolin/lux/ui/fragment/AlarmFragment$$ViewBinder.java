/*
 * Binds the inflated alarm layout to an AlarmFragment. bind looks up each view by id, casts it to
 * its field's type and stores it in the fragment. It attaches debounced click listeners that call
 * close, preview, done and delete, and loads a color, a dimension, a drawable and two strings from
 * the source's resources. bind must run before the fragment touches any of these fields. unbind
 * nulls only the view fields, so the resource values and click listeners stay in place.
 */
package com.selrolin.lux.ui.fragment;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

/**
 * The bound fields and handler methods are accessed directly, so in AlarmFragment they must not be
 * private, and this class must stay in the same package.
 */
public class AlarmFragment$$ViewBinder<T extends AlarmFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup overwrites it before the next cast or
    // listener call reads it.
    View view;
    // findRequiredView fails if the id is absent from source, and its message uses the quoted
    // description, so a renamed field or layout id shows up as a bind-time error.
    view = finder.findRequiredView(source, R.id.fragment_alarm_recyclerView_sequences, "field 'mSequenceRecycler'");
    // castView casts to the type of the target field. A view of another type fails here and names
    // the field.
    target.mSequenceRecycler = finder.castView(view, R.id.fragment_alarm_recyclerView_sequences, "field 'mSequenceRecycler'");
    view = finder.findRequiredView(source, R.id.fragment_alarm_recyclerView_alarms, "field 'mAlarmDeleteRecycler'");
    target.mAlarmDeleteRecycler = finder.castView(view, R.id.fragment_alarm_recyclerView_alarms, "field 'mAlarmDeleteRecycler'");
    view = finder.findRequiredView(source, R.id.fragment_alarm_numberPicker_date_month, "field 'mDayDatePicker'");
    target.mDayDatePicker = finder.castView(view, R.id.fragment_alarm_numberPicker_date_month, "field 'mDayDatePicker'");
    view = finder.findRequiredView(source, R.id.fragment_alarm_numberPicker_date_day, "field 'mRepeatDayDatePicker'");
    target.mRepeatDayDatePicker = finder.castView(view, R.id.fragment_alarm_numberPicker_date_day, "field 'mRepeatDayDatePicker'");
    view = finder.findRequiredView(source, R.id.fragment_alarm_numberPicker_time_hour, "field 'mHourTimePicker'");
    target.mHourTimePicker = finder.castView(view, R.id.fragment_alarm_numberPicker_time_hour, "field 'mHourTimePicker'");
    view = finder.findRequiredView(source, R.id.fragment_alarm_numberPicker_time_minute, "field 'mMinuteTimePicker'");
    target.mMinuteTimePicker = finder.castView(view, R.id.fragment_alarm_numberPicker_time_minute, "field 'mMinuteTimePicker'");
    view = finder.findRequiredView(source, R.id.fragment_alarm_linearLayout_day_time, "field 'mDayTimeLinearLayout'");
    target.mDayTimeLinearLayout = finder.castView(view, R.id.fragment_alarm_linearLayout_day_time, "field 'mDayTimeLinearLayout'");
    // The same view backs both a field and a click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.fragment_alarm_imageView_close, "field 'mCloseImageView' and method 'close'");
    target.mCloseImageView = finder.castView(view, R.id.fragment_alarm_imageView_close, "field 'mCloseImageView'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a double tap calls close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_alarm_imageView_preview, "field 'mPreviewImageView' and method 'preview'");
    target.mPreviewImageView = finder.castView(view, R.id.fragment_alarm_imageView_preview, "field 'mPreviewImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.preview();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_alarm_button_done, "field 'mDoneButton' and method 'done'");
    target.mDoneButton = finder.castView(view, R.id.fragment_alarm_button_done, "field 'mDoneButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.done();
      }
    });
    // The delete button gets only a listener and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.fragment_alarm_button_delete, "method 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.delete();
      }
    });
    // Resources come from the context of the bound source, and each value is read once per bind.
    Resources res = finder.getContext(source).getResources();
    target.mBlackColor = res.getColor(R.color.black);
    target.mTextSize = res.getDimension(R.dimen.fragment_alarm_text_size_normalsize);
    target.mDivider = res.getDrawable(R.drawable.customdivider);
    target.mOnString = res.getString(R.string.fragment_alarm_on);
    target.mTakenString = res.getString(R.string.fragment_alarm_taken);
  }

  @Override
  public void unbind(T target) {
    // Only view references are released, so the fragment does not hold the old view tree after its
    // view is gone.
    target.mSequenceRecycler = null;
    target.mAlarmDeleteRecycler = null;
    target.mDayDatePicker = null;
    target.mRepeatDayDatePicker = null;
    target.mHourTimePicker = null;
    target.mMinuteTimePicker = null;
    target.mDayTimeLinearLayout = null;
    target.mCloseImageView = null;
    target.mPreviewImageView = null;
    target.mDoneButton = null;
  }
}
