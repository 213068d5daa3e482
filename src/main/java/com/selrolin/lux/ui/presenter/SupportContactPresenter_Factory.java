/*
 * Makes SupportContactPresenter instances on Dagger's request. get() fetches an EventBus from
 * busProvider, constructs the presenter with it and then applies the members injector, keeping
 * construction ahead of member injection. Each call produces a fresh presenter rather than a
 * shared one.
 */
package com.selrolin.lux.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SupportContactPresenter_Factory implements Factory<SupportContactPresenter> {
   private final MembersInjector<SupportContactPresenter> membersInjector;
   private final Provider<EventBus> busProvider;

   public SupportContactPresenter_Factory(MembersInjector<SupportContactPresenter> membersInjector, Provider<EventBus> busProvider) {
      // Null checks here rely on assertions being enabled; without them a null reaches get().
      assert membersInjector != null;

      this.membersInjector = membersInjector;
      assert busProvider != null;

      this.busProvider = busProvider;
   }

   @Override
   public SupportContactPresenter get() {
      SupportContactPresenter instance = new SupportContactPresenter(this.busProvider.get());
      this.membersInjector.injectMembers(instance);
      return instance;
   }

   public static Factory<SupportContactPresenter> create(MembersInjector<SupportContactPresenter> membersInjector, Provider<EventBus> busProvider) {
      return new SupportContactPresenter_Factory(membersInjector, busProvider);
   }
}
