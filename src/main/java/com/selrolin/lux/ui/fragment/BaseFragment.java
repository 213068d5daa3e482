/*
 * Adds to the Mosby MVP fragment a way to reach the injection component held by the hosting
 * activity.
 */
package com.selrolin.lux.ui.fragment;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.selrolin.lux.injection.components.ActivityComponent;
import com.selrolin.lux.ui.activity.HomeActivity;

public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {
  protected ActivityComponent getActivityComponent() {
    // Only works while attached to a HomeActivity; any other host fails the cast.
    return (((HomeActivity) getActivity()).getActivityComponent());
  }
}
