/*
 * Holds the application-level bindings. Builder collects an ApplicationModule and build() refuses
 * to go on without one. initialize then wraps each module factory in a ScopedProvider, and
 * context() and bus() only read through those wrappers. inject() hands the application back
 * unchanged.
 */
package com.selrolin.lux.injection.components;

import android.content.Context;

import com.selrolin.lux.SelroLinApplication;
import com.selrolin.lux.injection.modules.ApplicationModule;
import com.selrolin.lux.injection.modules.ApplicationModule_ProvideBusFactory;
import com.selrolin.lux.injection.modules.ApplicationModule_ProvideContextFactory;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Both bindings are @Singleton, so each is created once per component and then handed out again.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;
  private Provider<EventBus> provideBusProvider;

  private DaggerApplicationComponent(Builder builder) {
    // Java assertions run only when enabled, but the constructor is private and reached only from
    // Builder.build, which has already checked the module.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The wrapping matters: the plain factories call the module on every get(), and provideBus()
    // builds a new EventBus each time, so without it screens would no longer share one bus.
    this.provideContextProvider =
        ScopedProvider.create(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    this.provideBusProvider =
        ScopedProvider.create(ApplicationModule_ProvideBusFactory.create(builder.applicationModule));
  }

  @Override
  public SelroLinApplication inject(SelroLinApplication application) {
    // SelroLinApplication has no @Inject members.
    return application;
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public EventBus bus() {
    return provideBusProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      // Calling build() without applicationModule(...) fails here, rather than later at the first
      // context() or bus() call.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected at once, so the builder's field is either unset or non-null.
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
