/*
 * Fills an ExerciseSequenceViewHolder's six view fields and four drawables from one row view, and
 * sends clicks on five of that row's views to the holder's clicked method. The holder's
 * constructor hands it this work through ButterKnife.bind(this, itemView). bind has to finish
 * before any of those fields are read. unbind sets the view fields back to null.
 */
package com.selrolin.lux.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

/**
 * bind writes straight into the holder's fields, so the holder's annotated fields have to stay
 * reachable from this package.
 */
public class ExerciseSequenceAdapter$ExerciseSequenceViewHolder$$ViewBinder<T extends ExerciseSequenceAdapter.ExerciseSequenceViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the click listeners below can capture it. source is the row view, and
   * finder looks each id up inside it. findRequiredView fails, with the quoted field name in its
   * message, when an id is absent, so a layout that lacks any of these views cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_exercise_vertical_imageView_picture, "field 'picture'");
    target.picture = finder.castView(view, R.id.layout_exercise_vertical_imageView_picture, "field 'picture'");
    view = finder.findRequiredView(source, R.id.layout_exercise_vertical_imageView_picture_for_animation, "field 'fakePicture'");
    target.fakePicture = finder.castView(view, R.id.layout_exercise_vertical_imageView_picture_for_animation, "field 'fakePicture'");
    // One lookup supplies both the field and the click listener. castView fails, naming the field,
    // if the view found cannot be stored in the holder's field type.
    view = finder.findRequiredView(source, R.id.layout_exercise_vertical_imageView_play, "field 'playButton' and method 'clicked'");
    target.playButton = finder.castView(view, R.id.layout_exercise_vertical_imageView_play, "field 'playButton'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches clicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_exercise_vertical_imageView_favorite, "field 'favoriteButton' and method 'clicked'");
    target.favoriteButton = finder.castView(view, R.id.layout_exercise_vertical_imageView_favorite, "field 'favoriteButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_exercise_vertical_imageView_title, "field 'title'");
    target.title = finder.castView(view, R.id.layout_exercise_vertical_imageView_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.layout_exercise_vertical_imageView_next, "field 'nextButton' and method 'clicked'");
    target.nextButton = finder.castView(view, R.id.layout_exercise_vertical_imageView_next, "field 'nextButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clicked(p0);
        }
      });
    // The text view and the layout get only a click listener. No field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_exercise_vertical_imageView_text, "method 'clicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_exercise_vertical_relativeLayout, "method 'clicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clicked(p0);
        }
      });
    // The drawables come from the row context's resources through the one-argument getDrawable,
    // which applies no theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.favoriteDrawable = res.getDrawable(R.drawable.button_favouritemarked);
    target.unfavoriteDrawable = res.getDrawable(R.drawable.button_favourite);
    target.playDrawable = res.getDrawable(R.drawable.button_play_sequence);
    target.pauseDrawable = res.getDrawable(R.drawable.button_pause);
  }

  /**
   * Only the six view fields are cleared. The four drawables and the click listeners stay in
   * place.
   */
  @Override public void unbind(T target) {
    target.picture = null;
    target.fakePicture = null;
    target.playButton = null;
    target.favoriteButton = null;
    target.title = null;
    target.nextButton = null;
  }
}
