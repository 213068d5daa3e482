/*
 * Fills the fragment's view fields, its click handler and its resource values from a layout root,
 * and clears the view fields again on unbind. bind looks up each view by id inside source, casts
 * it to the field's type and assigns it, while colors, sizes, the drawable and the strings come
 * from the resources of the same source's context. unbind clears only the five view fields, so the
 * resource values stay set afterwards.
 */
package com.selrolin.lux.ui.fragment;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

public class ExercisePageInsideFragment$$ViewBinder<T extends com.selrolin.lux.ui.fragment.ExercisePageInsideFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the root passed to ButterKnife.bind; every id below is looked up inside it through
   * finder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, final Object source) {

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that error; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.fragment_exercise_page_inside_vertical_viewPager, "field 'mRecyclerViewPager'");
    target.mRecyclerViewPager = finder.castView(view, R.id.fragment_exercise_page_inside_vertical_viewPager, "field 'mRecyclerViewPager'");
    view = finder.findRequiredView(source, R.id.fragment_exercise_page_inside_vertical_seekBar_audio, "field 'mAudioSeekBar'");
    target.mAudioSeekBar = finder.castView(view, R.id.fragment_exercise_page_inside_vertical_seekBar_audio, "field 'mAudioSeekBar'");
    view = finder.findRequiredView(source, R.id.fragment_exercise_page_inside_vertical_relativeLayout_info, "field 'mInfoLayout'");
    target.mInfoLayout = finder.castView(view, R.id.fragment_exercise_page_inside_vertical_relativeLayout_info, "field 'mInfoLayout'");
    view = finder.findRequiredView(source, R.id.fragment_exercise_page_inside_vertical_textView_info_1, "field 'mTextInfo1'");
    target.mTextInfo1 = finder.castView(view, R.id.fragment_exercise_page_inside_vertical_textView_info_1, "field 'mTextInfo1'");
    view = finder.findRequiredView(source, R.id.fragment_exercise_page_inside_vertical_textView_info_2, "field 'mTextInfo2'");
    target.mTextInfo2 = finder.castView(view, R.id.fragment_exercise_page_inside_vertical_textView_info_2, "field 'mTextInfo2'");
    view = finder.findRequiredView(source, R.id.fragment_exercise_page_inside_vertical_imageView_close_info, "method 'closeExInfo'");
    // The debouncing listener drops a repeated tap that comes before the main thread re-enables
    // clicks, so closeExInfo does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.closeExInfo(
        );
      }
    });
    // Resource values are read once per bind, so a configuration change picks up new values only
    // through a new bind.
    Resources res = finder.getContext(source).getResources();
    target.mWhite = res.getColor(R.color.white);
    target.mBlack = res.getColor(R.color.black);
    target.mToastSize = res.getDimensionPixelSize(R.dimen.toast_size);
    target.mToastLineSpace = res.getDimensionPixelSize(R.dimen.toast_line_space);
    target.mShapeRoundedCorners = res.getDrawable(R.drawable.shape_rounded_corners_white);
    target.mAddedToFavorite = res.getString(R.string.submenu_exercise_added_to_my_sequence);
    target.mRemovedFromFavorite = res.getString(R.string.submenu_exercise_removed_from_my_sequence);
    target.mAddedToFavoriteAnalytic = res.getString(R.string.exercise_added_to_my_sequence_analytic);
    target.mRemovedFromFavoriteAnalytic = res.getString(R.string.exercise_removed_from_my_sequence_analytic);
  }

  /**
   * Only view references are cleared; the resource fields keep their values.
   */
  @Override public void unbind(T target) {
    target.mRecyclerViewPager = null;
    target.mAudioSeekBar = null;
    target.mInfoLayout = null;
    target.mTextInfo1 = null;
    target.mTextInfo2 = null;
  }
}
