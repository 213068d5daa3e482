/*
 * Connects an exercise page holder to the views of its inflated item layout and to app resources.
 * bind looks up each required view by id, casts it into the matching holder field, and sends
 * clicks from five views to the holder's single clicked method. It then reads two colors and four
 * drawables from the resources of the source's context. unbind clears only the view fields, so it
 * must not be followed by code that reads those fields before bind runs again.
 */
package com.selrolin.lux.ui.adapter;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

public class ExercisePageInsideAdapter$ExercisePageInsideViewHolder$$ViewBinder<T extends ExercisePageInsideAdapter.ExercisePageInsideViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument names the field or method in the error findRequiredView raises when
        // the id is absent. The inflated item layout must therefore contain every id bound here,
        // or binding fails while the holder is being built.
        view = finder.findRequiredView(source, R.id.layout_exercise_vertical_imageView_picture, "field 'picture'");
        target.picture = finder.castView(view, R.id.layout_exercise_vertical_imageView_picture, "field 'picture'");
        view = finder.findRequiredView(source, R.id.layout_exercise_vertical_imageView_picture_for_animation, "field 'fakePicture'");
        target.fakePicture = finder.castView(view, R.id.layout_exercise_vertical_imageView_picture_for_animation, "field 'fakePicture'");
        view = finder.findRequiredView(source, R.id.layout_exercise_vertical_imageView_play, "field 'playButton' and method 'clicked'");
        target.playButton = finder.castView(view, R.id.layout_exercise_vertical_imageView_play, "field 'playButton'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
        // still being handled. It passes the tapped view to clicked, and clicked uses that view to
        // tell the buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_exercise_vertical_imageView_favorite, "field 'favoriteButton' and method 'clicked'");
        target.favoriteButton = finder.castView(view, R.id.layout_exercise_vertical_imageView_favorite, "field 'favoriteButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_exercise_vertical_imageView_next, "field 'nextButton' and method 'clicked'");
        target.nextButton = finder.castView(view, R.id.layout_exercise_vertical_imageView_next, "field 'nextButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_exercise_vertical_imageView_title, "field 'title'");
        target.title = finder.castView(view, R.id.layout_exercise_vertical_imageView_title, "field 'title'");
        // This view and the layout below get no field, only the click route. Taps on the text and
        // on the page background therefore reach the same clicked method as the buttons.
        view = finder.findRequiredView(source, R.id.layout_exercise_vertical_imageView_text, "method 'clicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_exercise_vertical_relativeLayout, "method 'clicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
        // Colors and drawables come from the context that owns source, so they follow that
        // context's configuration.
        Resources res = finder.getContext(source).getResources();
        target.white = res.getColor(R.color.white);
        target.black = res.getColor(R.color.black);
        target.favoriteDrawable = res.getDrawable(R.drawable.button_favouritemarked);
        target.unfavoriteDrawable = res.getDrawable(R.drawable.button_favourite);
        target.playDrawable = res.getDrawable(R.drawable.button_play);
        target.pauseDrawable = res.getDrawable(R.drawable.button_pause);
    }

    @Override
    public void unbind(T target) {
        target.picture = null;
        target.fakePicture = null;
        target.playButton = null;
        target.favoriteButton = null;
        target.nextButton = null;
        target.title = null;
    }
}
