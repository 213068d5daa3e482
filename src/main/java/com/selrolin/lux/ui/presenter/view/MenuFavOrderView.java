/*
 * Marker interface extending MvpView, with no methods of its own.
 */
package com.selrolin.lux.ui.presenter.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MenuFavOrderView extends MvpView {
}
