/*
 * Turns a list of Exercise records into RecyclerView pages: an image header first, then one
 * picture page per exercise, with methods the hosting screen calls to drive the page on view.
 * onCreateViewHolder inflates the header or item layout and keeps the parent list.
 * onBindViewHolder fills a page and records its holder, and shownHolder maps the first visible
 * position back to a holder for the play, favourite and picture-stepping methods. Click listeners
 * reach holders only when the holders are created, and the header info methods need the header to
 * have been bound. Each picture page keeps its own step counter, which nextImage advances and
 * cross-fades through.
 */
package com.selrolin.lux.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.lux.R;
import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.listener.IHeaderClickListener;
import com.selrolin.lux.listener.IRecyclerClickListener;

import java.util.List;

/**
 * Adapter for one vertical pager of exercise pages. Position 0 is always a header for the
 * sequence. Position n, for n of 1 or more, shows mExerciseList.get(n - 1). Several public methods
 * act on the exercise page the list shows (the one bound last while the header shows) or on the
 * header holder, so they only make sense after binding has happened.
 */
public class ExercisePageInsideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view types getItemViewType returns and onCreateViewHolder switches on. Only these two
     * values are ever produced, so the default branch there is reached only if getItemViewType
     * changes.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private Context mContext;
    /**
     * A drawable resource id, drawn into the header's title image each time the header is bound.
     */
    private int mHeaderTitle;
    /**
     * Kept by reference and read at bind and count time, so changes to it show only after the list
     * is told to refresh. Null makes the adapter report no pages at all.
     */
    private List<Exercise> mExerciseList;
    /**
     * Whichever item holder onBindViewHolder saw last. Bind and hideText draw into it, and
     * shownHolder falls back to it.
     */
    private ExercisePageInsideViewHolder mExercisePageInsideViewHolder;
    /**
     * The list the pages are made for, kept when the first is made. shownHolder finds the page it
     * shows there.
     */
    private RecyclerView mRecyclerView;
    /**
     * Passed into each item holder's constructor. Replacing it later does not reach holders that
     * already exist.
     */
    private IRecyclerClickListener mClickListener;
    private IHeaderClickListener mHeaderClickListener;
    /**
     * The header holder bound most recently. It stays null until position 0 has been bound, and
     * showSequenceInfo and hideSequenceInfo dereference it without a check.
     */
    private HeaderViewHolder mHeaderViewHolder;

    /**
     * Step counter for exercises with more than one picture, of the page nextImage steps: loaded
     * from that holder's exeNext and stored back, so each page keeps its own. It holds the index
     * of the picture nextImage will show next, with 0 being the base picture. Every item bind
     * resets the holder's count to 1, because bind already shows index 0.
     */
    private int mExeNext = 1;

    /**
     * The context is used only to load drawables by resource id. The list may be null, which gives
     * zero pages.
     */
    public ExercisePageInsideAdapter(Context context, List<Exercise> exerciseList, int headerTitle) {

        mContext = context;
        mExerciseList = exerciseList;
        mHeaderTitle = headerTitle;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        // Assumes the parent is always a RecyclerView. It is overwritten on every creation, which
        // is harmless while the adapter serves a single list.
        mRecyclerView = (RecyclerView) parent;

        switch (viewType) {

            case TYPE_HEADER: {
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_exercise_vertical_view_pager_header, parent, false);
                // The listener is captured here, so setHeaderClickListener has to run before the
                // header page is first created for the header's clicks to be reported.
                viewHolder = new HeaderViewHolder(headerView, mHeaderClickListener);
                break;
            }
            case TYPE_ITEM: {
                View exerciseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_exercise_vertical_view_pager_item, parent, false);
                viewHolder = new ExercisePageInsideViewHolder(exerciseView, mClickListener);
                break;
            }
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType);

        }

        return viewHolder;

    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header. For example, position 3 is an item page that shows
        // mExerciseList.get(2).
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * Affects only holders created after the call, since each holder copies the listener in its
     * constructor.
     */
    public void setClickListener(IRecyclerClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setHeaderClickListener(IHeaderClickListener headerClickListener) {
        mHeaderClickListener = headerClickListener;
    }

    /**
     * The exercise page at the list's first visible position, which the fragment plays, or the
     * page bound last (if any) while no exercise page is laid out there: the header, or no layout
     * yet.
     */
    private ExercisePageInsideViewHolder shownHolder() {

        if (mRecyclerView == null) {
            return mExercisePageInsideViewHolder;    // no page made yet
        }

        // Assumes a LinearLayoutManager. When nothing is laid out, the first visible position is
        // RecyclerView.NO_POSITION, no view is found for it, and page is null, which leads to the
        // fallback below.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        View page = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
        RecyclerView.ViewHolder holder = (page == null) ? null : mRecyclerView.getChildViewHolder(page);

        // When the header holds the first visible position, the check fails and the last bound
        // item holder is used instead.
        return (holder instanceof ExercisePageInsideViewHolder)
            ? (ExercisePageInsideViewHolder) holder : mExercisePageInsideViewHolder;

    }

    /**
     * Sets the icon on the shown page: pause while playing, play otherwise. Does nothing if no
     * page has been bound yet.
     */
    public void switchPlayButton(boolean isPlaying) {

        ExercisePageInsideViewHolder holder = shownHolder();

        if (holder != null) {

            // Skips the icon change when the holder's button field is null, for example after its
            // views have been unbound.
            if (holder.playButton != null) {

                if (isPlaying) {

                    holder.playButton.setImageDrawable(
                        holder.pauseDrawable
                    );

                } else {

                    holder.playButton.setImageDrawable(
                        holder.playDrawable
                    );

                }

            }

        }

    }

    /**
     * Sets the icon on the shown page. Call only after an exercise page has been bound, since the
     * holder shownHolder gives is dereferenced directly here.
     */
    public void switchFavoriteButton(boolean isFavorite) {

        ExercisePageInsideViewHolder holder = shownHolder();

        // Unlike switchPlayButton there are no null checks here, so a missing holder or button
        // throws a NullPointerException.
        if (isFavorite) {

            holder.favoriteButton.setImageDrawable(
                 holder.favoriteDrawable
            );

        } else {

            holder.favoriteButton.setImageDrawable(
                    holder.unfavoriteDrawable
            );

        }

    }

    /**
     * Fades the title of the most recently bound page out over 2000 ms after a 1000 ms delay, so
     * the title stays readable for about one second and is gone after about three.
     */
    private void hideText() {

        // Kept for the listener, so the fade hides this page's title even after another bind.
        final ExercisePageInsideViewHolder holder = mExercisePageInsideViewHolder;
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);

        alphaAnimation.setStartOffset(1000);
        alphaAnimation.setDuration(2000);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Nothing...
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An AlphaAnimation without fill-after leaves the view opaque again when it ends.
                // Setting GONE here is what keeps the title hidden once the fade finishes.
                holder.title.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Nothing...
            }

        });

        // setAnimation attaches the fade without forcing a start; it runs when the title is next
        // drawn, which follows the bind that just made it visible.
        holder.title.setAnimation(alphaAnimation);

    }

    /**
     * Needs the header to have been bound first, since mHeaderViewHolder is null until then. The
     * text replaces whatever the info view held before.
     */
    public void showSequenceInfo(String info) {

        mHeaderViewHolder.toastLayout.setVisibility(View.VISIBLE);
        mHeaderViewHolder.infoTextView.setText(info);

    }

    public void hideSequenceInfo() {

        mHeaderViewHolder.toastLayout.setVisibility(View.GONE);
        // The text is cleared along with hiding the frame, so a later showSequenceInfo never shows
        // stale text even for a moment.
        mHeaderViewHolder.infoTextView.setText("");

    }

    /**
     * For item pages the list index is position - 1, because the header takes position 0. Each
     * bind resets the play icon to pause, syncs the favourite icon, resets the step counter, picks
     * picture and title, and shows the title and starts its fade.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Chooses the branch by holder class, not by position. Only holders made for TYPE_ITEM are
        // this class, so the two checks agree.
        if (holder instanceof ExercisePageInsideViewHolder) {

            int nextDrawable;
            int title;
            // Recorded first, since the lines below and hideText draw into this field.
            mExercisePageInsideViewHolder = (ExercisePageInsideViewHolder) holder;

            mExercisePageInsideViewHolder.playButton.setImageDrawable(
                mExercisePageInsideViewHolder.pauseDrawable
            );

            // Set here, not through switchFavoriteButton, which draws into the shown page.
            mExercisePageInsideViewHolder.favoriteButton.setImageDrawable(mExerciseList.get(position - 1).isExeFavorite()
                ? mExercisePageInsideViewHolder.favoriteDrawable : mExercisePageInsideViewHolder.unfavoriteDrawable);

            mExercisePageInsideViewHolder.exeNext = 1;

            // The exercise id selects the base picture, the title image and whether the next
            // button shows. The button is visible exactly for the ids that nextImage has a picture
            // cycle for: 1, 5, 6, 8, 12 to 19, 22, 23, 32, 39, 40, 42 and 43. Ids 33 and 34 share
            // one picture with different titles, and ids 39, 40 and 42 do the same.
            switch (mExerciseList.get(position - 1).getExeId()) {

                case 1:

                    nextDrawable = mExercisePageInsideViewHolder.ex1;
                    title = mExercisePageInsideViewHolder.ex_title_1;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 2:

                    nextDrawable = mExercisePageInsideViewHolder.ex2;
                    title = mExercisePageInsideViewHolder.ex_title_2;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 3:

                    nextDrawable = mExercisePageInsideViewHolder.ex3;
                    title = mExercisePageInsideViewHolder.ex_title_3;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 4:

                    nextDrawable = mExercisePageInsideViewHolder.ex4;
                    title = mExercisePageInsideViewHolder.ex_title_4;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 5:

                    nextDrawable = mExercisePageInsideViewHolder.ex5;
                    title = mExercisePageInsideViewHolder.ex_title_5;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 6:

                    nextDrawable = mExercisePageInsideViewHolder.ex6;
                    title = mExercisePageInsideViewHolder.ex_title_6;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 7:

                    nextDrawable = mExercisePageInsideViewHolder.ex7;
                    title = mExercisePageInsideViewHolder.ex_title_7;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 8:

                    nextDrawable = mExercisePageInsideViewHolder.ex8;
                    title = mExercisePageInsideViewHolder.ex_title_8;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 9:

                    nextDrawable = mExercisePageInsideViewHolder.ex9;
                    title = mExercisePageInsideViewHolder.ex_title_9;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 10:

                    nextDrawable = mExercisePageInsideViewHolder.ex10;
                    title = mExercisePageInsideViewHolder.ex_title_10;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 11:

                    nextDrawable = mExercisePageInsideViewHolder.ex11;
                    title = mExercisePageInsideViewHolder.ex_title_11;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 12:

                    nextDrawable = mExercisePageInsideViewHolder.ex12;
                    title = mExercisePageInsideViewHolder.ex_title_12;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 13:

                    nextDrawable = mExercisePageInsideViewHolder.ex13;
                    title = mExercisePageInsideViewHolder.ex_title_13;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 14:

                    nextDrawable = mExercisePageInsideViewHolder.ex14;
                    title = mExercisePageInsideViewHolder.ex_title_14;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 15:

                    nextDrawable = mExercisePageInsideViewHolder.ex15;
                    title = mExercisePageInsideViewHolder.ex_title_15;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 16:

                    nextDrawable = mExercisePageInsideViewHolder.ex16;
                    title = mExercisePageInsideViewHolder.ex_title_16;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 17:

                    nextDrawable = mExercisePageInsideViewHolder.ex17;
                    title = mExercisePageInsideViewHolder.ex_title_17;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 18:

                    nextDrawable = mExercisePageInsideViewHolder.ex18;
                    title = mExercisePageInsideViewHolder.ex_title_18;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 19:

                    nextDrawable = mExercisePageInsideViewHolder.ex19;
                    title = mExercisePageInsideViewHolder.ex_title_19;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 20:

                    nextDrawable = mExercisePageInsideViewHolder.ex20;
                    title = mExercisePageInsideViewHolder.ex_title_20;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 21:

                    nextDrawable = mExercisePageInsideViewHolder.ex21;
                    title = mExercisePageInsideViewHolder.ex_title_21;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 22:

                    nextDrawable = mExercisePageInsideViewHolder.ex22;
                    title = mExercisePageInsideViewHolder.ex_title_22;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 23:

                    nextDrawable = mExercisePageInsideViewHolder.ex23;
                    title = mExercisePageInsideViewHolder.ex_title_23;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 24:

                    nextDrawable = mExercisePageInsideViewHolder.ex24;
                    title = mExercisePageInsideViewHolder.ex_title_24;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 25:

                    nextDrawable = mExercisePageInsideViewHolder.ex25;
                    title = mExercisePageInsideViewHolder.ex_title_25;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 26:

                    nextDrawable = mExercisePageInsideViewHolder.ex26;
                    title = mExercisePageInsideViewHolder.ex_title_26;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 27:

                    nextDrawable = mExercisePageInsideViewHolder.ex27;
                    title = mExercisePageInsideViewHolder.ex_title_27;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 28:

                    nextDrawable = mExercisePageInsideViewHolder.ex28;
                    title = mExercisePageInsideViewHolder.ex_title_28;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 29:

                    nextDrawable = mExercisePageInsideViewHolder.ex29;
                    title = mExercisePageInsideViewHolder.ex_title_29;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 30:

                    nextDrawable = mExercisePageInsideViewHolder.ex30;
                    title = mExercisePageInsideViewHolder.ex_title_30;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 31:

                    nextDrawable = mExercisePageInsideViewHolder.ex31;
                    title = mExercisePageInsideViewHolder.ex_title_31;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 32:

                    nextDrawable = mExercisePageInsideViewHolder.ex32;
                    title = mExercisePageInsideViewHolder.ex_title_32;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 33:

                    nextDrawable = mExercisePageInsideViewHolder.ex33_34;
                    title = mExercisePageInsideViewHolder.ex_title_33;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 34:

                    nextDrawable = mExercisePageInsideViewHolder.ex33_34;
                    title = mExercisePageInsideViewHolder.ex_title_34;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 35:

                    nextDrawable = mExercisePageInsideViewHolder.ex35;
                    title = mExercisePageInsideViewHolder.ex_title_35;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 36:

                    nextDrawable = mExercisePageInsideViewHolder.ex36;
                    title = mExercisePageInsideViewHolder.ex_title_36;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 37:

                    nextDrawable = mExercisePageInsideViewHolder.ex37;
                    title = mExercisePageInsideViewHolder.ex_title_37;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 38:

                    nextDrawable = mExercisePageInsideViewHolder.ex38;
                    title = mExercisePageInsideViewHolder.ex_title_38;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 39:

                    nextDrawable = mExercisePageInsideViewHolder.ex39_40_42;
                    title = mExercisePageInsideViewHolder.ex_title_39;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 40:

                    nextDrawable = mExercisePageInsideViewHolder.ex39_40_42;
                    title = mExercisePageInsideViewHolder.ex_title_40;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 41:

                    nextDrawable = mExercisePageInsideViewHolder.ex41;
                    title = mExercisePageInsideViewHolder.ex_title_41;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);
                    break;

                case 42:

                    nextDrawable = mExercisePageInsideViewHolder.ex39_40_42;
                    title = mExercisePageInsideViewHolder.ex_title_42;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                case 43:

                    nextDrawable = mExercisePageInsideViewHolder.ex43;
                    title = mExercisePageInsideViewHolder.ex_title_43;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.VISIBLE);
                    break;

                // An id outside 1 to 43 shows exercise 1's picture and title but hides the next
                // button. In nextImage the same id would fall to its default branch.
                default:

                    nextDrawable = mExercisePageInsideViewHolder.ex1;
                    title = mExercisePageInsideViewHolder.ex_title_1;
                    mExercisePageInsideViewHolder.nextButton.setVisibility(View.GONE);

            }

            // Both drawables are loaded anew from resources on every bind, rather than cached on
            // the holder.
            mExercisePageInsideViewHolder.picture.setImageDrawable(getDrawable(nextDrawable));
            mExercisePageInsideViewHolder.title.setImageDrawable(getDrawable(title));

            // A recycled holder keeps the title an earlier fade set gone.
            mExercisePageInsideViewHolder.title.setVisibility(View.VISIBLE);
            hideText();

        } else {

            // Any holder that is not an item page is taken to be the header, which holds because
            // onCreateViewHolder makes only these two classes.
            mHeaderViewHolder = (HeaderViewHolder) holder;

            // The header image is set on every bind of position 0, so the title reappears after
            // the header is recycled.
            mHeaderViewHolder.headerTitle.setImageDrawable(
                getDrawable(mHeaderTitle)
            );

        }

    }

    @Override
    public int getItemCount() {

        // One page is added for the header. For example, five exercises give 6 pages and an empty
        // list gives 1, the header alone, while a null list gives 0 with no header.
        return (mExerciseList == null) ? 0 : mExerciseList.size() + 1;

    }

    /**
     * Advances the shown page to its next picture and cross-fades to it. Steps cycle and wrap
     * back to the base picture: exercise 1 runs ex1, ex1_2, ex1_3, then ex1 again. Exercises 22
     * and 23 have four steps, 43 has five, and the others listed here have two or three. Requires
     * an exercise page to have been bound.
     */
    public void nextImage(int exeId) {

        // Final so the animation listener below can read them when the fade ends. The switch
        // reads picture ids, which every holder has alike, from the field.
        final int nextDrawable;
        // The page being stepped is the one on view, while the picture ids in the switch are read
        // from the last bound holder. Both holders carry the same id values, so the choice of
        // source does not change the result.
        final ExercisePageInsideViewHolder holder = shownHolder();
        // Loads this page's own counter, so stepping one page does not advance another. After a
        // bind the value is 1.
        mExeNext = holder.exeNext;

        // The cycle is chosen from the exeId argument, not from the page itself, so the caller
        // must pass the id of the exercise the shown page displays.
        switch (exeId) {

            case 1:

                // Trace for exercise 1 after a bind: counter 1 shows ex1_2 and sets 2, then
                // counter 2 shows ex1_3 and sets 0, then counter 0 shows ex1 and sets 1 again,
                // giving a three-step loop.
                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex1;
                        break;

                    case 1:

                        mExeNext = 2;
                        nextDrawable = mExercisePageInsideViewHolder.ex1_2;
                        break;

                    case 2:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex1_3;
                        break;

                    // Any counter outside 0 to 2 shows the base picture and restarts at 0, so the
                    // next call again shows the base. The three-step cycles for ids 8, 12, 14, 15,
                    // 16, 18 and 19 below work the same way.
                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex1;

                }

                break;

            case 5:

                // Two-step cycle: counter 1 shows ex5_2 and sets 0, and counter 0 shows ex5 and
                // sets 1. Ids 6, 13, 17 and 32 follow the same pattern below.
                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex5;
                        break;

                    case 1:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex5_2;
                        break;

                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex5;
                        break;
                }

                break;

            case 6:

                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex6;
                        break;

                    case 1:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex6_2;
                        break;

                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex6;
                        break;
                }

                break;

            case 8:

                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex8;
                        break;

                    case 1:

                        mExeNext = 2;
                        nextDrawable = mExercisePageInsideViewHolder.ex8_2;
                        break;

                    case 2:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex8_3;
                        break;

                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex8;

                }

                break;

            case 12:

                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex12;
                        break;

                    case 1:

                        mExeNext = 2;
                        nextDrawable = mExercisePageInsideViewHolder.ex12_2;
                        break;

                    case 2:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex12_3;
                        break;

                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex12;

                }

                break;

            case 13:

                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex13;
                        break;

                    case 1:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex13_2;
                        break;

                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex13;
                        break;
                }

                break;

            case 14:

                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex14;
                        break;

                    case 1:

                        mExeNext = 2;
                        nextDrawable = mExercisePageInsideViewHolder.ex14_2;
                        break;

                    case 2:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex14_3;
                        break;

                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex14;

                }

                break;

            case 15:

                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex15;
                        break;

                    case 1:

                        mExeNext = 2;
                        nextDrawable = mExercisePageInsideViewHolder.ex15_2;
                        break;

                    case 2:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex15_3;
                        break;

                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex15;

                }

                break;

            case 16:

                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex16;
                        break;

                    case 1:

                        mExeNext = 2;
                        nextDrawable = mExercisePageInsideViewHolder.ex16_2;
                        break;

                    case 2:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex16_3;
                        break;

                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex16;

                }

                break;

            case 17:

                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex17;
                        break;

                    case 1:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex17_2;
                        break;

                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex17;
                        break;
                }

                break;

            case 18:

                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex18;
                        break;

                    case 1:

                        mExeNext = 2;
                        nextDrawable = mExercisePageInsideViewHolder.ex18_2;
                        break;

                    case 2:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex18_3;
                        break;

                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex18;

                }

                break;

            case 19:

                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex19;
                        break;

                    case 1:

                        mExeNext = 2;
                        nextDrawable = mExercisePageInsideViewHolder.ex19_2;
                        break;

                    case 2:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex19_3;
                        break;

                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex19;

                }

                break;

            case 22:

                // Four-step cycle: the counter runs 1, 2, 3, 0, showing _2, _3, _4 and then the
                // base picture. Id 23 below works the same way.
                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex22;
                        break;

                    case 1:

                        mExeNext = 2;
                        nextDrawable = mExercisePageInsideViewHolder.ex22_2;
                        break;

                    case 2:

                        mExeNext = 3;
                        nextDrawable = mExercisePageInsideViewHolder.ex22_3;
                        break;

                    case 3:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex22_4;
                        break;

                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex22;
                        break;
                }

                break;

            case 23:

                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex23;
                        break;

                    case 1:

                        mExeNext = 2;
                        nextDrawable = mExercisePageInsideViewHolder.ex23_2;
                        break;

                    case 2:

                        mExeNext = 3;
                        nextDrawable = mExercisePageInsideViewHolder.ex23_3;
                        break;

                    case 3:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex23_4;
                        break;

                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex23;
                        break;
                }

                break;

            case 32:

                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex32;
                        break;

                    case 1:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex32_2;
                        break;

                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex32;
                        break;

                }

                break;

            // Ids 39, 40 and 42 share one picture pair, so one two-step cycle serves all three.
            case 39:
            case 40:
            case 42:

                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex39_40_42;
                        break;

                    case 1:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex39_40_42_2;
                        break;

                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex39_40_42;
                        break;
                }

                break;


            case 43:

                // Five-step cycle: from a bind the counter runs 1, 2, 3, 4, 0, showing ex43_2 to
                // ex43_5 and then ex43, before starting over.
                switch (mExeNext) {

                    case 0:

                        mExeNext = 1;
                        nextDrawable = mExercisePageInsideViewHolder.ex43;
                        break;

                    case 1:

                        mExeNext = 2;
                        nextDrawable = mExercisePageInsideViewHolder.ex43_2;
                        break;

                    case 2:

                        mExeNext = 3;
                        nextDrawable = mExercisePageInsideViewHolder.ex43_3;
                        break;

                    case 3:

                        mExeNext = 4;
                        nextDrawable = mExercisePageInsideViewHolder.ex43_4;
                        break;

                    case 4:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex43_5;
                        break;

                    default:

                        mExeNext = 0;
                        nextDrawable = mExercisePageInsideViewHolder.ex43;
                        break;

                }

                break;

            // An id without a cycle shows exercise 1's base picture and leaves mExeNext as loaded,
            // so the page's counter is written back unchanged.
            default:

                nextDrawable = mExercisePageInsideViewHolder.ex1;

        }

        // Writing the counter back makes the next call on this page continue where this one
        // stopped. Another page keeps its own value because the counter lives in its holder.
        holder.exeNext = mExeNext;

        // fakePicture shows the next drawable while picture fades out over 700 ms, slowing down
        // toward the end.
        holder.fakePicture.setVisibility(View.VISIBLE);

        holder.fakePicture.setImageDrawable(getDrawable(nextDrawable));

        final AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(700);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());

        alphaAnimation.setAnimationListener( new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Nothing...
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                alphaAnimation.cancel();
                // Once the fade ends, picture takes the new drawable and fakePicture is hidden.
                // Because picture is opaque again when the animation ends, swapping its drawable
                // at that point keeps the new image on screen.
                holder.picture.setImageDrawable(getDrawable(nextDrawable));
                holder.fakePicture.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Nothing...
            }

        });

        // start marks the fade to begin on its first drawn frame, and setAnimation attaches it to
        // picture so that frame comes with the next draw.
        alphaAnimation.start();
        holder.picture.setAnimation(alphaAnimation);

    }

    /**
     * On Lollipop and later it uses the theme-aware overload with no theme; older platforms only
     * have the single-argument form.
     */
    private Drawable getDrawable(int id) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            return mContext.getResources().getDrawable(id, null);

        } else {

            return mContext.getResources().getDrawable(id);

        }

    }

    /**
     * Holds one exercise page's views, button icons and step counter. ButterKnife fills the
     * annotated fields in the constructor, and the int fields are drawable resource ids that
     * onBindViewHolder and nextImage choose between by exercise id.
     */
    public static class ExercisePageInsideViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_exercise_vertical_imageView_picture)
        public ImageView picture;

        @Bind(R.id.layout_exercise_vertical_imageView_picture_for_animation)
        public ImageView fakePicture;

        @Bind(R.id.layout_exercise_vertical_imageView_play)
        public ImageView playButton;

        @Bind(R.id.layout_exercise_vertical_imageView_favorite)
        public ImageView favoriteButton;

        @Bind(R.id.layout_exercise_vertical_imageView_next)
        public ImageView nextButton;

        @BindDrawable(R.drawable.button_favouritemarked)
        public Drawable favoriteDrawable;

        @BindDrawable(R.drawable.button_favourite)
        public Drawable unfavoriteDrawable;

        @BindDrawable(R.drawable.button_play)
        public Drawable playDrawable;

        @BindDrawable(R.drawable.button_pause)
        public Drawable pauseDrawable;

        @Bind(R.id.layout_exercise_vertical_imageView_title)
        public ImageView title;

        @BindColor(R.color.white)
        public int white;

        @BindColor(R.color.black)
        public int black;

        /**
         * This page's step counter, which nextImage works on through mExeNext.
         */
        protected int exeNext = 1;

        /**
         * exN is exercise N's base picture and exN_k is its k-th step. Exercises that share
         * artwork share one field, such as ex33_34 and ex39_40_42. Every holder carries the same
         * values.
         */
        protected int ex1 = R.drawable.exe_1_1;
        protected int ex1_2 = R.drawable.exe_1_2;
        protected int ex1_3 = R.drawable.exe_1_3;
        protected int ex2 = R.drawable.exe_2;
        protected int ex3 = R.drawable.exe_3;
        protected int ex4 = R.drawable.exe_4;
        protected int ex5 = R.drawable.exe_5_1;
        protected int ex5_2 = R.drawable.exe_5_2;
        protected int ex6 = R.drawable.exe_6_1;
        protected int ex6_2 = R.drawable.exe_6_2;
        protected int ex7 = R.drawable.exe_7;
        protected int ex8 = R.drawable.exe_8_1;
        protected int ex8_2 = R.drawable.exe_8_2;
        protected int ex8_3 = R.drawable.exe_8_3;
        protected int ex9 = R.drawable.exe_9;
        protected int ex10 = R.drawable.exe_10;
        protected int ex11 = R.drawable.exe_11;
        protected int ex12 = R.drawable.exe_12_1;
        protected int ex12_2 = R.drawable.exe_12_2;
        protected int ex12_3 = R.drawable.exe_12_3;
        protected int ex13 = R.drawable.exe_13_1;
        protected int ex13_2 = R.drawable.exe_13_2;
        protected int ex14 = R.drawable.exe_14_1;
        protected int ex14_2 = R.drawable.exe_14_2;
        protected int ex14_3 = R.drawable.exe_14_3;
        protected int ex15 = R.drawable.exe_15_1;
        protected int ex15_2 = R.drawable.exe_15_2;
        protected int ex15_3 = R.drawable.exe_15_3;
        protected int ex16 = R.drawable.exe_16_1;
        protected int ex16_2 = R.drawable.exe_16_2;
        protected int ex16_3 = R.drawable.exe_16_3;
        protected int ex17 = R.drawable.exe_17_1;
        protected int ex17_2 = R.drawable.exe_17_2;
        protected int ex18 = R.drawable.exe_18_1;
        protected int ex18_2 = R.drawable.exe_18_2;
        protected int ex18_3 = R.drawable.exe_18_3;
        protected int ex19 = R.drawable.exe_19_3_1;
        protected int ex19_2 = R.drawable.exe_19_3_2;
        protected int ex19_3 = R.drawable.exe_19_3_3;
        protected int ex20 = R.drawable.exe_20;
        protected int ex21 = R.drawable.exe_21;
        protected int ex22 = R.drawable.exe_22_1;
        protected int ex22_2 = R.drawable.exe_22_2;
        protected int ex22_3 = R.drawable.exe_22_3;
        protected int ex22_4 = R.drawable.exe_22_4;
        protected int ex23 = R.drawable.exe_23_1;
        protected int ex23_2 = R.drawable.exe_23_2;
        protected int ex23_3 = R.drawable.exe_23_3;
        protected int ex23_4 = R.drawable.exe_23_4;
        protected int ex24 = R.drawable.exe_24;
        protected int ex25 = R.drawable.exe_25;
        protected int ex26 = R.drawable.exe_26;
        protected int ex27 = R.drawable.exe_27;
        protected int ex28 = R.drawable.exe_28;
        protected int ex29 = R.drawable.exe_29;
        protected int ex30 = R.drawable.exe_30;
        protected int ex31 = R.drawable.exe_31;
        protected int ex32 = R.drawable.exe_32_1;
        protected int ex32_2 = R.drawable.exe_32_2;
        protected int ex33_34 = R.drawable.exe_33_34;
        protected int ex35 = R.drawable.exe_35;
        protected int ex36 = R.drawable.exe_36;
        protected int ex37 = R.drawable.exe_37;
        protected int ex38 = R.drawable.exe_38;
        protected int ex39_40_42 = R.drawable.exe_39_40_42_1;
        protected int ex39_40_42_2 = R.drawable.exe_39_40_42_2;
        protected int ex41 = R.drawable.exe_41;
        protected int ex43 = R.drawable.exe_43_1;
        protected int ex43_2 = R.drawable.exe_43_2;
        protected int ex43_3 = R.drawable.exe_43_3;
        protected int ex43_4 = R.drawable.exe_43_4;
        protected int ex43_5 = R.drawable.exe_43_5;

        /**
         * One title image per exercise id from 1 to 43, picked in onBindViewHolder and faded out
         * by hideText.
         */
        protected int ex_title_1 = R.drawable.exetitle_1;
        protected int ex_title_2 = R.drawable.exetitle_2;
        protected int ex_title_3 = R.drawable.exetitle_3;
        protected int ex_title_4 = R.drawable.exetitle_4;
        protected int ex_title_5 = R.drawable.exetitle_5;
        protected int ex_title_6 = R.drawable.exetitle_6;
        protected int ex_title_7 = R.drawable.exetitle_7;
        protected int ex_title_8 = R.drawable.exetitle_8;
        protected int ex_title_9 = R.drawable.exetitle_9;
        protected int ex_title_10 = R.drawable.exetitle_10;
        protected int ex_title_11 = R.drawable.exetitle_11;
        protected int ex_title_12 = R.drawable.exetitle_12;
        protected int ex_title_13 = R.drawable.exetitle_13;
        protected int ex_title_14 = R.drawable.exetitle_14;
        protected int ex_title_15 = R.drawable.exetitle_15;
        protected int ex_title_16 = R.drawable.exetitle_16;
        protected int ex_title_17 = R.drawable.exetitle_17;
        protected int ex_title_18 = R.drawable.exetitle_18;
        protected int ex_title_19 = R.drawable.exetitle_19;
        protected int ex_title_20 = R.drawable.exetitle_20;
        protected int ex_title_21 = R.drawable.exetitle_21;
        protected int ex_title_22 = R.drawable.exetitle_22;
        protected int ex_title_23 = R.drawable.exetitle_23;
        protected int ex_title_24 = R.drawable.exetitle_24;
        protected int ex_title_25 = R.drawable.exetitle_25;
        protected int ex_title_26 = R.drawable.exetitle_26;
        protected int ex_title_27 = R.drawable.exetitle_27;
        protected int ex_title_28 = R.drawable.exetitle_28;
        protected int ex_title_29 = R.drawable.exetitle_29;
        protected int ex_title_30 = R.drawable.exetitle_30;
        protected int ex_title_31 = R.drawable.exetitle_31;
        protected int ex_title_32 = R.drawable.exetitle_32;
        protected int ex_title_33 = R.drawable.exetitle_33;
        protected int ex_title_34 = R.drawable.exetitle_34;
        protected int ex_title_35 = R.drawable.exetitle_35;
        protected int ex_title_36 = R.drawable.exetitle_36;
        protected int ex_title_37 = R.drawable.exetitle_37;
        protected int ex_title_38 = R.drawable.exetitle_38;
        protected int ex_title_39 = R.drawable.exetitle_39;
        protected int ex_title_40 = R.drawable.exetitle_40;
        protected int ex_title_41 = R.drawable.exetitle_41;
        protected int ex_title_42 = R.drawable.exetitle_42;
        protected int ex_title_43 = R.drawable.exetitle_43;

        /**
         * Stays null when no listener is given, and clicked then ignores taps.
         */
        private IRecyclerClickListener mClickListener;

        public ExercisePageInsideViewHolder(View itemView, IRecyclerClickListener clickListener) {

            super(itemView);

            // Fills every annotated field before the constructor returns, so the adapter can use
            // the views as soon as the holder is created.
            ButterKnife.bind(this, itemView);

            if (clickListener != null) {

                mClickListener = clickListener;

            }

        }

        @OnClick({
            R.id.layout_exercise_vertical_relativeLayout, R.id.layout_exercise_vertical_imageView_text,
            R.id.layout_exercise_vertical_imageView_play, R.id.layout_exercise_vertical_imageView_favorite,
            R.id.layout_exercise_vertical_imageView_next
        })
        public void clicked(View view) {

            // Reports the tapped view with the adapter position, which counts the header. The
            // exercise shown is therefore at list index position - 1, and the position can be
            // RecyclerView.NO_POSITION while the holder is being removed or the data is changing.
            if (mClickListener != null) {

                mClickListener.recyclerItemClicked(view, getAdapterPosition());

            }

        }

    }

    /**
     * A non-static inner class, so each header holder keeps a reference to the adapter that made
     * it. It holds the header views, two strings and the header click listener.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_exercise_vertical_view_pager_header_imageView_title)
        protected ImageView headerTitle;

        @Bind(R.id.layout_exercise_vertical_view_pager_header_frameLayout_toast)
        protected FrameLayout toastLayout;

        @Bind(R.id.layout_exercise_vertical_view_pager_header_textView_info)
        protected TextView infoTextView;

        @BindString(R.string.title_positions)
        protected String positionsString;

        @BindString(R.string.title_minutes)
        protected String minutesString;

        private IHeaderClickListener mClickListener;

        public HeaderViewHolder(View itemView, IHeaderClickListener clickListener) {

            super(itemView);

            ButterKnife.bind(this, itemView);

            if (clickListener != null) {

                mClickListener = clickListener;

            }

        }

        @OnClick({
            R.id.layout_exercise_vertical_view_pager_header_frameLayout_toast,
            R.id.layout_exercise_vertical_view_pager_header_relativeLayout
        })
        public void clicked(View view) {

            if (mClickListener != null) {

                // Forwards header taps with the adapter position, which is 0 while the header sits
                // in its usual place.
                mClickListener.headerClicked(view, getAdapterPosition());

            }

        }

    }

}
