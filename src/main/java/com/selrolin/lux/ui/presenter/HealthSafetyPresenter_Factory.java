/*
 * Builds HealthSafetyPresenter objects for Dagger. get() pulls an EventBus from busProvider,
 * passes it to the constructor, and then runs the members injector on the new object. Each call to
 * get() makes a fresh presenter, and create() is a static shortcut to the constructor.
 */
package com.selrolin.lux.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HealthSafetyPresenter_Factory implements Factory<HealthSafetyPresenter> {
    private final MembersInjector<HealthSafetyPresenter> membersInjector;
    private final Provider<EventBus> busProvider;

    public HealthSafetyPresenter_Factory(
            MembersInjector<HealthSafetyPresenter> membersInjector,
            Provider<EventBus> busProvider) {
        // These asserts only run when JVM assertions are enabled; otherwise a null provider is
        // stored and only fails later, when get() is called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    @Override
    public HealthSafetyPresenter get() {
        // Construction comes before member injection, so constructor work cannot rely on injected
        // fields.
        HealthSafetyPresenter instance = new HealthSafetyPresenter(busProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<HealthSafetyPresenter> create(
            MembersInjector<HealthSafetyPresenter> membersInjector,
            Provider<EventBus> busProvider) {
        return new HealthSafetyPresenter_Factory(membersInjector, busProvider);
    }
}
