/*
 * Creates ExercisePagePresenter objects: get() fetches an EventBus from busProvider, builds the
 * presenter with it, and applies membersInjector before returning. The factory holds no presenter,
 * so each get() returns a new instance.
 */
package com.selrolin.lux.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ExercisePagePresenter_Factory implements Factory<ExercisePagePresenter> {
  private final MembersInjector<ExercisePagePresenter> membersInjector;

  private final Provider<EventBus> busProvider;

  public ExercisePagePresenter_Factory(
      MembersInjector<ExercisePagePresenter> membersInjector, Provider<EventBus> busProvider) {
    // Asserted only when assertions are enabled. A null provider otherwise surfaces as a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public ExercisePagePresenter get() {
    ExercisePagePresenter instance = new ExercisePagePresenter(busProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Convenience creator that returns the factory under its Factory interface type.
   */
  public static Factory<ExercisePagePresenter> create(
      MembersInjector<ExercisePagePresenter> membersInjector, Provider<EventBus> busProvider) {
    return new ExercisePagePresenter_Factory(membersInjector, busProvider);
  }
}
