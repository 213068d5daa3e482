/*
 * A fragment shows one sequence as a vertical pager: page 0 is a header and page n shows
 * mExercises.get(n - 1), so every exercise lookup subtracts one from a page position. onCreateView
 * loads the sequence from Realm, builds the exercise list and the pager, and may restore a saved
 * page and start its audio. Scroll-idle events, adapter clicks and EventBus events all drive one
 * MediaPlayer through stopAudio, switchAudio and playAudio. The mUpdateTimeTask runnable polls
 * playback every 100 ms to move the seek bar and, at 100%, advances to the next page. The bus
 * subscription only holds between onResume and onPause.
 */
package com.selrolin.lux.ui.fragment;

import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.selrolin.lux.R;
import com.selrolin.lux.SelroLinApplication;
import com.selrolin.lux.common.Constants;
import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.database.Sequence;
import com.selrolin.lux.events.CloseMediaEvent;
import com.selrolin.lux.events.FadeAudioEvent;
import com.selrolin.lux.events.SequenceHeaderEvent;
import com.selrolin.lux.listener.IHeaderClickListener;
import com.selrolin.lux.listener.IRecyclerClickListener;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.adapter.ExercisePageInsideAdapter;
import com.selrolin.lux.ui.presenter.ExercisePageInsidePresenter;
import com.selrolin.lux.ui.presenter.view.ExercisePageInsideView;
import com.selrolin.lux.utils.APKExpansionSupport;
import com.selrolin.lux.utils.AudioMediaUtilities;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ExercisePageInsideFragment extends BaseFragment<ExercisePageInsideView, ExercisePageInsidePresenter>
        implements ExercisePageInsideView, IRecyclerClickListener, SeekBar.OnSeekBarChangeListener,
        MediaPlayer.OnCompletionListener, IHeaderClickListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    static final String ARG_ID = "arg_id";
    static final String ARG_POSITION = "arg_position";

    /**
     * Filled by injectDependencies through the activity component; createPresenter returns
     * whatever is here.
     */
    @Inject
    ExercisePageInsidePresenter mPresenter;
    @Bind(R.id.fragment_exercise_page_inside_vertical_viewPager)
    protected RecyclerViewPager mRecyclerViewPager;
    @Bind(R.id.fragment_exercise_page_inside_vertical_seekBar_audio)
    protected SeekBar mAudioSeekBar;  // Audio seekBar

    /**
     * Pixel size from getDimensionPixelSize, applied as raw pixels to the favorite toast text.
     */
    @BindDimen(R.dimen.toast_size)
    protected int mToastSize;
    @BindDimen(R.dimen.toast_line_space)
    protected int mToastLineSpace;
    @BindDrawable(R.drawable.shape_rounded_corners_white)
    protected Drawable mShapeRoundedCorners;
    @BindString(R.string.submenu_exercise_added_to_my_sequence)
    protected String mAddedToFavorite;
    @BindString(R.string.submenu_exercise_removed_from_my_sequence)
    protected String mRemovedFromFavorite;
    @BindString(R.string.exercise_added_to_my_sequence_analytic)
    protected String mAddedToFavoriteAnalytic;
    @BindString(R.string.exercise_removed_from_my_sequence_analytic)
    protected String mRemovedFromFavoriteAnalytic;
    @BindColor(R.color.white)
    protected int mWhite;
    @BindColor(R.color.black)
    protected int mBlack;
    /**
     * Overlay holding an exercise's info text in two parts; a text-icon click shows it, and
     * closeExInfo, a drag away from the header or sequence event 5 hide it.
     */
    @Bind(R.id.fragment_exercise_page_inside_vertical_relativeLayout_info)
    public RelativeLayout mInfoLayout;
    @Bind(R.id.fragment_exercise_page_inside_vertical_textView_info_1)
    public TextView mTextInfo1;
    @Bind(R.id.fragment_exercise_page_inside_vertical_textView_info_2)
    public TextView mTextInfo2;

    private LinearLayoutManager mLinearLayoutManager;
    private ExercisePageInsideAdapter mAdapter;
    /**
     * Created with the fragment, so its posts run on the thread that built the fragment; it
     * schedules every mUpdateTimeTask tick.
     */
    private Handler mHandler = new Handler();
    /**
     * The last favorite toast, kept so that onPause can cancel it.
     */
    private Toast mToast = null;

    private Realm mRealm;
    /**
     * Exercises in page order, so index i is shown on page i + 1. For "My Sequence" this is a live
     * favorites query, so toggling a favorite changes its size and contents.
     */
    private List<Exercise> mExercises;
    /**
     * Sequence info text that the header shows on sequence event 1.
     */
    private String mTextInfo;
    private String mSequenceTitle;

    /**
     * mId is the sequence id, mPosition is the current page (0 = header), and mOnTimeStopped is
     * the player position in ms saved when the info overlay opens.
     */
    private int mId, mPosition = 0, mOnTimeStopped;
    /**
     * Whether audio was playing when the info overlay opened; closeExInfo uses it to either resume
     * or pause again.
     */
    private boolean mWasPlayed = true;

    private AudioMediaUtilities mUtils;
    /**
     * stopAudio replaces this with a new instance, so code must read the field each time and keep
     * no reference to an older player.
     */
    private MediaPlayer mMediaPlayer;


    /**
     * exercisePosition is a page position: 0 opens on the header and n opens on the nth exercise.
     */
    public static ExercisePageInsideFragment newInstance(int id, int exercisePosition) {
        ExercisePageInsideFragment pageFragment = new ExercisePageInsideFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_ID, id);
        arguments.putInt(ARG_POSITION, exercisePosition);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only present when the fragment was built through newInstance.
        mId = getArguments().getInt(ARG_ID);
        mPosition = getArguments().getInt(ARG_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_exercise_page_inside, container, false);
        ButterKnife.bind(this, view);

        // stopAudio releases this new player straight away and puts another fresh one in its
        // place, and it also drops any pending progress tick.
        mMediaPlayer = new MediaPlayer();
        stopAudio();
        mUtils = new AudioMediaUtilities();   // Create new Mediaplayer utilities

        // mRealm must be set before setupViewPager runs, because the list building queries it.
        mRealm = DatabaseManager.getRealm(this.getActivity());
        Sequence sequence = mRealm.where(Sequence.class).equalTo("id", mId).findFirst();

        // setupViewPager creates mExercises and mLinearLayoutManager, which the position logic
        // below depends on.
        setupViewPager(sequence);

        mSequenceTitle = sequence.getTitle();
        mTextInfo = sequence.getInfo();

        mAudioSeekBar.setOnSeekBarChangeListener(this);
        // The completion listener is attached to the player that exists at this point.
        mMediaPlayer.setOnCompletionListener(this);

        if (mMediaPlayer != null && mMediaPlayer.isPlaying())
            mMediaPlayer.stop();

        ((HomeActivity) getActivity()).mCurrentExercise = mPosition;        // current position

        // The saved page is restored, and its track started, only while the load-first-sequence
        // flag is set, and the flag is then cleared so that later views open on the header.
        // Example: mPosition 3 scrolls to page 3 and plays the track of mExercises.get(2).
        if (PreferenceManager.getLoadFirstSequence(getActivity())) {
            if (mPosition != 0) {    // an exercise page rather than the header
                mLinearLayoutManager.scrollToPositionWithOffset(mPosition, 0);
                if (mExercises.size() >= 1) {
                    switchAudio(mExercises.get(mPosition - 1).getExeId());
                    mAudioSeekBar.setVisibility(View.VISIBLE);
                    SelroLinApplication.getInstance().trackScreenView("Exercise " + mExercises.get(mPosition - 1).getExeTitle());
                    // onScrolled reads this flag: it hides the play-sequence button once and then
                    // clears the flag.
                    PreferenceManager.setHidePlayButton(getActivity(), true);
                }
            } else {
                mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
            PreferenceManager.setLoadFirstSequence(getActivity(), false);
        } else {
            mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        return view;
    }

    @Override
    public ExercisePageInsidePresenter createPresenter() {
        return mPresenter;
    }

    // Select the fragment layout to be used
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_exercise_page_inside;
    }

    @Override
    protected void injectDependencies() {
        // The base injection runs first, then the activity component fills this fragment's @Inject
        // fields.
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    //Set the images of each fragment
    private void setupViewPager(Sequence sequence) {
        // Builds the exercise list and the header drawable for the sequence, then configures the
        // pager, its adapter and its scroll listener.
        int headerTitle;
        mExercises = new ArrayList<>();
        // Favorites sequence page
        if ("My Sequence".equals(sequence.getTitle())) {
            // For the favorites page the query results themselves become the page list, so later
            // favorite changes in Realm can change what the pager shows; the header uses seq_31.
            RealmResults<Exercise> result = mRealm.where(Exercise.class).equalTo("exeFavorite", true).findAll();
            result.sort("exePosition");
            mExercises = result;
            headerTitle = R.drawable.seq_31;
            // Other sequence pages
        } else {
            // getExercisePosition holds comma-separated exeIds in page order. Empty pieces are
            // skipped; for example "3,,7" gives pages for exeId 3 and exeId 7. A piece that is not
            // a plain integer makes Integer.valueOf throw.
            String[] separated = sequence.getExercisePosition().split(",");
            for (String aSeparated : separated) {
                if (!"".equals(aSeparated)) {
                    Exercise exercise = mRealm.where(Exercise.class).equalTo("exeId", Integer.valueOf(aSeparated)).findFirst();
                    mExercises.add(exercise);
                }
            }
            // Sequence ids outside 1–31 fall back to seq_1.
            headerTitle = getSequenceDrawable(sequence.getId());
        }

        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // Tuning for the pager library; single-page fling moves at most one page for each fling.
        mRecyclerViewPager.setTriggerOffset(0.15f);
        mRecyclerViewPager.setFlingFactor(0.25f);
        mRecyclerViewPager.setHasFixedSize(true);
        mRecyclerViewPager.setSinglePageFling(true);
        mRecyclerViewPager.setLayoutManager(mLinearLayoutManager);

        // The adapter gets the same list object as mExercises, so notifyDataSetChanged shows any
        // change to a live favorites list.
        mAdapter = new ExercisePageInsideAdapter(getActivity(), mExercises, headerTitle);
        mAdapter.setClickListener(this);
        mAdapter.setHeaderClickListener(this);
        mRecyclerViewPager.setAdapter(mAdapter);

        mRecyclerViewPager.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                ((HomeActivity) getActivity()).mCurrentExercise = mLinearLayoutManager.findFirstVisibleItemPosition();  // set current exercise
                // Every scroll state change records the first visible page as the activity's
                // current exercise.
                switch (scrollState) {
                    // When scrolling stops, any audio stops. On an exercise page that page's track
                    // starts and the seek bar resets; on the header the seek bar hides and the
                    // play button shows. In both cases mPosition becomes the settled page.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        stopAudio();
                        if (mLinearLayoutManager.findFirstVisibleItemPosition() != 0) {
                            mAdapter.notifyDataSetChanged();
                            getPresenter().hidePlaySequenceButton();
                            stopAudio(); //Stop previous music

                            // Page p plays the track of mExercises.get(p - 1); for example, page 2
                            // plays the second exercise.
                            switchAudio(mExercises.get(mLinearLayoutManager.findFirstVisibleItemPosition() - 1).getExeId());
                            SelroLinApplication.getInstance().trackScreenView("Exercise " + mExercises.get(mLinearLayoutManager.findFirstVisibleItemPosition() - 1).getExeTitle());
                            mAdapter.switchPlayButton(true);
                            // set Progress bar values
                            if (mAudioSeekBar != null) {
                                mAudioSeekBar.setVisibility(View.VISIBLE);
                                mAudioSeekBar.setProgress(0);
                            }
                            mUpdateTimeTask.run();

                            // Default header position
                        } else {
                            if (mAudioSeekBar != null)
                                mAudioSeekBar.setVisibility(View.GONE);
                            getPresenter().showPlayButton();
                        }
                        // set current exercise
                        mPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                        break;
                    // A drag hides the play-sequence button and, unless the header is showing,
                    // closes and clears the info overlay.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        getPresenter().hidePlaySequenceButton();
                        if (mLinearLayoutManager.findFirstVisibleItemPosition() != 0) {
                            mInfoLayout.setVisibility(View.GONE);
                            mTextInfo1.setText("");
                            mTextInfo2.setText("");
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step, but the preference flag limits the hide to once after
                // onCreateView set it.
                if (PreferenceManager.getHidePlayButton(getActivity())) {
                    getPresenter().hidePlaySequenceButton();
                    PreferenceManager.setHidePlayButton(getActivity(), false);
                }
            }
        });
    }

    //Set the header information images in each fragment
    private int getSequenceDrawable(int sequenceId) {
        // Maps sequence ids 1–31 to the drawables seq_1 to seq_31; any other id keeps the initial
        // seq_1.
        int headerTitle = R.drawable.seq_1;

        switch (sequenceId) {
            case 1:
                headerTitle = R.drawable.seq_1;
                break;
            case 2:
                headerTitle = R.drawable.seq_2;
                break;
            case 3:
                headerTitle = R.drawable.seq_3;
                break;
            case 4:
                headerTitle = R.drawable.seq_4;
                break;
            case 5:
                headerTitle = R.drawable.seq_5;
                break;
            case 6:
                headerTitle = R.drawable.seq_6;
                break;
            case 7:
                headerTitle = R.drawable.seq_7;
                break;
            case 8:
                headerTitle = R.drawable.seq_8;
                break;
            case 9:
                headerTitle = R.drawable.seq_9;
                break;
            case 10:
                headerTitle = R.drawable.seq_10;
                break;
            case 11:
                headerTitle = R.drawable.seq_11;
                break;
            case 12:
                headerTitle = R.drawable.seq_12;
                break;
            case 13:
                headerTitle = R.drawable.seq_13;
                break;
            case 14:
                headerTitle = R.drawable.seq_14;
                break;
            case 15:
                headerTitle = R.drawable.seq_15;
                break;
            case 16:
                headerTitle = R.drawable.seq_16;
                break;
            case 17:
                headerTitle = R.drawable.seq_17;
                break;
            case 18:
                headerTitle = R.drawable.seq_18;
                break;
            case 19:
                headerTitle = R.drawable.seq_19;
                break;
            case 20:
                headerTitle = R.drawable.seq_20;
                break;
            case 21:
                headerTitle = R.drawable.seq_21;
                break;
            case 22:
                headerTitle = R.drawable.seq_22;
                break;
            case 23:
                headerTitle = R.drawable.seq_23;
                break;
            case 24:
                headerTitle = R.drawable.seq_24;
                break;
            case 25:
                headerTitle = R.drawable.seq_25;
                break;
            case 26:
                headerTitle = R.drawable.seq_26;
                break;
            case 27:
                headerTitle = R.drawable.seq_27;
                break;
            case 28:
                headerTitle = R.drawable.seq_28;
                break;
            case 29:
                headerTitle = R.drawable.seq_29;
                break;
            case 30:
                headerTitle = R.drawable.seq_30;
                break;
            case 31:
                headerTitle = R.drawable.seq_31;
                break;
        }
        return headerTitle;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering stops bus events reaching the fragment while it is paused.
        getPresenter().getBus().unregister(this);
        if (mToast != null)
            mToast.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is skipped when the presenter has no bus.
        if (getPresenter().getBus() != null)
            getPresenter().getBus().register(this);
    }

    //Recycler clicked listener
    @Override
    public void recyclerItemClicked(View view, int position) {
        // Handles clicks from the adapter by the clicked view's id; position is the adapter page,
        // so the exercise is mExercises.get(position - 1).
        switch (view.getId()) {
            // A tap on a page body records the last visible page as the current exercise.
            case R.id.layout_exercise_vertical_relativeLayout:
                ((HomeActivity) getActivity()).mCurrentExercise = mLinearLayoutManager.findLastVisibleItemPosition();
                break;

            case R.id.layout_exercise_vertical_imageView_favorite:
                // The exercise is fetched again from Realm by exeId, so the flag being changed is
                // the stored object.
                Exercise exercise = mRealm.where(Exercise.class).equalTo("exeId", mExercises.get(position - 1).getExeId()).findFirst();

                // The Realm write has to sit between beginTransaction and commitTransaction; the
                // adapter's favorite icon is flipped along with the flag.
                mRealm.beginTransaction();
                if (exercise.isExeFavorite()) {
                    exercise.setExeFavorite(false);
                    mAdapter.switchFavoriteButton(false);
                } else {
                    exercise.setExeFavorite(true);
                    mAdapter.switchFavoriteButton(true);
                }
                mRealm.commitTransaction();

                // The toast text and the analytics event follow the flag's new state.
                if (exercise.isExeFavorite()) {
                    mToast = Toast.makeText(getActivity(), mAddedToFavorite, Toast.LENGTH_SHORT);
                    SelroLinApplication.getInstance().trackEvent(exercise.getExeTitle(), mAddedToFavoriteAnalytic, "");
                } else {
                    mToast = Toast.makeText(getActivity(), mRemovedFromFavorite, Toast.LENGTH_SHORT);
                    SelroLinApplication.getInstance().trackEvent(exercise.getExeTitle(), mRemovedFromFavoriteAnalytic, "");
                }

                Handler handler = new Handler();
                // The toast is cancelled after 500 ms, so it disappears sooner than LENGTH_SHORT
                // alone would make it.
                handler.postDelayed(mToast::cancel, 500);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                // The styling reaches into the default toast view through its android.R.id.message
                // TextView, replacing the background and setting size, color, line spacing and a
                // 20 px padding.
                View toastView = mToast.getView();
                toastView.setBackground(mShapeRoundedCorners);
                TextView text = (TextView) toastView.findViewById(android.R.id.message);
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mToastSize);
                text.setTextColor(mBlack);
                text.setShadowLayer(0, 0, 0, 0);
                text.setLineSpacing(mToastLineSpace, .8f);
                text.setPadding(20, 20, 20, 20);
                mToast.show();
                // For My Sequence of favorites, we have to reduce the number of exercises.
                if ("My Sequence".equals(mSequenceTitle)) {
                    // On the favorites page the list is live, so removing a favorite shrinks
                    // mExercises and the pager is refreshed. An item count of 1 means only the
                    // header is left, so playback stops and the play button returns.
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.getItemCount() == 1) {
                        stopAudio();
                        getPresenter().showPlayButton();
                        if (mAudioSeekBar != null)
                            mAudioSeekBar.setVisibility(View.GONE);
                    } else {
                        // When the adapter count equals the list size plus the header, the code
                        // checks whether the first visible page now lies past the last exercise.
                        // Example: with three favorites the user is on page 3 and removes that
                        // exercise; the size becomes 2, and 3 - 1 == 2, so playback stops.
                        // Otherwise the last visible page's track starts from the beginning.
                        if (mAdapter.getItemCount() - 1 == mExercises.size()) {
                            if (mLinearLayoutManager.findFirstVisibleItemPosition() - 1 == mExercises.size()) {
                                stopAudio();
                                getPresenter().showPlayButton();
                                if (mAudioSeekBar != null)
                                    mAudioSeekBar.setVisibility(View.GONE);
                            } else {
                                getPresenter().hidePlaySequenceButton();
                                stopAudio(); //Stop previous music

                                switchAudio(mExercises.get(mLinearLayoutManager.findLastVisibleItemPosition() - 1).getExeId());
                                mAdapter.switchPlayButton(true);
                                if (mAudioSeekBar != null) {
                                    mAudioSeekBar.setVisibility(View.VISIBLE);
                                    mAudioSeekBar.setProgress(0);
                                }
                                mUpdateTimeTask.run();
                            }
                        } else {
                            // If the counts differ and an exercise page is showing, the last
                            // visible page's track starts and the pager is refreshed again.
                            if (mLinearLayoutManager.findFirstVisibleItemPosition() != 0) {
                                getPresenter().hidePlaySequenceButton();
                                stopAudio(); //Stop previous music

                                switchAudio(mExercises.get(mLinearLayoutManager.findLastVisibleItemPosition() - 1).getExeId());
                                mAdapter.switchPlayButton(true);
                                if (mAudioSeekBar != null) {
                                    mAudioSeekBar.setVisibility(View.VISIBLE);
                                    mAudioSeekBar.setProgress(0);
                                }
                                mUpdateTimeTask.run();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;

            case R.id.layout_exercise_vertical_imageView_play:
                switchPlayMedia();
                break;

            // Only the listed exeIds have a next image; exeIds 39, 40 and 42 all use
            // nextImage(39), and every other exeId does nothing.
            case R.id.layout_exercise_vertical_imageView_next:
                switch (mExercises.get(position - 1).getExeId()) {
                    case 1:
                        mAdapter.nextImage(1);
                        break;
                    case 5:
                        mAdapter.nextImage(5);
                        break;
                    case 6:
                        mAdapter.nextImage(6);
                        break;
                    case 8:
                        mAdapter.nextImage(8);
                        break;
                    case 12:
                        mAdapter.nextImage(12);
                        break;
                    case 13:
                        mAdapter.nextImage(13);
                        break;
                    case 14:
                        mAdapter.nextImage(14);
                        break;
                    case 15:
                        mAdapter.nextImage(15);
                        break;
                    case 16:
                        mAdapter.nextImage(16);
                        break;
                    case 17:
                        mAdapter.nextImage(17);
                        break;
                    case 18:
                        mAdapter.nextImage(18);
                        break;
                    case 19:
                        mAdapter.nextImage(19);
                        break;
                    case 22:
                        mAdapter.nextImage(22);
                        break;
                    case 23:
                        mAdapter.nextImage(23);
                        break;
                    case 32:
                        mAdapter.nextImage(32);
                        break;
                    case 39:
                    case 40:
                    case 42:
                        mAdapter.nextImage(39);
                        break;
                    case 43:
                        mAdapter.nextImage(43);
                        break;
                }
                break;

            case R.id.layout_exercise_vertical_imageView_text:
                mInfoLayout.setVisibility(View.VISIBLE);
                // The info text must contain a blank line ("\n\n"): the first two parts fill the
                // two text views, and any later parts are not shown.
                String[] separated = mExercises.get(position - 1).getInfo().split("\n\n");
                mTextInfo1.setText(separated[0]);
                mTextInfo2.setText(separated[1]);
                AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(700);
                mInfoLayout.setAnimation(anim);

                // Play state and position are saved before stopAudio discards the player, so that
                // closeExInfo can restore them.
                mWasPlayed = mMediaPlayer.isPlaying();
                mOnTimeStopped = mMediaPlayer.getCurrentPosition();
                mAdapter.switchPlayButton(false);
                stopAudio();

                if (mAudioSeekBar != null) {
                    mAudioSeekBar.setVisibility(View.GONE);
                    mAudioSeekBar.setProgress(0);
                }
                break;
        }
    }

    @OnClick(R.id.fragment_exercise_page_inside_vertical_imageView_close_info)
    public void closeExInfo() {
        mInfoLayout.setVisibility(View.GONE);
        mTextInfo1.setText("");
        mTextInfo2.setText("");
        switchAudio(mExercises.get(mLinearLayoutManager.findFirstVisibleItemPosition() - 1).getExeId());
        mMediaPlayer.seekTo(mOnTimeStopped);
        mUpdateTimeTask.run();
        if (mWasPlayed) {
            mAdapter.switchPlayButton(true);
        } else {
            mMediaPlayer.pause();
            mAdapter.switchPlayButton(false);
        }
        if (mAudioSeekBar != null)
            mAudioSeekBar.setVisibility(View.VISIBLE);
    }

    // Switch play and pause MediaPlayer
    private void switchPlayMedia() {
        // Pausing removes the pending tick so the bar freezes; starting runs a tick at once so the
        // 100 ms chain starts again.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mAdapter.switchPlayButton(false);
                mHandler.removeCallbacks(mUpdateTimeTask);
            } else {
                mMediaPlayer.start();
                mAdapter.switchPlayButton(true);
                mUpdateTimeTask.run();
            }
        }
    }

    @Override
    public void headerClicked(View view, int position) {
        switch (view.getId()) {
            case R.id.layout_exercise_vertical_view_pager_header_frameLayout_toast:
                mAdapter.hideSequenceInfo();
                getPresenter().closeSequenceInfo();
                break;
        }
    }

    //EventBus subscription
    @Subscribe
    public void onFadeAudio(FadeAudioEvent event) {
        // Pauses rather than stops, so the player keeps its position and the play button resumes
        // from there.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mAdapter.switchPlayButton(false);
            mHandler.removeCallbacks(mUpdateTimeTask);
        }
    }

    @Subscribe
    public void onSequenceHeader(SequenceHeaderEvent event) {
        // Event 1 shows the sequence info, 2 hides it, and 5 resets to the header: the overlay
        // closes, audio stops, mPosition becomes 0 and the seek bar hides. Any other code is
        // ignored.
        switch (event.getSequenceEvent()) {
            case 1:
                mAdapter.showSequenceInfo(mTextInfo);
                break;
            case 2:
                mAdapter.hideSequenceInfo();
                break;
            case 5:
                mInfoLayout.setVisibility(View.GONE);
                mTextInfo1.setText("");
                mTextInfo2.setText("");
                mPosition = 0;
                mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
                stopAudio();
                mAudioSeekBar.setVisibility(View.GONE);
                ((HomeActivity) getActivity()).mCurrentExercise = 0;
                break;

        }
    }


    //------ Methods of MediaPlyer -------

    //play a mp3 music
    private void playAudio(String url) {
        // Opens the named entry inside the APK expansion zip, passes its offset and length to the
        // player, prepares synchronously and starts playback. Any exception is printed and
        // swallowed, and the player is then left without a started track.
        try {
            // stopAudio supplies a fresh idle player, the only state in which setDataSource is
            // accepted.
            stopAudio();
            AssetFileDescriptor fileDescriptor = APKExpansionSupport.getAPKExpansionZipFile(getActivity().getApplication(), Constants.TAG_VERSION_CODE, Constants.TAG_VERSION_PACKAGE).getAssetFileDescriptor(url);
            mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // The player holds its own reference to the data once setDataSource returns, so the
            // descriptor can be closed before prepare.
            fileDescriptor.close();
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mAdapter.switchPlayButton(true);
            mAudioSeekBar.setProgress(0);
            // A maximum of 100 matches the 0–100 scale of the values that mUpdateTimeTask sets.
            mAudioSeekBar.setMax(100);
            mUpdateTimeTask.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopAudio() {
        // Releases the current player, puts a new idle one in its place and cancels the pending
        // tick, so the caller can load a new track straight away; it does nothing while
        // mMediaPlayer is null.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mMediaPlayer = new MediaPlayer();
            mHandler.removeCallbacks(mUpdateTimeTask);
        }
    }

    @Subscribe
    public void onCloseMedia(CloseMediaEvent event) {
        // Returns to the header, stops audio and hides the seek bar.
        mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
        stopAudio();
        if (mAudioSeekBar != null)
            mAudioSeekBar.setVisibility(View.GONE);
    }

    private void switchAudio(int audioId) {
        // exeIds 1–43 map to audio/<id>_UK.mp3, except that 40 shares 39's file; for example,
        // exeId 40 plays audio/39_UK.mp3. Any other id plays the file for 1.
        switch (audioId) {

            case 1:
                playAudio("audio/1_UK.mp3");
                break;
            case 2:
                playAudio("audio/2_UK.mp3");
                break;
            case 3:
                playAudio("audio/3_UK.mp3");
                break;
            case 4:
                playAudio("audio/4_UK.mp3");
                break;
            case 5:
                playAudio("audio/5_UK.mp3");
                break;
            case 6:
                playAudio("audio/6_UK.mp3");
                break;
            case 7:
                playAudio("audio/7_UK.mp3");
                break;
            case 8:
                playAudio("audio/8_UK.mp3");
                break;
            case 9:
                playAudio("audio/9_UK.mp3");
                break;
            case 10:
                playAudio("audio/10_UK.mp3");
                break;
            case 11:
                playAudio("audio/11_UK.mp3");
                break;
            case 12:
                playAudio("audio/12_UK.mp3");
                break;
            case 13:
                playAudio("audio/13_UK.mp3");
                break;
            case 14:
                playAudio("audio/14_UK.mp3");
                break;
            case 15:
                playAudio("audio/15_UK.mp3");
                break;
            case 16:
                playAudio("audio/16_UK.mp3");
                break;
            case 17:
                playAudio("audio/17_UK.mp3");
                break;
            case 18:
                playAudio("audio/18_UK.mp3");
                break;
            case 19:
                playAudio("audio/19_UK.mp3");
                break;
            case 20:
                playAudio("audio/20_UK.mp3");
                break;
            case 21:
                playAudio("audio/21_UK.mp3");
                break;
            case 22:
                playAudio("audio/22_UK.mp3");
                break;
            case 23:
                playAudio("audio/23_UK.mp3");
                break;
            case 24:
                playAudio("audio/24_UK.mp3");
                break;
            case 25:
                playAudio("audio/25_UK.mp3");
                break;
            case 26:
                playAudio("audio/26_UK.mp3");
                break;
            case 27:
                playAudio("audio/27_UK.mp3");
                break;
            case 28:
                playAudio("audio/28_UK.mp3");
                break;
            case 29:
                playAudio("audio/29_UK.mp3");
                break;
            case 30:
                playAudio("audio/30_UK.mp3");
                break;
            case 31:
                playAudio("audio/31_UK.mp3");
                break;
            case 32:
                playAudio("audio/32_UK.mp3");
                break;
            case 33:
                playAudio("audio/33_UK.mp3");
                break;
            case 34:
                playAudio("audio/34_UK.mp3");
                break;
            case 35:
                playAudio("audio/35_UK.mp3");
                break;
            case 36:
                playAudio("audio/36_UK.mp3");
                break;
            case 37:
                playAudio("audio/37_UK.mp3");
                break;
            case 38:
                playAudio("audio/38_UK.mp3");
                break;
            case 39:
            case 40:
                playAudio("audio/39_UK.mp3");
                break;
            case 41:
                playAudio("audio/41_UK.mp3");
                break;
            case 42:
                playAudio("audio/42_UK.mp3");
                break;
            case 43:
                playAudio("audio/43_UK.mp3");
                break;

            default:
                playAudio("audio/1_UK.mp3");
                break;
        }
    }

    /**
     * Updates the audio progress and reschedules itself every 100 ms
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {

            // A direct call replaces the pending tick, so one chain runs however many callers
            // start it for one track.
            mHandler.removeCallbacks(this);
            // A position saved before an OS stop is applied once, and the flag is cleared so that
            // later ticks do not seek back to it.
            if (PreferenceManager.getExerciseHasTime(getActivity())) {
                mMediaPlayer.seekTo(PreferenceManager.getTimeOnStop(getActivity()));
                PreferenceManager.setExerciseHasTime(getActivity(), false);
            }

            long totalDuration = mMediaPlayer.getDuration();
            long currentDuration = mMediaPlayer.getCurrentPosition();
            // Progress is on the same 0–100 scale as the seek bar maximum; a value of 100 counts
            // as the end of the track and hands control to onCompleted.
            int progress = mUtils.getProgressPercentage(currentDuration, totalDuration);

            if (mAudioSeekBar != null)
                mAudioSeekBar.setProgress(progress);
            if (100 == progress) {
                onCompleted();
                return;
            }

            // Saved on every tick so that a restart can restore it through the flag checked above.
            PreferenceManager.setTimeOnStop(getActivity(), mMediaPlayer.getCurrentPosition()); // Saves onstop for OS event

            // A track that failed to load leaves the player idle: the play icon is shown and the
            // ticks end until play starts them again.
            if (!mMediaPlayer.isPlaying()) {
                mAdapter.switchPlayButton(false);
                return;
            }

            // Each run call posts another run 100 ms later. A finished track ends it (onCompleted
            // starts the next track's ticks), as do an idle player, stopAudio and removeCallbacks.
            mHandler.postDelayed(this, 100);
        }
    };

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Ticks stop while the user drags, so that a tick cannot move the thumb away from the
        // finger.
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The thumb percentage is converted to milliseconds, the player seeks there, and
        // updateProgressBar resumes ticks 100 ms later.
        mHandler.removeCallbacks(mUpdateTimeTask);
        int totalDuration = mMediaPlayer.getDuration();
        int currentPosition = mUtils.progressToTimer(seekBar.getProgress(), totalDuration);

        mMediaPlayer.seekTo(currentPosition);
        updateProgressBar();
    }

    public void updateProgressBar() {
        // Posts without removing a pending tick, so callers clear the queue first, as
        // onStopTrackingTouch does.
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The player's completion and the tick task's 100% check both lead to the same advance
        // logic.
        onCompleted();
    }

    // It must continue with the next exercise.
    private void onCompleted() {
        // Acts only on an exercise page. A next page exists when the first visible page + 1 <=
        // list size. Example: with three exercises on page 2, 3 <= 3, so mPosition becomes 3 and
        // the track of mExercises.get(2) plays. On page 3, 4 > 3, so playback returns to the
        // header.
        if (mAudioSeekBar != null)  // Progress Bar
            mAudioSeekBar.setProgress(0);
        if (mPosition != 0) {
            if (mLinearLayoutManager.findFirstVisibleItemPosition() + 1 <= mExercises.size()) {
                mPosition++;
                // This second check keeps mExercises.get(mPosition - 1) within the list, even when
                // mPosition differs from the visible page.
                if (mPosition <= mExercises.size()) {
                    mRecyclerViewPager.scrollToPosition(mPosition);
                    switchAudio(mExercises.get(mPosition - 1).getExeId());
                    SelroLinApplication.getInstance().trackScreenView("Exercise " + mExercises.get(mPosition - 1).getExeTitle());
                    mMediaPlayer.start();
                    if (mAdapter != null)
                        mAdapter.switchPlayButton(true);
                    mUpdateTimeTask.run();
                }
                //It is the last exercise, so stops and reset the scroll position
            } else {
                mPosition = 0;
                stopAudio();
                getPresenter().showPlayButton();
                mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
                if (mAudioSeekBar != null)
                    mAudioSeekBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player and stops the update task, so no tick runs after the fragment is
        // gone. stopAudio leaves a new player for the next track; none comes after destroy.
        super.onDestroy();
        stopAudio();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }
}
