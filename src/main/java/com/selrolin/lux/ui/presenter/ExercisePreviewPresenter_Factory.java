/*
 * Builds ExercisePreviewPresenter instances for the injector. Each get() resolves the EventBus
 * through busProvider, constructs the presenter, and runs membersInjector on it before returning.
 * Only the two collaborators are kept as fields, so repeated calls give different presenters.
 */
package com.selrolin.lux.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ExercisePreviewPresenter_Factory implements Factory<ExercisePreviewPresenter> {
  private final MembersInjector<ExercisePreviewPresenter> membersInjector;

  private final Provider<EventBus> busProvider;

  public ExercisePreviewPresenter_Factory(
      MembersInjector<ExercisePreviewPresenter> membersInjector, Provider<EventBus> busProvider) {
    // These asserts are evaluated only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public ExercisePreviewPresenter get() {
    ExercisePreviewPresenter instance = new ExercisePreviewPresenter(busProvider.get());
    // Member injection happens after construction, once the bus is already assigned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ExercisePreviewPresenter> create(
      MembersInjector<ExercisePreviewPresenter> membersInjector, Provider<EventBus> busProvider) {
    return new ExercisePreviewPresenter_Factory(membersInjector, busProvider);
  }
}
