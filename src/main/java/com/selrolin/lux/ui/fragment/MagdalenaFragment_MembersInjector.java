/*
 * Injects a MagdalenaFragment: inherited members come through the supertype injector, then
 * mPresenter from a provider. create() builds the injector once, and it can then be reused on any
 * number of fragments.
 */
package com.selrolin.lux.ui.fragment;

import com.selrolin.lux.ui.presenter.MagdalenaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the base fragment's members first and the presenter second. createPresenter() returns
 * that field, so it stays null until injectDependencies has run.
 */
public final class MagdalenaFragment_MembersInjector implements MembersInjector<MagdalenaFragment> {
  /**
   * Covers the fields the fragment inherits; it runs before the presenter is assigned.
   */
  private final MembersInjector<MagdalenaFragment> supertypeInjector;
  private final Provider<MagdalenaPresenter> mPresenterProvider;

  public MagdalenaFragment_MembersInjector(
      MembersInjector<MagdalenaFragment> supertypeInjector, Provider<MagdalenaPresenter> mPresenterProvider) {
    // An assert is skipped when assertions are off, so a null argument is kept and only fails
    // during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MagdalenaFragment instance) {
    // Refuses a null fragment before any write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so every fragment gets whatever get() returns at that
    // moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MagdalenaFragment> create(
      MembersInjector<MagdalenaFragment> supertypeInjector, Provider<MagdalenaPresenter> mPresenterProvider) {
    return new MagdalenaFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
