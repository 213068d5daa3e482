/*
 * Connects a SequenceSubmenuViewHolder to its row by looking up seven views by id and reading two
 * labels from string resources. The views are the clickable layout, three text fields and two
 * shadow images. unbind clears the seven view references but leaves both strings on the holder.
 * The holder calls bind in its constructor, before it attaches its own click listener to layout.
 */
package com.selrolin.lux.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.selrolin.lux.R;

public class SequenceSubmenuAdapter$SequenceSubmenuViewHolder$$ViewBinder<T extends SequenceSubmenuAdapter.SequenceSubmenuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // layout must be bound here because the holder's constructor calls setOnClickListener on it
    // right after binding.
    view = finder.findRequiredView(source, R.id.adapter_sequence_submenu_item_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.adapter_sequence_submenu_item_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.adapter_sequence_submenu_item_textView_title, "field 'title'");
    target.title = finder.castView(view, R.id.adapter_sequence_submenu_item_textView_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.adapter_sequence_submenu_item_textView_poses, "field 'poses'");
    target.poses = finder.castView(view, R.id.adapter_sequence_submenu_item_textView_poses, "field 'poses'");
    view = finder.findRequiredView(source, R.id.adapter_sequence_submenu_item_textView_minutes, "field 'minutes'");
    target.minutes = finder.castView(view, R.id.adapter_sequence_submenu_item_textView_minutes, "field 'minutes'");
    // dote is a separator that the adapter shows or hides together with the poses and minutes
    // fields.
    view = finder.findRequiredView(source, R.id.adapter_sequence_submenu_item_textView_dote, "field 'dote'");
    target.dote = finder.castView(view, R.id.adapter_sequence_submenu_item_textView_dote, "field 'dote'");
    // The shadow images are toggled by onItemSelected and onItemClear while a row is dragged.
    view = finder.findRequiredView(source, R.id.adapter_sequence_submenu_item_imageView_shadow_top, "field 'mShadowTop'");
    target.mShadowTop = finder.castView(view, R.id.adapter_sequence_submenu_item_imageView_shadow_top, "field 'mShadowTop'");
    view = finder.findRequiredView(source, R.id.adapter_sequence_submenu_item_imageView_shadow_bottom, "field 'mShadowBottom'");
    target.mShadowBottom = finder.castView(view, R.id.adapter_sequence_submenu_item_imageView_shadow_bottom, "field 'mShadowBottom'");
    // Strings are resolved through the row's context at bind time, so they follow the locale in
    // effect when the holder is created.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.posesString = res.getString(R.string.title_poses);
    target.minutesString = res.getString(R.string.title_minutes);
  }

  /**
   * posesString and minutesString are not cleared.
   */
  @Override public void unbind(T target) {
    target.layout = null;
    target.title = null;
    target.poses = null;
    target.minutes = null;
    target.dote = null;
    target.mShadowTop = null;
    target.mShadowBottom = null;
  }
}
