/*
 * Fills SubmenuSequenceFragment's dependencies. injectMembers first lets the injector for the
 * BaseFragment supertype set its fields, then takes a presenter from the provider and stores it in
 * mSubmenuPresenter. create is a static factory that calls the same constructor. Both inputs are
 * checked by assertions, which run only when assertions are enabled.
 */
package com.selrolin.lux.ui.fragment;

import com.selrolin.lux.ui.presenter.SubmenuSequencePresenter;
import com.selrolin.lux.ui.presenter.view.SubmenuSequenceView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmenuSequenceFragment_MembersInjector implements MembersInjector<SubmenuSequenceFragment> {
  private final MembersInjector<BaseFragment<SubmenuSequenceView, SubmenuSequencePresenter>> supertypeInjector;
  private final Provider<SubmenuSequencePresenter> mSubmenuPresenterProvider;

  public SubmenuSequenceFragment_MembersInjector(
      MembersInjector<BaseFragment<SubmenuSequenceView, SubmenuSequencePresenter>> supertypeInjector,
        Provider<SubmenuSequencePresenter> mSubmenuPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSubmenuPresenterProvider != null;
    this.mSubmenuPresenterProvider = mSubmenuPresenterProvider;
  }

  @Override
  public void injectMembers(SubmenuSequenceFragment instance) {
    // A null instance is rejected with a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mSubmenuPresenter = mSubmenuPresenterProvider.get();
  }

  public static MembersInjector<SubmenuSequenceFragment> create(
      MembersInjector<BaseFragment<SubmenuSequenceView, SubmenuSequencePresenter>> supertypeInjector,
        Provider<SubmenuSequencePresenter> mSubmenuPresenterProvider) {  
      return new SubmenuSequenceFragment_MembersInjector(supertypeInjector, mSubmenuPresenterProvider);
  }
}
