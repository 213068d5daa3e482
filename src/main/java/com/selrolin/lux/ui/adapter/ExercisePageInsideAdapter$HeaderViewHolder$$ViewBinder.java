/*
 * Connects the header holder to its layout. It binds the title image, toast frame and info text by
 * id and sends clicks on the toast frame and the header background to the holder's clicked method.
 * It then loads two strings from the resources of the source's context, and unbind clears the
 * three view fields again.
 */
package com.selrolin.lux.ui.adapter;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selrolin.lux.R;

public class ExercisePageInsideAdapter$HeaderViewHolder$$ViewBinder<T extends ExercisePageInsideAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_exercise_vertical_view_pager_header_imageView_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.layout_exercise_vertical_view_pager_header_imageView_title, "field 'headerTitle'");
        // The toast frame is both a stored field and a click source. showSequenceInfo later makes
        // it visible, and taps on it then reach clicked.
        view = finder.findRequiredView(source, R.id.layout_exercise_vertical_view_pager_header_frameLayout_toast, "field 'toastLayout' and method 'clicked'");
        target.toastLayout = finder.castView(view, R.id.layout_exercise_vertical_view_pager_header_frameLayout_toast, "field 'toastLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_exercise_vertical_view_pager_header_textView_info, "field 'infoTextView'");
        target.infoTextView = finder.castView(view, R.id.layout_exercise_vertical_view_pager_header_textView_info, "field 'infoTextView'");
        view = finder.findRequiredView(source, R.id.layout_exercise_vertical_view_pager_header_relativeLayout, "method 'clicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked(p0);
            }
        });
        // The strings are read once per bind, from the context of the view the holder was built
        // on.
        Resources res = finder.getContext(source).getResources();
        target.positionsString = res.getString(R.string.title_positions);
        target.minutesString = res.getString(R.string.title_minutes);
    }

    @Override
    public void unbind(T target) {
        target.headerTitle = null;
        target.toastLayout = null;
        target.infoTextView = null;
    }
}
