/*
 * Shows the app's main menu and turns taps on its items into presenter navigation. A click on an
 * item does nothing while mIsOneClicked is set. Otherwise it repaints every item in the menu
 * colour, paints the tapped one white, and asks the presenter to open a numbered submenu or, for
 * my sequences, an exercise page. The flag is set by the my-sequences and reminders clicks and by
 * a BlockMenuEvent from the presenter's bus. Only onCreateView clears it. The fragment listens on
 * the bus from onResume to onPause.
 */
package com.selrolin.lux.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.lux.R;
import com.selrolin.lux.database.Sequence;
import com.selrolin.lux.events.BlockMenuEvent;
import com.selrolin.lux.manager.DatabaseManager;
import com.selrolin.lux.ui.activity.HomeActivity;
import com.selrolin.lux.ui.presenter.MenuPresenter;
import com.selrolin.lux.ui.presenter.view.MenuView;

import io.realm.Realm;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class MenuFragment extends BaseFragment<MenuView, MenuPresenter> implements MenuView {

  @BindColor(R.color.menu_background) protected int mMenuColor;
  @BindColor(R.color.white) protected int mWhiteColor;
  @Bind(R.id.fragment_about_the_book) protected TextView mAboutTheBookTextView;
  @Bind(R.id.fragment_menu_textView_exercises) protected TextView mExercisesTextView;
  @Bind(R.id.fragment_menu_textView_health_safety) protected TextView mHealthSafetyTextView;
  @Bind(R.id.fragment_magdalenas_welcome) protected TextView mMagdalenasTextView;
  @Bind(R.id.fragment_menu_textView_my_sequences) protected TextView mMySequencesTextView;
  @Bind(R.id.fragment_menu_imageView_shadow) protected ImageView mShadowImageView;
  @Bind(R.id.fragment_how_this_app_works) protected TextView mHowWorksTextView;
  @Bind(R.id.fragment_menu_textView_rate_share) protected TextView mRateShareTextView;
  @Bind(R.id.fragment_menu_textView_reminders) protected TextView mRemindersTextView;
  @Bind(R.id.fragment_menu_textView_sequences) protected TextView mSequencesTextView;
  @Bind(R.id.fragment_menu_textView_support_contact)
  protected TextView mSupportContactTextView;

  /**
   * This title is both the lookup key for the Sequence record and the value stored as the host
   * activity's current sequence.
   */
  private static String TITLE_MY_SEQUENCE = "My Sequence";
  // Once set, menu clicks are ignored until the view is recreated.
  private boolean mIsOneClicked = false;
  /**
   * The Realm is opened in onCreateView and used only by clickMySequence, so that click needs a
   * created view.
   */
  private Realm mRealm;

  /**
   * createPresenter returns this field, so the field stays null unless injectDependencies has run
   * before the presenter is created.
   */
  @Inject MenuPresenter mMenuPresenter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_menu, container, false);
    ButterKnife.bind(this, view);

    mRealm = DatabaseManager.getRealm(getActivity());

    // A new view starts unlocked, so a block set on the earlier view does not carry over.
    mIsOneClicked = false;
    return view;
  }

  @Override public MenuPresenter createPresenter() {
    return mMenuPresenter;
  }

  @Override protected void injectDependencies() {
    super.injectDependencies();
    getActivityComponent().inject(this);
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_menu;
  }

  /**
   * The submenu numbers follow the menu order from 1 to 10. Number 3 is never sent, because the
   * my-sequences item opens an exercise page instead.
   */
  @OnClick(R.id.fragment_menu_textView_sequences) public void clickSequences() {
    if (!mIsOneClicked) {
      toUnpressed();
      mSequencesTextView.setBackgroundColor(mWhiteColor);
      getPresenter().openSubmenu(1);
    }
  }

  @OnClick(R.id.fragment_menu_textView_exercises) public void clickExercise() {
    if (!mIsOneClicked) {
      toUnpressed();
      mExercisesTextView.setBackgroundColor(mWhiteColor);
      getPresenter().openSubmenu(2);
    }
  }

  /**
   * This item and reminders lock the menu themselves. A second tap is ignored even before the
   * presenter has navigated.
   */
  @OnClick(R.id.fragment_menu_textView_my_sequences) public void clickMySequence() {
    if (!mIsOneClicked) {
      mIsOneClicked = true;
      toUnpressed();
      mMySequencesTextView.setBackgroundColor(mWhiteColor);
      // This needs a Sequence titled "My Sequence" to exist, because its position is read without
      // a null check.
      Sequence mySequence =
          mRealm.where(Sequence.class).equalTo("title", TITLE_MY_SEQUENCE)
              .findFirst();
      // The page number is the stored position plus one, so a record at position 2 opens page 3 at
      // index 0. The host must be a HomeActivity, since it receives the current sequence title.
      getPresenter().openExercisePage(mySequence.getPosition() + 1, 0);
      ((HomeActivity) getActivity()).mCurrentSequence = TITLE_MY_SEQUENCE;
    }
  }

  /**
   * Reminders also sets the lock, so after this click only a new view re-enables the menu.
   */
  @OnClick(R.id.fragment_menu_textView_reminders) public void clickReminders() {
    if (!mIsOneClicked) {
      mIsOneClicked = true;
      toUnpressed();
      mRemindersTextView.setBackgroundColor(mWhiteColor);
      getPresenter().openSubmenu(4);
    }
  }

  @OnClick(R.id.fragment_how_this_app_works) public void clickHowWork() {
    if (!mIsOneClicked) {
      toUnpressed();
      mHowWorksTextView.setBackgroundColor(mWhiteColor);
      getPresenter().openSubmenu(5);
    }
  }

  @OnClick(R.id.fragment_magdalenas_welcome) public void clickMagdalena() {
    if (!mIsOneClicked) {
      toUnpressed();
      mMagdalenasTextView.setBackgroundColor(mWhiteColor);
      getPresenter().openSubmenu(6);
    }
  }

  @OnClick(R.id.fragment_about_the_book) public void clickTheBook() {
    if (!mIsOneClicked) {
      toUnpressed();
      mAboutTheBookTextView.setBackgroundColor(mWhiteColor);
      getPresenter().openSubmenu(7);
    }
  }

  @OnClick(R.id.fragment_menu_textView_rate_share) public void clickRateShare() {
    if (!mIsOneClicked) {
      toUnpressed();
      mRateShareTextView.setBackgroundColor(mWhiteColor);
      getPresenter().openSubmenu(8);
    }
  }

  @OnClick(R.id.fragment_menu_textView_support_contact) public void clickSupportContact() {
    if (!mIsOneClicked) {
      toUnpressed();
      mSupportContactTextView.setBackgroundColor(mWhiteColor);
      getPresenter().openSubmenu(9);
    }
  }

  @OnClick(R.id.fragment_menu_textView_health_safety) public void clickHealthSafety() {
    if (!mIsOneClicked) {
      toUnpressed();
      mHealthSafetyTextView.setBackgroundColor(mWhiteColor);
      getPresenter().openSubmenu(10);
    }
  }

  /**
   * Clearing the highlight here means returning to the menu shows no item selected. Registering
   * only while resumed keeps BlockMenuEvent from reaching a paused fragment.
   */
  @Override public void onResume() {
    super.onResume();
    toUnpressed();
    getPresenter().getBus().register(this);
  }

  @Override public void onPause() {
    super.onPause();
    getPresenter().getBus().unregister(this);
  }

  /**
   * This paints all ten text items in the menu colour and leaves the shadow image alone. The click
   * handlers call it before painting their own item white, so at most one item looks selected.
   */
  public void toUnpressed() {

    mSequencesTextView.setBackgroundColor(mMenuColor);
    mExercisesTextView.setBackgroundColor(mMenuColor);
    mMySequencesTextView.setBackgroundColor(mMenuColor);
    mRemindersTextView.setBackgroundColor(mMenuColor);
    mHowWorksTextView.setBackgroundColor(mMenuColor);
    mMagdalenasTextView.setBackgroundColor(mMenuColor);
    mAboutTheBookTextView.setBackgroundColor(mMenuColor);
    mRateShareTextView.setBackgroundColor(mMenuColor);
    mSupportContactTextView.setBackgroundColor(mMenuColor);
    mHealthSafetyTextView.setBackgroundColor(mMenuColor);
  }

  /**
   * Any block event locks every item until onCreateView runs again.
   */
  @Subscribe public void onBlockMenu(BlockMenuEvent event) {
    mIsOneClicked = true;
  }
}
