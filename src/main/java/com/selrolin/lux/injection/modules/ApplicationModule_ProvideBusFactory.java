/*
 * Adapts ApplicationModule.provideBus() to the Factory interface and refuses a null result. Each
 * get() builds a new EventBus through the module.
 */
package com.selrolin.lux.injection.modules;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;

/**
 * Asks the module on every get(); the component wraps it in a scoped provider.
 */
public final class ApplicationModule_ProvideBusFactory implements Factory<EventBus> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideBusFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public EventBus get() {
        EventBus provided = module.provideBus();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * DaggerApplicationComponent.initialize calls this with the builder's module and wraps the
     * result in a ScopedProvider.
     */
    public static Factory<EventBus> create(ApplicationModule module) {
        return new ApplicationModule_ProvideBusFactory(module);
    }
}
