/*
 * Injects a RateShareFragment: inherited members come through the supertype injector, then the
 * annotated mPresenter field from a provider. The injector holds only these two collaborators, so
 * reusing it across fragments is safe.
 */
package com.selrolin.lux.ui.fragment;

import com.selrolin.lux.ui.presenter.RateSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the base fragment's members first and the presenter second. createPresenter() returns
 * that field, so it stays null until injectDependencies has run.
 */
public final class RateShareFragment_MembersInjector implements MembersInjector<RateShareFragment> {
  private final MembersInjector<RateShareFragment> supertypeInjector;
  /**
   * Called once for each injectMembers call, giving RateShareFragment.mPresenter its value.
   */
  private final Provider<RateSharePresenter> mPresenterProvider;

  public RateShareFragment_MembersInjector(
      MembersInjector<RateShareFragment> supertypeInjector, Provider<RateSharePresenter> mPresenterProvider) {
    // Enforced only when assertions are enabled; a null otherwise fails later, inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RateShareFragment instance) {
    // A null fragment is refused before either step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The package-private mPresenter field in RateShareFragment is written directly, after the
    // supertype step.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<RateShareFragment> create(
      MembersInjector<RateShareFragment> supertypeInjector, Provider<RateSharePresenter> mPresenterProvider) {
    return new RateShareFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
