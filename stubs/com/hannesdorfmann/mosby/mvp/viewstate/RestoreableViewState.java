/*
 * Stand-in for Mosby 1.x RestoreableViewState (mvp 1.x is not served), written from the app's calls.
 */
package com.hannesdorfmann.mosby.mvp.viewstate;

import android.os.Bundle;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface RestoreableViewState<V extends MvpView> {

    void saveInstanceState(Bundle out);

    RestoreableViewState<V> restoreInstanceState(Bundle in);

    void apply(V view, boolean retained);
}
