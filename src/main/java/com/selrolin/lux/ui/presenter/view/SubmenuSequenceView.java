/*
 * View type for SubmenuSequencePresenter; it declares nothing beyond MvpView.
 */
package com.selrolin.lux.ui.presenter.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SubmenuSequenceView extends MvpView {
}
