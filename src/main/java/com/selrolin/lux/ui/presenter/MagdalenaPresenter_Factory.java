/*
 * Builds MagdalenaPresenter objects for Dagger. get() asks busProvider for an EventBus, constructs
 * the presenter, and then runs the members injector on it. Each call yields a fresh presenter, and
 * create() is a static shortcut to the constructor.
 */
package com.selrolin.lux.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MagdalenaPresenter_Factory implements Factory<MagdalenaPresenter> {
    private final MembersInjector<MagdalenaPresenter> membersInjector;
    private final Provider<EventBus> busProvider;

    public MagdalenaPresenter_Factory(
            MembersInjector<MagdalenaPresenter> membersInjector,
            Provider<EventBus> busProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    @Override
    public MagdalenaPresenter get() {
        // The constructor runs before member injection, so constructor code cannot depend on
        // injected members.
        MagdalenaPresenter instance = new MagdalenaPresenter(busProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MagdalenaPresenter> create(
            MembersInjector<MagdalenaPresenter> membersInjector,
            Provider<EventBus> busProvider) {
        return new MagdalenaPresenter_Factory(membersInjector, busProvider);
    }
}
