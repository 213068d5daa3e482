/*
 * Feeds SubmenuSequencePresenter objects to Dagger. get() asks the provider for an EventBus, calls
 * the injectable constructor with it, then lets the members injector fill in any remaining members
 * of the new instance. Every call creates a separate presenter, and there is no scoping or caching
 * in this class.
 */
package com.selrolin.lux.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SubmenuSequencePresenter_Factory implements Factory<SubmenuSequencePresenter> {
   private final MembersInjector<SubmenuSequencePresenter> membersInjector;
   private final Provider<EventBus> busProvider;

   public SubmenuSequencePresenter_Factory(MembersInjector<SubmenuSequencePresenter> membersInjector, Provider<EventBus> busProvider) {
      // The assertions only apply when the JVM runs with them enabled; otherwise nulls pass
      // through here.
      assert membersInjector != null;

      this.membersInjector = membersInjector;
      assert busProvider != null;

      this.busProvider = busProvider;
   }

   @Override
   public SubmenuSequencePresenter get() {
      SubmenuSequencePresenter instance = new SubmenuSequencePresenter(this.busProvider.get());
      this.membersInjector.injectMembers(instance);
      return instance;
   }

   public static Factory<SubmenuSequencePresenter> create(MembersInjector<SubmenuSequencePresenter> membersInjector, Provider<EventBus> busProvider) {
      return new SubmenuSequencePresenter_Factory(membersInjector, busProvider);
   }
}
