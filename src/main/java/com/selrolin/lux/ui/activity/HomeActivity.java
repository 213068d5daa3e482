/*
 * Runs the app's main screen. It switches content fragments through its presenter, slides a side
 * menu and submenu in and out, and starts the expansion-file download, showing its progress, when
 * that file is missing. Each slide works in two steps: 500 ms translations of the content
 * container, its tap-to-close overlay and the menu button are started together, and their
 * listeners then clear the animations and move the views for real by changing layout margins. The
 * flags mIsMenuOpen, mIsSubmenuClose and mIsCanClick hold the menu state and block taps while a
 * slide runs. mCurrentFragment and the public mCurrent* fields record what is shown, so back
 * presses and menu closes can rebuild the page; menu choices and page requests arrive as EventBus
 * events.
 */
package com.selrolin.lux.ui.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;
import com.hannesdorfmann.mosby.mvp.viewstate.RestoreableViewState;
import com.selrolin.lux.R;
import com.selrolin.lux.common.Constants;
import com.selrolin.lux.database.Exercise;
import com.selrolin.lux.database.Sequence;
import com.selrolin.lux.events.ExercisePageEvent;
import com.selrolin.lux.events.ExerciseSequencePageEvent;
import com.selrolin.lux.events.MenuEvent;
import com.selrolin.lux.events.PreviewPageEvent;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.services.MyDownloaderService;
import com.selrolin.lux.ui.presenter.HomeActivityPresenter;
import com.selrolin.lux.ui.presenter.view.HomeActivityView;
import com.selrolin.lux.ui.viewstate.HomeActivityViewState;
import com.selrolin.lux.utils.XAPKFile;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class HomeActivity extends BaseActivity<HomeActivityView, HomeActivityPresenter> implements HomeActivityView, IDownloaderClient {
    /**
     * The single entry describes the main expansion file, with the app version it was uploaded
     * against and its expected length in bytes; expansionFilesDelivered checks both.
     */
    private final static XAPKFile[] xAPKS = {
            new XAPKFile(
                    true, // true signifies a main file
                    Constants.TAG_VERSION_CODE, // the version of the APK that the file was uploaded against
                    Constants.TAG_FILE_WEIGHT // the length of the file in bytes
            )
    };
    /**
     * Flipped by every startAnimation call, so it follows open and closed only for slides started
     * through that method; openSubmenu's slide does not go through it, so opening the submenu
     * leaves this true.
     */
    private boolean mIsMenuOpen = false;
    private boolean mIsSubmenuClose = true;
    /**
     * Cleared when a menu slide starts and set again in the end listener of the menu button's
     * slide, so openMenu and containerCloseMenu ignore taps while a slide runs.
     */
    private boolean mIsCanClick = true;
    /**
     * The content container's right margin saved just before the open menu shifts it; closeMenu
     * and closeSubmenu put it back.
     */
    private int mMenuRightMargin = 0;
    private boolean mDoubleBackToExitPressedOnce = false;
    /**
     * Id of the fragment now shown, as given by FragmentsEnum getId; onBackPressed picks its
     * behaviour by this value, so every switchFragment call here updates it.
     */
    public int mCurrentFragment = Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT.getId();
    public int mCurrentExercise = 0;
    public int mCurrentPage = 0;
    /**
     * Title of the exercise shown inside a sequence page, or empty; it is used to look up that
     * exercise's position when the sequence page is rebuilt.
     */
    public String mCurrentSequenceExercise = "";
    /**
     * Holds a sequence title, one of the markers "Alarm" or "SequenceExercise", or empty;
     * onBackPressed and openMenu choose which page to rebuild from it.
     */
    public String mCurrentSequence = "";
    private Realm mRealm;
    private IDownloaderService remoteService;
    private IStub downloaderClientStub;

    @Bind(R.id.main_container)
    protected FrameLayout mMainContainer;

    @Bind(R.id.main_container_close)
    protected FrameLayout mMainContainerClose;

    @Bind(R.id.activity_home_menu_container)
    protected FrameLayout mMenuContainer;

    @Bind(R.id.activity_home_submenu_container)
    protected FrameLayout mSubmenuContainer;

    @Bind(R.id.activity_home_imageButton_menu)
    protected ImageButton mMenuButton;

    @Bind(R.id.activity_home_progressBar)
    protected ProgressBar mProgressBar;

    @Bind(R.id.activity_home_relativeLayout_progress)
    protected RelativeLayout mRelativeLayoutProgress;

    /**
     * Filled by injectDependencies and returned by createPresenter.
     */
    @Inject
    HomeActivityPresenter mHomeActivityPresenter;

    @BindColor(R.color.black_alpha_75)
    protected int mBlackAlpha75Color;

    /**
     * The menu button's left margin when the menu is closed; closeMenu and closeSubmenu reset the
     * button to it.
     */
    @BindDimen(R.dimen.fragment_exercise_page_inside_button_favorite_margin_start)
    protected int mButtonMenuMarginLeft;

    /**
     * Distance the content container and overlay slide when the main menu opens; it is also added
     * to the container's left margin once that slide ends.
     */
    @BindDimen(R.dimen.home_activity_menu_width)
    protected int mMenuMargin;

    /**
     * Extra distance added on top of the menu offset when the submenu opens.
     */
    @BindDimen(R.dimen.home_activity_submenu_width)
    protected int mSubmenuMargin;

    /**
     * Distance the menu button slides when the main menu opens.
     */
    @BindDimen(R.dimen.home_activity_menu_button_margin_left)
    protected int mButtonMenuMargin;

    @BindDrawable(R.drawable.selector_menu_button_close)
    protected Drawable mCloseButtonDrawable;

    @BindDrawable(R.drawable.button_close_text2)
    protected Drawable mCloseButtonBlackDrawable;

    @BindDrawable(R.drawable.selector_menu_button_menu)
    protected Drawable mMenuButtonSelectorDrawable;

    @BindDrawable(R.drawable.button_menu2)
    protected Drawable mMenuButton2Drawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // loadAssets runs before ButterKnife.bind, but it only creates the downloader stub and may
        // start the service; the progress views are touched only in callbacks that follow connect
        // in onStart, which comes after onCreate and so after bind.
        loadAssets();

        FacebookSdk.sdkInitialize(getApplicationContext());
        ButterKnife.bind(this);

        // The database is initialised before the Realm is taken. The instance is kept for the
        // title lookups done on back presses and menu closes.
        DatabaseManager.initDatabase(this);
        mRealm = DatabaseManager.getRealm(this);

        // When an alarm sequence title is stored, the page opens on that sequence's position plus
        // one: a sequence at position 2 gives page argument 3. The stored title is then cleared,
        // so later launches take the empty branch and open page 0, exercise 0.
        if ("".equals(PreferenceManager.getAlarmSequence(this))) {
            getPresenter().switchFragment(Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT, false, 0, 0);
            mCurrentFragment = Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT.getId();
        } else {
            Sequence sequence = mRealm.where(Sequence.class)
                    .equalTo("title", PreferenceManager.getAlarmSequence(this))
                    .findFirst();
            getPresenter().switchFragment(Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT, false, sequence.getPosition() + 1, 0);
            mCurrentFragment = Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT.getId();
            PreferenceManager.setAlarmSequence(this, "");
        }


    }

    /**
     * Creates the downloader client stub on every launch. Only when the expansion file is missing
     * does it start the download service, giving it a notification intent that reopens this
     * activity.
     */
    private void loadAssets() {
        downloaderClientStub = DownloaderClientMarshaller.CreateStub(this, MyDownloaderService.class);
        if (!expansionFilesDelivered()) {
            try {
                Intent launchIntent = this.getIntent();
                // The relaunch intent copies the launch intent's action and any categories.
                // NEW_TASK together with CLEAR_TOP brings back an existing instance of this
                // activity instead of stacking a new one on top.
                Intent intentToLaunchThisActivityFromNotification = new Intent(this, this.getClass());
                intentToLaunchThisActivityFromNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentToLaunchThisActivityFromNotification.setAction(launchIntent.getAction());

                if (launchIntent.getCategories() != null) {
                    for (String category : launchIntent.getCategories()) {
                        intentToLaunchThisActivityFromNotification.addCategory(category);
                    }
                }


                // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's
                // extras instead of keeping the old ones.
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        this, 0, intentToLaunchThisActivityFromNotification, PendingIntent.FLAG_UPDATE_CURRENT);

                // If the package info cannot be read, NameNotFoundException is only logged, and
                // the activity carries on without a download having been started.
                DownloaderClientMarshaller.startDownloadServiceIfRequired(this, pendingIntent, MyDownloaderService.class);

            } catch (PackageManager.NameNotFoundException e) {
                Log.e("HomeActivity", "Cannot find own package! MAYDAY!");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false at the first listed file that is missing or whose size differs from the
     * expected length. It returns true only after every entry passes.
     */
    private boolean expansionFilesDelivered() {
        for (XAPKFile xf : xAPKS) {
            // The expected file name is built from the main/patch flag and the version recorded in
            // the entry.
            String fileName = Helpers.getExpansionAPKFileName(getApplicationContext(), xf.isMain, xf.fileVersion);

            if (!Helpers.doesFileExist(getApplicationContext(), fileName, xf.fileSize, false)) {
                return false;
            }
        }

        return true;
    }

    @NonNull
    @Override
    public HomeActivityPresenter createPresenter() {
        // Returns the injected field, so injectDependencies must have run before the presenter is
        // requested, or the presenter is null.
        return mHomeActivityPresenter;
    }

    @Override
    public RestoreableViewState createViewState() {
        return new HomeActivityViewState();
    }

    /**
     * A fresh view state needs no setup.
     */
    @Override
    public void onNewViewStateInstance() {
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();

        getActivityComponent().inject(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // activateApp and deactivateApp pair up across resume and pause so Facebook app events can
        // record sessions; both depend on the SDK initialised in onCreate.
        AppEventsLogger.activateApp(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
        // The first-visit flag is set to true on every pause as well as on destroy.
        PreferenceManager.setFirstVisit(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreferenceManager.setFirstVisit(this, true);
    }

    @Override
    public void onBackPressed() {
        // Back behaves by the shown fragment id. Id 0 rebuilds a page from the recorded sequence
        // state, ids 1 and 2 need a second press within two seconds to leave, id 8 returns to the
        // exercise page at its start, and any other id ignores the press.
        switch(mCurrentFragment){
            case 0:

                if ("Alarm".equals(mCurrentSequence)) {
                    getPresenter().switchFragment(Constants.FragmentsEnum.ALARM_FRAGMENT, false);
                    mCurrentFragment = Constants.FragmentsEnum.ALARM_FRAGMENT.getId();
                } else if ("SequenceExercise".equals(mCurrentSequence)) {
                    // The exercise is looked up by title so the sequence page reopens at its
                    // position; with no title recorded, the page opens at position 0.
                    PreferenceManager.setExerciseHasTime(this, true);

                    if (!"".equals(mCurrentSequenceExercise)) {
                        Exercise exercise = mRealm.where(Exercise.class)
                                .equalTo("exeTitle", mCurrentSequenceExercise)
                                .findFirst();
                        getPresenter().switchFragment(Constants.FragmentsEnum.EXERCISE_SEQUENCE_PAGE_FRAGMENT, false, exercise.getExePosition());
                        mCurrentFragment = Constants.FragmentsEnum.EXERCISE_SEQUENCE_PAGE_FRAGMENT.getId();
                    } else {
                        getPresenter().switchFragment(Constants.FragmentsEnum.EXERCISE_SEQUENCE_PAGE_FRAGMENT, false, 0);
                        mCurrentFragment = Constants.FragmentsEnum.EXERCISE_SEQUENCE_PAGE_FRAGMENT.getId();
                    }

                } else {
                    // A real sequence title is looked up and its page reopened at the current
                    // exercise: a sequence at position 4 with mCurrentExercise 2 gives
                    // switchFragment(..., 5, 2). An empty value falls back to page 0, exercise 0.
                    if (!"".equals(mCurrentSequence)) {
                        PreferenceManager.setExerciseHasTime(this, true);
                        Sequence sequence = mRealm.where(Sequence.class)
                                .equalTo("title", mCurrentSequence)
                                .findFirst();

                        PreferenceManager.setLoadFirstSequence(this, true);
                        getPresenter().switchFragment(Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT, false, sequence.getPosition() + 1, mCurrentExercise);
                        mCurrentFragment = Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT.getId();
                    } else {
                        getPresenter().switchFragment(Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT, false, 0, 0);
                        mCurrentFragment = Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT.getId();
                    }
                }

                break;
            case 1:
            case 2:
                // The first press sets the flag and shows a toast. The posted lambda clears it
                // 2000 ms later, so only a second press within that window is passed to the base
                // class.
                if (mDoubleBackToExitPressedOnce) {
                    super.onBackPressed();
                } else {
                    mDoubleBackToExitPressedOnce = true;
                    Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(() -> mDoubleBackToExitPressedOnce = false, 2000);
                }
                break;
            case 8:
                getPresenter().switchFragment(Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT, false, 0, 0);
                mCurrentFragment = Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT.getId();
                break;

        }
    }

    /**
     * A tap on the overlay shown over the content while the menu is open; it only acts when no
     * slide is running, and the slide it starts blocks taps until it ends.
     */
    @OnClick(R.id.main_container_close)
    public void containerCloseMenu() {
        // blockMenu is called on every allowed tap, even when the menu is already closed; the
        // slide itself only starts when mIsMenuOpen is true.
        if (mIsCanClick) {
            getPresenter().blockMenu();
            if (mIsMenuOpen) {
                mIsCanClick = false;

                TranslateAnimation moveMenu;
                TranslateAnimation moveMenuClose;
                TranslateAnimation moveButton;
                // With the submenu closed the content slides back from mMenuMargin. With it open
                // the content slides from the sum of both widths, for example 300 + 200 = 500 px
                // down to 0. The close helpers have already reset the margins, so each translation
                // starts where the views were shown.
                if (mIsSubmenuClose) {
                    moveMenu = new TranslateAnimation(mMenuMargin, 0, 0, 0);
                    moveMenuClose = new TranslateAnimation(mMenuMargin, 0, 0, 0);
                    moveButton = new TranslateAnimation(mButtonMenuMargin, 0, 0, 0);
                    closeMenu(moveButton);
                } else {
                    moveButton = new TranslateAnimation(mSubmenuMargin + mButtonMenuMargin, 0, 0, 0);
                    moveMenuClose = new TranslateAnimation(mSubmenuMargin + mButtonMenuMargin, 0, 0, 0);
                    moveMenu = new TranslateAnimation(mSubmenuMargin + mMenuMargin, 0, 0, 0);
                    closeSubmenu(moveButton);
                }

                // startAnimation flips mIsMenuOpen back to false.
                startAnimation(moveMenu, moveButton, moveMenuClose);

            }
        }
    }

    /**
     * The menu button toggles the menu. When it is open, the content is first rebuilt if
     * preferences report sequence or exercise changes, and then it slides closed as in
     * containerCloseMenu. When it is closed, the change flags are reset, audio fades, the overlay
     * appears and the menu slides open.
     */
    @OnClick(R.id.activity_home_imageButton_menu)
    public void openMenu() {
        if (mIsCanClick) {
            mIsCanClick = false;
            if (mIsMenuOpen) {
                // Sequence changes rebuild the exercise page unless a sequence-exercise page is
                // shown. "Alarm" and empty both fall back to page 0, exercise 0.
                if (PreferenceManager.getInSequenceHasChanges(this) && (!("SequenceExercise".equals(mCurrentSequence)))) {
                    if (!"".equals(mCurrentSequence) && !"Alarm".equals(mCurrentSequence)) {
                        PreferenceManager.setExerciseHasTime(this, true);
                        Sequence sequence = mRealm.where(Sequence.class)
                                .equalTo("title", mCurrentSequence)
                                .findFirst();

                        PreferenceManager.setLoadFirstSequence(this, true);
                        getPresenter().switchFragment(Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT, false, sequence.getPosition() + 1, mCurrentExercise);
                        mCurrentFragment = Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT.getId();
                    } else {
                        getPresenter().switchFragment(Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT, false, 0, 0);
                        mCurrentFragment = Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT.getId();
                    }

                }

                // Exercise changes rebuild the sequence page; the flag is then cleared so the next
                // close does not reload again.
                if (PreferenceManager.getInExerciseHasChanges(this)) {
                    PreferenceManager.setExerciseHasTime(this, true);
                    if (!"".equals(mCurrentSequenceExercise)) {
                        Exercise exercise = mRealm.where(Exercise.class)
                                .equalTo("exeTitle", mCurrentSequenceExercise)
                                .findFirst();
                        getPresenter().switchFragment(Constants.FragmentsEnum.EXERCISE_SEQUENCE_PAGE_FRAGMENT, false, exercise.getExePosition());
                        mCurrentFragment = Constants.FragmentsEnum.EXERCISE_SEQUENCE_PAGE_FRAGMENT.getId();
                    } else {
                        getPresenter().switchFragment(Constants.FragmentsEnum.EXERCISE_SEQUENCE_PAGE_FRAGMENT, false, 0);
                        mCurrentFragment = Constants.FragmentsEnum.EXERCISE_SEQUENCE_PAGE_FRAGMENT.getId();
                    }

                    PreferenceManager.setInExerciseHasChanges(this, false);
                }

                if (mIsSubmenuClose) {
                    TranslateAnimation moveMenu = new TranslateAnimation(mMenuMargin, 0, 0, 0);
                    TranslateAnimation moveMenuClose = new TranslateAnimation(mMenuMargin, 0, 0, 0);
                    TranslateAnimation moveButton = new TranslateAnimation(mButtonMenuMargin, 0, 0, 0);
                    closeMenu(moveButton);
                    startAnimation(moveMenu, moveButton, moveMenuClose);
                } else {
                    TranslateAnimation moveButton = new TranslateAnimation(mSubmenuMargin + mButtonMenuMargin, 0, 0, 0);
                    TranslateAnimation moveMenu = new TranslateAnimation(mSubmenuMargin + mMenuMargin, 0, 0, 0);
                    TranslateAnimation moveMenuClose = new TranslateAnimation(mSubmenuMargin + mMenuMargin, 0, 0, 0);
                    closeSubmenu(moveButton);
                    startAnimation(moveMenu, moveButton, moveMenuClose);
                }

            } else {
                // Both change flags start false, so only edits made while this menu is open cause
                // a reload when it closes.
                PreferenceManager.setInSequenceHasChanges(this, false);
                PreferenceManager.setInExerciseHasChanges(this, false);
                getPresenter().fadeAudio();
                getPresenter().openMenu();

                mMenuButton.setImageDrawable(mMenuButton2Drawable);
                // The overlay becomes visible before the slide, so taps on the shifted content
                // reach containerCloseMenu instead of the fragment.
                mMainContainerClose.setVisibility(View.VISIBLE);

                TranslateAnimation moveMenu = new TranslateAnimation(0, mMenuMargin, 0, 0);
                TranslateAnimation moveMenuClose = new TranslateAnimation(0, mMenuMargin, 0, 0);
                TranslateAnimation moveButton = new TranslateAnimation(0, mButtonMenuMargin, 0, 0);
                // At the end the translation is replaced by real margins. With mMenuMargin 300 and
                // container margins 0/0, leftMargin becomes 300 and rightMargin -300, which keeps
                // the width while shifting the view; the old right margin is saved for closing.
                // The overlay takes the same params and its dimming colour, and taps are enabled
                // again.
                moveButton.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mMainContainerClose.setBackgroundColor(mBlackAlpha75Color);
                        mMenuButton.clearAnimation();
                        RelativeLayout.LayoutParams paramsButton = (RelativeLayout.LayoutParams) mMenuButton.getLayoutParams();
                        paramsButton.leftMargin = paramsButton.leftMargin + mButtonMenuMargin;
                        mMenuButton.setLayoutParams(paramsButton);
                        mMainContainer.clearAnimation();
                        mMainContainerClose.clearAnimation();
                        RelativeLayout.LayoutParams paramsContainer = (RelativeLayout.LayoutParams) mMainContainer.getLayoutParams();
                        paramsContainer.leftMargin = paramsContainer.leftMargin + mMenuMargin;
                        mMenuRightMargin = paramsContainer.rightMargin;
                        paramsContainer.rightMargin = paramsContainer.rightMargin - mMenuMargin;
                        mMainContainer.setLayoutParams(paramsContainer);
                        mMainContainerClose.setLayoutParams(paramsContainer);
                        mIsCanClick = true;
                        mMenuButton.setImageDrawable(mCloseButtonDrawable);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                startAnimation(moveMenu, moveButton, moveMenuClose);
            }
        }

    }

    /**
     * The button and container are put back at their closed margins first, so the given
     * translation, which runs from the open offset to 0, plays from where the views were shown.
     * Its listener hides and clears the overlay when the slide starts; at the end it restores the
     * button drawable, enables taps and empties the menu container.
     */
    private void closeMenu(TranslateAnimation moveButton) {
        RelativeLayout.LayoutParams paramsButton = (RelativeLayout.LayoutParams) mMenuButton.getLayoutParams();
        paramsButton.leftMargin = mButtonMenuMarginLeft;
        mMenuButton.setLayoutParams(paramsButton);
        RelativeLayout.LayoutParams paramsContainer = (RelativeLayout.LayoutParams) mMainContainer.getLayoutParams();
        paramsContainer.leftMargin = 0;
        paramsContainer.rightMargin = mMenuRightMargin;
        mMainContainer.setLayoutParams(paramsContainer);
        mMainContainerClose.setLayoutParams(paramsContainer);
        moveButton.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mMenuButton.setImageDrawable(mCloseButtonBlackDrawable);
                mMainContainerClose.clearAnimation();
                mMainContainerClose.setVisibility(View.GONE);
                mMainContainerClose.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mMenuButton.setImageDrawable(mMenuButtonSelectorDrawable);
                mIsCanClick = true;
                mMenuContainer.removeAllViews();
                mMenuButton.clearAnimation();
                mMainContainer.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void openSubmenuOrCloseMenu(MenuEvent event) {
        // Positions 1, 2 and 5 to 10 load a submenu fragment and slide it open, and 4 closes the
        // menu and shows the alarm fragment. Any other position, such as 3, changes nothing.
        switch (event.getMenuPosition()) {
            case 1:
                getPresenter().switchSubmenu(Constants.FragmentsEnum.SUBMENU_SEQUENCE_FRAGMENT);
                openSubmenu();
                break;
            case 2:
                getPresenter().switchSubmenu(Constants.FragmentsEnum.SUBMENU_EXERCISE_FRAGMENT);
                openSubmenu();
                break;
            case 4:
                close();
                getPresenter().switchFragment(Constants.FragmentsEnum.ALARM_FRAGMENT, false);
                mCurrentFragment = Constants.FragmentsEnum.ALARM_FRAGMENT.getId();
                break;
            case 5:
                getPresenter().switchSubmenu(Constants.FragmentsEnum.HOW_WORK_FRAGMENT);
                openSubmenu();
                break;
            case 6:
                getPresenter().switchSubmenu(Constants.FragmentsEnum.MAGDALENAS_FRAGMENT);
                openSubmenu();
                break;
            case 7:
                getPresenter().switchSubmenu(Constants.FragmentsEnum.ABOUT_BOOK_FRAGMENT);
                openSubmenu();
                break;
            case 8:
                getPresenter().switchSubmenu(Constants.FragmentsEnum.RATE_SHARE_FRAGMENT);
                openSubmenu();
                break;
            case 9:
                getPresenter().switchSubmenu(Constants.FragmentsEnum.SUPPORT_CONTACT_FRAGMENT);
                openSubmenu();
                break;
            case 10:
                getPresenter().switchSubmenu(Constants.FragmentsEnum.HEALTH_SAFETY_FRAGMENT);
                openSubmenu();
                break;

        }
    }

    /**
     * Closes whatever is open. With the submenu closed, it slides back only if the container's
     * left margin is non-zero, so a closed menu is left alone and mIsMenuOpen is not flipped. With
     * the submenu open, it always slides from the combined offset.
     */
    private void close() {


        TranslateAnimation moveButton;
        TranslateAnimation moveMenu;
        TranslateAnimation moveMenuClose;

        RelativeLayout.LayoutParams paramsContainer = (RelativeLayout.LayoutParams) mMainContainer.getLayoutParams();

        if (mIsSubmenuClose) {

            if (paramsContainer.leftMargin != 0) {
                moveMenu = new TranslateAnimation(mMenuMargin, 0, 0, 0);
                moveMenuClose = new TranslateAnimation(mMenuMargin, 0, 0, 0);
                moveButton = new TranslateAnimation(mButtonMenuMargin, 0, 0, 0);
                closeMenu(moveButton);
                startAnimation(moveMenu, moveButton, moveMenuClose);
            }
        } else {
            moveButton = new TranslateAnimation(mSubmenuMargin + mButtonMenuMargin, 0, 0, 0);
            moveMenu = new TranslateAnimation(mSubmenuMargin + mMenuMargin, 0, 0, 0);
            moveMenuClose = new TranslateAnimation(mSubmenuMargin + mMenuMargin, 0, 0, 0);
            closeSubmenu(moveButton);
            startAnimation(moveMenu, moveButton, moveMenuClose);
        }
    }

    /**
     * The submenu slide is started here directly rather than through startAnimation, so
     * mIsMenuOpen keeps its value. If the submenu is already open, no slide runs and only the
     * fragment swapped in by the caller changes. Either way the submenu is then marked open.
     */
    public void openSubmenu() {

        if (mIsSubmenuClose) {

            TranslateAnimation moveMenu = new TranslateAnimation(0, mSubmenuMargin, 0, 0);
            TranslateAnimation moveMenuClose = new TranslateAnimation(0, mSubmenuMargin, 0, 0);
            TranslateAnimation moveButton = new TranslateAnimation(0, mSubmenuMargin, 0, 0);

            // When the container's slide ends, mSubmenuMargin is added to the left margins of the
            // button and of the container and overlay, turning the translation into real position.
            moveMenu.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mMainContainerClose.clearAnimation();
                    mMenuButton.clearAnimation();
                    RelativeLayout.LayoutParams paramsButton = (RelativeLayout.LayoutParams) mMenuButton.getLayoutParams();
                    paramsButton.leftMargin = paramsButton.leftMargin + mSubmenuMargin;
                    mMenuButton.setLayoutParams(paramsButton);
                    mMainContainer.clearAnimation();
                    RelativeLayout.LayoutParams paramsContainer = (RelativeLayout.LayoutParams) mMainContainer.getLayoutParams();
                    paramsContainer.leftMargin = paramsContainer.leftMargin + mSubmenuMargin;
                    mMainContainer.setLayoutParams(paramsContainer);
                    mMainContainerClose.setLayoutParams(paramsContainer);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            moveMenu.setDuration(500);
            moveMenu.setFillAfter(true);
            mMainContainer.startAnimation(moveMenu);
            moveMenuClose.setDuration(500);
            moveMenuClose.setFillAfter(true);
            mMainContainerClose.startAnimation(moveMenuClose);
            moveButton.setDuration(500);
            moveButton.setFillAfter(true);
            mMenuButton.startAnimation(moveButton);

        }
        mIsSubmenuClose = false;
    }

    /**
     * Mirrors closeMenu but also empties the submenu container and tells the presenter to clear
     * the submenu at the end. mIsSubmenuClose is set at once, not only at the end, so checks made
     * during the slide already treat the submenu as closed.
     */
    private void closeSubmenu(TranslateAnimation moveButton) {
        RelativeLayout.LayoutParams paramsButton = (RelativeLayout.LayoutParams) mMenuButton.getLayoutParams();
        paramsButton.leftMargin = mButtonMenuMarginLeft;
        mMenuButton.setLayoutParams(paramsButton);
        RelativeLayout.LayoutParams paramsContainer = (RelativeLayout.LayoutParams) mMainContainer.getLayoutParams();
        paramsContainer.leftMargin = 0;
        paramsContainer.rightMargin = mMenuRightMargin;
        mMainContainer.setLayoutParams(paramsContainer);
        mMainContainerClose.setLayoutParams(paramsContainer);
        moveButton.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mMenuButton.setImageDrawable(mCloseButtonBlackDrawable);
                mMainContainerClose.clearAnimation();
                mMainContainerClose.setVisibility(View.GONE);
                mMainContainerClose.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mMenuButton.setImageDrawable(mMenuButtonSelectorDrawable);
                mIsCanClick = true;
                mIsSubmenuClose = true;
                mMenuContainer.removeAllViews();
                mSubmenuContainer.removeAllViews();
                mHomeActivityPresenter.clearSubmenu();
                mMenuButton.clearAnimation();
                mMainContainer.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mIsSubmenuClose = true;
    }

    /**
     * All three views get 500 ms slides with fill-after, so they stay at the end offset until a
     * listener swaps the translation for margins. Each call flips mIsMenuOpen, which is how open
     * and closed alternate.
     */
    private void startAnimation(TranslateAnimation moveMenu, TranslateAnimation moveButton, TranslateAnimation moveMenuClose) {
        moveMenu.setDuration(500);
        moveMenu.setFillAfter(true);
        mMainContainer.startAnimation(moveMenu);
        moveMenuClose.setDuration(500);
        moveMenuClose.setFillAfter(true);
        mMainContainerClose.startAnimation(moveMenuClose);
        moveButton.setDuration(500);
        moveButton.setFillAfter(true);
        mMenuButton.startAnimation(moveButton);
        mIsMenuOpen = !mIsMenuOpen;
    }

    /**
     * EventBus delivers menu choices here, and they are handled by openSubmenuOrCloseMenu.
     */
    @Subscribe
    public void onOpenSubmenu(MenuEvent event) {
        openSubmenuOrCloseMenu(event);
    }

    @Subscribe
    public void onOpenExercisePage(ExercisePageEvent event) {
        // The menu closes first, then the page switches. The button drawable is reset after 500
        // ms, the same length as the slide.
        close();
        mMainContainer.setClickable(true);

        getPresenter().switchFragment(Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT, false, event.getRecyclerPosition(), event.getExercisePosition());
        new Handler().postDelayed(() -> mMenuButton.setImageDrawable(mMenuButtonSelectorDrawable), 500);
        mCurrentFragment = Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT.getId();
    }

    @Subscribe
    public void onOpenPreviewPage(PreviewPageEvent event) {
        // The preview switch passes true and leaves the menu and its flags untouched.
        getPresenter().switchFragment(Constants.FragmentsEnum.EXERCISE_PREVIEW_FRAGMENT, true);
        mCurrentFragment = Constants.FragmentsEnum.EXERCISE_PREVIEW_FRAGMENT.getId();
    }

    @Subscribe
    public void onOpenExerciseSequencePage(ExerciseSequencePageEvent event) {
        close();
        mMainContainer.setClickable(true);

        getPresenter().switchFragment(Constants.FragmentsEnum.EXERCISE_SEQUENCE_PAGE_FRAGMENT, false, event.getExercisePosition());
        mCurrentFragment = Constants.FragmentsEnum.EXERCISE_SEQUENCE_PAGE_FRAGMENT.getId();
    }

    @Override
    protected void onStart() {
        // Connecting in onStart and disconnecting in onStop limits download callbacks to the time
        // the activity is started.
        if (null != downloaderClientStub) {
            downloaderClientStub.connect(this);
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (null != downloaderClientStub) {
            downloaderClientStub.disconnect(this);
        }
        super.onStop();
    }

    @Override
    public void onServiceConnected(Messenger messenger) {
        // The proxy talks to the download service, and handing it this stub's messenger routes the
        // service's state and progress reports back to this activity.
        remoteService = DownloaderServiceMarshaller.CreateProxy(messenger);
        remoteService.onClientUpdated(downloaderClientStub.getMessenger());
    }

    @Override
    public void onDownloadStateChanged(int newState) {
        // Fetching and connecting show the progress overlay and completion hides it; any other
        // state leaves it as it is.
        switch (newState) {
            case IDownloaderClient.STATE_FETCHING_URL:
            case IDownloaderClient.STATE_CONNECTING:
                mRelativeLayoutProgress.setVisibility(View.VISIBLE);
                break;
            case IDownloaderClient.STATE_COMPLETED:
                mRelativeLayoutProgress.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDownloadProgress(DownloadProgressInfo progress) {
        // Both totals are shifted right by 8 bits, dividing by 256, so byte counts above the int
        // range still fit while the ratio stays the same: 1,000,000,000 bytes becomes a max of
        // 3,906,250.
        mProgressBar.setMax((int) (progress.mOverallTotal >> 8));
        mProgressBar.setProgress((int) (progress.mOverallProgress >> 8));
    }
}
