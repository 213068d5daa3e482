/*
 * Connects a MenuFavOrderViewHolder to its inflated row. bind finds the preview image and the two
 * shadow images by id and stores them in the holder. It then hooks a click on the row layout to
 * the holder's onClick and loads forty exercise thumbnail drawables into the holder's fields.
 * unbind clears only the three image views, so the drawables and the click listener stay on the
 * holder. The holder's constructor calls bind, so every field is filled before any row is bound.
 */
package com.selrolin.lux.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

public class MenuFavOrderAdapter$MenuFavOrderViewHolder$$ViewBinder<T extends MenuFavOrderAdapter.MenuFavOrderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is absent from the row, and the string argument
   * names the field or method that the failure message reports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // preview is the single image whose drawable onBindViewHolder replaces for each row.
    view = finder.findRequiredView(source, R.id.adapter_menu_fav_order_item_imageView_preview, "field 'preview'");
    target.preview = finder.castView(view, R.id.adapter_menu_fav_order_item_imageView_preview, "field 'preview'");
    view = finder.findRequiredView(source, R.id.adapter_menu_fav_order_item_imageView_shadow_top, "field 'mShadowTop'");
    target.mShadowTop = finder.castView(view, R.id.adapter_menu_fav_order_item_imageView_shadow_top, "field 'mShadowTop'");
    view = finder.findRequiredView(source, R.id.adapter_menu_fav_order_item_imageView_shadow_bottom, "field 'mShadowBottom'");
    target.mShadowBottom = finder.castView(view, R.id.adapter_menu_fav_order_item_imageView_shadow_bottom, "field 'mShadowBottom'");
    // The click target is looked up by the adapter_sequence_submenu_item_layout id, so the
    // favourite-order row layout must contain a view with that id for bind to succeed.
    view = finder.findRequiredView(source, R.id.adapter_sequence_submenu_item_layout, "method 'onClick'");
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // handled, then calls doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Forwards the clicked view to the holder, which reports it to its click listener
          // together with the adapter position.
          target.onClick(p0);
        }
      });
    // The drawables are resolved through the source view's context, so they follow that context's
    // current configuration.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // All forty thumbnails are loaded for every holder, even though a row shows only one. The
    // order of these assignments does not matter.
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
    // One drawable serves exercise ids 33 and 34 in the adapter's switch.
    target.ex33_34 = res.getDrawable(R.drawable.exe_33_34_thumb);
    target.ex35 = res.getDrawable(R.drawable.exe_35_thumb);
    target.ex36 = res.getDrawable(R.drawable.exe_36_thumb);
    target.ex37 = res.getDrawable(R.drawable.exe_37_thumb);
    target.ex38 = res.getDrawable(R.drawable.exe_38_thumb);
    // One drawable serves exercise ids 39, 40 and 42 in the adapter's switch.
    target.ex39_40_42 = res.getDrawable(R.drawable.exe_39_40_42_thumb);
    target.ex41 = res.getDrawable(R.drawable.exe_41_thumb);
    target.ex43 = res.getDrawable(R.drawable.exe_43_thumb);
  }

  /**
   * Only view references are cleared here. The drawable fields keep their objects after unbind.
   */
  @Override public void unbind(T target) {
    target.preview = null;
    target.mShadowTop = null;
    target.mShadowBottom = null;
  }
}
