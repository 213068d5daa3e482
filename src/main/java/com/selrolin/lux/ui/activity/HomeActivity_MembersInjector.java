/*
 * Sets HomeActivity's injectable members by first running the BaseActivity injector and then
 * filling the presenter field from its provider. The static create method builds the injector from
 * those two collaborators. Each call to injectMembers needs a non-null activity and asks the
 * provider again for the presenter.
 */
package com.selrolin.lux.ui.activity;

import com.selrolin.lux.ui.presenter.HomeActivityPresenter;
import com.selrolin.lux.ui.presenter.view.HomeActivityView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final MembersInjector<BaseActivity<HomeActivityView, HomeActivityPresenter>>
      supertypeInjector;
  private final Provider<HomeActivityPresenter> mHomeActivityPresenterProvider;

  public HomeActivity_MembersInjector(
      MembersInjector<BaseActivity<HomeActivityView, HomeActivityPresenter>> supertypeInjector,
      Provider<HomeActivityPresenter> mHomeActivityPresenterProvider) {
    // These asserts check anything only when the JVM runs with assertions enabled; otherwise a
    // null argument is stored and fails later, when it is used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHomeActivityPresenterProvider != null;
    this.mHomeActivityPresenterProvider = mHomeActivityPresenterProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set before this class's own field, so the superclass part is complete
    // when the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mHomeActivityPresenter = mHomeActivityPresenterProvider.get();
  }

  public static MembersInjector<HomeActivity> create(
      MembersInjector<BaseActivity<HomeActivityView, HomeActivityPresenter>> supertypeInjector,
      Provider<HomeActivityPresenter> mHomeActivityPresenterProvider) {
    return new HomeActivity_MembersInjector(supertypeInjector, mHomeActivityPresenterProvider);
  }
}
