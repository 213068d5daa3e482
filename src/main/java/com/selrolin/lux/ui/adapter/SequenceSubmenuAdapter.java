/*
 * Lists yoga sequences with their title, pose count and duration, and lets the user reorder them
 * by dragging. Each move swaps two entries in the adapter's copy of the list and rewrites every
 * sequence's position in one Realm transaction. It then sets a preference flag recording that
 * sequences changed. The row titled exactly "My Sequence" hides its count, duration and separator,
 * and a row being dragged shows two shadow images.
 */
package com.selrolin.lux.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.selrolin.lux.R;
import com.selrolin.lux.database.Sequence;
import com.selrolin.lux.listener.IRecyclerClickListener;
import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.utils.dragAndDropHelper.ItemTouchHelperAdapter;
import com.selrolin.lux.utils.dragAndDropHelper.ItemTouchHelperViewHolder;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SequenceSubmenuAdapter extends RecyclerView.Adapter<SequenceSubmenuAdapter.SequenceSubmenuViewHolder>
        implements ItemTouchHelperAdapter {

    /**
     * This is a copy of the caller's list, but the elements are shared, so position writes reach
     * the caller's sequence objects.
     */
    private ArrayList<Sequence> mSequences;
    /**
     * Used only to set the preference flag after a move.
     */
    private Context mContext;
    private IRecyclerClickListener mClickListener;
    /**
     * Holds whichever holder was bound most recently; every bind overwrites it.
     */
    private SequenceSubmenuViewHolder mViewHolder;
    private Realm mRealm;

    public SequenceSubmenuAdapter(Context context, List<Sequence> sequences, Realm realm) {
        mContext = context;
        // A null list throws NullPointerException here.
        mSequences = new ArrayList<>(sequences);
        mRealm = realm;
    }

    @Override
    public int getItemCount() {
        return (mSequences == null ? 0 : mSequences.size());
    }

    public SequenceSubmenuViewHolder getViewHolder() {
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(SequenceSubmenuViewHolder holder, int position) {

        mViewHolder = holder;

        holder.title.setText(mSequences.get(position).getTitle());

        // The match is exact and case-sensitive. Calling equals on the constant means a null title
        // takes the first branch.
        if (!"My Sequence".equals(mSequences.get(position).getTitle())) {

            holder.poses.setVisibility(View.VISIBLE);
            holder.minutes.setVisibility(View.VISIBLE);
            holder.dote.setVisibility(View.VISIBLE);

            // Joins the count and the label with a space. For example, 12 poses and the label read
            // from title_poses give "12" followed by a space and that label.
            holder.poses.setText(mSequences.get(position).getPoses() + " " + holder.posesString);
            holder.minutes.setText(mSequences.get(position).getMinutes() + " " + holder.minutesString);

        } else {

            holder.poses.setVisibility(View.GONE);
            holder.minutes.setVisibility(View.GONE);
            holder.dote.setVisibility(View.GONE);
        }
    }

    @Override
    public SequenceSubmenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sequence_submenu_item, parent, false);

        // The listener is read at creation time. Holders created before setClickListener is called
        // keep a null listener.
        return new SequenceSubmenuViewHolder(view, mClickListener);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        Collections.swap(mSequences, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        mRealm.beginTransaction();
        for (int i = 0; i < mSequences.size(); i++) {
            mSequences.get(i).setPosition(i);
        }
        mRealm.commitTransaction();

        // The flag is set after every step of a drag, not once per drag, and only after the commit
        // has returned.
        PreferenceManager.setInSequenceHasChanges(mContext, true);

        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    public void setClickListener(IRecyclerClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Acts as its own click listener for the row layout.
     */
    public class SequenceSubmenuViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder, View.OnClickListener {

        @BindString(R.string.title_poses)
        public String posesString;
        @BindString(R.string.title_minutes)
        public String minutesString;
        private IRecyclerClickListener mClickListener;

        @Bind(R.id.adapter_sequence_submenu_item_layout)
        public RelativeLayout layout;

        @Bind(R.id.adapter_sequence_submenu_item_textView_title)
        public TextView title;

        @Bind(R.id.adapter_sequence_submenu_item_textView_poses)
        public TextView poses;

        @Bind(R.id.adapter_sequence_submenu_item_textView_minutes)
        public TextView minutes;

        @Bind(R.id.adapter_sequence_submenu_item_textView_dote)
        public TextView dote;

        @Bind(R.id.adapter_sequence_submenu_item_imageView_shadow_top)
        public ImageView mShadowTop;

        @Bind(R.id.adapter_sequence_submenu_item_imageView_shadow_bottom)
        public ImageView mShadowBottom;

        public SequenceSubmenuViewHolder(View view, IRecyclerClickListener clickListener) {
            super(view);
            // Must run before layout is used on the next lines, because until then layout is null.
            ButterKnife.bind(this, view);

            if (clickListener != null) {
                mClickListener = clickListener;
            }

            // Clicks are reported only through layout, not through the whole item view.
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the list is changing, and
            // it is forwarded unchanged.
            if (mClickListener != null) {
                mClickListener.recyclerItemClicked(v, getAdapterPosition());
            }
        }

        @Override
        public void onItemSelected() {
            mShadowTop.setVisibility(View.VISIBLE);
            mShadowBottom.setVisibility(View.VISIBLE);
        }

        @Override
        public void onItemClear() {
            mShadowTop.setVisibility(View.GONE);
            mShadowBottom.setVisibility(View.GONE);
        }
    }
}
