/*
 * Shows a list of sequence titles and reports taps through an IRecyclerClickListener. Each row's
 * layout view forwards its click to its holder. The holder then passes the tapped view and its
 * current adapter position to the listener it received when it was created. The adapter reads the
 * caller's list directly, so a caller that changes the list must notify the adapter.
 */
package com.selrolin.lux.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrolin.lux.R;
import com.selrolin.lux.listener.IRecyclerClickListener;

import java.util.List;

/**
 * List of sequence titles to pick for a reminder.
 */
public class AlarmSequenceAdapter extends RecyclerView.Adapter<AlarmSequenceAdapter.AlarmSequenceViewHolder> {

    private List<String> mSequences;
    private IRecyclerClickListener mClickListener;

    public AlarmSequenceAdapter(List<String> sequences) {
        mSequences = sequences;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows exist and onBindViewHolder never indexes into
        // it.
        return mSequences == null ? 0 : mSequences.size();
    }

    @Override
    public void onBindViewHolder(AlarmSequenceViewHolder holder, int position) {
        // Position comes from RecyclerView and stays below getItemCount(), so get() stays within
        // the list.
        holder.title.setText(mSequences.get(position));
    }

    @Override
    public AlarmSequenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_sequence_alarm_item, parent, false);
        // As in AlarmDeleteAdapter, the holder keeps the listener set at creation time.
        return new AlarmSequenceViewHolder(itemView, mClickListener);
    }

    /**
     * Set this before the RecyclerView creates its rows; a holder made earlier never sees the new
     * listener.
     */
    public void setClickListener(IRecyclerClickListener listener) {
        mClickListener = listener;
    }

    /**
     * View Holder Class
     */
    public class AlarmSequenceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView title;

        private IRecyclerClickListener mClickListener;

        public AlarmSequenceViewHolder(View itemView, IRecyclerClickListener listener) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.adapter_sequence_alarm_item_textView_title);
            // The click is registered on the row's layout view, so the view passed to the listener
            // is that layout, not the title TextView.
            itemView.findViewById(R.id.adapter_sequence_alarm_item_layout).setOnClickListener(this);
            mClickListener = listener;
        }

        @Override
        public void onClick(View v) {
            if (mClickListener != null) {
                // While an adapter update is pending, getAdapterPosition() can be
                // RecyclerView.NO_POSITION (-1), and that value reaches the listener as is.
                mClickListener.recyclerItemClicked(v, getAdapterPosition());
            }
        }
    }
}
