/*
 * Sets the presenter field of an AboutBookFragment from a provider, after first running the
 * injector for the fragment's supertype. create() takes the two collaborators and builds the
 * injector, and injectMembers then does all the work for one fragment. A null fragment is refused
 * before any field is touched.
 */
package com.selrolin.lux.ui.fragment;

import com.selrolin.lux.ui.presenter.AboutBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the base fragment's members first and the presenter second. createPresenter() returns
 * that field, so it stays null until injectDependencies has run.
 */
public final class AboutBookFragment_MembersInjector implements MembersInjector<AboutBookFragment> {
  private final MembersInjector<AboutBookFragment> supertypeInjector;
  private final Provider<AboutBookPresenter> mPresenterProvider;

  public AboutBookFragment_MembersInjector(
      MembersInjector<AboutBookFragment> supertypeInjector, Provider<AboutBookPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AboutBookFragment instance) {
    // Checking first means a null target fails before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether two fragments share one presenter depends on
    // the provider, not on this class.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AboutBookFragment> create(
      MembersInjector<AboutBookFragment> supertypeInjector, Provider<AboutBookPresenter> mPresenterProvider) {
    return new AboutBookFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
