/*
 * Gives an ExerciseSequenceFragment its presenter: the supertype injector fills the inherited
 * members, then mPresenter is set from a provider. The two collaborators are kept in final fields,
 * so a single injector instance serves every fragment it is handed.
 */
package com.selrolin.lux.ui.fragment;

import com.selrolin.lux.ui.presenter.ExerciseSequencePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the base fragment's members first and the presenter second. createPresenter() returns
 * that field, so it stays null until injectDependencies has run.
 */
public final class ExerciseSequenceFragment_MembersInjector implements MembersInjector<ExerciseSequenceFragment> {
  private final MembersInjector<ExerciseSequenceFragment> supertypeInjector;
  /**
   * Source of the presenter; it is asked once for each injectMembers call.
   */
  private final Provider<ExerciseSequencePresenter> mPresenterProvider;

  public ExerciseSequenceFragment_MembersInjector(
      MembersInjector<ExerciseSequenceFragment> supertypeInjector, Provider<ExerciseSequencePresenter> mPresenterProvider) {
    // Checked only with assertions enabled; without them a null surfaces as a NullPointerException
    // during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ExerciseSequenceFragment instance) {
    // A null fragment is refused before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned directly, so the field must be visible within this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ExerciseSequenceFragment> create(
      MembersInjector<ExerciseSequenceFragment> supertypeInjector, Provider<ExerciseSequencePresenter> mPresenterProvider) {
    return new ExerciseSequenceFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
