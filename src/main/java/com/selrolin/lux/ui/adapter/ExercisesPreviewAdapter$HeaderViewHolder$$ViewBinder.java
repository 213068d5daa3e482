/*
 * Binds a HeaderViewHolder to its layout. bind finds the required header ImageView by id and casts
 * it into headerPreview, and unbind sets that reference back to null.
 */
package com.selrolin.lux.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.selrolin.lux.R;

public class ExercisesPreviewAdapter$HeaderViewHolder$$ViewBinder<T extends ExercisesPreviewAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_preview_exercise_header_imageView, "field 'headerPreview'");
    target.headerPreview = finder.castView(view, R.id.adapter_preview_exercise_header_imageView, "field 'headerPreview'");
  }

  @Override public void unbind(T target) {
    target.headerPreview = null;
  }
}
