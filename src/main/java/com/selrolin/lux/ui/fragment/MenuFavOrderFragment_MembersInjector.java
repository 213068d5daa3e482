/*
 * Gives a MenuFavOrderFragment its presenter once its inherited members are filled. The supertype
 * injector and the presenter provider are fixed at construction, and each injectMembers call runs
 * both in the same order.
 */
package com.selrolin.lux.ui.fragment;

import com.selrolin.lux.ui.presenter.MenuFavOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the base fragment's members first and the presenter second. createPresenter() returns
 * that field, so it stays null until injectDependencies has run.
 */
public final class MenuFavOrderFragment_MembersInjector implements MembersInjector<MenuFavOrderFragment> {
  private final MembersInjector<MenuFavOrderFragment> supertypeInjector;
  /**
   * Asked for a presenter on every injection, not cached here.
   */
  private final Provider<MenuFavOrderPresenter> mPresenterProvider;

  public MenuFavOrderFragment_MembersInjector(
      MembersInjector<MenuFavOrderFragment> supertypeInjector, Provider<MenuFavOrderPresenter> mPresenterProvider) {
    // Runs only with assertions enabled; without them a null is stored and fails at the first
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MenuFavOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited members are filled first, and mPresenter is written afterwards.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<MenuFavOrderFragment> create(
      MembersInjector<MenuFavOrderFragment> supertypeInjector, Provider<MenuFavOrderPresenter> mPresenterProvider) {
    return new MenuFavOrderFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
