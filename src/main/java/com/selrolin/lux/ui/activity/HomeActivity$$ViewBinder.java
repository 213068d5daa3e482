/*
 * Fills a HomeActivity's annotated fields from its layout and resources and wires up its two click
 * handlers. bind looks up each required view by id, casts it to the field's type and stores it.
 * For two of those views it also attaches a click listener that forwards to containerCloseMenu or
 * openMenu. It then reads one color, four pixel dimensions and four drawables from the resources
 * of the source's context. unbind clears only the seven view fields and leaves the resource values
 * in place.
 */
package com.selrolin.lux.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup carries a text naming the field, and the handler method where there is one, so a
    // failed required lookup reports which binding it belongs to.
    view = finder.findRequiredView(source, R.id.main_container, "field 'mMainContainer'");
    target.mMainContainer = finder.castView(view, R.id.main_container, "field 'mMainContainer'");
    // This view backs both a field and a click handler, so the same found view is first stored and
    // then given a listener.
    view = finder.findRequiredView(source, R.id.main_container_close, "field 'mMainContainerClose' and method 'containerCloseMenu'");
    target.mMainContainerClose = finder.castView(view, R.id.main_container_close, "field 'mMainContainerClose'");
    // DebouncingOnClickListener filters repeated rapid clicks before they reach doClick, so a
    // quick double tap does not start two menu slides.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.containerCloseMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_home_menu_container, "field 'mMenuContainer'");
    target.mMenuContainer = finder.castView(view, R.id.activity_home_menu_container, "field 'mMenuContainer'");
    view = finder.findRequiredView(source, R.id.activity_home_submenu_container, "field 'mSubmenuContainer'");
    target.mSubmenuContainer = finder.castView(view, R.id.activity_home_submenu_container, "field 'mSubmenuContainer'");
    view = finder.findRequiredView(source, R.id.activity_home_imageButton_menu, "field 'mMenuButton' and method 'openMenu'");
    target.mMenuButton = finder.castView(view, R.id.activity_home_imageButton_menu, "field 'mMenuButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.openMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_home_progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.activity_home_progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.activity_home_relativeLayout_progress, "field 'mRelativeLayoutProgress'");
    target.mRelativeLayoutProgress = finder.castView(view, R.id.activity_home_relativeLayout_progress, "field 'mRelativeLayoutProgress'");
    // Resources come from the context of the bind source. getDimensionPixelSize turns each
    // dimension into whole pixels, which are the units the activity adds to layout margins.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mBlackAlpha75Color = res.getColor(R.color.black_alpha_75);
    target.mButtonMenuMarginLeft = res.getDimensionPixelSize(R.dimen.fragment_exercise_page_inside_button_favorite_margin_start);
    target.mMenuMargin = res.getDimensionPixelSize(R.dimen.home_activity_menu_width);
    target.mSubmenuMargin = res.getDimensionPixelSize(R.dimen.home_activity_submenu_width);
    target.mButtonMenuMargin = res.getDimensionPixelSize(R.dimen.home_activity_menu_button_margin_left);
    target.mCloseButtonDrawable = res.getDrawable(R.drawable.selector_menu_button_close);
    target.mCloseButtonBlackDrawable = res.getDrawable(R.drawable.button_close_text2);
    target.mMenuButtonSelectorDrawable = res.getDrawable(R.drawable.selector_menu_button_menu);
    target.mMenuButton2Drawable = res.getDrawable(R.drawable.button_menu2);
  }

  /**
   * Only views are released here; the color, sizes and drawables stay on the target after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mMainContainer = null;
    target.mMainContainerClose = null;
    target.mMenuContainer = null;
    target.mSubmenuContainer = null;
    target.mMenuButton = null;
    target.mProgressBar = null;
    target.mRelativeLayoutProgress = null;
  }
}
