/*
 * Supplies ExerciseSequencePresenter objects: get() obtains an EventBus from busProvider,
 * constructs the presenter, and then lets membersInjector complete it. Because the factory keeps
 * no instance, each get() creates a new presenter sharing whatever bus the provider returns.
 */
package com.selrolin.lux.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ExerciseSequencePresenter_Factory implements Factory<ExerciseSequencePresenter> {
  private final MembersInjector<ExerciseSequencePresenter> membersInjector;

  private final Provider<EventBus> busProvider;

  public ExerciseSequencePresenter_Factory(
      MembersInjector<ExerciseSequencePresenter> membersInjector, Provider<EventBus> busProvider) {
    // Null checks that take effect only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public ExerciseSequencePresenter get() {
    ExerciseSequencePresenter instance = new ExerciseSequencePresenter(busProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<ExerciseSequencePresenter> create(
      MembersInjector<ExerciseSequencePresenter> membersInjector, Provider<EventBus> busProvider) {
    return new ExerciseSequencePresenter_Factory(membersInjector, busProvider);
  }
}
