/*
 * Holds the view binding for ExercisesPreviewViewHolder. bind looks up the required preview
 * ImageView by id and casts it into the holder. It then loads each exercise thumbnail drawable
 * into the holder's drawable fields, using the Resources of the Context taken from the source.
 * unbind sets only the preview reference back to null.
 */
package com.selrolin.lux.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.selrolin.lux.R;

public class ExercisesPreviewAdapter$ExercisesPreviewViewHolder$$ViewBinder<T extends ExercisesPreviewAdapter.ExercisesPreviewViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the target field for ButterKnife's error message. findRequiredView throws
    // if no view with this id exists under source, so a layout without this ImageView fails at
    // bind time.
    view = finder.findRequiredView(source, R.id.adapter_prewiew_exercise_imageView_preview, "field 'preview'");
    target.preview = finder.castView(view, R.id.adapter_prewiew_exercise_imageView_preview, "field 'preview'");
    // The Context comes from the source being bound, so thumbnails resolve against that Context's
    // resources and configuration.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // The holder constructor calls ButterKnife.bind, so every new holder runs all of these
    // lookups. This is why the adapter can pick a thumbnail by plain field access when it binds.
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
    // One drawable backs two fields' worth of ids; the adapter's switch sends exercise ids 33 and
    // 34 here.
    target.ex33_34 = res.getDrawable(R.drawable.exe_33_34_thumb);
    target.ex35 = res.getDrawable(R.drawable.exe_35_thumb);
    target.ex36 = res.getDrawable(R.drawable.exe_36_thumb);
    target.ex37 = res.getDrawable(R.drawable.exe_37_thumb);
    target.ex38 = res.getDrawable(R.drawable.exe_38_thumb);
    // The adapter's switch sends exercise ids 39, 40 and 42 to this single drawable, while 41
    // keeps its own.
    target.ex39_40_42 = res.getDrawable(R.drawable.exe_39_40_42_thumb);
    target.ex41 = res.getDrawable(R.drawable.exe_41_thumb);
    target.ex43 = res.getDrawable(R.drawable.exe_43_thumb);
  }

  /**
   * Clears the view reference bound above; the drawable fields are not touched here.
   */
  @Override public void unbind(T target) {
    target.preview = null;
  }
}
