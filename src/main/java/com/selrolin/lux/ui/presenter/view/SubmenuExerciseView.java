/*
 * View type for SubmenuExercisePresenter; it declares nothing beyond MvpView.
 */
package com.selrolin.lux.ui.presenter.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SubmenuExerciseView extends MvpView {
}
