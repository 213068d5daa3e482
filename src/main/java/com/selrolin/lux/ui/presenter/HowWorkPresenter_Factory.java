/*
 * Builds HowWorkPresenter objects for Dagger. get() takes an EventBus from busProvider, constructs
 * the presenter, and then applies the members injector. A new presenter is returned on each call,
 * and create() wraps the constructor.
 */
package com.selrolin.lux.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HowWorkPresenter_Factory implements Factory<HowWorkPresenter> {
    private final MembersInjector<HowWorkPresenter> membersInjector;
    private final Provider<EventBus> busProvider;

    public HowWorkPresenter_Factory(
            MembersInjector<HowWorkPresenter> membersInjector,
            Provider<EventBus> busProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    @Override
    public HowWorkPresenter get() {
        // The bus is read from the provider on each get(), so scoping is decided by the provider
        // and not by this factory.
        HowWorkPresenter instance = new HowWorkPresenter(busProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<HowWorkPresenter> create(
            MembersInjector<HowWorkPresenter> membersInjector,
            Provider<EventBus> busProvider) {
        return new HowWorkPresenter_Factory(membersInjector, busProvider);
    }
}
