/*
 * Stand-in for Mosby 1.x MvpViewStateActivity (mvp/viewstate 1.x are not served), written from the app's calls, on
 * top of the served core 1.3.1 MosbyActivity (which calls injectDependencies() in onCreate): the presenter is created
 * and attached after injection and detached on destroy; the view state is saved with the instance state and applied
 * again when the activity is recreated.
 */
package com.hannesdorfmann.mosby.mvp.viewstate;

import android.os.Bundle;

import com.hannesdorfmann.mosby.MosbyActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public abstract class MvpViewStateActivity<V extends MvpView, P extends MvpPresenter<V>> extends MosbyActivity
        implements MvpView {

    private static final String KEY_VIEW_STATE = "mosby.viewstate";

    protected P presenter;
    protected RestoreableViewState<V> viewState;

    public abstract P createPresenter();

    public abstract RestoreableViewState createViewState();

    public abstract void onNewViewStateInstance();

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView((V) this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        viewState = createViewState();
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_VIEW_STATE)) {
            viewState = viewState.restoreInstanceState(savedInstanceState);
            viewState.apply((V) this, false);
        } else {
            onNewViewStateInstance();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewState != null) {
            outState.putBoolean(KEY_VIEW_STATE, true);
            viewState.saveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(false);
    }
}
