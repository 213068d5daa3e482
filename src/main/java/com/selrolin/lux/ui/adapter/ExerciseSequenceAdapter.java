/*
 * Shows a list of Exercise items as RecyclerView rows, mapping each exercise id to picture and
 * title drawables whose resource ids every holder carries. onBindViewHolder fills a row, resets
 * its frame index and starts a delayed fade of its title. switchPlayButton, switchFavoriteButton
 * and nextImage then act on the row at the first visible position, which shownHolder finds through
 * the LinearLayoutManager. nextImage steps that row's frame index through a fixed cycle per
 * exercise and cross-fades picture to the new frame, using fakePicture. Clicks on five views of a
 * row reach the IRecyclerClickListener together with the row's adapter position.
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
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.BindDrawable;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.lux.R;
import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.listener.IRecyclerClickListener;

import java.util.List;

/**
 * Adapter for the exercise pager. Each row shows one Exercise as a picture, a title image and
 * play, favorite and next buttons. Some exercises have several picture frames that nextImage
 * cycles through. The icon and picture methods act on the row the pager shows, its first visible
 * position, not on one chosen by the caller.
 */
public class ExerciseSequenceAdapter extends RecyclerView.Adapter<ExerciseSequenceAdapter.ExerciseSequenceViewHolder> {

    /**
     * Index of the next frame nextImage will show, for the row it steps: loaded from that holder's
     * exeNext and stored back, so each row keeps its own. A bind resets the holder's index to 1,
     * so the first nextImage after a bind shows the second frame.
     */
    private int mExeNext = 1;
    /**
     * The holder from the most recent onBindViewHolder. It is null until the first bind. With
     * several holders alive, it is whichever row the RecyclerView bound last. shownHolder falls
     * back to it while no row is laid out.
     */
    private ExerciseSequenceViewHolder mExerciseSequenceViewHolder;
    /**
     * The pager the rows are made for, kept when the first is made. shownHolder finds the row it
     * shows there.
     */
    private RecyclerView mRecyclerView;
    /**
     * The items shown, one row per entry, in list order. A null list counts as empty in
     * getItemCount.
     */
    private List<Exercise> mExerciseList;
    /**
     * Supplies the Resources from which onBindViewHolder and getDrawable load every picture and
     * title.
     */
    private Context mContext;
    /**
     * Both arguments are stored as given, and the list is not copied. Later changes to it show up
     * in the next getItemCount and bind, but this class issues no change notifications itself.
     */
    public ExerciseSequenceAdapter(Context context, List<Exercise> items) {
        mContext = context;
        mExerciseList = items;
    }

    @Override
    public ExerciseSequenceViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                         int viewType) {
        // The parent passed to onCreateViewHolder is the RecyclerView itself, so the cast holds.
        // Each call stores the same reference again, and shownHolder searches it.
        mRecyclerView = (RecyclerView) viewGroup;
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.layout_exercise_vertical_view_pager_item, viewGroup, false);
        // The holder takes mClickListener as it is at this moment. A holder made before
        // setClickListener runs keeps null and never reports clicks, so the listener has to be set
        // before the first rows are made.
        return new ExerciseSequenceViewHolder(view, mClickListener);
    }

    /**
     * The deprecation warning comes from the one-argument getDrawable used below API 21.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    public void onBindViewHolder(ExerciseSequenceViewHolder holder,
                                 int position) {
        // This must run before hideText, which reads the field instead of taking the holder as an
        // argument.
        mExerciseSequenceViewHolder = holder;
        // Every row starts with the pause icon after a bind, which is the icon switchPlayButton
        // uses for playing.
        mExerciseSequenceViewHolder.playButton.setImageDrawable(mExerciseSequenceViewHolder.pauseDrawable);

        // Favorite state comes from the item at this position, so a recycled holder never keeps
        // the previous row's icon. It is set here, since switchFavoriteButton draws into the
        // shown row.
        mExerciseSequenceViewHolder.favoriteButton.setImageDrawable(mExerciseList.get(position).isExeFavorite()
                ? mExerciseSequenceViewHolder.favoriteDrawable : mExerciseSequenceViewHolder.unfavoriteDrawable);
        // Both ids are overwritten in every branch of the switch below, the default included, so 0
        // never reaches getDrawable.
        int pictureId = 0;
        int titleId = 0;
        // This restarts the frame cycle for the newly bound row. Without it, nextImage would
        // continue from the frame index this holder had for its previous row.
        mExerciseSequenceViewHolder.exeNext = 1;

        // Maps the item's exercise id to one picture id and one title id. nextButton is visible
        // exactly for the ids that nextImage gives more than one frame (1, 5, 6, 8, 12 to 19, 22,
        // 23, 32, 39, 40, 42 and 43) and gone for the rest. So a visible next button always has
        // another frame to step to.
        switch (mExerciseList.get(position).getExeId()) {
            case 1:
                pictureId = mExerciseSequenceViewHolder.ex1;
                titleId = mExerciseSequenceViewHolder.ex_title_1;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                pictureId = mExerciseSequenceViewHolder.ex2;
                titleId = mExerciseSequenceViewHolder.ex_title_2;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 3:
                pictureId = mExerciseSequenceViewHolder.ex3;
                titleId = mExerciseSequenceViewHolder.ex_title_3;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 4:
                pictureId = mExerciseSequenceViewHolder.ex4;
                titleId = mExerciseSequenceViewHolder.ex_title_4;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 5:
                pictureId = mExerciseSequenceViewHolder.ex5;
                titleId = mExerciseSequenceViewHolder.ex_title_5;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 6:
                pictureId = mExerciseSequenceViewHolder.ex6;
                titleId = mExerciseSequenceViewHolder.ex_title_6;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 7:
                pictureId = mExerciseSequenceViewHolder.ex7;
                titleId = mExerciseSequenceViewHolder.ex_title_7;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 8:
                pictureId = mExerciseSequenceViewHolder.ex8;
                titleId = mExerciseSequenceViewHolder.ex_title_8;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 9:
                pictureId = mExerciseSequenceViewHolder.ex9;
                titleId = mExerciseSequenceViewHolder.ex_title_9;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 10:
                pictureId = mExerciseSequenceViewHolder.ex10;
                titleId = mExerciseSequenceViewHolder.ex_title_10;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 11:
                pictureId = mExerciseSequenceViewHolder.ex11;
                titleId = mExerciseSequenceViewHolder.ex_title_11;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 12:
                pictureId = mExerciseSequenceViewHolder.ex12;
                titleId = mExerciseSequenceViewHolder.ex_title_12;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 13:
                pictureId = mExerciseSequenceViewHolder.ex13;
                titleId = mExerciseSequenceViewHolder.ex_title_13;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 14:
                pictureId = mExerciseSequenceViewHolder.ex14;
                titleId = mExerciseSequenceViewHolder.ex_title_14;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 15:
                pictureId = mExerciseSequenceViewHolder.ex15;
                titleId = mExerciseSequenceViewHolder.ex_title_15;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 16:
                pictureId = mExerciseSequenceViewHolder.ex16;
                titleId = mExerciseSequenceViewHolder.ex_title_16;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 17:
                pictureId = mExerciseSequenceViewHolder.ex17;
                titleId = mExerciseSequenceViewHolder.ex_title_17;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 18:
                pictureId = mExerciseSequenceViewHolder.ex18;
                titleId = mExerciseSequenceViewHolder.ex_title_18;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 19:
                pictureId = mExerciseSequenceViewHolder.ex19;
                titleId = mExerciseSequenceViewHolder.ex_title_19;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 20:
                pictureId = mExerciseSequenceViewHolder.ex20;
                titleId = mExerciseSequenceViewHolder.ex_title_20;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 21:
                pictureId = mExerciseSequenceViewHolder.ex21;
                titleId = mExerciseSequenceViewHolder.ex_title_21;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 22:
                pictureId = mExerciseSequenceViewHolder.ex22;
                titleId = mExerciseSequenceViewHolder.ex_title_22;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 23:
                pictureId = mExerciseSequenceViewHolder.ex23;
                titleId = mExerciseSequenceViewHolder.ex_title_23;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 24:
                pictureId = mExerciseSequenceViewHolder.ex24;
                titleId = mExerciseSequenceViewHolder.ex_title_24;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 25:
                pictureId = mExerciseSequenceViewHolder.ex25;
                titleId = mExerciseSequenceViewHolder.ex_title_25;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 26:
                pictureId = mExerciseSequenceViewHolder.ex26;
                titleId = mExerciseSequenceViewHolder.ex_title_26;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 27:
                pictureId = mExerciseSequenceViewHolder.ex27;
                titleId = mExerciseSequenceViewHolder.ex_title_27;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 28:
                pictureId = mExerciseSequenceViewHolder.ex28;
                titleId = mExerciseSequenceViewHolder.ex_title_28;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 29:
                pictureId = mExerciseSequenceViewHolder.ex29;
                titleId = mExerciseSequenceViewHolder.ex_title_29;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 30:
                pictureId = mExerciseSequenceViewHolder.ex30;
                titleId = mExerciseSequenceViewHolder.ex_title_30;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 31:
                pictureId = mExerciseSequenceViewHolder.ex31;
                titleId = mExerciseSequenceViewHolder.ex_title_31;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 32:
                pictureId = mExerciseSequenceViewHolder.ex32;
                titleId = mExerciseSequenceViewHolder.ex_title_32;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 33:
                // Exercises 33 and 34 start from the same picture, and only their titles differ.
                pictureId = mExerciseSequenceViewHolder.ex33_34;
                titleId = mExerciseSequenceViewHolder.ex_title_33;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 34:
                pictureId = mExerciseSequenceViewHolder.ex33_34;
                titleId = mExerciseSequenceViewHolder.ex_title_34;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 35:
                pictureId = mExerciseSequenceViewHolder.ex35;
                titleId = mExerciseSequenceViewHolder.ex_title_35;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 36:
                pictureId = mExerciseSequenceViewHolder.ex36;
                titleId = mExerciseSequenceViewHolder.ex_title_36;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 37:
                pictureId = mExerciseSequenceViewHolder.ex37;
                titleId = mExerciseSequenceViewHolder.ex_title_37;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 38:
                pictureId = mExerciseSequenceViewHolder.ex38;
                titleId = mExerciseSequenceViewHolder.ex_title_38;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 39:
                // Exercises 39, 40 and 42 share a picture and its second frame, and each keeps its
                // own title.
                pictureId = mExerciseSequenceViewHolder.ex39_40_42;
                titleId = mExerciseSequenceViewHolder.ex_title_39;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 40:
                pictureId = mExerciseSequenceViewHolder.ex39_40_42;
                titleId = mExerciseSequenceViewHolder.ex_title_40;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 41:
                pictureId = mExerciseSequenceViewHolder.ex41;
                titleId = mExerciseSequenceViewHolder.ex_title_41;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
            case 42:
                pictureId = mExerciseSequenceViewHolder.ex39_40_42;
                titleId = mExerciseSequenceViewHolder.ex_title_42;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            case 43:
                pictureId = mExerciseSequenceViewHolder.ex43;
                titleId = mExerciseSequenceViewHolder.ex_title_43;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.VISIBLE);
                break;
            // An id outside 1 to 43 shows exercise 1's picture and title but hides nextButton,
            // unlike id 1 itself.
            default:
                pictureId = mExerciseSequenceViewHolder.ex1;
                titleId = mExerciseSequenceViewHolder.ex_title_1;
                mExerciseSequenceViewHolder.nextButton.setVisibility(View.GONE);
                break;
        }

        // Resources.getDrawable(int, Theme) exists from API 21, and older devices use the
        // one-argument form. A null theme loads the drawable without theme attributes. getDrawable
        // further down makes the same choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mExerciseSequenceViewHolder.picture.setImageDrawable(mContext.getResources().getDrawable(
                    pictureId, null));
            mExerciseSequenceViewHolder.title.setImageDrawable(mContext.getResources().getDrawable(
                    titleId, null));
        } else {
            mExerciseSequenceViewHolder.picture.setImageDrawable(mContext.getResources().getDrawable(
                    pictureId));
            mExerciseSequenceViewHolder.title.setImageDrawable(mContext.getResources().getDrawable(
                    titleId));
        }
        // The title shows and fades after each bind, a recycled holder's title included, which an
        // earlier fade set gone. This starts only after the title drawable has been set above.
        mExerciseSequenceViewHolder.title.setVisibility(View.VISIBLE);
        hideText();
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, so the RecyclerView never asks to bind a row from it.
        return mExerciseList == null ? 0 : mExerciseList.size();
    }

    /**
     * Fades the title image out and then removes it from layout. The listener keeps the holder
     * bound when the fade was set, so it hides that row's title even after other rows are bound.
     */
    private void hideText() {
        // Copying the field into a final local lets the listener capture the holder bound now.
        // Reading the field inside onAnimationEnd would reach whatever row was bound last.
        final ExerciseSequenceViewHolder holder = mExerciseSequenceViewHolder;
        // Alpha runs from 1 to 0. With the 1000 ms offset and the 2000 ms duration, a fade that
        // begins at time 0 starts dimming the title at 1 s and reaches full transparency at 3 s.
        AlphaAnimation fadeAnim = new AlphaAnimation(1, 0);
        fadeAnim.setStartOffset(1000);
        fadeAnim.setDuration(2000);
        fadeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without fillAfter, an AlphaAnimation returns the view to full alpha when it
                // ends, so setting GONE is what keeps the title hidden. onBindViewHolder makes it
                // VISIBLE again on the next bind.
                holder.title.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // setAnimation does not start the fade at once. The title runs it when it is next drawn,
        // so the 1 s offset counts from that draw.
        holder.title.setAnimation(fadeAnim);
    }

    /**
     * The holder at the pager's first visible position, the row the fragment plays, or the one
     * bound last (if any) while no row is laid out there.
     */
    private ExerciseSequenceViewHolder shownHolder() {
        // mRecyclerView is set only in onCreateViewHolder, so before any row is made this returns
        // the bound-last field, which is still null then.
        if (mRecyclerView == null) {
            return mExerciseSequenceViewHolder;    // no row made yet
        }
        // The cast requires the pager's layout manager to be a LinearLayoutManager or a subclass
        // of it. Any other layout manager fails here with a ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // With no children laid out, findFirstVisibleItemPosition returns RecyclerView.NO_POSITION
        // (-1), findViewByPosition(-1) gives null, and the bound-last holder is used instead. A
        // first row that is only partly scrolled into view still counts as visible.
        View row = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
        // Every row view of this adapter comes from onCreateViewHolder, so getChildViewHolder
        // returns an ExerciseSequenceViewHolder and the cast holds.
        return row == null ? mExerciseSequenceViewHolder
                : (ExerciseSequenceViewHolder) mRecyclerView.getChildViewHolder(row);
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise, on the shown row. It does
     * nothing before the first bind.
     */
    public void switchPlayButton(boolean isPlay) {
        ExerciseSequenceViewHolder holder = shownHolder();
        // The playButton check also covers a holder whose view fields the ViewBinder's unbind has
        // cleared.
        if (holder != null &&
                holder.playButton != null) {
            if (isPlay) {
                holder.playButton.setImageDrawable(holder.pauseDrawable);
            } else {
                holder.playButton.setImageDrawable(holder.playDrawable);
            }
        }
    }

    /**
     * Sets the shown row's icon. Unlike switchPlayButton, this has no null check. Calling it before
     * the first bind, or after unbind, throws a NullPointerException.
     */
    public void switchFavoriteButton(boolean isFavorite) {
        ExerciseSequenceViewHolder holder = shownHolder();
        // Only the icon changes here. The next bind of this row sets the icon again from the
        // item's isExeFavorite, so the icon chosen here lasts only until that bind unless the item
        // agrees with it.
        if (isFavorite) {
            holder.favoriteButton.setImageDrawable(holder.favoriteDrawable);
        } else {
            holder.favoriteButton.setImageDrawable(holder.unfavoriteDrawable);
        }
    }

    /**
     * Cross-fades the shown row's picture to the next frame of the given exercise and advances
     * mExeNext around that exercise's cycle. Example for exercise 1: after a bind mExeNext is 1,
     * so successive calls show ex1_2 (then 2), ex1_3 (then 0), ex1 (then 1), and repeat. Two-frame
     * exercises alternate between index 1 and 0. Exercises 22 and 23 cycle through four frames and
     * 43 through five.
     */
    public void nextImage(int exercise) {
        // Every branch assigns preview a drawable resource id, the outer default included.
        int preview = 0;
        // The switch reads frame ids, which every holder has alike, from the field. The rest
        // draws into the shown row, and the listener below keeps that holder.
        final ExerciseSequenceViewHolder holder = shownHolder();
        // Loads this row's own index. The cycle state lives in the holder, so stepping one row
        // never moves another row's cycle, and mExeNext only holds the value during this call.
        mExeNext = holder.exeNext;
        // The exercise id comes from the caller, not from the shown row's item. The caller has to
        // pass the id of the row on screen, because the code here does not compare the two.
        switch (exercise) {
            case 1:
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex1;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex1_2;
                        mExeNext = 2;
                        break;
                    case 2:
                        preview = mExerciseSequenceViewHolder.ex1_3;
                        mExeNext = 0;
                        break;
                    // Any index outside this exercise's cycle shows the first frame and sets 0.
                    // The next call then shows the first frame again before moving on.
                    default:
                        preview = mExerciseSequenceViewHolder.ex1;
                        mExeNext = 0;
                        break;
                }
                break;
            case 5:
                // A two-frame cycle. After a bind the index is 1, so the first call shows ex5_2
                // and sets 0, the second shows ex5 and sets 1, and the pattern repeats.
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex5;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex5_2;
                        mExeNext = 0;
                        break;
                    default:
                        preview = mExerciseSequenceViewHolder.ex5;
                        mExeNext = 0;
                        break;
                }
                break;
            case 6:
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex6;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex6_2;
                        mExeNext = 0;
                        break;
                    default:
                        preview = mExerciseSequenceViewHolder.ex6;
                        mExeNext = 0;
                        break;
                }
                break;
            case 8:
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex8;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex8_2;
                        mExeNext = 2;
                        break;
                    case 2:
                        preview = mExerciseSequenceViewHolder.ex8_3;
                        mExeNext = 0;
                        break;
                    default:
                        preview = mExerciseSequenceViewHolder.ex8;
                        mExeNext = 0;
                        break;
                }
                break;
            case 12:
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex12;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex12_2;
                        mExeNext = 2;
                        break;
                    case 2:
                        preview = mExerciseSequenceViewHolder.ex12_3;
                        mExeNext = 0;
                        break;
                    default:
                        preview = mExerciseSequenceViewHolder.ex12;
                        mExeNext = 0;
                        break;
                }
                break;
            case 13:
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex13;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex13_2;
                        mExeNext = 0;
                        break;
                    default:
                        preview = mExerciseSequenceViewHolder.ex13;
                        mExeNext = 0;
                        break;
                }
                break;
            case 14:
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex14;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex14_2;
                        mExeNext = 2;
                        break;
                    case 2:
                        preview = mExerciseSequenceViewHolder.ex14_3;
                        mExeNext = 0;
                        break;
                    default:
                        preview = mExerciseSequenceViewHolder.ex14;
                        mExeNext = 0;
                        break;
                }
                break;
            case 15:
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex15;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex15_2;
                        mExeNext = 2;
                        break;
                    case 2:
                        preview = mExerciseSequenceViewHolder.ex15_3;
                        mExeNext = 0;
                        break;
                    default:
                        preview = mExerciseSequenceViewHolder.ex15;
                        mExeNext = 0;
                        break;
                }
                break;
            case 16:
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex16;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex16_2;
                        mExeNext = 2;
                        break;
                    case 2:
                        preview = mExerciseSequenceViewHolder.ex16_3;
                        mExeNext = 0;
                        break;
                    default:
                        preview = mExerciseSequenceViewHolder.ex16;
                        mExeNext = 0;
                        break;
                }
                break;
            case 17:
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex17;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex17_2;
                        mExeNext = 0;
                        break;
                    default:
                        preview = mExerciseSequenceViewHolder.ex17;
                        mExeNext = 0;
                        break;
                }
                break;
            case 18:
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex18;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex18_2;
                        mExeNext = 2;
                        break;
                    case 2:
                        preview = mExerciseSequenceViewHolder.ex18_3;
                        mExeNext = 0;
                        break;
                    default:
                        preview = mExerciseSequenceViewHolder.ex18;
                        mExeNext = 0;
                        break;
                }
                break;
            case 19:
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex19;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex19_2;
                        mExeNext = 2;
                        break;
                    case 2:
                        preview = mExerciseSequenceViewHolder.ex19_3;
                        mExeNext = 0;
                        break;
                    default:
                        preview = mExerciseSequenceViewHolder.ex19;
                        mExeNext = 0;
                        break;
                }
                break;
            case 22:
                // A four-frame cycle. Starting from the bind value 1, the calls show ex22_2,
                // ex22_3, ex22_4 and ex22, with the index moving 2, 3, 0, 1, and then repeat.
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex22;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex22_2;
                        mExeNext = 2;
                        break;
                    case 2:
                        preview = mExerciseSequenceViewHolder.ex22_3;
                        mExeNext = 3;
                        break;
                    case 3:
                        preview = mExerciseSequenceViewHolder.ex22_4;
                        mExeNext = 0;
                        break;
                    default:
                        preview = mExerciseSequenceViewHolder.ex22;
                        mExeNext = 0;
                        break;
                }
                break;
            case 23:
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex23;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex23_2;
                        mExeNext = 2;
                        break;
                    case 2:
                        preview = mExerciseSequenceViewHolder.ex23_3;
                        mExeNext = 3;
                        break;
                    case 3:
                        preview = mExerciseSequenceViewHolder.ex23_4;
                        mExeNext = 0;
                        break;
                    default:
                        preview = mExerciseSequenceViewHolder.ex23;
                        mExeNext = 0;
                        break;
                }
                break;
            case 32:
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex32;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex32_2;
                        mExeNext = 0;
                        break;
                    default:
                        preview = mExerciseSequenceViewHolder.ex32;
                        mExeNext = 0;
                        break;
                }
                break;
            // Ids 39, 40 and 42 share both frames, so each of those rows cycles the same two
            // pictures. The index is still kept per row.
            case 39:
            case 40:
            case 42:
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex39_40_42;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex39_40_42_2;
                        mExeNext = 0;
                        break;
                    default:
                        preview = mExerciseSequenceViewHolder.ex39_40_42;
                        mExeNext = 0;
                        break;
                }
                break;
            case 43:
                // A five-frame cycle. Starting from 1, the calls show ex43_2 through ex43_5 and
                // then ex43, with the index moving 2, 3, 4, 0, 1.
                switch (mExeNext) {
                    case 0:
                        preview = mExerciseSequenceViewHolder.ex43;
                        mExeNext = 1;
                        break;
                    case 1:
                        preview = mExerciseSequenceViewHolder.ex43_2;
                        mExeNext = 2;
                        break;
                    case 2:
                        preview = mExerciseSequenceViewHolder.ex43_3;
                        mExeNext = 3;
                        break;
                    case 3:
                        preview = mExerciseSequenceViewHolder.ex43_4;
                        mExeNext = 4;
                        break;
                    case 4:
                        preview = mExerciseSequenceViewHolder.ex43_5;
                        mExeNext = 0;
                        break;
                    default:
                        preview = mExerciseSequenceViewHolder.ex43;
                        mExeNext = 0;
                        break;
                }
                break;
            // An id with no frame cycle, such as 2, shows exercise 1's first frame and leaves
            // mExeNext as it was loaded. The holder's index is therefore stored back unchanged.
            default:
                preview = mExerciseSequenceViewHolder.ex1;
                break;
        }

        // The advanced index is stored back before any drawing, so the next call on this row
        // continues the cycle even if the animation is cut short.
        holder.exeNext = mExeNext;

        // fakePicture is made visible with the new frame before picture starts to fade, so the new
        // frame is already there while the old one dims. The listener hides fakePicture again when
        // the fade ends.
        holder.fakePicture.setVisibility(View.VISIBLE);
        holder.fakePicture.setImageDrawable(getDrawable(preview));
        // preview is reassigned in the switch, so the listener cannot capture it. This final copy
        // can be captured.
        final int previewId = preview;
        // fadeAnim is final so its own listener can refer to it. The 700 ms fade uses a
        // DecelerateInterpolator, so picture loses most of its opacity early and the last part of
        // the fade slows down.
        final AlphaAnimation fadeAnim = new AlphaAnimation(1, 0);
        fadeAnim.setDuration(700);
        fadeAnim.setInterpolator(new DecelerateInterpolator());
        fadeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fadeAnim.cancel();
                // Once picture has faded out, it takes the new frame. Without fillAfter its alpha
                // returns to 1, so it now shows the new frame at full opacity and fakePicture is
                // no longer needed.
                holder.picture.setImageDrawable(getDrawable(previewId));
                holder.fakePicture.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // start sets the animation to begin on its first drawn frame. setAnimation attaches it to
        // picture, which runs it when it is next drawn.
        fadeAnim.start();
        holder.picture.setAnimation(fadeAnim);
    }

    /**
     * Loads a drawable resource the same way onBindViewHolder does: the themed overload with a
     * null theme from API 21, and the one-argument overload below it. An id that names no resource
     * makes Resources throw a NotFoundException.
     */
    private Drawable getDrawable(int preview){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? mContext.getResources().getDrawable(
                preview, null) : mContext.getResources().getDrawable(preview);
    }

    /**
     * Holds one row's views, its play, pause and favorite icons, the frame index that nextImage
     * steps, and the resource id of every exercise picture and title. The id fields have the same
     * values in every holder, so onBindViewHolder and nextImage may read them from whichever
     * holder is at hand.
     */
    public static class ExerciseSequenceViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind in the constructor fills these six views and four drawables. They are
         * null until then, and the ViewBinder's unbind sets the six views back to null.
         */
        @Bind(R.id.layout_exercise_vertical_imageView_picture) public ImageView picture;
        @Bind(R.id.layout_exercise_vertical_imageView_picture_for_animation) public ImageView fakePicture;
        @Bind(R.id.layout_exercise_vertical_imageView_play) public ImageView playButton;
        @Bind(R.id.layout_exercise_vertical_imageView_favorite) public ImageView favoriteButton;
        @Bind(R.id.layout_exercise_vertical_imageView_title) public ImageView title;
        @Bind(R.id.layout_exercise_vertical_imageView_next) public ImageView nextButton;
        @BindDrawable(R.drawable.button_favouritemarked) public Drawable favoriteDrawable;
        @BindDrawable(R.drawable.button_favourite) public Drawable unfavoriteDrawable;
        @BindDrawable(R.drawable.button_play_sequence) public Drawable playDrawable;
        @BindDrawable(R.drawable.button_pause) public Drawable pauseDrawable;
        /**
         * This row's frame index, which nextImage works on through mExeNext.
         */
        protected int exeNext = 1;
        /**
         * Set once, in the constructor. It stays null when the holder was made without a listener,
         * and clicked then does nothing.
         */
        private IRecyclerClickListener mClickListener;

        public ExerciseSequenceViewHolder(View itemView, IRecyclerClickListener clickListener) {
            super(itemView);
            // Binding first means every view and drawable field is filled before onBindViewHolder
            // receives the holder.
            ButterKnife.bind(this, itemView);

            if (clickListener != null) {
                mClickListener = clickListener;
            }
        }

        /**
         * One handler serves all five views, and the receiver tells them apart by the View passed.
         * The ViewBinder attaches debounced listeners for the same five ids.
         */
        @OnClick({R.id.layout_exercise_vertical_imageView_text,
                R.id.layout_exercise_vertical_relativeLayout, R.id.layout_exercise_vertical_imageView_favorite,
                R.id.layout_exercise_vertical_imageView_play, R.id.layout_exercise_vertical_imageView_next})
        public void clicked(View view) {
            if (mClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while adapter changes
                // are not yet laid out. The value is passed on unchecked, so the receiver has to
                // allow for -1.
                mClickListener.recyclerItemClicked(view, getAdapterPosition());
            }
        }

        /**
         * Picture ids by exercise. The plain field holds an exercise's first frame, which
         * onBindViewHolder shows, and the _2 to _5 fields hold the further frames that nextImage
         * cycles through. A field named with several exercise numbers is shared by those
         * exercises.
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
         * One title image per exercise id from 1 to 43, chosen in onBindViewHolder. There, any
         * other id falls back to ex_title_1.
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
    }

    /**
     * Handed to each holder as onCreateViewHolder makes it. Holders do not read this field after
     * that.
     */
    private IRecyclerClickListener mClickListener;

    /**
     * Reaches only holders created after this call, because each holder copies the listener in its
     * constructor. Rows already made keep the listener they had.
     */
    public void setClickListener(IRecyclerClickListener listener) {
        mClickListener = listener;
    }
}
