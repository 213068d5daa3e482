/*
 * Connects an ExerciseSequenceFragment to its inflated layout. bind looks up each required view by
 * id and casts it into the matching fragment field. It also attaches debounced click handlers that
 * call preview and closeExInfo. Last, it copies colors, dimensions, a drawable and strings from
 * the context's resources into fields. unbind clears only the view fields and leaves the resource
 * values in place, so fragment code that runs after it sees null views.
 */
package com.selrolin.lux.ui.fragment;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

/**
 * ButterKnife.bind finds this binder by the target's class name. The type parameter lets a
 * subclass of the fragment reuse the same wiring.
 */
public class ExerciseSequenceFragment$$ViewBinder<T extends com.selrolin.lux.ui.fragment.ExerciseSequenceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // One lookup serves both the preview field and its click method, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.fragment_exercise_page_inside_vertical_imageView_preview, "field 'mPreviewImageView' and method 'preview'");
    target.mPreviewImageView = finder.castView(view, R.id.fragment_exercise_page_inside_vertical_imageView_preview, "field 'mPreviewImageView'");
    // The debouncing listener ignores a second click that comes in before the first has been
    // handled, so a quick double tap opens the preview once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.preview();
        }
      });
    // The close button has no field, so only its click is wired.
    view = finder.findRequiredView(source, R.id.fragment_exercise_page_inside_vertical_imageView_close_info, "method 'closeExInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.closeExInfo();
        }
      });
    // Resource values are read once, at bind time, from the context that owns source. Later reads
    // of these fields do not consult resources again.
    Resources res = finder.getContext(source).getResources();
    target.mWhiteAlpha90 = res.getColor(R.color.white_alpha_90);
    target.mBlack = res.getColor(R.color.black);
    target.mToastSize = res.getDimensionPixelSize(R.dimen.toast_size);
    target.mToastLineSpace = res.getDimensionPixelSize(R.dimen.toast_line_space);
    target.mShapeRoundedCorners = res.getDrawable(R.drawable.shape_rounded_corners_white);
    target.mAddedToFavorite = res.getString(R.string.submenu_exercise_added_to_my_sequence);
    target.mRemovedFromFavorite = res.getString(R.string.submenu_exercise_removed_from_my_sequence);
    target.mAddedToFavoriteAnalytic = res.getString(R.string.exercise_added_to_my_sequence_analytic);
    target.mRemovedFromFavoriteAnalytic = res.getString(R.string.exercise_removed_from_my_sequence_analytic);
  }

  @Override
  public void unbind(T target) {
    // Only views are released here; the resource-backed fields and the click listeners set in bind
    // are left as they are.
    target.mRecyclerViewPager = null;
    target.mAudioSeekBar = null;
    target.mInfoLayout = null;
    target.mTextInfo1 = null;
    target.mTextInfo2 = null;
    target.mPreviewImageView = null;
  }
}
