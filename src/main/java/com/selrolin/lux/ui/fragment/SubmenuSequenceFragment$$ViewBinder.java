/*
 * Binds SubmenuSequenceFragment's RecyclerView from the inflated view and reads the divider color
 * and margin from the context's resources at bind time. unbind clears only the view reference.
 */
package com.selrolin.lux.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.selrolin.lux.R;

public class SubmenuSequenceFragment$$ViewBinder<T extends SubmenuSequenceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws an error naming mRecyclerView if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.fragment_submenu_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_submenu_recyclerView, "field 'mRecyclerView'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mLineColor = res.getColor(R.color.line_color);
    target.mLineMargin = res.getDimensionPixelSize(R.dimen.indent_normalsize);
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
