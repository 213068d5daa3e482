/*
 * Builds HomeActivityPresenter objects for Dagger from three providers: EventBus, FragmentManager
 * and AppCompatActivity. get() calls each provider once, in constructor-argument order. It then
 * passes the results to the @Inject constructor and runs the members injector on the new
 * presenter. Every get() call returns a new presenter, and create() is a static shortcut to the
 * constructor.
 */
package com.selrolin.lux.ui.presenter;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HomeActivityPresenter_Factory implements Factory<HomeActivityPresenter> {
    private final MembersInjector<HomeActivityPresenter> membersInjector;
    private final Provider<EventBus> busProvider;
    private final Provider<FragmentManager> mFragmentManagerProvider;
    private final Provider<AppCompatActivity> activityProvider;

    public HomeActivityPresenter_Factory(
            MembersInjector<HomeActivityPresenter> membersInjector,
            Provider<EventBus> busProvider,
            Provider<FragmentManager> mFragmentManagerProvider,
            Provider<AppCompatActivity> activityProvider) {
        // Null checks depend on JVM assertions being enabled. Without them a null provider is only
        // noticed inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert mFragmentManagerProvider != null;
        this.mFragmentManagerProvider = mFragmentManagerProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public HomeActivityPresenter get() {
        // The provider calls must follow the constructor's parameter order: bus, fragment manager,
        // activity. Swapping the FragmentManager and AppCompatActivity arguments would not
        // compile, because their types differ.
        HomeActivityPresenter instance =
                new HomeActivityPresenter(
                        busProvider.get(), mFragmentManagerProvider.get(), activityProvider.get());
        // Field and method injection runs after construction, so it can overwrite state the
        // constructor set.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<HomeActivityPresenter> create(
            MembersInjector<HomeActivityPresenter> membersInjector,
            Provider<EventBus> busProvider,
            Provider<FragmentManager> mFragmentManagerProvider,
            Provider<AppCompatActivity> activityProvider) {
        return new HomeActivityPresenter_Factory(
                membersInjector, busProvider, mFragmentManagerProvider, activityProvider);
    }
}
