/*
 * Supplies SubmenuExercisePresenter instances to Dagger. get() resolves the EventBus provider,
 * builds the presenter through its constructor and then hands the object to the members injector,
 * so any members it sets are applied after construction. A new presenter is returned on every
 * call.
 */
package com.selrolin.lux.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SubmenuExercisePresenter_Factory implements Factory<SubmenuExercisePresenter> {
   private final MembersInjector<SubmenuExercisePresenter> membersInjector;
   private final Provider<EventBus> busProvider;

   public SubmenuExercisePresenter_Factory(MembersInjector<SubmenuExercisePresenter> membersInjector, Provider<EventBus> busProvider) {
      // Active only with assertions on; with them off a null provider or injector is kept and
      // fails later in get().
      assert membersInjector != null;

      this.membersInjector = membersInjector;
      assert busProvider != null;

      this.busProvider = busProvider;
   }

   @Override
   public SubmenuExercisePresenter get() {
      SubmenuExercisePresenter instance = new SubmenuExercisePresenter(this.busProvider.get());
      // Members injection must follow construction because it needs an existing instance to work
      // on.
      this.membersInjector.injectMembers(instance);
      return instance;
   }

   public static Factory<SubmenuExercisePresenter> create(MembersInjector<SubmenuExercisePresenter> membersInjector, Provider<EventBus> busProvider) {
      return new SubmenuExercisePresenter_Factory(membersInjector, busProvider);
   }
}
