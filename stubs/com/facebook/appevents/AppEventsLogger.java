/*
 * Stand-in for the Facebook SDK's AppEventsLogger (ads/analytics), written from the app's calls: it records
 * the calls in memory and sends nothing anywhere.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {

    /** Names given to logEvent, in call order. */
    public static final List<String> LOGGED_EVENTS = Collections.synchronizedList(new ArrayList<String>());
    /** Parameters given to logEvent, at the same index as their event name. */
    public static final List<Bundle> LOGGED_PARAMS = Collections.synchronizedList(new ArrayList<Bundle>());
    /** True between activateApp and deactivateApp. */
    public static volatile boolean appActive;

    private AppEventsLogger() {
    }

    public static void activateApp(Context context) {
        appActive = true;
    }

    public static void deactivateApp(Context context) {
        appActive = false;
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        synchronized (LOGGED_EVENTS) {
            LOGGED_EVENTS.add(eventName);
            LOGGED_PARAMS.add(parameters);
        }
    }
}
