/*
 * Keeps no home-screen state across restarts: saving writes nothing to the Bundle, restoring
 * returns this same instance, and applying leaves the view untouched.
 */
package com.selrolin.lux.ui.viewstate;

import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.viewstate.RestoreableViewState;
import com.selrolin.lux.ui.presenter.view.HomeActivityView;

public class HomeActivityViewState implements RestoreableViewState<HomeActivityView> {
    @Override
    public void saveInstanceState(Bundle out) {

    }

    @Override
    public RestoreableViewState<HomeActivityView> restoreInstanceState(Bundle in) {
        return this;
    }

    @Override
    public void apply(HomeActivityView view, boolean retained) {

    }
}
