/*
 * Connects an AlarmDeleteViewHolder to its inflated row. bind looks up each required view by id,
 * casts it into the matching holder field, and puts a click listener on the row layout that
 * forwards to the holder's onClick. unbind sets the three view fields back to null.
 */
package com.selrolin.lux.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

public class AlarmDeleteAdapter$AlarmDeleteViewHolder$$ViewBinder<T extends AlarmDeleteAdapter.AlarmDeleteViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the id is not in the layout, so the row
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.adapter_alarm_delete_item_textView_title, "field 'title'");
    target.title = finder.castView(view, R.id.adapter_alarm_delete_item_textView_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.adapter_alarm_delete_item_textView_info, "field 'info'");
    target.info = finder.castView(view, R.id.adapter_alarm_delete_item_textView_info, "field 'info'");
    view = finder.findRequiredView(source, R.id.adapter_alarm_delete_item_imageView_check, "field 'checkImage'");
    target.checkImage = finder.castView(view, R.id.adapter_alarm_delete_item_imageView_check, "field 'checkImage'");
    view = finder.findRequiredView(source, R.id.adapter_alarm_delete_item_layout, "method 'onClick'");
    // The debouncing listener ignores a click that comes right after one it already handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.info = null;
    target.checkImage = null;
  }
}
