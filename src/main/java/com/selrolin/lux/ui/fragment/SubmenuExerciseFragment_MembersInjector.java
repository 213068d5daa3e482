/*
 * Fills SubmenuExerciseFragment's dependencies. injectMembers first lets the injector for the
 * BaseFragment supertype set its fields, then takes a presenter from the provider and stores it in
 * mSubmenuPresenter. create is a static factory that calls the same constructor. Both inputs are
 * checked by assertions, which run only when assertions are enabled.
 */
package com.selrolin.lux.ui.fragment;

import com.selrolin.lux.ui.presenter.SubmenuExercisePresenter;
import com.selrolin.lux.ui.presenter.view.SubmenuExerciseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmenuExerciseFragment_MembersInjector implements MembersInjector<SubmenuExerciseFragment> {
  private final MembersInjector<BaseFragment<SubmenuExerciseView, SubmenuExercisePresenter>> supertypeInjector;
  private final Provider<SubmenuExercisePresenter> mSubmenuPresenterProvider;

  public SubmenuExerciseFragment_MembersInjector(
      MembersInjector<BaseFragment<SubmenuExerciseView, SubmenuExercisePresenter>> supertypeInjector,
        Provider<SubmenuExercisePresenter> mSubmenuPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSubmenuPresenterProvider != null;
    this.mSubmenuPresenterProvider = mSubmenuPresenterProvider;
  }

  @Override
  public void injectMembers(SubmenuExerciseFragment instance) {
    // A null instance is rejected with a NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mSubmenuPresenter = mSubmenuPresenterProvider.get();
  }

  public static MembersInjector<SubmenuExerciseFragment> create(
      MembersInjector<BaseFragment<SubmenuExerciseView, SubmenuExercisePresenter>> supertypeInjector,
        Provider<SubmenuExercisePresenter> mSubmenuPresenterProvider) {  
      return new SubmenuExerciseFragment_MembersInjector(supertypeInjector, mSubmenuPresenterProvider);
  }
}
