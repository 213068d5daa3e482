/*
 * Adapts ActivityModule.provideFragmentManager() to the Factory interface. Each get() asks the
 * module again and refuses a null result with a NullPointerException.
 */
package com.selrolin.lux.injection.modules;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

/**
 * Asks the module on every get(); nothing is cached here.
 */
public final class ActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
    private final ActivityModule module;

    public ActivityModule_ProvideFragmentManagerFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FragmentManager get() {
        // The module calls getSupportFragmentManager() on its activity at every request, so each
        // get() returns that activity's manager at call time.
        FragmentManager provided = module.provideFragmentManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<FragmentManager> create(ActivityModule module) {
        return new ActivityModule_ProvideFragmentManagerFactory(module);
    }
}
