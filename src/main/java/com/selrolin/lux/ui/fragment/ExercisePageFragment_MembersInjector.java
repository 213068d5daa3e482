/*
 * Fills an ExercisePageFragment's dependencies in a fixed order. First the supertype injector runs
 * on the instance, then mPresenter is taken from the ExercisePagePresenter provider. Both
 * collaborators are set once in the constructor; create() builds an instance from them.
 */
package com.selrolin.lux.ui.fragment;

import com.selrolin.lux.ui.presenter.ExercisePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the base fragment's members first and the presenter second. createPresenter() returns
 * that field, so it stays null until injectDependencies has run.
 */
public final class ExercisePageFragment_MembersInjector implements MembersInjector<ExercisePageFragment> {
  private final MembersInjector<ExercisePageFragment> supertypeInjector;
  private final Provider<ExercisePagePresenter> mPresenterProvider;

  public ExercisePageFragment_MembersInjector(
      MembersInjector<ExercisePageFragment> supertypeInjector, Provider<ExercisePagePresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ExercisePageFragment instance) {
    // A null fragment fails here with a NullPointerException, before the supertype injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is called once per injectMembers, so each injected fragment gets whatever
    // presenter the provider yields at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ExercisePageFragment> create(
      MembersInjector<ExercisePageFragment> supertypeInjector, Provider<ExercisePagePresenter> mPresenterProvider) {
    return new ExercisePageFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
