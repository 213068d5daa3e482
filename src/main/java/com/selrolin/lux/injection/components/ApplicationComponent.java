/*
 * Application-wide singleton graph built from ApplicationModule. It injects the application object
 * and exposes the context and event bus so dependent components, such as the activity component,
 * can obtain them.
 */
package com.selrolin.lux.injection.components;

import android.content.Context;

import com.selrolin.lux.SelroLinApplication;
import com.selrolin.lux.injection.modules.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    SelroLinApplication inject(SelroLinApplication application);

    Context context();

    EventBus bus();
}
