/*
 * Creates RateSharePresenter objects for Dagger. get() takes an EventBus from the provider and
 * passes it to the constructor, then runs the members injector on the new object, so constructor
 * injection always comes before field or method injection. Each get() call builds a fresh
 * presenter, since nothing is cached.
 */
package com.selrolin.lux.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RateSharePresenter_Factory implements Factory<RateSharePresenter> {
   private final MembersInjector<RateSharePresenter> membersInjector;
   private final Provider<EventBus> busProvider;

   public RateSharePresenter_Factory(MembersInjector<RateSharePresenter> membersInjector, Provider<EventBus> busProvider) {
      // These asserts run only when assertions are enabled; otherwise a null is stored and only
      // fails once get() uses it.
      assert membersInjector != null;

      this.membersInjector = membersInjector;
      assert busProvider != null;

      this.busProvider = busProvider;
   }

   @Override
   public RateSharePresenter get() {
      RateSharePresenter instance = new RateSharePresenter(this.busProvider.get());
      this.membersInjector.injectMembers(instance);
      return instance;
   }

   public static Factory<RateSharePresenter> create(MembersInjector<RateSharePresenter> membersInjector, Provider<EventBus> busProvider) {
      return new RateSharePresenter_Factory(membersInjector, busProvider);
   }
}
