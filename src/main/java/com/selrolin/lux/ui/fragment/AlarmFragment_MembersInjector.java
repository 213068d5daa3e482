/*
 * Injects an AlarmFragment in two steps: the supertype's injector runs on the instance, then
 * mPresenter receives a value from the AlarmPresenter provider. Both collaborators are fixed in
 * the constructor, and create() only calls that constructor.
 */
package com.selrolin.lux.ui.fragment;

import com.selrolin.lux.ui.presenter.AlarmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the base fragment's members first and the presenter second. createPresenter() returns
 * that field, so it stays null until injectDependencies has run.
 */
public final class AlarmFragment_MembersInjector implements MembersInjector<AlarmFragment> {
  private final MembersInjector<AlarmFragment> supertypeInjector;
  private final Provider<AlarmPresenter> mPresenterProvider;

  public AlarmFragment_MembersInjector(
      MembersInjector<AlarmFragment> supertypeInjector, Provider<AlarmPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AlarmFragment instance) {
    // A null instance is refused here, before either injection step can run.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injectMembers call, and this class keeps no presenter of its
    // own, so injecting the same fragment again replaces its field.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AlarmFragment> create(
      MembersInjector<AlarmFragment> supertypeInjector, Provider<AlarmPresenter> mPresenterProvider) {
    return new AlarmFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
