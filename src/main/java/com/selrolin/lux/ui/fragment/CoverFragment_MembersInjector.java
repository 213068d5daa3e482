/*
 * Injects a CoverFragment: after the supertype injector has filled the inherited members,
 * mPresenter is set from the CoverPresenter provider. The constructor takes both collaborators and
 * create() wraps that constructor.
 */
package com.selrolin.lux.ui.fragment;

import com.selrolin.lux.ui.presenter.CoverPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the base fragment's members first and the presenter second. createPresenter() returns
 * that field, so it stays null until injectDependencies has run.
 */
public final class CoverFragment_MembersInjector implements MembersInjector<CoverFragment> {
  private final MembersInjector<CoverFragment> supertypeInjector;
  private final Provider<CoverPresenter> mPresenterProvider;

  public CoverFragment_MembersInjector(
      MembersInjector<CoverFragment> supertypeInjector, Provider<CoverPresenter> mPresenterProvider) {
    // These asserts take effect only when Java assertions are enabled, so a null argument
    // otherwise surfaces at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CoverFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The value is whatever the provider returns for this call; nothing is cached here between
    // fragments.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CoverFragment> create(
      MembersInjector<CoverFragment> supertypeInjector, Provider<CoverPresenter> mPresenterProvider) {
    return new CoverFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
