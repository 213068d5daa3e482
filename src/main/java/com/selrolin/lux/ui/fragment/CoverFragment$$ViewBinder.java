/*
 * Fills CoverFragment's bound fields from a root view. bind looks up the three image views by id
 * and casts them into the target. It wires the close button's clicks to clickedClose and loads the
 * three cover drawables from the source's resources. unbind later clears only the view fields, so
 * the drawables stay set.
 */
package com.selrolin.lux.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

public class CoverFragment$$ViewBinder<T extends CoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // each bound view must exist there.
    view = finder.findRequiredView(source, R.id.fragment_cover_imageView_cover1_text, "field 'mCoverText1ImageView'");
    target.mCoverText1ImageView = finder.castView(view, R.id.fragment_cover_imageView_cover1_text, "field 'mCoverText1ImageView'");
    view = finder.findRequiredView(source, R.id.fragment_cover_imageView_cover_logo_text, "field 'mCoverTextLogoImageView'");
    target.mCoverTextLogoImageView = finder.castView(view, R.id.fragment_cover_imageView_cover_logo_text, "field 'mCoverTextLogoImageView'");
    view = finder.findRequiredView(source, R.id.fragment_cover_imageView_close, "field 'mCloseImageView' and method 'clickedClose'");
    target.mCloseImageView = finder.castView(view, R.id.fragment_cover_imageView_close, "field 'mCloseImageView'");
    // Debounced, so taps arriving together do not run clickedClose twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickedClose();
      }
    });
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mCover1Drawable = res.getDrawable(R.drawable.cover_1);
    target.mCover2Drawable = res.getDrawable(R.drawable.cover_2);
    target.mCover3Drawable = res.getDrawable(R.drawable.cover_3);
  }

  @Override public void unbind(T target) {
    target.mCoverText1ImageView = null;
    target.mCoverTextLogoImageView = null;
    target.mCloseImageView = null;
  }
}
