/*
 * Shows a reorderable list of exercises in a RecyclerView. The adapter keeps its own list of the
 * given exercises. onCreateViewHolder inflates a row and builds a holder whose fields are filled
 * by the binder. onBindViewHolder writes the title, picks a thumbnail by exercise id and shows the
 * favourite state. A drag helper calls onItemMove, which swaps two entries, rewrites every
 * exercise's stored position inside a Realm write transaction and raises a changes flag in
 * preferences. Clicks reach the adapter's current click listener, and the holder shows or hides
 * drag shadows when a row is picked up or let go.
 */
package com.selrolin.lux.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDrawable;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.lux.R;
import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.listener.IRecyclerClickListener;
import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.utils.dragAndDropHelper.ItemTouchHelperAdapter;
import com.selrolin.lux.utils.dragAndDropHelper.ItemTouchHelperViewHolder;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementing ItemTouchHelperAdapter is what lets the drag helper call onItemMove and
 * onItemDismiss on this adapter.
 */
public class ExerciseSubmenuAdapter extends RecyclerView.Adapter<ExerciseSubmenuAdapter.ExerciseSubmenuViewHolder> implements ItemTouchHelperAdapter {


    /**
     * Holders read this field each time a click arrives, so a listener set or replaced after rows
     * exist still receives their clicks; while it is null, clicks are dropped.
     */
    private IRecyclerClickListener mClickListener;
    /**
     * A separate list, so reordering rows changes this order and not the caller's list; the
     * Exercise objects themselves are shared, so position updates do reach them.
     */
    private ArrayList<Exercise> mExercises;
    private Context mContext;
    private Realm mRealm;
    /**
     * Overwritten on every bind, so it holds whichever holder was bound most recently, not a fixed
     * row.
     */
    private ExerciseSubmenuViewHolder mViewHolder;

    public ExerciseSubmenuAdapter(Context context, List<Exercise> exercises, Realm realm) {
        this.mContext = context;
        // Copying into an ArrayList gives Collections.swap a mutable, index-based list to work on,
        // whatever kind of list the caller passed.
        this.mExercises = new ArrayList<>(exercises);
        this.mRealm = realm;
    }

    @Override
    public int getItemCount() {
        return mExercises == null ? 0 : mExercises.size();
    }

    public ExerciseSubmenuViewHolder getViewHolder(){
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(ExerciseSubmenuViewHolder holder, int position) {
        // Remembered for getViewHolder; with rows bound in scroll order this ends up as the last
        // row bound.
        mViewHolder = holder;

        holder.title.setText(mExercises.get(position).getExeTitle());

        Drawable thumbnail;

        // Maps exercise id to a thumbnail. Most ids have their own image, but 34 shows the same
        // image as 33, and 40 and 42 share the one for 39. Any id with no case, for example 0 or
        // 44, falls back to the first exercise's thumbnail, so picture never gets a null drawable
        // from this switch.
        switch (mExercises.get(position).getExeId()) {
            case 1:
                thumbnail = holder.ex1;
                break;
            case 2:
                thumbnail = holder.ex2;
                break;
            case 3:
                thumbnail = holder.ex3;
                break;
            case 4:
                thumbnail = holder.ex4;
                break;
            case 5:
                thumbnail = holder.ex5;
                break;
            case 6:
                thumbnail = holder.ex6;
                break;
            case 7:
                thumbnail = holder.ex7;
                break;
            case 8:
                thumbnail = holder.ex8;
                break;
            case 9:
                thumbnail = holder.ex9;
                break;
            case 10:
                thumbnail = holder.ex10;
                break;
            case 11:
                thumbnail = holder.ex11;
                break;
            case 12:
                thumbnail = holder.ex12;
                break;
            case 13:
                thumbnail = holder.ex13;
                break;
            case 14:
                thumbnail = holder.ex14;
                break;
            case 15:
                thumbnail = holder.ex15;
                break;
            case 16:
                thumbnail = holder.ex16;
                break;
            case 17:
                thumbnail = holder.ex17;
                break;
            case 18:
                thumbnail = holder.ex18;
                break;
            case 19:
                thumbnail = holder.ex19;
                break;
            case 20:
                thumbnail = holder.ex20;
                break;
            case 21:
                thumbnail = holder.ex21;
                break;
            case 22:
                thumbnail = holder.ex22;
                break;
            case 23:
                thumbnail = holder.ex23;
                break;
            case 24:
                thumbnail = holder.ex24;
                break;
            case 25:
                thumbnail = holder.ex25;
                break;
            case 26:
                thumbnail = holder.ex26;
                break;
            case 27:
                thumbnail = holder.ex27;
                break;
            case 28:
                thumbnail = holder.ex28;
                break;
            case 29:
                thumbnail = holder.ex29;
                break;
            case 30:
                thumbnail = holder.ex30;
                break;
            case 31:
                thumbnail = holder.ex31;
                break;
            case 32:
                thumbnail = holder.ex32;
                break;
            case 33:
            case 34:
                thumbnail = holder.ex33_34;
                break;
            case 35:
                thumbnail = holder.ex35;
                break;
            case 36:
                thumbnail = holder.ex36;
                break;
            case 37:
                thumbnail = holder.ex37;
                break;
            case 38:
                thumbnail = holder.ex38;
                break;
            case 39:
            case 40:
            case 42:
                thumbnail = holder.ex39_40_42;
                break;
            case 41:
                thumbnail = holder.ex41;
                break;
            case 43:
                thumbnail = holder.ex43;
                break;
            default:
                thumbnail = holder.ex1;
                break;

        }
        holder.picture.setImageDrawable(thumbnail);

        // Both branches set an icon because holders are recycled; setting only the marked case
        // would leave a star from a previously shown row.
        if (mExercises.get(position).isExeFavorite()) {
            holder.favorite.setImageDrawable(holder.favouriteMarked);
        } else {
            holder.favorite.setImageDrawable(holder.favouriteUnmarked);
        }
    }

    @Override
    public ExerciseSubmenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row the parent's layout parameters.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exercise_submenu_item, parent, false);
        return new ExerciseSubmenuViewHolder(itemView, mClickListener);
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // swap exchanges just the two entries, for example swap(0, 2) on [A, B, C] gives [C, B,
        // A], so the list matches the notifyItemMoved animation when the two positions are
        // neighbours, which is how a drag that moves one row at a time reports its steps.
        Collections.swap(mExercises, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        // Setters on Realm-managed objects must run inside a write transaction, and one
        // transaction covers the whole renumbering loop.
        mRealm.beginTransaction();

        // Every exercise is renumbered to its current index, not just the two swapped, so stored
        // positions stay a gapless 0..n-1 that matches the shown order; after swapping 1 and 2 in
        // [A, B, C], A gets 0, C gets 1 and B gets 2.
        for (int i = 0; i < mExercises.size(); i++) {
            mExercises.get(i).setExePosition(i);
        }
        mRealm.commitTransaction();
        // Records that the exercise order was edited; whatever reads this flag can react after the
        // list is closed.
        PreferenceManager.setInExerciseHasChanges(mContext, true);
        // Returning true tells the drag helper the move was applied, so it keeps the dragged row
        // under the finger.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        //Not supported
    }

    /**
     * Can be called before or after rows are created, because holders read this field only when a
     * click arrives.
     */
    public void setClickListener(IRecyclerClickListener clickListener){
        this.mClickListener = clickListener;
    }

    /**
     * A non-static inner class, so each holder reaches the adapter's fields, in particular
     * mClickListener.
     */
    public class ExerciseSubmenuViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        @Bind(R.id.adapter_exercise_submenu_item_textView_title)
        public TextView title;
        @Bind(R.id.adapter_exercise_submenu_item_imageView_picture)
        public ImageView picture;
        @Bind(R.id.adapter_exercise_submenu_item_imageView_favorite)
        public ImageView favorite;
        @Bind(R.id.adapter_exercise_submenu_item_imageView_shadow_top)
        public ImageView mShadowTop;
        @Bind(R.id.adapter_exercise_submenu_item_imageView_shadow_bottom)
        public ImageView mShadowBottom;

        /**
         * The two star icons; onBindViewHolder chooses one from the exercise's favourite flag.
         */
        @BindDrawable(R.drawable.button_favourite_small)
        protected Drawable favouriteUnmarked;
        @BindDrawable(R.drawable.button_favouritemarked_small)
        protected Drawable favouriteMarked;

        /**
         * Thumbnails keyed by exercise id in onBindViewHolder's switch; each holder loads its own
         * full set when it is bound.
         */
        @BindDrawable(R.drawable.exe_1_thumb)
        protected Drawable ex1;
        @BindDrawable(R.drawable.exe_2_thumb)
        protected Drawable ex2;
        @BindDrawable(R.drawable.exe_3_thumb)
        protected Drawable ex3;
        @BindDrawable(R.drawable.exe_4_thumb)
        protected Drawable ex4;
        @BindDrawable(R.drawable.exe_5_thumb)
        protected Drawable ex5;
        @BindDrawable(R.drawable.exe_6_thumb)
        protected Drawable ex6;
        @BindDrawable(R.drawable.exe_7_thumb)
        protected Drawable ex7;
        @BindDrawable(R.drawable.exe_8_thumb)
        protected Drawable ex8;
        @BindDrawable(R.drawable.exe_9_thumb)
        protected Drawable ex9;
        @BindDrawable(R.drawable.exe_10_thumb)
        protected Drawable ex10;
        @BindDrawable(R.drawable.exe_11_thumb)
        protected Drawable ex11;
        @BindDrawable(R.drawable.exe_12_thumb)
        protected Drawable ex12;
        @BindDrawable(R.drawable.exe_13_thumb)
        protected Drawable ex13;
        @BindDrawable(R.drawable.exe_14_thumb)
        protected Drawable ex14;
        @BindDrawable(R.drawable.exe_15_thumb)
        protected Drawable ex15;
        @BindDrawable(R.drawable.exe_16_thumb)
        protected Drawable ex16;
        @BindDrawable(R.drawable.exe_17_thumb)
        protected Drawable ex17;
        @BindDrawable(R.drawable.exe_18_thumb)
        protected Drawable ex18;
        @BindDrawable(R.drawable.exe_19_thumb)
        protected Drawable ex19;
        @BindDrawable(R.drawable.exe_20_thumb)
        protected Drawable ex20;
        @BindDrawable(R.drawable.exe_21_thumb)
        protected Drawable ex21;
        @BindDrawable(R.drawable.exe_22_thumb)
        protected Drawable ex22;
        @BindDrawable(R.drawable.exe_23_thumb)
        protected Drawable ex23;
        @BindDrawable(R.drawable.exe_24_thumb)
        protected Drawable ex24;
        @BindDrawable(R.drawable.exe_25_thumb)
        protected Drawable ex25;
        @BindDrawable(R.drawable.exe_26_thumb)
        protected Drawable ex26;
        @BindDrawable(R.drawable.exe_27_thumb)
        protected Drawable ex27;
        @BindDrawable(R.drawable.exe_28_thumb)
        protected Drawable ex28;
        @BindDrawable(R.drawable.exe_29_thumb)
        protected Drawable ex29;
        @BindDrawable(R.drawable.exe_30_thumb)
        protected Drawable ex30;
        @BindDrawable(R.drawable.exe_31_thumb)
        protected Drawable ex31;
        @BindDrawable(R.drawable.exe_32_thumb)
        protected Drawable ex32;
        @BindDrawable(R.drawable.exe_33_34_thumb)
        protected Drawable ex33_34;
        @BindDrawable(R.drawable.exe_35_thumb)
        protected Drawable ex35;
        @BindDrawable(R.drawable.exe_36_thumb)
        protected Drawable ex36;
        @BindDrawable(R.drawable.exe_37_thumb)
        protected Drawable ex37;
        @BindDrawable(R.drawable.exe_38_thumb)
        protected Drawable ex38;
        @BindDrawable(R.drawable.exe_39_40_42_thumb)
        protected Drawable ex39_40_42;
        @BindDrawable(R.drawable.exe_41_thumb)
        protected Drawable ex41;
        @BindDrawable(R.drawable.exe_43_thumb)
        protected Drawable ex43;



        /**
         * ButterKnife.bind fills every annotated field and wires the click handlers, so it must
         * run before any field is used. The holder has no listener field of its own: the
         * assignment writes the adapter's mClickListener, and a null argument leaves the adapter's
         * field unchanged.
         */
        public ExerciseSubmenuViewHolder(View itemView, IRecyclerClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (itemClickListener != null) {
                mClickListener = itemClickListener;
            }
        }

        @OnClick({R.id.adapter_exercise_submenu_item_imageView_favorite, R.id.adapter_exercise_submenu_item_layout})
        public void clickFavorite(View v){
            if(mClickListener != null){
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
