/*
 * Connects an ExercisePreviewFragment to the views of its inflated layout. bind looks up each view
 * by resource id through the supplied Finder, casts it to the field's type and stores it on the
 * fragment, then attaches click listeners that forward to the fragment's coverClicked and close
 * methods. unbind clears the same fields afterwards. bind must run once the layout exists, because
 * every lookup is required, and unbind drops the view references so the fragment stops holding on
 * to the old views.
 */
package com.selrolin.lux.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

/**
 * Typed on T so the same binder serves ExercisePreviewFragment and any subclass of it. It writes
 * the fragment's protected fields directly, so those fields must stay non-private for this class,
 * in the same package, to reach them.
 */
public class ExercisePreviewFragment$$ViewBinder<T extends ExercisePreviewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, here the root view handed to ButterKnife.bind(this,
   * view) in onCreateView. The single local view is reused for every lookup because each result is
   * consumed by the next line before it is overwritten.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field in that message. The ids recyclerView_1 to recyclerView_31 map in order to
    // mRecyclerView1 to mRecyclerView31.
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_1, "field 'mRecyclerView1'");
    // castView converts the found View to the field's declared type, RecyclerView here, so a
    // layout that puts a different widget class under this id fails at bind time instead of later.
    target.mRecyclerView1 = finder.castView(view, R.id.fragment_home_recyclerView_1, "field 'mRecyclerView1'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_2, "field 'mRecyclerView2'");
    target.mRecyclerView2 = finder.castView(view, R.id.fragment_home_recyclerView_2, "field 'mRecyclerView2'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_3, "field 'mRecyclerView3'");
    target.mRecyclerView3 = finder.castView(view, R.id.fragment_home_recyclerView_3, "field 'mRecyclerView3'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_4, "field 'mRecyclerView4'");
    target.mRecyclerView4 = finder.castView(view, R.id.fragment_home_recyclerView_4, "field 'mRecyclerView4'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_5, "field 'mRecyclerView5'");
    target.mRecyclerView5 = finder.castView(view, R.id.fragment_home_recyclerView_5, "field 'mRecyclerView5'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_6, "field 'mRecyclerView6'");
    target.mRecyclerView6 = finder.castView(view, R.id.fragment_home_recyclerView_6, "field 'mRecyclerView6'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_7, "field 'mRecyclerView7'");
    target.mRecyclerView7 = finder.castView(view, R.id.fragment_home_recyclerView_7, "field 'mRecyclerView7'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_8, "field 'mRecyclerView8'");
    target.mRecyclerView8 = finder.castView(view, R.id.fragment_home_recyclerView_8, "field 'mRecyclerView8'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_9, "field 'mRecyclerView9'");
    target.mRecyclerView9 = finder.castView(view, R.id.fragment_home_recyclerView_9, "field 'mRecyclerView9'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_10, "field 'mRecyclerView10'");
    target.mRecyclerView10 = finder.castView(view, R.id.fragment_home_recyclerView_10, "field 'mRecyclerView10'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_11, "field 'mRecyclerView11'");
    target.mRecyclerView11 = finder.castView(view, R.id.fragment_home_recyclerView_11, "field 'mRecyclerView11'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_12, "field 'mRecyclerView12'");
    target.mRecyclerView12 = finder.castView(view, R.id.fragment_home_recyclerView_12, "field 'mRecyclerView12'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_13, "field 'mRecyclerView13'");
    target.mRecyclerView13 = finder.castView(view, R.id.fragment_home_recyclerView_13, "field 'mRecyclerView13'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_14, "field 'mRecyclerView14'");
    target.mRecyclerView14 = finder.castView(view, R.id.fragment_home_recyclerView_14, "field 'mRecyclerView14'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_15, "field 'mRecyclerView15'");
    target.mRecyclerView15 = finder.castView(view, R.id.fragment_home_recyclerView_15, "field 'mRecyclerView15'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_16, "field 'mRecyclerView16'");
    target.mRecyclerView16 = finder.castView(view, R.id.fragment_home_recyclerView_16, "field 'mRecyclerView16'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_17, "field 'mRecyclerView17'");
    target.mRecyclerView17 = finder.castView(view, R.id.fragment_home_recyclerView_17, "field 'mRecyclerView17'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_18, "field 'mRecyclerView18'");
    target.mRecyclerView18 = finder.castView(view, R.id.fragment_home_recyclerView_18, "field 'mRecyclerView18'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_19, "field 'mRecyclerView19'");
    target.mRecyclerView19 = finder.castView(view, R.id.fragment_home_recyclerView_19, "field 'mRecyclerView19'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_20, "field 'mRecyclerView20'");
    target.mRecyclerView20 = finder.castView(view, R.id.fragment_home_recyclerView_20, "field 'mRecyclerView20'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_21, "field 'mRecyclerView21'");
    target.mRecyclerView21 = finder.castView(view, R.id.fragment_home_recyclerView_21, "field 'mRecyclerView21'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_22, "field 'mRecyclerView22'");
    target.mRecyclerView22 = finder.castView(view, R.id.fragment_home_recyclerView_22, "field 'mRecyclerView22'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_23, "field 'mRecyclerView23'");
    target.mRecyclerView23 = finder.castView(view, R.id.fragment_home_recyclerView_23, "field 'mRecyclerView23'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_24, "field 'mRecyclerView24'");
    target.mRecyclerView24 = finder.castView(view, R.id.fragment_home_recyclerView_24, "field 'mRecyclerView24'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_25, "field 'mRecyclerView25'");
    target.mRecyclerView25 = finder.castView(view, R.id.fragment_home_recyclerView_25, "field 'mRecyclerView25'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_26, "field 'mRecyclerView26'");
    target.mRecyclerView26 = finder.castView(view, R.id.fragment_home_recyclerView_26, "field 'mRecyclerView26'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_27, "field 'mRecyclerView27'");
    target.mRecyclerView27 = finder.castView(view, R.id.fragment_home_recyclerView_27, "field 'mRecyclerView27'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_28, "field 'mRecyclerView28'");
    target.mRecyclerView28 = finder.castView(view, R.id.fragment_home_recyclerView_28, "field 'mRecyclerView28'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_29, "field 'mRecyclerView29'");
    target.mRecyclerView29 = finder.castView(view, R.id.fragment_home_recyclerView_29, "field 'mRecyclerView29'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_30, "field 'mRecyclerView30'");
    target.mRecyclerView30 = finder.castView(view, R.id.fragment_home_recyclerView_30, "field 'mRecyclerView30'");
    view = finder.findRequiredView(source, R.id.fragment_home_recyclerView_31, "field 'mRecyclerView31'");
    target.mRecyclerView31 = finder.castView(view, R.id.fragment_home_recyclerView_31, "field 'mRecyclerView31'");
    // mCover is looked up under the preview cover id, while the cover click handler below is
    // attached under a separate home cover id. They are independent lookups, and both ids must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.fragment_preview_imageView_cover, "field 'mCover'");
    target.mCover = finder.castView(view, R.id.fragment_preview_imageView_cover, "field 'mCover'");
    // Listener bindings store nothing on the fragment, so unbind has no field to clear for them.
    // The description names the method, so a missing view reports which handler lost its target.
    view = finder.findRequiredView(source, R.id.fragment_home_imageView_cover, "method 'coverClicked'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls coverClicked once. target is final so the anonymous
    // class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.coverClicked();
      }
    });
    // Same pattern for the close button: one debounced listener forwarding to close().
    view = finder.findRequiredView(source, R.id.fragment_home_imageView_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the fragment drops its references
   * to the old view hierarchy. The click listeners set in bind stay on their views and are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mRecyclerView3 = null;
    target.mRecyclerView4 = null;
    target.mRecyclerView5 = null;
    target.mRecyclerView6 = null;
    target.mRecyclerView7 = null;
    target.mRecyclerView8 = null;
    target.mRecyclerView9 = null;
    target.mRecyclerView10 = null;
    target.mRecyclerView11 = null;
    target.mRecyclerView12 = null;
    target.mRecyclerView13 = null;
    target.mRecyclerView14 = null;
    target.mRecyclerView15 = null;
    target.mRecyclerView16 = null;
    target.mRecyclerView17 = null;
    target.mRecyclerView18 = null;
    target.mRecyclerView19 = null;
    target.mRecyclerView20 = null;
    target.mRecyclerView21 = null;
    target.mRecyclerView22 = null;
    target.mRecyclerView23 = null;
    target.mRecyclerView24 = null;
    target.mRecyclerView25 = null;
    target.mRecyclerView26 = null;
    target.mRecyclerView27 = null;
    target.mRecyclerView28 = null;
    target.mRecyclerView29 = null;
    target.mRecyclerView30 = null;
    target.mRecyclerView31 = null;
    target.mCover = null;
  }
}
