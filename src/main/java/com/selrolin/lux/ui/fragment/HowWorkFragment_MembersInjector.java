/*
 * Sets up a HowWorkFragment: the supertype injector fills the inherited members, then the
 * presenter comes from a provider. Both collaborators are held in final fields for the life of the
 * injector.
 */
package com.selrolin.lux.ui.fragment;

import com.selrolin.lux.ui.presenter.HowWorkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the base fragment's members first and the presenter second. createPresenter() returns
 * that field, so it stays null until injectDependencies has run.
 */
public final class HowWorkFragment_MembersInjector implements MembersInjector<HowWorkFragment> {
  private final MembersInjector<HowWorkFragment> supertypeInjector;
  /**
   * Queried once per injectMembers call, never in the constructor.
   */
  private final Provider<HowWorkPresenter> mPresenterProvider;

  public HowWorkFragment_MembersInjector(
      MembersInjector<HowWorkFragment> supertypeInjector, Provider<HowWorkPresenter> mPresenterProvider) {
    // Only enforced with assertions enabled; otherwise a null fails at the first injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HowWorkFragment instance) {
    // Refuses null before anything is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A plain field write, which needs mPresenter to be non-private and in this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HowWorkFragment> create(
      MembersInjector<HowWorkFragment> supertypeInjector, Provider<HowWorkPresenter> mPresenterProvider) {
    return new HowWorkFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
