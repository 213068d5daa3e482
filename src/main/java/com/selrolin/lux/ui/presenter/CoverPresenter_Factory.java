/*
 * Builds CoverPresenter objects on demand. get() pulls an EventBus from busProvider, constructs
 * the presenter, and runs membersInjector on it before returning. No instance is cached, so each
 * call produces a new one.
 */
package com.selrolin.lux.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CoverPresenter_Factory implements Factory<CoverPresenter> {
  private final MembersInjector<CoverPresenter> membersInjector;

  private final Provider<EventBus> busProvider;

  public CoverPresenter_Factory(
      MembersInjector<CoverPresenter> membersInjector, Provider<EventBus> busProvider) {
    // These asserts catch null arguments only when assertions are switched on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public CoverPresenter get() {
    CoverPresenter instance = new CoverPresenter(busProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CoverPresenter> create(
      MembersInjector<CoverPresenter> membersInjector, Provider<EventBus> busProvider) {
    // Wraps the two dependencies in a new factory without resolving either provider yet.
    return new CoverPresenter_Factory(membersInjector, busProvider);
  }
}
