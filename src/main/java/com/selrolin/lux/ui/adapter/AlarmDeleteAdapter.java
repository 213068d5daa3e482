/*
 * Lists alarms for deletion in a RecyclerView. Each row shows the title, the date as
 * year-month-day weekday hour:minute, and a check mark when the alarm is marked for deletion. The
 * listener from setClickListener is passed to each holder when it is created, and a row click
 * reports the view and the adapter position back to it. The constructor stores the list reference
 * without copying it.
 */
package com.selrolin.lux.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.lux.R;
import com.selrolin.lux.database.Alarm;
import com.selrolin.lux.listener.IRecyclerClickListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Recycler Viewer Adapter
 */
public class AlarmDeleteAdapter extends RecyclerView.Adapter<AlarmDeleteAdapter.AlarmDeleteViewHolder>{

    private List<Alarm> mAlarms;
    /**
     * This is read only in onCreateViewHolder, so holders created before setClickListener is
     * called keep a null listener and report no clicks.
     */
    private IRecyclerClickListener mClickListener;

    public AlarmDeleteAdapter(List<Alarm> alarms) {
        mAlarms = alarms;
    }

    @Override
    public int getItemCount() {
        return mAlarms == null ? 0 : mAlarms.size();
    }

    @Override
    public void onBindViewHolder(AlarmDeleteViewHolder holder, int position) {
        // Both branches set the visibility because holders are reused, and GONE makes the unmarked
        // check image take no space.
        if (mAlarms.get(position).isNeedDelete()) {
            holder.checkImage.setVisibility(View.VISIBLE);
        } else {
            holder.checkImage.setVisibility(View.GONE);
        }
        holder.title.setText(mAlarms.get(position).getTitle());

        Calendar calendar = Calendar.getInstance();
        // getDate is read as epoch milliseconds in the device's default time zone.
        calendar.setTime(new Date(mAlarms.get(position).getDate()));
        String day = "";
        // DAY_OF_WEEK goes from 1 for Sunday to 7 for Saturday; any other value leaves day empty.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                day = "Sunday";
                break;
            case 2:
                day = "Monday";
                break;
            case 3:
                day = "Tuesday";
                break;
            case 4:
                day = "Wednesday";
                break;
            case 5:
                day = "Thursday";
                break;
            case 6:
                day = "Friday";
                break;
            case 7:
                day = "Saturday";
                break;
        }
        // MONTH is zero-based, so March (2) becomes 3, and formatWithZero turns it into 03; a
        // minute of 7 prints as 07.
        holder.info.setText(String.format("%s-%s-%s %s %s:%s", calendar.get(Calendar.YEAR),
                formatWithZero(calendar.get(Calendar.MONTH) + 1),
                formatWithZero(calendar.get(Calendar.DAY_OF_MONTH)),
                day, formatWithZero(calendar.get(Calendar.HOUR_OF_DAY)),
                formatWithZero(calendar.get(Calendar.MINUTE))));
    }

    /**
     * Pads values below 10 with a leading zero: 7 gives 07, 12 stays 12.
     */
    public String formatWithZero(int val) {
        return val < 10 ? "0" + val : String.valueOf(val);
    }

    @Override
    public AlarmDeleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_alarm_delete_item, parent, false);
        return new AlarmDeleteViewHolder(itemView, mClickListener);
    }

    public void setClickListener(IRecyclerClickListener listener) {
        mClickListener = listener;
    }

    /**
     * View Holder Class
     */
    public class AlarmDeleteViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.adapter_alarm_delete_item_textView_title)
        public TextView title;
        @Bind(R.id.adapter_alarm_delete_item_textView_info)
        public TextView info;
        @Bind(R.id.adapter_alarm_delete_item_imageView_check)
        public ImageView checkImage;

        private IRecyclerClickListener mClickListener;

        public AlarmDeleteViewHolder(View itemView, IRecyclerClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (listener != null) {
                mClickListener = listener;
            }
        }

        @OnClick(R.id.adapter_alarm_delete_item_layout)
        public void onClick(View v) {
            if (mClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row was removed
                // before the next layout, and the listener gets that value unchanged.
                mClickListener.recyclerItemClicked(v, getAdapterPosition());
            }
        }

    }

}
