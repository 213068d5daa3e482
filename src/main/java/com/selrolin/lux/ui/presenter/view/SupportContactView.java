/*
 * Empty MvpView that serves as SupportContactPresenter's view type, adding no methods.
 */
package com.selrolin.lux.ui.presenter.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SupportContactView extends MvpView {
}
