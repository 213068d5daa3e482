/*
 * Shows exercises as thumbnail rows in a RecyclerView and lets the user reorder them by dragging.
 * The adapter keeps its own copy of the exercise list in display order. Each move swaps two
 * entries in that copy and then rewrites every exercise's stored position inside a Realm
 * transaction. onCreateViewHolder inflates a row and hands the holder the current click listener,
 * and onBindViewHolder picks a thumbnail by exercise id. Call setClickListener before rows are
 * created, because each holder keeps the listener it was given at construction.
 */
package com.selrolin.lux.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.BindDrawable;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.lux.R;
import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.listener.IRecyclerClickListener;
import com.selrolin.lux.utils.dragAndDropHelper.ItemTouchHelperAdapter;
import com.selrolin.lux.utils.dragAndDropHelper.ItemTouchHelperViewHolder;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MenuFavOrderAdapter extends RecyclerView.Adapter<MenuFavOrderAdapter.MenuFavOrderViewHolder> implements ItemTouchHelperAdapter {

    /**
     * This is a copy of the caller's list, so swaps do not reorder the caller's list. The elements
     * themselves are shared, so position writes reach the same exercise objects.
     */
    private ArrayList<Exercise> mExercises;
    private IRecyclerClickListener mClickListener;
    /**
     * Holds whichever holder was bound most recently; every bind overwrites it.
     */
    private MenuFavOrderViewHolder mViewHolder;
    /**
     * Supplied by the caller. It must allow beginTransaction on the thread where onItemMove runs.
     */
    private Realm mRealm;

    public MenuFavOrderAdapter(List<Exercise> exercises, Realm realm) {
        // A null list throws NullPointerException in the ArrayList copy constructor.
        mExercises = new ArrayList<>(exercises);
        mRealm = realm;
    }

    @Override
    public int getItemCount() {
        return (mExercises == null ? 0 : mExercises.size());
    }

    public MenuFavOrderViewHolder getViewHolder() {
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(MenuFavOrderViewHolder holder, final int position) {

        // Stored so that getViewHolder can return the holder bound last.
        mViewHolder = holder;

        Drawable image;

        switch (mExercises.get(position).getExeId()) {
            case 1:
                image = holder.ex1;
                break;
            case 2:
                image = holder.ex2;
                break;
            case 3:
                image = holder.ex3;
                break;
            case 4:
                image = holder.ex4;
                break;
            case 5:
                image = holder.ex5;
                break;
            case 6:
                image = holder.ex6;
                break;
            case 7:
                image = holder.ex7;
                break;
            case 8:
                image = holder.ex8;
                break;
            case 9:
                image = holder.ex9;
                break;
            case 10:
                image = holder.ex10;
                break;
            case 11:
                image = holder.ex11;
                break;
            case 12:
                image = holder.ex12;
                break;
            case 13:
                image = holder.ex13;
                break;
            case 14:
                image = holder.ex14;
                break;
            case 15:
                image = holder.ex15;
                break;
            case 16:
                image = holder.ex16;
                break;
            case 17:
                image = holder.ex17;
                break;
            case 18:
                image = holder.ex18;
                break;
            case 19:
                image = holder.ex19;
                break;
            case 20:
                image = holder.ex20;
                break;
            case 21:
                image = holder.ex21;
                break;
            case 22:
                image = holder.ex22;
                break;
            case 23:
                image = holder.ex23;
                break;
            case 24:
                image = holder.ex24;
                break;
            case 25:
                image = holder.ex25;
                break;
            case 26:
                image = holder.ex26;
                break;
            case 27:
                image = holder.ex27;
                break;
            case 28:
                image = holder.ex28;
                break;
            case 29:
                image = holder.ex29;
                break;
            case 30:
                image = holder.ex30;
                break;
            case 31:
                image = holder.ex31;
                break;
            case 32:
                image = holder.ex32;
                break;
            case 33:
            case 34:
                image = holder.ex33_34;
                break;
            case 35:
                image = holder.ex35;
                break;
            case 36:
                image = holder.ex36;
                break;
            case 37:
                image = holder.ex37;
                break;
            case 38:
                image = holder.ex38;
                break;
            case 39:
            case 40:
            case 42:
                image = holder.ex39_40_42;
                break;
            case 41:
                image = holder.ex41;
                break;
            case 43:
                image = holder.ex43;
                break;
            // Any id not listed above, such as 0, a negative number or 44, shows the ex1
            // thumbnail.
            default:
                image = holder.ex1;
        }

        // The holder's own Drawable object is set on the image, so a drawable is shared only among
        // rows bound to the same holder.
        holder.preview.setImageDrawable(image);

    }

    @Override
    public MenuFavOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_menu_fav_order_item, parent, false);

        // The listener is read at creation time. Holders built while mClickListener is still null
        // never report clicks.
        return new MenuFavOrderViewHolder(view, mClickListener);

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        Collections.swap(mExercises, fromPosition, toPosition);
        // Notifying before the write lets the list animate the move even if the Realm write takes
        // time.
        notifyItemMoved(fromPosition, toPosition);

        // Setters on Realm objects must run inside a write transaction. Renumbering the whole list
        // keeps positions contiguous from 0 to size−1 with no duplicates.
        mRealm.beginTransaction();
        for (int i = 0; i < mExercises.size(); i++) {
            mExercises.get(i).setExePosition(i);
        }

        mRealm.commitTransaction();
        // Returning true tells the touch helper that the move was accepted.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    public void setClickListener(IRecyclerClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * An inner class, so it holds a reference to the adapter that created it.
     */
    public class MenuFavOrderViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        /**
         * Stays null unless a non-null listener is passed to the constructor.
         */
        private IRecyclerClickListener mClickListener;

        @Bind(R.id.adapter_menu_fav_order_item_imageView_preview)
        public ImageView preview;
        @Bind(R.id.adapter_menu_fav_order_item_imageView_shadow_top)
        public ImageView mShadowTop;
        @Bind(R.id.adapter_menu_fav_order_item_imageView_shadow_bottom)
        public ImageView mShadowBottom;

        /**
         * Resource drawables are filled in by ButterKnife.bind. The adapter's switch reads them by
         * exercise id.
         */
        @BindDrawable(R.drawable.exe_1_thumb) protected Drawable ex1;
        @BindDrawable(R.drawable.exe_2_thumb) protected Drawable ex2;
        @BindDrawable(R.drawable.exe_3_thumb) protected Drawable ex3;
        @BindDrawable(R.drawable.exe_4_thumb) protected Drawable ex4;
        @BindDrawable(R.drawable.exe_5_thumb) protected Drawable ex5;
        @BindDrawable(R.drawable.exe_6_thumb) protected Drawable ex6;
        @BindDrawable(R.drawable.exe_7_thumb) protected Drawable ex7;
        @BindDrawable(R.drawable.exe_8_thumb) protected Drawable ex8;
        @BindDrawable(R.drawable.exe_9_thumb) protected Drawable ex9;
        @BindDrawable(R.drawable.exe_10_thumb) protected Drawable ex10;
        @BindDrawable(R.drawable.exe_11_thumb) protected Drawable ex11;
        @BindDrawable(R.drawable.exe_12_thumb) protected Drawable ex12;
        @BindDrawable(R.drawable.exe_13_thumb) protected Drawable ex13;
        @BindDrawable(R.drawable.exe_14_thumb) protected Drawable ex14;
        @BindDrawable(R.drawable.exe_15_thumb) protected Drawable ex15;
        @BindDrawable(R.drawable.exe_16_thumb) protected Drawable ex16;
        @BindDrawable(R.drawable.exe_17_thumb) protected Drawable ex17;
        @BindDrawable(R.drawable.exe_18_thumb) protected Drawable ex18;
        @BindDrawable(R.drawable.exe_19_thumb) protected Drawable ex19;
        @BindDrawable(R.drawable.exe_20_thumb) protected Drawable ex20;
        @BindDrawable(R.drawable.exe_21_thumb) protected Drawable ex21;
        @BindDrawable(R.drawable.exe_22_thumb) protected Drawable ex22;
        @BindDrawable(R.drawable.exe_23_thumb) protected Drawable ex23;
        @BindDrawable(R.drawable.exe_24_thumb) protected Drawable ex24;
        @BindDrawable(R.drawable.exe_25_thumb) protected Drawable ex25;
        @BindDrawable(R.drawable.exe_26_thumb) protected Drawable ex26;
        @BindDrawable(R.drawable.exe_27_thumb) protected Drawable ex27;
        @BindDrawable(R.drawable.exe_28_thumb) protected Drawable ex28;
        @BindDrawable(R.drawable.exe_29_thumb) protected Drawable ex29;
        @BindDrawable(R.drawable.exe_30_thumb) protected Drawable ex30;
        @BindDrawable(R.drawable.exe_31_thumb) protected Drawable ex31;
        @BindDrawable(R.drawable.exe_32_thumb) protected Drawable ex32;
        /**
         * One thumbnail shared by exercise ids 33 and 34.
         */
        @BindDrawable(R.drawable.exe_33_34_thumb) protected Drawable ex33_34;
        @BindDrawable(R.drawable.exe_35_thumb) protected Drawable ex35;
        @BindDrawable(R.drawable.exe_36_thumb) protected Drawable ex36;
        @BindDrawable(R.drawable.exe_37_thumb) protected Drawable ex37;
        @BindDrawable(R.drawable.exe_38_thumb) protected Drawable ex38;
        /**
         * One thumbnail shared by exercise ids 39, 40 and 42.
         */
        @BindDrawable(R.drawable.exe_39_40_42_thumb) protected Drawable ex39_40_42;
        @BindDrawable(R.drawable.exe_41_thumb) protected Drawable ex41;
        @BindDrawable(R.drawable.exe_43_thumb) protected Drawable ex43;

        public MenuFavOrderViewHolder(View itemView, IRecyclerClickListener clickListener) {
            super(itemView);
            // Must run before any bound field or drawable is read. It also installs the click
            // handler on the row layout.
            ButterKnife.bind(this, itemView);

            if (clickListener != null) {
                mClickListener = clickListener;
            }
        }

        @OnClick(R.id.adapter_sequence_submenu_item_layout)
        public void onClick(View view) {
            if (mClickListener != null) {
                mClickListener.recyclerItemClicked(view, getAdapterPosition());
            }
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }
}
