/*
 * Binds SubmenuExerciseFragment's list view and resource fields from the fragment's inflated view.
 * bind looks up the required RecyclerView, then reads colors, pixel sizes, a drawable and four
 * strings from the view context's resources, once, at bind time. unbind clears only the view
 * reference and leaves the resource values on the target.
 */
package com.selrolin.lux.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.selrolin.lux.R;

public class SubmenuExerciseFragment$$ViewBinder<T extends SubmenuExerciseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an error naming mRecyclerView if the layout has no view with this id, so the
    // layout and the field must stay in step.
    view = finder.findRequiredView(source, R.id.fragment_submenu_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_submenu_recyclerView, "field 'mRecyclerView'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mWhite = res.getColor(R.color.white);
    target.mBlack = res.getColor(R.color.black);
    target.mLineColor = res.getColor(R.color.line_color);
    target.mLineMargin = res.getDimensionPixelSize(R.dimen.indent_normalsize);
    target.mToastSize = res.getDimensionPixelSize(R.dimen.toast_size);
    target.mShapeRoundedCorners = res.getDrawable(R.drawable.shape_rounded_corners_white);
    target.mAddedToFavorite = res.getString(R.string.submenu_exercise_added_to_my_sequence);
    target.mRemovedFromFavorite = res.getString(R.string.submenu_exercise_removed_from_my_sequence);
    target.mAddedToFavoriteAnalytic = res.getString(R.string.exercise_added_to_my_sequence_analytic);
    target.mRemovedFromFavoriteAnalytic = res.getString(R.string.exercise_removed_from_my_sequence_analytic);
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
