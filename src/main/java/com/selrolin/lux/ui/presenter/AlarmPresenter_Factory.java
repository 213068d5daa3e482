/*
 * Supplies AlarmPresenter instances: get() asks busProvider for an EventBus, builds the presenter
 * with it, then applies membersInjector before handing it back. Nothing is stored between calls,
 * so each get() yields a new object.
 */
package com.selrolin.lux.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AlarmPresenter_Factory implements Factory<AlarmPresenter> {
  private final MembersInjector<AlarmPresenter> membersInjector;

  private final Provider<EventBus> busProvider;

  public AlarmPresenter_Factory(
      MembersInjector<AlarmPresenter> membersInjector, Provider<EventBus> busProvider) {
    // Checked only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public AlarmPresenter get() {
    AlarmPresenter instance = new AlarmPresenter(busProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point with the same effect as calling the constructor directly.
   */
  public static Factory<AlarmPresenter> create(
      MembersInjector<AlarmPresenter> membersInjector, Provider<EventBus> busProvider) {
    return new AlarmPresenter_Factory(membersInjector, busProvider);
  }
}
