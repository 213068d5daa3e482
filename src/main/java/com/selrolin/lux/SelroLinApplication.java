/*
 * Builds the app-wide dependency component when the process starts and makes it, and the running
 * application, reachable from anywhere through getters. The two tracking methods each send one
 * named event with string parameters to AppEventsLogger, creating a new logger for every call.
 */
package com.selrolin.lux;

import android.app.Application;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.selrolin.lux.injection.components.ApplicationComponent;
import com.selrolin.lux.injection.components.DaggerApplicationComponent;
import com.selrolin.lux.injection.modules.ApplicationModule;

/**
 * Builds the application component and hands the app's analytics to the events logger.
 */
public class SelroLinApplication extends Application {

    private static SelroLinApplication sInstance;

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // sInstance stays null until this line runs, so getInstance() called before onCreate
        // returns null.
        sInstance = this;
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mApplicationComponent.inject(this);
    }

    public static SelroLinApplication getInstance() {
        return sInstance;
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    public void trackScreenView(String screenName) {
        Bundle params = new Bundle();
        params.putString("screen", screenName);
        AppEventsLogger.newLogger(this).logEvent("screen_view", params);
    }

    /**
     * The action becomes the logged event name itself, while category and label travel only as
     * parameters.
     */
    public void trackEvent(String category, String action, String label) {
        Bundle params = new Bundle();
        params.putString("category", category);
        params.putString("label", label);
        AppEventsLogger.newLogger(this).logEvent(action, params);
    }
}
