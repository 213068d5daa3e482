/*
 * Stand-in for Mosby 1.x MvpFragment (mvp 1.x is not served), written from the app's calls, on top of the served
 * core 1.3.1 MosbyFragment (which inflates getLayoutRes() and calls injectDependencies() in onViewCreated).
 */
package com.hannesdorfmann.mosby.mvp;

import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.mosby.MosbyFragment;

public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends MosbyFragment
        implements MvpView {

    protected P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView(getRetainInstance());
    }
}
