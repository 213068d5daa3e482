/*
 * Binds the menu screen's views to a MenuFragment and wires their clicks. bind looks up each view
 * by resource id in the source and stores it in the fragment's matching field. It gives every text
 * item a debounced click listener that calls the fragment's matching click method, and it reads
 * the two menu colours from resources. unbind clears the view fields later. bind must run before
 * the fragment's click methods or toUnpressed touch those fields.
 */
package com.selrolin.lux.ui.fragment;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

public class MenuFragment$$ViewBinder<T extends MenuFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws when the id is absent from the inflated layout, so every
   * id here must exist in the layout. The description string only names the field and method in
   * that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local `view` is reused for each item. Each listener is attached to the view just
    // found, before the next lookup overwrites the variable.
    view = finder.findRequiredView(source, R.id.fragment_menu_textView_sequences, "field 'mSequencesTextView' and method 'clickSequences'");
    target.mSequencesTextView = finder.castView(view, R.id.fragment_menu_textView_sequences, "field 'mSequencesTextView'");
    // ButterKnife's DebouncingOnClickListener drops a rapid repeat click before doClick runs. The
    // fragment's own mIsOneClicked check is a separate, later gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view p0 is not passed on, because the fragment's handlers take no
        // parameters.
        target.clickSequences();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_menu_textView_exercises, "field 'mExercisesTextView' and method 'clickExercise'");
    target.mExercisesTextView = finder.castView(view, R.id.fragment_menu_textView_exercises, "field 'mExercisesTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickExercise();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_menu_textView_my_sequences, "field 'mMySequencesTextView' and method 'clickMySequence'");
    target.mMySequencesTextView = finder.castView(view, R.id.fragment_menu_textView_my_sequences, "field 'mMySequencesTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickMySequence();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_menu_textView_reminders, "field 'mRemindersTextView' and method 'clickReminders'");
    target.mRemindersTextView = finder.castView(view, R.id.fragment_menu_textView_reminders, "field 'mRemindersTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickReminders();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_how_this_app_works, "field 'mHowWorksTextView' and method 'clickHowWork'");
    target.mHowWorksTextView = finder.castView(view, R.id.fragment_how_this_app_works, "field 'mHowWorksTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickHowWork();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_magdalenas_welcome, "field 'mMagdalenasTextView' and method 'clickMagdalena'");
    target.mMagdalenasTextView = finder.castView(view, R.id.fragment_magdalenas_welcome, "field 'mMagdalenasTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickMagdalena();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_about_the_book, "field 'mAboutTheBookTextView' and method 'clickTheBook'");
    target.mAboutTheBookTextView = finder.castView(view, R.id.fragment_about_the_book, "field 'mAboutTheBookTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickTheBook();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_menu_textView_rate_share, "field 'mRateShareTextView' and method 'clickRateShare'");
    target.mRateShareTextView = finder.castView(view, R.id.fragment_menu_textView_rate_share, "field 'mRateShareTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickRateShare();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_menu_textView_support_contact, "field 'mSupportContactTextView' and method 'clickSupportContact'");
    target.mSupportContactTextView = finder.castView(view, R.id.fragment_menu_textView_support_contact, "field 'mSupportContactTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickSupportContact();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_menu_textView_health_safety, "field 'mHealthSafetyTextView' and method 'clickHealthSafety'");
    target.mHealthSafetyTextView = finder.castView(view, R.id.fragment_menu_textView_health_safety, "field 'mHealthSafetyTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickHealthSafety();
      }
    });
    // The shadow image gets a field only and no click listener, so it is bound but not clickable
    // through this class.
    view = finder.findRequiredView(source, R.id.fragment_menu_imageView_shadow, "field 'mShadowImageView'");
    target.mShadowImageView = finder.castView(view, R.id.fragment_menu_imageView_shadow, "field 'mShadowImageView'");
    // The colours come from the context of the source view, so they match the resources of the
    // inflated layout.
    Resources res = finder.getContext(source).getResources();
    // These two ints fill the fields toUnpressed and the click handlers paint with: the menu
    // colour for idle items and white for the selected one.
    target.mMenuColor = res.getColor(R.color.menu_background);
    target.mWhiteColor = res.getColor(R.color.white);
  }

  /**
   * Nulls the eleven view fields, ten text items plus the shadow image, so the fragment stops
   * holding views. The colour ints are plain values and stay set.
   */
  @Override public void unbind(T target) {
    target.mSequencesTextView = null;
    target.mExercisesTextView = null;
    target.mMySequencesTextView = null;
    target.mRemindersTextView = null;
    target.mHowWorksTextView = null;
    target.mMagdalenasTextView = null;
    target.mAboutTheBookTextView = null;
    target.mRateShareTextView = null;
    target.mSupportContactTextView = null;
    target.mHealthSafetyTextView = null;
    target.mShadowImageView = null;
  }
}
