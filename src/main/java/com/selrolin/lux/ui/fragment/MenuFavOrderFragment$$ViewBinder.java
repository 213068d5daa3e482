/*
 * Looks up the RecyclerView fragment_menu_fav_order_recyclerView, failing if it is absent, and
 * casts it into mRecyclerView; unbind nulls the field so the fragment stops holding the view.
 */
package com.selrolin.lux.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.selrolin.lux.R;

public class MenuFavOrderFragment$$ViewBinder<T extends MenuFavOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_menu_fav_order_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_menu_fav_order_recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
