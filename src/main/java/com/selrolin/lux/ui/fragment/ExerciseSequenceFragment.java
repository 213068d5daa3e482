/*
 * Shows the stored exercises as a vertical list that moves one page at a time, and plays each
 * exercise's audio track from the expansion archive, moving on to the next exercise when a track
 * reaches its end. onCreateView loads the exercises from Realm, builds the pager, jumps to the
 * start index from the arguments and starts that exercise's track; each time scrolling settles,
 * the first visible page's track replaces the current one. A single MediaPlayer field is shared by
 * every path: stopAudio swaps it for a fresh idle player and playAudio loads and starts it, so a
 * track is always changed by stopping and then playing. A 100 ms ticker on mHandler moves the seek
 * bar and detects the end of a track. Taps inside pages toggle playback, flip favorites, open an
 * info panel that stops the track and later resumes it from the same point, or step to extra
 * images.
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
import android.widget.ImageView;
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
import com.selrolin.lux.events.FadeAudioEvent;
import com.selrolin.lux.listener.IRecyclerClickListener;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.adapter.ExerciseSequenceAdapter;
import com.selrolin.lux.ui.presenter.ExerciseSequencePresenter;
import com.selrolin.lux.ui.presenter.view.ExerciseSequenceView;
import com.selrolin.lux.utils.APKExpansionSupport;
import com.selrolin.lux.utils.AudioMediaUtilities;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment serves as the presenter's view, the seek-bar listener, the completion listener and
 * the adapter's click listener, so user input and playback events all arrive at this one object.
 */
public class ExerciseSequenceFragment extends BaseFragment<ExerciseSequenceView, ExerciseSequencePresenter>
        implements ExerciseSequenceView,
        SeekBar.OnSeekBarChangeListener,
        MediaPlayer.OnCompletionListener,
        IRecyclerClickListener {

    private ExerciseSequenceAdapter mAdapter;
    private MediaPlayer mMediaPlayer;
    private AudioMediaUtilities mUtils;
    /**
     * Drives the progress ticker; every pause, stop and seek halts the ticks by removing the
     * ticker's callbacks from this handler.
     */
    private Handler mHandler = new Handler();
    private Realm mRealm;
    /**
     * Realm results sorted by exePosition. Indexes into this list are the pager positions used by
     * mPosition, the scroll handling and the page clicks.
     */
    private List<Exercise> mExercises;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Index in mExercises of the exercise whose track is loaded. onCompleted advances it and holds
     * it at the last index.
     */
    private int mPosition = 0;
    /**
     * Start index read from the fragment arguments; it stays 0 when no arguments are given.
     */
    private int mFirstPosition = 0;
    /**
     * Playback position in milliseconds, saved when the info panel opens so that closeExInfo can
     * seek back to it after stopAudio has discarded the player.
     */
    private int mOnTimeStopped;
    /**
     * Set once the last exercise's track has finished. While it is set, the next play tap reloads
     * that track instead of toggling the stopped player.
     */
    private boolean mIsEnd = false;
    /**
     * The most recent favorite toast, kept so that onPause can cancel it.
     */
    private Toast mToast = null;

    /**
     * Filled by the activity component in injectDependencies. createPresenter returns this field,
     * so it is null until that injection has run.
     */
    @Inject
    ExerciseSequencePresenter mPresenter;

    @Bind(R.id.fragment_exercise_page_inside_vertical_viewPager)
    protected RecyclerViewPager mRecyclerViewPager;
    @Bind(R.id.fragment_exercise_page_inside_vertical_seekBar_audio)
    protected SeekBar mAudioSeekBar;
    @Bind(R.id.fragment_exercise_page_inside_vertical_relativeLayout_info)
    protected RelativeLayout mInfoLayout;
    @Bind(R.id.fragment_exercise_page_inside_vertical_textView_info_1)
    protected TextView mTextInfo1;
    @Bind(R.id.fragment_exercise_page_inside_vertical_textView_info_2)
    protected TextView mTextInfo2;
    @Bind(R.id.fragment_exercise_page_inside_vertical_imageView_preview)
    protected ImageView mPreviewImageView;

    /**
     * The values below style the favorite toast and are read once, when the views are bound.
     */
    @BindDimen(R.dimen.toast_size)
    protected int mToastSize;
    @BindDimen(R.dimen.toast_line_space)
    protected int mToastLineSpace;
    @BindColor(R.color.black)
    protected int mBlack;
    @BindColor(R.color.white_alpha_90)
    protected int mWhiteAlpha90;
    @BindDrawable(R.drawable.shape_rounded_corners_white)
    protected Drawable mShapeRoundedCorners;
    /**
     * Toast texts and analytics labels for adding or removing a favorite.
     */
    @BindString(R.string.submenu_exercise_added_to_my_sequence)
    protected String mAddedToFavorite;
    @BindString(R.string.submenu_exercise_removed_from_my_sequence)
    protected String mRemovedFromFavorite;
    @BindString(R.string.exercise_added_to_my_sequence_analytic)
    protected String mAddedToFavoriteAnalytic;
    @BindString(R.string.exercise_removed_from_my_sequence_analytic)
    protected String mRemovedFromFavoriteAnalytic;

    @Override
    public ExerciseSequencePresenter createPresenter() {
        return mPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // Fills mPresenter and the other injected members from the activity's component.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_exercise_page_inside;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_page_inside, container, false);
        // The view fields stay null until this bind fills them from the inflated layout, so it
        // must run before any code below uses them.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // Without arguments the start index stays 0, which is the first exercise in the sorted
            // list.
            mFirstPosition = getArguments().getInt(Constants.TAG_BUNDLE_EXERCISE);
        }
        mMediaPlayer = new MediaPlayer();
        stopAudio();
        mUtils = new AudioMediaUtilities();
        mPreviewImageView.setVisibility(View.VISIBLE);
        // Realm setup
        mRealm = DatabaseManager.getRealm(getActivity());
        // Set up viewpager
        mExercises = mRealm.where(Exercise.class).notEqualTo("exeTitle", "Still Rest \n(if you have time)")
                .findAllSorted("exePosition");
        // This call must come before scrollToPosition below, because it creates
        // mLinearLayoutManager.
        setupViewPager(mExercises);
        mAudioSeekBar.setOnSeekBarChangeListener(this);
        mAudioSeekBar.setVisibility(View.VISIBLE);
        // Keeps the tracked index in step with the page that the pager is about to show.
        mPosition = mFirstPosition;
        mLinearLayoutManager.scrollToPosition((mFirstPosition));
        stopAudio();
        // Loads and starts the start exercise's track; mFirstPosition must be a valid index into
        // mExercises.
        switchAudio(mExercises.get(mFirstPosition).getExeId());
        mUpdateTimeTask.run();
        ((HomeActivity) getActivity()).mCurrentSequence = "SequenceExercise";
        ((HomeActivity) getActivity()).mCurrentSequenceExercise = mExercises.get(mPosition).getExeTitle();
        return view;
    }

    /**
     * Setup viewpager
     * @param exercises List of Exercise
     */
    private void setupViewPager(List<Exercise> exercises) {
        // A vertical, non-reversed layout puts position 0 at the top, so
        // findFirstVisibleItemPosition returns the page the pager has settled on.
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Paging settings for the pager: 0.15 is the trigger offset, 0.25 the fling factor, and
        // single-page fling limits each fling to one page.
        mRecyclerViewPager.setTriggerOffset(0.15f);
        mRecyclerViewPager.setFlingFactor(0.25f);
        mRecyclerViewPager.setHasFixedSize(true);
        mRecyclerViewPager.setSinglePageFling(true);
        mRecyclerViewPager.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ExerciseSequenceAdapter(getActivity(), exercises);
        // Every button tap inside a page reaches the fragment through recyclerItemClicked.
        mAdapter.setClickListener(this);
        mRecyclerViewPager.setAdapter(mAdapter);
        mRecyclerViewPager.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // Starting a drag hides the info panel and empties its text.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mInfoLayout.setVisibility(View.GONE);
                        mTextInfo1.setText("");
                        mTextInfo2.setText("");
                        break;
                    // When the pager settles, the settled page's track is played from its start,
                    // even if the page did not change. This also clears the end flag, so a later
                    // play tap toggles normally.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        mIsEnd = false;
                        mAdapter.notifyDataSetChanged();
                        stopAudio();
                        // stopAudio followed by switchAudio loads the track of the first visible
                        // page; with one page filling the view, that is the settled page.
                        switchAudio(mExercises.get(mLinearLayoutManager.findFirstVisibleItemPosition()).getExeId());
                        mAdapter.switchPlayButton(true);
                        mAudioSeekBar.setVisibility(View.VISIBLE);
                        mInfoLayout.setVisibility(View.GONE);
                        mTextInfo1.setText("");
                        mTextInfo2.setText("");
                        mAudioSeekBar.setProgress(0);
                        mUpdateTimeTask.run();
                        // mPosition is updated only after the new track has started, so
                        // onCompleted moves on from the settled page.
                        mPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                        ((HomeActivity) getActivity()).mCurrentSequenceExercise = mExercises.get(mPosition).getExeTitle();
                        break;
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    /**
     * Stops fade events while the fragment is not resumed and cancels any toast still on screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        getPresenter().getBus().unregister(this);
        if (mToast != null) {
            mToast.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration pairs with the unregister in onPause, so onFadeAudio receives events only
        // between onResume and onPause.
        getPresenter().getBus().register(this);
    }

    /**
     * Switch between play/pause button
     */
    private void switchPlayMedia() {
        // Toggles by the player's own state. A playing track pauses and its ticker stops;
        // otherwise start resumes from the paused point and the ticker restarts.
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

    @Subscribe
    public void onFadeAudio(FadeAudioEvent event) {
        // This only pauses. Nothing here resumes playback, so it waits for the user's play tap.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mAdapter.switchPlayButton(false);
                mHandler.removeCallbacks(mUpdateTimeTask);
            }
        }
    }

    @OnClick(R.id.fragment_exercise_page_inside_vertical_imageView_preview)
    public void preview() {
        getPresenter().openPreviewPage();
        ((HomeActivity) getActivity()).mCurrentExercise = 0;
    }

    /**
     * Loads a track from the APK expansion zip and starts it from the beginning. Any failure is
     * printed and swallowed, which leaves the new player idle.
     */
    private void playAudio(String audioPath) {
        try {
            // A player accepts setDataSource only while it is idle, so the previous player is
            // released and replaced first.
            stopAudio();
            AssetFileDescriptor afd = APKExpansionSupport.getAPKExpansionZipFile(getActivity().getApplication(), Constants.TAG_VERSION_CODE, Constants.TAG_VERSION_PACKAGE)
                    .getAssetFileDescriptor(audioPath);
            // The track is stored inside the zip file, so the descriptor's start offset and length
            // pick out its bytes.
            mMediaPlayer.setDataSource(
                    afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength()
            );
            // The player no longer needs the caller's descriptor once setDataSource returns, so it
            // is closed before prepare.
            afd.close();
            // prepare blocks until the track is ready; start and getDuration are usable only after
            // it.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mAdapter.switchPlayButton(true);
            mAudioSeekBar.setProgress(0);
            // A maximum of 100 matches the ticker, which treats a progress of 100 as the end of
            // the track.
            mAudioSeekBar.setMax(100);
            mUpdateTimeTask.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always leaves behind a new, unprepared player with no pending tick; the callers that play
     * next depend on getting that fresh player.
     */
    private void stopAudio() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            // Try to create new media player.
            mMediaPlayer = new MediaPlayer();
            mHandler.removeCallbacks(mUpdateTimeTask);
        }
    }

    /**
     * Maps an exercise id to its track path, audio/<id>_UK.mp3, for ids 1 to 43, except that 40
     * plays 39's file. Any other id plays the first track. Each branch goes through playAudio, so
     * the old track is stopped first.
     */
    private void switchAudio(int exeId) {
        switch (exeId) {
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
                playAudio("audio/39_UK.mp3");
                break;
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

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Holding the thumb stops the ticker so it cannot move the bar while the finger is on it.
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the bar's 0 to 100 value into milliseconds of the current track with
        // progressToTimer and seeks there; updateProgressBar then restarts the ticker.
        mHandler.removeCallbacks(mUpdateTimeTask);
        int totalDuration = mMediaPlayer.getDuration();
        int currentPosition = mUtils.progressToTimer(seekBar.getProgress(), totalDuration);
        mMediaPlayer.seekTo(currentPosition);
        updateProgressBar();
    }

    /**
     * Update timer on seekbar
     */
    public void updateProgressBar() {
        // Delays the first tick by 100 ms, whereas calling run() directly would tick at once.
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Ticker that reposts itself every 100 ms until removed from mHandler. It is removed by
     * stopAudio, pause, fade, and seek-bar touch, and ends at a track's end (onCompleted starts
     * the next track's ticker) and on an idle player. The stored stop time is applied once, then
     * the flag is cleared so later ticks do not seek again.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            // A direct call replaces the pending tick, so one chain runs however many callers
            // start it for one track.
            mHandler.removeCallbacks(this);
            if (PreferenceManager.getExerciseHasTime(getActivity())) {
                mMediaPlayer.seekTo(PreferenceManager.getTimeOnStop(getActivity()));
                PreferenceManager.setExerciseHasTime(getActivity(), false);
            }
            long totalDuration = mMediaPlayer.getDuration();
            long currentDuration = mMediaPlayer.getCurrentPosition();
            int progress = mUtils.getProgressPercentage(currentDuration, totalDuration);
            // unbind sets the bar to null, so ticks that outlive the views skip it.
            if (mAudioSeekBar != null) {
                mAudioSeekBar.setProgress(progress);
            }
            // The return stops this tick from reposting itself; onCompleted starts a new chain
            // only when it loads another track.
            if(100 == progress) {
                onCompleted();
                return;
            }
            // A track that failed to load leaves the player idle: the play icon is shown and the
            // ticks end until play starts them again.
            if (!mMediaPlayer.isPlaying()) {
                mAdapter.switchPlayButton(false);
                return;
            }
            // Run again after 100 milliseconds
            mHandler.postDelayed(this, 100);
        }
    };

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Sends a player completion down the same end-of-track path the ticker takes at 100.
        onCompleted();
    }

    private void onCompleted() {
        if (mAudioSeekBar != null) {
            mAudioSeekBar.setProgress(0);
        }
        // Advances only while a later index exists. With 10 exercises, position 8 moves to 9; at 9
        // the test 10 <= 9 fails, so playback stops on the last page and mIsEnd is set.
        if ((mPosition + 1) <= (mExercises.size() - 1)) {
            mPosition++;
            // The pager follows playback, so the page on screen matches the track being played.
            mRecyclerViewPager.scrollToPosition(mPosition);
            switchAudio(mExercises.get(mPosition).getExeId());
            mMediaPlayer.start();
            if (mAdapter != null) {
                mAdapter.switchPlayButton(true);
            }
            mUpdateTimeTask.run();
        } else {
            // Holds the index at the last exercise, which the play tap reloads while mIsEnd is
            // set.
            mPosition = mExercises.size() - 1;
            stopAudio();
            if (mAdapter != null) {
                mAdapter.switchPlayButton(false);
            }
            mIsEnd = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAudio();
        // stopAudio leaves a new player for the next track; none comes after destroy.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    @Override
    public void recyclerItemClicked(View view, int position) {
        // position is the page index of the tapped view. The play branch uses mPosition instead,
        // while the favorite, text and next branches use position.
        switch (view.getId()) {
            case R.id.layout_exercise_vertical_imageView_play:
                // After the last track has ended, stopAudio has left an unloaded player, so the
                // last exercise's track is reloaded instead of toggled.
                if (mIsEnd) {
                    mIsEnd = false;
                    switchAudio(mExercises.get(mPosition).getExeId());
                    mMediaPlayer.start();
                    mAdapter.switchPlayButton(true);
                    mUpdateTimeTask.run();
                    return;
                }
                switchPlayMedia();
                break;
            case R.id.layout_exercise_vertical_imageView_favorite:
                // Looks the exercise up again by exeId and flips its favorite flag. Realm allows
                // changes to managed objects only inside a transaction, so the flip sits between
                // begin and commit.
                Exercise favExercise = mRealm.where(Exercise.class).equalTo("exeId", mExercises.get(position).getExeId()).findFirst();
                mRealm.beginTransaction();
                if (favExercise.isExeFavorite()) {
                    favExercise.setExeFavorite(false);
                    mAdapter.switchFavoriteButton(false);
                } else {
                    favExercise.setExeFavorite(true);
                    mAdapter.switchFavoriteButton(true);
                }
                mRealm.commitTransaction();
                // The flag is read after commit to choose the toast text and analytics label for
                // the new state.
                if (favExercise.isExeFavorite()) {
                    mToast = Toast.makeText(getActivity(), mAddedToFavorite, Toast.LENGTH_SHORT);
                    SelroLinApplication.getInstance().trackEvent(favExercise.getExeTitle(), mAddedToFavoriteAnalytic, "");
                } else {
                    mToast = Toast.makeText(getActivity(), mRemovedFromFavorite, Toast.LENGTH_SHORT);
                    SelroLinApplication.getInstance().trackEvent(favExercise.getExeTitle(), mRemovedFromFavoriteAnalytic, "");
                }
                Handler handler = new Handler();
                // The toast is cancelled after 500 ms, well before LENGTH_SHORT would end it.
                handler.postDelayed(mToast::cancel, 500);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                // Restyles the toast's own view: a rounded white background, centered black text
                // at the bound pixel size, no shadow, and 20 px padding on every side.
                View toastView = mToast.getView();
                toastView.setBackground(mShapeRoundedCorners);
                TextView text = (TextView) toastView.findViewById(android.R.id.message);
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, mToastSize);
                text.setTextColor(mBlack);
                text.setShadowLayer(0, 0, 0, 0);
                // Line spacing is the bound extra pixels plus a 0.8 multiplier.
                text.setLineSpacing(mToastLineSpace, 0.8f);
                text.setPadding(20,20,20,20);
                mToast.show();
                break;
            case R.id.layout_exercise_vertical_imageView_text:
                mInfoLayout.setVisibility(View.VISIBLE);
                // The info text holds two paragraphs separated by a blank line; the first goes to
                // mTextInfo1 and the second to mTextInfo2.
                String[] info = mExercises.get(position).getInfo().split("\n\n");
                mTextInfo1.setText(info[0]);
                mTextInfo2.setText(info[1]);
                // Fades the panel in over 700 ms.
                AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(700);
                mInfoLayout.setAnimation(anim);
                // The position is saved before stopAudio, because stopAudio discards the player
                // and with it the position.
                mOnTimeStopped = mMediaPlayer.getCurrentPosition();
                mAdapter.switchPlayButton(false);
                stopAudio();
                if (mAudioSeekBar != null) {
                    mAudioSeekBar.setVisibility(View.GONE);
                    mAudioSeekBar.setProgress(0);
                }
                break;
            case R.id.layout_exercise_vertical_imageView_next:
                // Only these exercise ids have further images. 39, 40 and 42 all step through the
                // images of 39, and taps on other pages do nothing.
                switch (mExercises.get(position).getExeId()) {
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
        }
    }

    @OnClick(R.id.fragment_exercise_page_inside_vertical_imageView_close_info)
    public void closeExInfo() {
        mInfoLayout.setVisibility(View.GONE);
        mTextInfo1.setText("");
        mTextInfo2.setText("");
        switchAudio(mExercises.get(mLinearLayoutManager.findFirstVisibleItemPosition()).getExeId());
        mMediaPlayer.seekTo(mOnTimeStopped);
        mUpdateTimeTask.run();
        mAdapter.switchPlayButton(true);
        if (mAudioSeekBar != null) {
            mAudioSeekBar.setVisibility(View.VISIBLE);
        }
    }

}
