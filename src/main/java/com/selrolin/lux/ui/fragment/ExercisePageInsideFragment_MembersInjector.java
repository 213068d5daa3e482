/*
 * Injects an ExercisePageInsideFragment: the supertype injector fills the inherited members, and
 * then mPresenter is taken from the ExercisePageInsidePresenter provider. create() and the
 * constructor take the same two collaborators, and both are kept final for the injector's
 * lifetime.
 */
package com.selrolin.lux.ui.fragment;

import com.selrolin.lux.ui.presenter.ExercisePageInsidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the base fragment's members first and the presenter second. createPresenter() returns
 * that field, so it stays null until injectDependencies has run.
 */
public final class ExercisePageInsideFragment_MembersInjector implements MembersInjector<ExercisePageInsideFragment> {
  private final MembersInjector<ExercisePageInsideFragment> supertypeInjector;
  private final Provider<ExercisePageInsidePresenter> mPresenterProvider;

  public ExercisePageInsideFragment_MembersInjector(
      MembersInjector<ExercisePageInsideFragment> supertypeInjector, Provider<ExercisePageInsidePresenter> mPresenterProvider) {
    // The asserts check the arguments only when Java assertions are enabled; otherwise a null
    // collaborator shows up at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ExercisePageInsideFragment instance) {
    // Refusing null here keeps the supertype injector from ever receiving a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Injecting the same fragment twice asks the provider twice and overwrites the first presenter
    // with the second.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ExercisePageInsideFragment> create(
      MembersInjector<ExercisePageInsideFragment> supertypeInjector, Provider<ExercisePageInsidePresenter> mPresenterProvider) {
    return new ExercisePageInsideFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
