/*
 * Supplies a SupportContactFragment with its presenter after its inherited members are filled. The
 * two collaborators passed to create() are kept unchanged in final fields, and each injectMembers
 * call uses both in a fixed order.
 */
package com.selrolin.lux.ui.fragment;

import com.selrolin.lux.ui.presenter.SupportContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the base fragment's members first and the presenter second. createPresenter() returns
 * that field, so it stays null until injectDependencies has run.
 */
public final class SupportContactFragment_MembersInjector implements MembersInjector<SupportContactFragment> {
  private final MembersInjector<SupportContactFragment> supertypeInjector;
  /**
   * Source of the presenter; get() is called once for each fragment injected.
   */
  private final Provider<SupportContactPresenter> mPresenterProvider;

  public SupportContactFragment_MembersInjector(
      MembersInjector<SupportContactFragment> supertypeInjector, Provider<SupportContactPresenter> mPresenterProvider) {
    // Asserts only check when assertions are enabled, so a null can be stored and fail on first
    // use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SupportContactFragment instance) {
    // Refuses null before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A direct write into the fragment, so mPresenter needs package access.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SupportContactFragment> create(
      MembersInjector<SupportContactFragment> supertypeInjector, Provider<SupportContactPresenter> mPresenterProvider) {
    return new SupportContactFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
