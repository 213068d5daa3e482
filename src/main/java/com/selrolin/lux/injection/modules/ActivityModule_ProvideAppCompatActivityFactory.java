/*
 * Adapts ActivityModule.provideAppCompatActivity() to the Factory interface. Each get() calls the
 * module afresh and turns a null result into a NullPointerException, so callers never receive
 * null.
 */
package com.selrolin.lux.injection.modules;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;

/**
 * Asks the module on every get(); nothing is cached here.
 */
public final class ActivityModule_ProvideAppCompatActivityFactory implements Factory<AppCompatActivity> {
    private final ActivityModule module;

    public ActivityModule_ProvideAppCompatActivityFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AppCompatActivity get() {
        AppCompatActivity provided = module.provideAppCompatActivity();
        // The module returns the activity it was constructed with, so this fails only if that
        // activity was null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<AppCompatActivity> create(ActivityModule module) {
        return new ActivityModule_ProvideAppCompatActivityFactory(module);
    }
}
