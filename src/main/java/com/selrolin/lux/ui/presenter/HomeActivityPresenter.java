/*
 * Coordinates the home screen by putting fragments into three containers: main, menu and submenu.
 * Navigation that stays on this screen goes through FragmentManager transactions. Exercise
 * opening, menu locking and audio fading are posted as EventBus events. attachView registers the
 * held activity on the bus and detachView unregisters it. So the activity only receives those
 * posted events between attach and detach, and detachView must run before the weak reference is
 * cleared.
 */
package com.selrolin.lux.ui.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.selrolin.lux.R;
import com.selrolin.lux.common.Constants;
import com.selrolin.lux.database.Sequence;
import com.selrolin.lux.events.BlockMenuEvent;
import com.selrolin.lux.events.ExercisePageEvent;
import com.selrolin.lux.events.FadeAudioEvent;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.fragment.AboutBookFragment;
import com.selrolin.lux.ui.fragment.AlarmFragment;
import com.selrolin.lux.ui.fragment.ExercisePageFragment;
import com.selrolin.lux.ui.fragment.ExercisePreviewFragment;
import com.selrolin.lux.ui.fragment.ExerciseSequenceFragment;
import com.selrolin.lux.ui.fragment.HealthSafetyFragment;
import com.selrolin.lux.ui.fragment.HowWorkFragment;
import com.selrolin.lux.ui.fragment.MagdalenaFragment;
import com.selrolin.lux.ui.fragment.MenuFragment;
import com.selrolin.lux.ui.fragment.RateShareFragment;
import com.selrolin.lux.ui.fragment.SubmenuExerciseFragment;
import com.selrolin.lux.ui.fragment.SubmenuSequenceFragment;
import com.selrolin.lux.ui.fragment.SupportContactFragment;
import com.selrolin.lux.ui.presenter.view.HomeActivityView;

import io.realm.Realm;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.greenrobot.eventbus.EventBus;

@Data
@EqualsAndHashCode(callSuper = false)
public class HomeActivityPresenter extends MvpBasePresenter<HomeActivityView>{

    /**
     * This strong reference stays set after detachView clears mActivity. clearSubmenu casts it to
     * HomeActivity, so the injected activity must be a HomeActivity for that method to work.
     */
    private final AppCompatActivity mHomeActivity;
    private FragmentManager mFragmentManager;
    private EventBus mBus;
    /**
     * The weak reference is the object registered on and unregistered from the bus. It is emptied
     * in detachView.
     */
    private WeakReference<AppCompatActivity> mActivity;

    @Inject
    public HomeActivityPresenter(
            EventBus bus,
            FragmentManager fragmentManager,
            AppCompatActivity activity) {
        mFragmentManager = fragmentManager;
        mBus = bus;
        // weak binding for the activity
        this.mActivity = new WeakReference<>(activity);
        mHomeActivity = activity;
    }

    /**
     * Replaces the main container content with the requested fragment
     * @param fragmentId
     * @param arguments
     */
    public void switchFragment(Constants.FragmentsEnum fragmentId, boolean addToBackStack, Object... arguments) {

        Fragment fragment;
        // The bundle is always attached, even when it is empty, so every created fragment has
        // non-null arguments.
        Bundle bundle = new Bundle();

        // instantiation
        switch (fragmentId) {
            case EXERCISE_PREVIEW_FRAGMENT:
                fragment = new ExercisePreviewFragment();
                break;
            case EXERCISE_PAGE_FRAGMENT:
                fragment = new ExercisePageFragment();
                // For EXERCISE_PAGE_FRAGMENT the caller must pass two Integer varargs, sequence
                // first and exercise second. For example, switchFragment(EXERCISE_PAGE_FRAGMENT,
                // false, 2, 5) stores 2 and 5. Passing fewer values throws
                // ArrayIndexOutOfBoundsException, and passing a non-Integer value throws
                // ClassCastException.
                bundle.putInt(Constants.TAG_BUNDLE_SEQUENCE, (int) arguments[0]);
                bundle.putInt(Constants.TAG_BUNDLE_EXERCISE, (int) arguments[1]);
                break;
            case EXERCISE_SEQUENCE_PAGE_FRAGMENT:
                fragment = new ExerciseSequenceFragment();
                // EXERCISE_SEQUENCE_PAGE_FRAGMENT reads only arguments[0], and stores it under the
                // exercise key.
                bundle.putInt(Constants.TAG_BUNDLE_EXERCISE, (int) arguments[0]);
                break;
            case ALARM_FRAGMENT:
                fragment = new AlarmFragment();
                break;
            // Any enum value not listed above, including submenu ids, falls back to the preview
            // fragment.
            default:
                fragment = new ExercisePreviewFragment();
                break;
        }

        // switch
        fragment.setArguments(bundle);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // replace removes whatever fragment currently sits in the main container. No back-stack
        // entry is added here.
        transaction.replace(R.id.main_container, fragment);
        // commit only schedules the transaction, so the new fragment is not attached when this
        // method returns.
        transaction.commit();

    }

    /**
     * Shows the menu fragment in the menu container.
     */
    public void openMenu() {
        Fragment fragment = new MenuFragment();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The menu uses its own container, so opening it leaves the main and submenu content in
        // place.
        transaction.replace(R.id.activity_home_menu_container, fragment);
        transaction.commit();
    }

    /**
     * Switch submenu options
     * @param fragmentId
     */
    public void switchSubmenu(Constants.FragmentsEnum fragmentId) {

        Fragment fragment;

        // instantiation
        switch (fragmentId) {
            // Only submenu ids are expected here. Any other value reaches the default branch.
            case SUBMENU_SEQUENCE_FRAGMENT:
                fragment = new SubmenuSequenceFragment();
                break;
            case SUBMENU_EXERCISE_FRAGMENT:
                fragment = new SubmenuExerciseFragment();
                break;
            case HOW_WORK_FRAGMENT:
                fragment = new HowWorkFragment();
                break;
            case MAGDALENAS_FRAGMENT:
                fragment = new MagdalenaFragment();
                break;
            case ABOUT_BOOK_FRAGMENT:
                fragment = new AboutBookFragment();
                break;
            case RATE_SHARE_FRAGMENT:
                fragment = new RateShareFragment();
                break;
            case SUPPORT_CONTACT_FRAGMENT:
                fragment = new SupportContactFragment();
                break;
            case HEALTH_SAFETY_FRAGMENT:
                fragment = new HealthSafetyFragment();
                break;
            default:
                // An unlisted id shows the health and safety page, the same as
                // HEALTH_SAFETY_FRAGMENT.
                fragment = new HealthSafetyFragment();
                break;
        }

        // switch
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.replace(R.id.activity_home_submenu_container, fragment);
        transaction.commit();

    }

    /**
     * Opens the first exercise of "My Sequence" when the home activity is on fragment 1
     * and "My Sequence" is its current sequence.
     */
    public void clearSubmenu() {
        // Both conditions read public fields of HomeActivity. The fragment id must equal the
        // exercise page id, and the sequence title must equal the literal "My Sequence". If either
        // fails, nothing happens.
        if (Constants.FragmentsEnum.EXERCISE_PAGE_FRAGMENT.getId() == ((HomeActivity)mHomeActivity).mCurrentFragment
                && "My Sequence".equals(((HomeActivity)mHomeActivity).mCurrentSequence )) {

            // open the exercise found under My Sequence
            Realm realm = DatabaseManager.getRealm(mHomeActivity);
            // A Sequence titled "My Sequence" must exist, because findFirst returns null when no
            // row matches and getPosition would then throw.
            Sequence mySequence =
                    realm.where(Sequence.class).equalTo("title", "My Sequence").findFirst();
            // open exercise
            openExercisePage(mySequence.getPosition() + 1, 0);
        }
    }

    /**
     * After the view is attached
     * @param view
     */
    @Override
    public void attachView(HomeActivityView view) {
        // The base class binds the view first. After that, the activity is registered, so
        // subscriber methods on the activity receive events posted by this presenter.
        super.attachView(view);
        mBus.register(mActivity.get());
    }

    /**
     * Before the view is detached
     * @param retainInstance
     */
    @Override
    public void detachView(boolean retainInstance) {
        // Unregistering has to happen before clear(), because once the reference is cleared get()
        // returns null.
        mBus.unregister(mActivity.get());

        // remove reference to the activity
        mActivity.clear();
        super.detachView(retainInstance);
    }

    /**
     * Open new exercise
     * @param recyclerPosition
     */
    public void openExercisePage(int recyclerPosition, int exercisePosition) {
        // The event goes to the same bus the activity was registered on in attachView, so the
        // activity handles the navigation.
        getBus().post(new ExercisePageEvent(recyclerPosition, exercisePosition));
    }

    /**
     * Lock the menu
     */
    public void blockMenu() {
        getBus().post(new BlockMenuEvent());
    }

    /**
     * Fade out audio
     */
    public void fadeAudio() {
        getBus().post(new FadeAudioEvent());
    }
}
