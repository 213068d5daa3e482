/*
 * Fills a MenuFragment's injected fields. It first lets the base fragment's injector fill the
 * inherited members, then sets mMenuPresenter from the provider. create is a static factory that
 * wraps the same constructor.
 */
package com.selrolin.lux.ui.fragment;

import com.selrolin.lux.ui.presenter.MenuPresenter;
import com.selrolin.lux.ui.presenter.view.MenuView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final MembersInjector<BaseFragment<MenuView, MenuPresenter>> supertypeInjector;
  private final Provider<MenuPresenter> mMenuPresenterProvider;

  public MenuFragment_MembersInjector(
      MembersInjector<BaseFragment<MenuView, MenuPresenter>> supertypeInjector,
      Provider<MenuPresenter> mMenuPresenterProvider) {
    // These asserts check only when JVM assertions are enabled. Otherwise a null injector or
    // provider is stored and fails later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mMenuPresenterProvider != null;
    this.mMenuPresenterProvider = mMenuPresenterProvider;
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited members are injected before the presenter field is set.
    supertypeInjector.injectMembers(instance);
    // The provider's scope decides whether each call supplies a new presenter or a shared one.
    instance.mMenuPresenter = mMenuPresenterProvider.get();
  }

  public static MembersInjector<MenuFragment> create(
      MembersInjector<BaseFragment<MenuView, MenuPresenter>> supertypeInjector,
      Provider<MenuPresenter> mMenuPresenterProvider) {
    return new MenuFragment_MembersInjector(supertypeInjector, mMenuPresenterProvider);
  }
}
