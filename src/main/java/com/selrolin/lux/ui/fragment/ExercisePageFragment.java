/*
 * Shows the sequences as pages of a ControlSwipeViewPager in which page 0 is a first page and page
 * n stands for the sequence at index n-1 of the list read from Realm, and keeps the row of icon
 * buttons in step with the page shown. The page listener, the bus events (SequenceHeaderEvent
 * codes and MenuFavOrderEvent) and the click handlers share mSequencePosition,
 * mCurrentSequencePosition, mIsInfo and mIsInfoClicked to decide which icons are visible and what
 * the preview icon does. Bus events arrive only between onResume and onPause, where the fragment
 * registers and unregisters itself. A right-hand sliding menu attached to the activity holds the
 * favorite order list, and the share button sends the favorite exercises as plain text.
 */
package com.selrolin.lux.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.selrolin.lux.R;
import com.selrolin.lux.SelroLinApplication;
import com.selrolin.lux.common.Constants;
import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.database.Sequence;
import com.selrolin.lux.events.MenuFavOrderEvent;
import com.selrolin.lux.events.SequenceHeaderEvent;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.adapter.ExercisePageAdapter;
import com.selrolin.lux.ui.presenter.ExercisePagePresenter;
import com.selrolin.lux.ui.presenter.view.ExercisePageView;
import com.selrolin.lux.ui.view.ControlSwipeViewPager;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * BaseFragment is parameterised with the view interface this class implements and the presenter
 * type injected below.
 */
public class ExercisePageFragment extends BaseFragment<ExercisePageView, ExercisePagePresenter>
        implements ExercisePageView {

    /**
     * Private Properties
     */
    private ExercisePageAdapter mAdapter;
    /**
     * Built anew by setupFavMenu on every onCreateView and taken off its parent in onDestroyView.
     */
    private SlidingMenu mMenu;
    /**
     * Used for the sequence query in onCreateView and for the favorite exercise query when
     * sharing.
     */
    private Realm mRealm;
    /**
     * Backs the pager; every title lookup uses index page - 1 because page 0 has no sequence.
     */
    private RealmResults<Sequence> mSequenceList;
    /**
     * Read from the arguments and passed to the adapter unchanged.
     */
    private int mExercisePosition = 0;
    /**
     * Page requested in the arguments; it stays 0 when there are no arguments.
     */
    private int mViewPagerCurrentItem = 0;
    /**
     * Page most recently reported by onPageSelected, the only place it is assigned; click and
     * event handlers read it to pick icons and to tell the presenter which sequence to open.
     */
    private int mSequencePosition = 0;
    /**
     * Page at which the pager last came to rest; comparing it with mSequencePosition makes the
     * settle logic run once per change, and onResume returns the pager to it.
     */
    private int mCurrentSequencePosition = 0;
    /**
     * When true the preview icon opens the preview page; when false it shows the to-top drawable
     * and scrolls the open sequence to the top.
     */
    private boolean mIsInfo = true;
    /**
     * True while sequence info is open, so the next info click closes it instead of opening it
     * again.
     */
    private boolean mIsInfoClicked = false;

    /**
     * Dependency Injection
     */
    @Inject
    ExercisePagePresenter mPresenter;

    /**
     * Binded Properties
     */
    @Bind(R.id.fragment_exercise_page_viewPager)
    protected ControlSwipeViewPager mViewPager;

    @Bind(R.id.dark_container)
    protected FrameLayout mDarkContainer;

    @Bind(R.id.fragment_exercise_page_imageView_play)
    protected ImageView mPlayImageView;

    @Bind(R.id.fragment_exercise_page_imageView_preview)
    protected ImageView mPreviewImageView;

    @Bind(R.id.fragment_exercise_page_imageView_new_info)
    protected ImageView mInfoImageView;

    @Bind(R.id.fragment_exercise_page_imageView_fav_share)
    protected ImageView mFavShareImageView;

    @Bind(R.id.fragment_exercise_page_imageView_fav_order)
    protected ImageView mFavOrderImageView;

    @Bind(R.id.fragment_exercise_page_imageView_left_arrow)
    protected ImageView mLeftArrowImageView;

    @Bind(R.id.fragment_exercise_page_imageView_right_arrow)
    protected ImageView mRightArrowImageView;

    /**
     * Resources
     */
    @BindDrawable(R.drawable.selector_visual_button)
    protected Drawable mVisualIndexDrawable;

    /**
     * Drawable that the preview icon shows while a sequence is open; mVisualIndexDrawable replaces
     * it when the sequence closes.
     */
    @BindDrawable(R.drawable.selector_to_top_button)
    protected Drawable mToTopDrawable;

    /**
     * Subject line of the share intent.
     */
    @BindString(R.string.my_sequence_subject)
    protected String mMySequenceSubject;

    /**
     * Title of the share chooser.
     */
    @BindString(R.string.my_sequence_share_choose_messenger)
    protected String mShareString;

    /**
     * Start of the share body, followed by the numbered favorite list.
     */
    @BindString(R.string.my_sequence_share_text)
    protected String mShareTextString;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated unattached and bound at once, because setupViewPager and
        // setupFavMenu below already use the bound views.
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();

        // Get sequence position and exercise position
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so a missing argument selects the first
            // page.
            mViewPagerCurrentItem = bundle.getInt(Constants.TAG_BUNDLE_SEQUENCE);
            mExercisePosition = bundle.getInt(Constants.TAG_BUNDLE_EXERCISE);
        }

        // Setup realm instance
        mRealm = DatabaseManager.getRealm(getActivity());

        // Query database to get all sequences
        mSequenceList = mRealm.where(Sequence.class).findAll();
        // Sorting by the position field decides which sequence each page shows, since page n reads
        // index n-1.
        mSequenceList.sort("position");

        // The sliding menu is rebuilt on each view creation because onDestroyView removes the
        // previous one.
        setupViewPager();
        setupFavMenu();
        mCurrentSequencePosition = mViewPagerCurrentItem;
        // mSequencePosition is nonzero here only when onPageSelected already ran for this fragment
        // instance, for example when the view is rebuilt while a sequence page was selected; the
        // analytics sequence name is then set again for that page.
        if (mSequencePosition != 0) {
            // mark main sequence name for analysis
            ((HomeActivity) getActivity()).mCurrentSequence = mSequenceList.get(mSequencePosition - 1).getTitle();

            // Google Analytic screen template
            SelroLinApplication.getInstance().trackScreenView("Sequence " + mSequenceList.get(mSequencePosition - 1).getTitle());
        }

        return view;
    }

    @Override
    public ExercisePagePresenter createPresenter() {
        // Returns the injected field, so injectDependencies must have run before the base class
        // asks for the presenter.
        return mPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // Fills mPresenter through the activity's component after the base class has done its own
        // injection.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_exercise_page;
    }

    /**
     * Setup viewPager and assign an adapter to viewPager
     */
    private void setupViewPager() {
        // The adapter gets the same list that the title lookups use, so page numbers and list
        // indexes stay in step.
        mAdapter = new ExercisePageAdapter(getChildFragmentManager(), mSequenceList, mExercisePosition);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Runs as soon as a page is chosen, before scrolling settles, and sets the icons for
            // that page. Example: selecting page 3 reads the title at index 2; if it is "My
            // Sequence", preview and info are hidden and share and order are shown.
            @Override
            public void onPageSelected(int position) {

                // Sequence pages (page 0 is the first page)
                if (position >= 1) {
                    // A failure from hideSequenceInfo is logged and swallowed so the icon updates
                    // below still run.
                    try {
                        // hide sequence info
                        getPresenter().hideSequenceInfo();
                    } catch (Exception e) {
                        Log.e("taggg" ,"exercise page fragment RuntimeException");
                    }
                    mPlayImageView.setVisibility(View.VISIBLE);
                    mInfoImageView.setVisibility(View.VISIBLE);
                    mPreviewImageView.setVisibility(View.VISIBLE);
                    // Puts back the visual index drawable in case the preview icon still showed
                    // the to-top drawable from an open sequence.
                    mPreviewImageView.setImageDrawable(mVisualIndexDrawable);

                    mLeftArrowImageView.setVisibility(View.VISIBLE);
                    mRightArrowImageView.setVisibility(View.VISIBLE);
                    // My Sequence
                    if ("My Sequence".equals(mSequenceList.get(position - 1).getTitle())) {
                        mPreviewImageView.setVisibility(View.GONE);
                        mInfoImageView.setVisibility(View.GONE);
                        mFavShareImageView.setVisibility(View.VISIBLE);
                        mFavOrderImageView.setVisibility(View.VISIBLE);
                    } else {
                        mFavShareImageView.setVisibility(View.GONE);
                        mFavOrderImageView.setVisibility(View.GONE);
                    }
                } else {
                    // On page 0 the arrow icons keep whatever visibility they already had.
                    mPlayImageView.setVisibility(View.GONE);
                    mInfoImageView.setVisibility(View.GONE);
                    mPreviewImageView.setVisibility(View.GONE);
                    mFavShareImageView.setVisibility(View.GONE);
                    mFavOrderImageView.setVisibility(View.GONE);
                }

                // update current position
                mSequencePosition = position;

                // mark current page number for analysis
                ((HomeActivity) getActivity()).mCurrentPage = position;

                // Notify cover audio of the page change
                mPresenter.updateCoverAudioEvent();
            }

            // Does the per-sequence work only when the pager is idle and the settled page differs
            // from the last settled one. A swipe that returns to the same page does nothing, and a
            // fling across several pages acts only for the last one.
            @Override
            public void onPageScrollStateChanged(int state) {

                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (mCurrentSequencePosition != mSequencePosition) {
                        mCurrentSequencePosition = mSequencePosition;

                        if (mSequencePosition != 0) {
                            // mark exercise sequence name for analysis
                            // Google Analytic screen template (by position)
                            SelroLinApplication.getInstance().trackScreenView("Sequence " + mSequenceList.get(mSequencePosition - 1).getTitle());
                            ((HomeActivity) getActivity()).mCurrentSequence = mSequenceList.get(mSequencePosition - 1).getTitle();
                        }
                        // Close Info page and media when changing sequence pages
                        mIsInfoClicked = false;
                        // Media is closed only when the presenter has a bus; errors are logged and
                        // ignored so the icon reset below still happens.
                        try {
                            if (getPresenter().getBus() != null) {
                                getPresenter().closeMedia();
                            }
                        } catch (Exception e) {
                            Log.e("taggg" ,"exercise page fragment RuntimeException");
                        }
                        // After a page change any open sequence counts as closed, so the preview
                        // icon goes back to opening the preview page.
                        mIsInfo = true;
                        // Special case : to keep fav order/share icon on My sequence
                        if (mSequencePosition != 0
                                && "My Sequence".equals(mSequenceList.get(mSequencePosition - 1).getTitle())) {
                            mPreviewImageView.setVisibility(View.GONE);
                            mInfoImageView.setVisibility(View.GONE);
                            mFavShareImageView.setVisibility(View.VISIBLE);
                            mFavOrderImageView.setVisibility(View.VISIBLE);
                        } else {

                            // First page special case
                            if (mSequencePosition == 0) {
                                mPreviewImageView.setVisibility(View.VISIBLE);
                                mPlayImageView.setVisibility(View.GONE);
                                mInfoImageView.setVisibility(View.GONE);
                            } else {
                                mPreviewImageView.setVisibility(View.VISIBLE);
                                mInfoImageView.setVisibility(View.VISIBLE);
                            }
                            mFavShareImageView.setVisibility(View.GONE);
                            mFavOrderImageView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Unregistering here means no bus event reaches the fragment while it is paused; an open
     * sliding menu is also closed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Unregister event listener
        getPresenter().getBus().unregister(this);

        if (mMenu != null && mMenu.isMenuShowing()) {
            mMenu.toggle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register event listener
        getPresenter().getBus().register(this);

        // Returns the pager to the page it last settled on, which on the first resume is the page
        // from the arguments.
        mViewPager.setCurrentItem(mCurrentSequencePosition);
    }

    /**
     * Does nothing on page 0.
     */
    @OnClick(R.id.fragment_exercise_page_imageView_left_arrow)
    public void leftArrow() {
        if (mViewPager.getCurrentItem() - 1 >= 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        }
    }

    @OnClick(R.id.fragment_exercise_page_imageView_right_arrow)
    public void rightArrow() {
        if (mViewPager.getCurrentItem() + 1 <= mAdapter.getCount()) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Event codes other than 1, 3, 4 and 6 are ignored. Code 3 locks paging and turns the preview
     * icon into a to-top button; code 4 undoes that and restores the page's normal icons.
     */
    @Subscribe
    public void onPlaySequence(SequenceHeaderEvent event) {
        switch (event.getSequenceEvent()) {
            case 1:
                // Info opened: next click on the info icon closes it
                mIsInfoClicked = true;
                break;
            case 6:
                // Info closed
                mIsInfoClicked = false;
                break;
            case 3:
                // Disable ViewPager while a sequence is open
                mViewPager.setPagingEnabled(false);

                // Hide some icons while a sequence is open
                if (mPlayImageView != null && mPreviewImageView != null && mFavShareImageView != null && mFavOrderImageView != null) {
                    mPlayImageView.setVisibility(View.GONE);
                    mInfoImageView.setVisibility(View.GONE);
                    mFavShareImageView.setVisibility(View.GONE);
                    mFavOrderImageView.setVisibility(View.GONE);
                    // To top icon
                    mPreviewImageView.setVisibility(View.VISIBLE);
                    mPreviewImageView.setImageDrawable(mToTopDrawable);
                    mLeftArrowImageView.setVisibility(View.GONE);
                    mRightArrowImageView.setVisibility(View.GONE);
                    // Catch up current status for preview icon
                    mIsInfo = false;
                }
                break;
            case 4:
                mViewPager.setPagingEnabled(true);
                // Show icons again when the sequence is closed
                if (mPlayImageView != null && mPreviewImageView != null && mFavShareImageView != null && mFavOrderImageView != null) {
                    mPlayImageView.setVisibility(View.VISIBLE);
                    mInfoImageView.setVisibility(View.VISIBLE);
                    mPreviewImageView.setImageDrawable(mVisualIndexDrawable);
                    mLeftArrowImageView.setVisibility(View.VISIBLE);
                    mRightArrowImageView.setVisibility(View.VISIBLE);
                    mIsInfo = true;
                    // My sequence special case
                    if (mSequencePosition != 0
                            && "My Sequence".equals(mSequenceList.get(mSequencePosition - 1).getTitle())) {
                        mPreviewImageView.setVisibility(View.GONE);
                        mInfoImageView.setVisibility(View.GONE);
                        mFavShareImageView.setVisibility(View.VISIBLE);
                        mFavOrderImageView.setVisibility(View.VISIBLE);
                    } else {
                        // First page special case
                        if (mSequencePosition == 0) {
                            mPreviewImageView.setVisibility(View.GONE);
                            mPlayImageView.setVisibility(View.GONE);
                            mInfoImageView.setVisibility(View.GONE);
                            mFavShareImageView.setVisibility(View.GONE);
                            mFavOrderImageView.setVisibility(View.GONE);
                        } else {
                            mPreviewImageView.setVisibility(View.VISIBLE);
                            mFavShareImageView.setVisibility(View.GONE);
                            mFavOrderImageView.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Button click events
     */
    @OnClick(R.id.fragment_exercise_page_imageView_fav_share)
    public void shareSequences() {
        // Builds the body as the share text, then each favorite exercise as a numbered entry such
        // as "1) TITLE" followed by a blank line, then a store link for this package.
        String shareBody = mShareTextString;

        RealmResults<Exercise> exerciseList = mRealm.where(Exercise.class)
                .equalTo("exeFavorite", true)
                .findAll();
        // Sorted by exePosition so the numbering follows the exercises' stored order.
        exerciseList.sort("exePosition");
        for (int i = 0; i < exerciseList.size(); i++) {
            // Newlines are removed from each title and the title is uppercased so each entry stays
            // on one line.
            shareBody += (i + 1) + ") " + exerciseList.get(i).getExeTitle().replace("\n", "").toUpperCase() + "\n\n";

        }


        // include app link
        String appPackageName = getActivity().getPackageName();
        try {
            shareBody += "Download the app: \nmarket://details?id=" + appPackageName;
        } catch (ActivityNotFoundException anfe) {
            shareBody += "Download the app: \nhttps://play.google.com/store/apps/details?id=" + appPackageName;
        }

        // A plain text ACTION_SEND wrapped in a chooser lets the user pick the app to send with.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // Subject
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mMySequenceSubject);
        // body
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

        startActivity(Intent.createChooser(sharingIntent, mShareString));
    }

    // Start the sequence from its first exercise
    @OnClick(R.id.fragment_exercise_page_imageView_play)
    public void playSequence() {
        // The preference is set before the presenter is asked to open the current page's sequence
        // with 1 as the second argument.
        PreferenceManager.setLoadFirstSequence(getActivity(), true);
        getPresenter().openExercisePage(mSequencePosition, 1);
    }

    /**
     * Opening only asks the presenter; mIsInfoClicked becomes true only when event code 1 arrives.
     * Closing clears it here at once.
     */
    @OnClick(R.id.fragment_exercise_page_imageView_new_info)
    public void infoSequence() {
        // A click while info is open closes it
        if (mIsInfoClicked) {
            mIsInfoClicked = false;
            if (getPresenter().getBus() != null) {
                getPresenter().hideInfoSequence();
            }
        } else {
            if (getPresenter().getBus() != null) {
                getPresenter().infoSequence();
            }
        }

    }

    @OnClick(R.id.fragment_exercise_page_imageView_preview)
    public void preview() {
        // mIsInfo stays false from event code 3 until code 4, a settled page change or the else
        // branch below sets it back.
        if (mIsInfo) {
            // Open preview page
            getPresenter().openPreviewPage();

            // mark preview name for analysis
            ((HomeActivity) getActivity()).mCurrentExercise = 0;
        } else {
            // Scroll to top
            if (getPresenter().getBus() != null) {
                getPresenter().toTopSequence();
            }

            // Restores the paging and the same icon set that closing a sequence shows for a sequence page.
            mViewPager.setPagingEnabled(true);
            mPlayImageView.setVisibility(View.VISIBLE);
            mInfoImageView.setVisibility(View.VISIBLE);
            mPreviewImageView.setImageDrawable(mVisualIndexDrawable);
            mLeftArrowImageView.setVisibility(View.VISIBLE);
            mRightArrowImageView.setVisibility(View.VISIBLE);
            // Catch up current status for preview icon
            mIsInfo = true;
            // Special case : to keep fav order/share icon on My sequence
            if (mSequencePosition != 0
                    && "My Sequence".equals(mSequenceList.get(mSequencePosition - 1).getTitle())) {
                mPreviewImageView.setVisibility(View.GONE);
                mFavShareImageView.setVisibility(View.VISIBLE);
                mInfoImageView.setVisibility(View.GONE);
                mFavOrderImageView.setVisibility(View.VISIBLE);
            } else {
                mPreviewImageView.setVisibility(View.VISIBLE);
                mFavShareImageView.setVisibility(View.GONE);
                mFavOrderImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Favorite and order menu
     */
    private void setupFavMenu() {
        // configure the SlidingMenu
        mMenu = new SlidingMenu(getActivity());
        // SLIDING_CONTENT places the menu in the activity's content area, outside this fragment's
        // view.
        mMenu.attachToActivity(getActivity(), SlidingMenu.SLIDING_CONTENT);
        mMenu.setMode(SlidingMenu.RIGHT);
        mMenu.setFadeDegree(0.35f);
        mMenu.setMenu(R.layout.menu_fav_order);
        mMenu.setBehindWidthRes(R.dimen.exercise_page_fragment_fav_order_menu_width);
        // With TOUCHMODE_NONE the menu cannot be dragged open, so showFavOrder is the only way it
        // appears.
        mMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

        // Hide dark container when menu is hidden
        mMenu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
            @Override
            public void onClose() {
                mDarkContainer.setVisibility(View.GONE);
            }
        });

        // Menu container
        MenuFavOrderFragment fragment = new MenuFavOrderFragment();
        // replace rather than add keeps a single menu fragment in the container when the view is
        // rebuilt.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container_fav_order, fragment);
        transaction.commit();
    }

    /**
     * The close listener set in setupFavMenu hides the dark shade again, however the menu is
     * closed.
     */
    @OnClick(R.id.fragment_exercise_page_imageView_fav_order)
    public void showFavOrder() {
        // show dark shade between pager and menu
        mDarkContainer.setVisibility(View.VISIBLE);
        // show menu
        mMenu.showMenu();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The menu sits in the activity's content area, not in this view, so it is taken out
        // here; onCreateView attaches a new one.
        ((ViewGroup) mMenu.getParent()).removeView(mMenu);
    }

    /**
     * Closes a menu still left open when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Hide menu
        if (mMenu != null && mMenu.isMenuShowing()) {
            mMenu.toggle();
        }
    }

    /**
     * The event position counts from 0, while this presenter argument counts from 1 as in
     * playSequence: row 0 opens the same exercise as the play button.
     */
    @Subscribe
    public void onScrollToPosition(MenuFavOrderEvent event) {
        PreferenceManager.setLoadFirstSequence(getActivity(), true);
        getPresenter().openExercisePage(mSequencePosition, event.getPosition() + 1);
    }

}
