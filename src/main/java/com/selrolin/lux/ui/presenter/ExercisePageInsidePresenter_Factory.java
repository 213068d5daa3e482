/*
 * Produces ExercisePageInsidePresenter instances for injection. Each get() resolves an EventBus
 * from busProvider, passes it to the constructor, and then lets membersInjector fill any
 * injectable members before returning the object. The factory stores only the two collaborators
 * and never the presenter.
 */
package com.selrolin.lux.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ExercisePageInsidePresenter_Factory implements Factory<ExercisePageInsidePresenter> {
  private final MembersInjector<ExercisePageInsidePresenter> membersInjector;

  private final Provider<EventBus> busProvider;

  public ExercisePageInsidePresenter_Factory(
      MembersInjector<ExercisePageInsidePresenter> membersInjector, Provider<EventBus> busProvider) {
    // Null checks that apply only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public ExercisePageInsidePresenter get() {
    ExercisePageInsidePresenter instance = new ExercisePageInsidePresenter(busProvider.get());
    // Runs after the constructor so that injected members see the final field already assigned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ExercisePageInsidePresenter> create(
      MembersInjector<ExercisePageInsidePresenter> membersInjector, Provider<EventBus> busProvider) {
    return new ExercisePageInsidePresenter_Factory(membersInjector, busProvider);
  }
}
