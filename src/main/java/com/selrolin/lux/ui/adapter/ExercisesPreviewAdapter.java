package com.selrolin.lux.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.selrolin.lux.R;
import com.selrolin.lux.database.Exercise;

import java.util.List;

/**
 * ExercisesPreviewAdapter
 * Show exercisePicture of one selroLin sequence.
 */
public class ExercisesPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view types are returned by getItemViewType and switched on in onCreateViewHolder, so
     * each value must stay distinct.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * This is a drawable resource id, resolved through getDrawable each time the header is bound.
     */
    private int mSequenceDrawable;
    /**
     * Passed unchanged to item holders and to every click callback as its recyclerPosition
     * argument.
     */
    private int mRecyclerPosition;
    /**
     * Exercises in display order. The item at adapter position p shows element p - 1, because the
     * header takes position 0.
     */
    private List<Exercise> mPreview;
    private Context mContext;
    /**
     * Header holders read this field when clicked; item holders copy it when they are created.
     */
    private IExercisePreviewListener mClickListener;

    /**
     * Nothing here is checked. A null list is tolerated only because getItemCount then reports
     * zero positions.
     */
    public ExercisesPreviewAdapter(int sequenceDrawable, List<Exercise> sequencePreview, int recyclerPosition, Context context) {
        super();
        mSequenceDrawable = sequenceDrawable;
        mPreview = sequencePreview;
        mRecyclerPosition = recyclerPosition;
        mContext = context;
    }

    /**
     * A null list gives 0 positions, so nothing at all is shown. Otherwise one header and one
     * footer are added. For example, 3 exercises give 5 positions: header at 0, items at 1 to 3,
     * footer at 4.
     */
    @Override
    public int getItemCount() {
        return mPreview == null ? 0 : mPreview.size() + 2;
    }


    /**
     * Method which is called by the RecyclerView class.
     * Drawables are linked with ButterKnife dependency on exercisePicture ID.
     *
     * @param holder   is the view holder that will display data in each view
     * @param position is the position of the item in the list to display
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders match neither branch and keep the layout they were inflated with.
        if (holder instanceof ExercisesPreviewViewHolder) {
            Drawable previewElement;
            // getItemViewType gives this holder type only to positions 1 through size, so position
            // - 1 always falls inside the list. For example, position 1 reads element 0.
            switch (mPreview.get(position - 1).getExeId()) {
                case 1:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex1;
                    break;
                case 2:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex2;
                    break;
                case 3:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex3;
                    break;
                case 4:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex4;
                    break;
                case 5:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex5;
                    break;
                case 6:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex6;
                    break;
                case 7:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex7;
                    break;
                case 8:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex8;
                    break;
                case 9:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex9;
                    break;
                case 10:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex10;
                    break;
                case 11:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex11;
                    break;
                case 12:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex12;
                    break;
                case 13:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex13;
                    break;
                case 14:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex14;
                    break;
                case 15:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex15;
                    break;
                case 16:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex16;
                    break;
                case 17:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex17;
                    break;
                case 18:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex18;
                    break;
                case 19:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex19;
                    break;
                case 20:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex20;
                    break;
                case 21:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex21;
                    break;
                case 22:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex22;
                    break;
                case 23:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex23;
                    break;
                case 24:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex24;
                    break;
                case 25:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex25;
                    break;
                case 26:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex26;
                    break;
                case 27:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex27;
                    break;
                case 28:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex28;
                    break;
                case 29:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex29;
                    break;
                case 30:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex30;
                    break;
                case 31:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex31;
                    break;
                case 32:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex32;
                    break;
                // Ids 33 and 34 share one thumbnail.
                case 33:
                case 34:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex33_34;
                    break;
                case 35:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex35;
                    break;
                case 36:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex36;
                    break;
                case 37:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex37;
                    break;
                case 38:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex38;
                    break;
                // Ids 39, 40 and 42 share one thumbnail, while 41 has its own.
                case 39:
                case 40:
                case 42:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex39_40_42;
                    break;
                case 41:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex41;
                    break;
                case 43:
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex43;
                    break;
                // Any other id, including 0, negative values or values above 43, falls back to the
                // first exercise's thumbnail.
                default: {
                    previewElement = ((ExercisesPreviewViewHolder) holder).ex1;
                    break;
                }
            }
            ((ExercisesPreviewViewHolder) holder).preview.setImageDrawable(previewElement);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).headerPreview.setImageDrawable(getDrawable(mSequenceDrawable));

        }
    }

    /**
     * Inflates the layout for the type chosen by getItemViewType. Passing parent with attachToRoot
     * false gives the view the right layout params while leaving the attaching to RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case TYPE_HEADER:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_preview_exercise_header, parent, false);

                // The header holder receives the adapter's current listener. If that listener is
                // null, the holder leaves the adapter field unchanged.
                return new HeaderViewHolder(v, mClickListener);
            case TYPE_ITEM:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_preview_exercise_item, parent, false);
                // The item holder keeps its own copy of the listener and recyclerPosition. A
                // listener set after this holder exists never reaches it, so setClickListener has
                // to be called before holders are created.
                return new ExercisesPreviewViewHolder(v, mClickListener, mRecyclerPosition);
            case TYPE_FOOTER:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_preview_exercise_footer, parent, false);

                // The footer has no bound views and no click handling.
                return new FooterViewHolder(v);
            default:
                // getItemViewType only returns the three constants, so reaching this means the two
                // methods have fallen out of step.
                throw new RuntimeException("there is no type that matches the type "
                        + viewType);
        }

    }

    /**
     * The header check runs first. With an empty, non-null list the count is 2, giving 0 as the
     * header and 1 as the footer, so no item type is returned.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        if (isPositionFooter(position))
            return TYPE_FOOTER;

        return TYPE_ITEM;
    }

    /**
     * From API 21 the theme-aware overload is used with a null theme; older versions use the
     * one-argument call.
     */
    private Drawable getDrawable(int resourceID) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? mContext.getResources()
                .getDrawable(resourceID, null) : mContext.getResources().getDrawable(resourceID);
    }

    /**
     * Only position 0 is the header, which matches the offset of one used in onBindViewHolder.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * size + 1 is the last position, since getItemCount reports size + 2. For example, 3 exercises
     * put the footer at 4. This reads mPreview, but with a null list the count is 0, so no
     * position is ever asked about.
     */
    private boolean isPositionFooter(int position) {
        return position == mPreview.size() + 1;
    }


    /**
     * Header holders see a new listener on their next click, because they read this field when
     * clicked. Item holders that already exist keep whatever listener they were created with.
     */
    public void setClickListener(IExercisePreviewListener listener) {
        this.mClickListener = listener;
    }

    // Interface for sending click events to the listener
    public interface IExercisePreviewListener {
        /**
         * recyclerPosition receives the value passed to the adapter constructor. position is
         * the adapter position, which counts the header.
         */
        void recyclerItemClicked(View view, int position, int recyclerPosition);
    }

    // View holder for the header element. Contains the sequence title image
    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Filled by ButterKnife.bind in the constructor, before the click listener is attached to
         * it.
         */
        @Bind(R.id.adapter_preview_exercise_header_imageView)
        protected ImageView headerPreview;

        /**
         * HeaderViewHolder is an inner class without its own listener field, so the assignment
         * below writes the adapter's mClickListener.
         */
        public HeaderViewHolder(View headerView, IExercisePreviewListener listener) {
            super(headerView);
            ButterKnife.bind(this, headerView);
            if (listener != null) {
                mClickListener = listener;
            }
            // Only a tap on the header image is reported, not on the rest of the header row.
            headerPreview.setOnClickListener(this);
        }

        // Method fires if one item of the view holder is clicked
        // Send position of the clicked item to the listener
        @Override
        public void onClick(View v) {
            // With no listener set, header clicks are dropped.
            if (mClickListener != null) {
                // For the header, getAdapterPosition gives 0. RecyclerView returns NO_POSITION
                // (-1) while the holder is removed or awaiting layout.
                mClickListener.recyclerItemClicked(v, getAdapterPosition(),
                        mRecyclerPosition);
            }
        }
    }

    // View holder for all the rest of elements which contain one exercisePicture.
    class ExercisesPreviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The single ImageView that onBindViewHolder fills with the thumbnail chosen by exercise
         * id.
         */
        @Bind(R.id.adapter_prewiew_exercise_imageView_preview)
        protected ImageView preview;
        /**
         * Each thumbnail field is loaded when the holder is bound at construction.
         * onBindViewHolder only chooses among these fields and never loads resources itself.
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
        /**
         * Shared by exercise ids 33 and 34.
         */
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
        /**
         * Shared by exercise ids 39, 40 and 42.
         */
        @BindDrawable(R.drawable.exe_39_40_42_thumb)
        protected Drawable ex39_40_42;
        @BindDrawable(R.drawable.exe_41_thumb)
        protected Drawable ex41;
        @BindDrawable(R.drawable.exe_43_thumb)
        protected Drawable ex43;
        /**
         * This field shadows the adapter's mClickListener and is fixed at construction. It stays
         * null if the adapter had no listener at that moment.
         */
        private IExercisePreviewListener mClickListener;
        /**
         * Copied from the adapter at construction and sent back unchanged with each click.
         */
        private int mRecyclerPosition;

        /**
         * Binds the views and drawables first, because setting the click listener below needs
         * preview to be non-null.
         */
        public ExercisesPreviewViewHolder(View exercisePreview, IExercisePreviewListener listener, int recyclerPosition) {
            super(exercisePreview);
            ButterKnife.bind(this, exercisePreview);
            if (listener != null) {
                mClickListener = listener;
            }
            mRecyclerPosition = recyclerPosition;
            // Only taps on the thumbnail image are reported.
            preview.setOnClickListener(this);
        }

        // Method fires if one item of the view holder is clicked
        // Send position of the clicked item to the listener
        @Override
        public void onClick(View v) {
            // Clicks are dropped when this holder was created before any listener was set.
            if (mClickListener != null) {
                // The position counts the header, so the tapped exercise is element position - 1
                // of the adapter's list.
                mClickListener.recyclerItemClicked(v, getAdapterPosition(),
                        mRecyclerPosition);
            }
        }


    }

    /**
     * The footer holder only wraps the inflated footer layout.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View footerView) {
            super(footerView);
        }
    }


}
