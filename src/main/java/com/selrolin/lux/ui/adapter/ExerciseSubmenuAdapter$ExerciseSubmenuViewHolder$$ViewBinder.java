/*
 * Binds one exercise list row to its holder. bind() looks up each required view by id inside
 * source, casts it and stores it in the matching holder field. It attaches debounced click
 * handlers to the favourite icon and to the whole row layout, and both handlers call the holder's
 * clickFavorite. Last, it loads every thumbnail and both favourite icons from the resources of the
 * row's context. unbind() clears only the five view fields.
 */
package com.selrolin.lux.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

/**
 * The type parameter lets the binder fill any subclass of the holder, because all its work goes
 * through the holder's fields and its clickFavorite method.
 */
public class ExerciseSubmenuAdapter$ExerciseSubmenuViewHolder$$ViewBinder<T extends ExerciseSubmenuAdapter.ExerciseSubmenuViewHolder>  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted description
    // names the field in that error, so a renamed layout id fails at bind time rather than as a
    // null later.
    view = finder.findRequiredView(source, R.id.adapter_exercise_submenu_item_textView_title, "field 'title'");
    target.title = finder.castView(view, R.id.adapter_exercise_submenu_item_textView_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.adapter_exercise_submenu_item_imageView_picture, "field 'picture'");
    target.picture = finder.castView(view, R.id.adapter_exercise_submenu_item_imageView_picture, "field 'picture'");
    // One lookup serves both the field and the click handler, so the error text names both; the
    // cast on the next line checks that the view really is the field's type.
    view = finder.findRequiredView(source, R.id.adapter_exercise_submenu_item_imageView_favorite, "field 'favorite' and method 'clickFavorite'");
    target.favorite = finder.castView(view, R.id.adapter_exercise_submenu_item_imageView_favorite, "field 'favorite'");
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a quick double tap reaches clickFavorite only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFavorite(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.adapter_exercise_submenu_item_imageView_shadow_top, "field 'mShadowTop'");
    target.mShadowTop = finder.castView(view, R.id.adapter_exercise_submenu_item_imageView_shadow_top, "field 'mShadowTop'");
    view = finder.findRequiredView(source, R.id.adapter_exercise_submenu_item_imageView_shadow_bottom, "field 'mShadowBottom'");
    target.mShadowBottom = finder.castView(view, R.id.adapter_exercise_submenu_item_imageView_shadow_bottom, "field 'mShadowBottom'");
    // The row layout is looked up only to take the click handler and is never stored, so a tap
    // anywhere on the row and a tap on the star both end in clickFavorite with different views.
    view = finder.findRequiredView(source, R.id.adapter_exercise_submenu_item_layout, "method 'clickFavorite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFavorite(p0);
      }
    });
    // Drawables are resolved through the context of the bound source, so they follow that
    // context's configuration and theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.ex1 = res.getDrawable(R.drawable.exe_1_thumb);
    target.ex2 = res.getDrawable(R.drawable.exe_2_thumb);
    target.ex3 = res.getDrawable(R.drawable.exe_3_thumb);
    target.ex4 = res.getDrawable(R.drawable.exe_4_thumb);
    target.ex5 = res.getDrawable(R.drawable.exe_5_thumb);
    target.ex6 = res.getDrawable(R.drawable.exe_6_thumb);
    target.ex7 = res.getDrawable(R.drawable.exe_7_thumb);
    target.ex8 = res.getDrawable(R.drawable.exe_8_thumb);
    target.ex9 = res.getDrawable(R.drawable.exe_9_thumb);
    target.ex10 = res.getDrawable(R.drawable.exe_10_thumb);
    target.ex11 = res.getDrawable(R.drawable.exe_11_thumb);
    target.ex12 = res.getDrawable(R.drawable.exe_12_thumb);
    target.ex13 = res.getDrawable(R.drawable.exe_13_thumb);
    target.ex14 = res.getDrawable(R.drawable.exe_14_thumb);
    target.ex15 = res.getDrawable(R.drawable.exe_15_thumb);
    target.ex16 = res.getDrawable(R.drawable.exe_16_thumb);
    target.ex17 = res.getDrawable(R.drawable.exe_17_thumb);
    target.ex18 = res.getDrawable(R.drawable.exe_18_thumb);
    target.ex19 = res.getDrawable(R.drawable.exe_19_thumb);
    target.ex20 = res.getDrawable(R.drawable.exe_20_thumb);
    target.ex21 = res.getDrawable(R.drawable.exe_21_thumb);
    target.ex22 = res.getDrawable(R.drawable.exe_22_thumb);
    target.ex23 = res.getDrawable(R.drawable.exe_23_thumb);
    target.ex24 = res.getDrawable(R.drawable.exe_24_thumb);
    target.ex25 = res.getDrawable(R.drawable.exe_25_thumb);
    target.ex26 = res.getDrawable(R.drawable.exe_26_thumb);
    target.ex27 = res.getDrawable(R.drawable.exe_27_thumb);
    target.ex28 = res.getDrawable(R.drawable.exe_28_thumb);
    target.ex29 = res.getDrawable(R.drawable.exe_29_thumb);
    target.ex30 = res.getDrawable(R.drawable.exe_30_thumb);
    target.ex31 = res.getDrawable(R.drawable.exe_31_thumb);
    target.ex32 = res.getDrawable(R.drawable.exe_32_thumb);
    // A single thumbnail is stored for two exercise ids; the adapter's switch sends both 33 and 34
    // to it.
    target.ex33_34 = res.getDrawable(R.drawable.exe_33_34_thumb);
    target.ex35 = res.getDrawable(R.drawable.exe_35_thumb);
    target.ex36 = res.getDrawable(R.drawable.exe_36_thumb);
    target.ex37 = res.getDrawable(R.drawable.exe_37_thumb);
    target.ex38 = res.getDrawable(R.drawable.exe_38_thumb);
    // Shared thumbnail for ids 39, 40 and 42 in the adapter's switch, while id 41 keeps its own.
    target.ex39_40_42 = res.getDrawable(R.drawable.exe_39_40_42_thumb);
    target.ex41 = res.getDrawable(R.drawable.exe_41_thumb);
    target.ex43 = res.getDrawable(R.drawable.exe_43_thumb);
    target.favouriteUnmarked = res.getDrawable(R.drawable.button_favourite_small);
    target.favouriteMarked = res.getDrawable(R.drawable.button_favouritemarked_small);
  }

  /**
   * Only the view references are cleared; the drawables and the click handlers set in bind stay on
   * the holder and its views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.picture = null;
    target.favorite = null;
    target.mShadowTop = null;
    target.mShadowBottom = null;
  }
}
