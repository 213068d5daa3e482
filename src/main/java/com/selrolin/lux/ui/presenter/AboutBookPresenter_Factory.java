/*
 * Creates an AboutBookPresenter on every get(): it takes an EventBus from busProvider, passes it
 * to the constructor, and then runs membersInjector on the new object before returning it. The
 * factory keeps no instance, so each call builds a new presenter.
 */
package com.selrolin.lux.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AboutBookPresenter_Factory implements Factory<AboutBookPresenter> {
  private final MembersInjector<AboutBookPresenter> membersInjector;

  private final Provider<EventBus> busProvider;

  public AboutBookPresenter_Factory(
      MembersInjector<AboutBookPresenter> membersInjector, Provider<EventBus> busProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null is stored
    // and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public AboutBookPresenter get() {
    AboutBookPresenter instance = new AboutBookPresenter(busProvider.get());
    // Members are injected after construction so that field or method injection acts on a fully
    // built presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AboutBookPresenter> create(
      MembersInjector<AboutBookPresenter> membersInjector, Provider<EventBus> busProvider) {
    return new AboutBookPresenter_Factory(membersInjector, busProvider);
  }
}
