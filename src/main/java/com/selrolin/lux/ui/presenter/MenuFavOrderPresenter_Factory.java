/*
 * Builds MenuFavOrderPresenter objects for Dagger. get() takes an EventBus from busProvider,
 * passes it to the constructor, and then runs the members injector. Every get() returns a new
 * presenter, and create() wraps the constructor.
 */
package com.selrolin.lux.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MenuFavOrderPresenter_Factory implements Factory<MenuFavOrderPresenter> {
    private final MembersInjector<MenuFavOrderPresenter> membersInjector;
    private final Provider<EventBus> busProvider;

    public MenuFavOrderPresenter_Factory(
            MembersInjector<MenuFavOrderPresenter> membersInjector,
            Provider<EventBus> busProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    @Override
    public MenuFavOrderPresenter get() {
        // Construction happens first, and member injection follows on the finished object.
        MenuFavOrderPresenter instance = new MenuFavOrderPresenter(busProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MenuFavOrderPresenter> create(
            MembersInjector<MenuFavOrderPresenter> membersInjector,
            Provider<EventBus> busProvider) {
        return new MenuFavOrderPresenter_Factory(membersInjector, busProvider);
    }
}
