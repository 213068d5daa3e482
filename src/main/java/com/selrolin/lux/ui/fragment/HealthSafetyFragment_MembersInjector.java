/*
 * Injects a HealthSafetyFragment: inherited members come from the supertype injector, then
 * mPresenter comes from a provider. create() wires the two collaborators, and injectMembers is the
 * only operation, with the same order for every call.
 */
package com.selrolin.lux.ui.fragment;

import com.selrolin.lux.ui.presenter.HealthSafetyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the base fragment's members first and the presenter second. createPresenter() returns
 * that field, so it stays null until injectDependencies has run.
 */
public final class HealthSafetyFragment_MembersInjector implements MembersInjector<HealthSafetyFragment> {
  private final MembersInjector<HealthSafetyFragment> supertypeInjector;
  /**
   * get() is called anew for each injected fragment, so whatever the provider's scope yields lands
   * in the field.
   */
  private final Provider<HealthSafetyPresenter> mPresenterProvider;

  public HealthSafetyFragment_MembersInjector(
      MembersInjector<HealthSafetyFragment> supertypeInjector, Provider<HealthSafetyPresenter> mPresenterProvider) {
    // An assert only runs when assertions are enabled, so a null may slip through and fail on
    // first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HealthSafetyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members go first, and the presenter is set after them.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HealthSafetyFragment> create(
      MembersInjector<HealthSafetyFragment> supertypeInjector, Provider<HealthSafetyPresenter> mPresenterProvider) {
    return new HealthSafetyFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
