/*
 * Connects an ExercisePageFragment to its inflated layout. bind looks up each required view by id
 * and casts it into the matching fragment field. For the seven image buttons it also installs a
 * click listener that calls the fragment's handler method. It then reads two drawables and three
 * strings from the resources of the source's context into fields. unbind clears only the view
 * fields, so the handlers and view fields are usable only between bind and unbind.
 */
package com.selrolin.lux.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

/**
 * The type bound lets the same binder fill any subclass of the fragment, because it only writes
 * fields and calls methods that ExercisePageFragment declares.
 */
public class ExercisePageFragment$$ViewBinder<T extends ExercisePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is missing from source; the description
    // string such as "field 'mViewPager'" is used only to name the field in that failure.
    view = finder.findRequiredView(source, R.id.fragment_exercise_page_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.fragment_exercise_page_viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.dark_container, "field 'mDarkContainer'");
    target.mDarkContainer = finder.castView(view, R.id.dark_container, "field 'mDarkContainer'");
    view = finder.findRequiredView(source, R.id.fragment_exercise_page_imageView_play, "field 'mPlayImageView' and method 'playSequence'");
    target.mPlayImageView = finder.castView(view, R.id.fragment_exercise_page_imageView_play, "field 'mPlayImageView'");
    // DebouncingOnClickListener drops a click that follows too closely after an earlier one, so a
    // quick double tap calls playSequence once; the other six buttons use the same listener type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.playSequence();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_exercise_page_imageView_preview, "field 'mPreviewImageView' and method 'preview'");
    target.mPreviewImageView = finder.castView(view, R.id.fragment_exercise_page_imageView_preview, "field 'mPreviewImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.preview();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_exercise_page_imageView_new_info, "field 'mInfoImageView' and method 'infoSequence'");
    target.mInfoImageView = finder.castView(view, R.id.fragment_exercise_page_imageView_new_info, "field 'mInfoImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.infoSequence();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_exercise_page_imageView_fav_share, "field 'mFavShareImageView' and method 'shareSequences'");
    target.mFavShareImageView = finder.castView(view, R.id.fragment_exercise_page_imageView_fav_share, "field 'mFavShareImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.shareSequences();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_exercise_page_imageView_fav_order, "field 'mFavOrderImageView' and method 'showFavOrder'");
    target.mFavOrderImageView = finder.castView(view, R.id.fragment_exercise_page_imageView_fav_order, "field 'mFavOrderImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showFavOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_exercise_page_imageView_left_arrow, "field 'mLeftArrowImageView' and method 'leftArrow'");
    target.mLeftArrowImageView = finder.castView(view, R.id.fragment_exercise_page_imageView_left_arrow, "field 'mLeftArrowImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.leftArrow();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_exercise_page_imageView_right_arrow, "field 'mRightArrowImageView' and method 'rightArrow'");
    target.mRightArrowImageView = finder.castView(view, R.id.fragment_exercise_page_imageView_right_arrow, "field 'mRightArrowImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rightArrow();
      }
    });
    // The drawables and strings are loaded once per bind from the context that the finder derives
    // from source, not from the target.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mVisualIndexDrawable = res.getDrawable(R.drawable.selector_visual_button);
    target.mToTopDrawable = res.getDrawable(R.drawable.selector_to_top_button);
    target.mMySequenceSubject = res.getString(R.string.my_sequence_subject);
    target.mShareString = res.getString(R.string.my_sequence_share_choose_messenger);
    target.mShareTextString = res.getString(R.string.my_sequence_share_text);
  }

  /**
   * Only the nine view fields are cleared; the drawable and string fields stay assigned until the
   * next bind overwrites them.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mDarkContainer = null;
    target.mPlayImageView = null;
    target.mPreviewImageView = null;
    target.mInfoImageView = null;
    target.mFavShareImageView = null;
    target.mFavOrderImageView = null;
    target.mLeftArrowImageView = null;
    target.mRightArrowImageView = null;
  }
}
