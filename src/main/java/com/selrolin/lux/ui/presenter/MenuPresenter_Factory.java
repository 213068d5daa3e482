/*
 * Builds MenuPresenter objects for Dagger. get() fetches an EventBus from busProvider, constructs
 * the presenter, and then applies the members injector. A new presenter comes back on each call.
 */
package com.selrolin.lux.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
    private final MembersInjector<MenuPresenter> membersInjector;
    private final Provider<EventBus> busProvider;

    public MenuPresenter_Factory(
            MembersInjector<MenuPresenter> membersInjector, Provider<EventBus> busProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    @Override
    public MenuPresenter get() {
        MenuPresenter instance = new MenuPresenter(busProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * This static helper only forwards to the constructor, so it carries the same assertion-based
     * null checks.
     */
    public static Factory<MenuPresenter> create(
            MembersInjector<MenuPresenter> membersInjector, Provider<EventBus> busProvider) {
        return new MenuPresenter_Factory(membersInjector, busProvider);
    }
}
