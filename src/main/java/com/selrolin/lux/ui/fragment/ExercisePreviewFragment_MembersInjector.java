/*
 * Gives an ExercisePreviewFragment its presenter: the supertype injector fills the inherited
 * members, then this class sets mPresenter from a provider. Both collaborators come in through
 * create() and are kept in final fields, so one instance can inject any number of fragments.
 */
package com.selrolin.lux.ui.fragment;

import com.selrolin.lux.ui.presenter.ExercisePreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in the base fragment's members first and the presenter second. createPresenter() returns
 * that field, so it stays null until injectDependencies has run.
 */
public final class ExercisePreviewFragment_MembersInjector implements MembersInjector<ExercisePreviewFragment> {
  /**
   * Fills the members ExercisePreviewFragment inherits; it is called before the presenter is set.
   */
  private final MembersInjector<ExercisePreviewFragment> supertypeInjector;
  private final Provider<ExercisePreviewPresenter> mPresenterProvider;

  public ExercisePreviewFragment_MembersInjector(
      MembersInjector<ExercisePreviewFragment> supertypeInjector, Provider<ExercisePreviewPresenter> mPresenterProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null is stored and fails
    // later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ExercisePreviewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A direct field write, so mPresenter cannot be private. get() is called once for each
    // injected fragment.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<ExercisePreviewFragment> create(
      MembersInjector<ExercisePreviewFragment> supertypeInjector, Provider<ExercisePreviewPresenter> mPresenterProvider) {
    return new ExercisePreviewFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
