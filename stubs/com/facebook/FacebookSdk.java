/*
 * Stand-in for the Facebook SDK's FacebookSdk (ads/analytics), written from the app's calls: it records that it
 * was initialised and sends nothing anywhere.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static volatile boolean sInitialized;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        sInitialized = true;
    }

    /** True once sdkInitialize has been called. */
    public static boolean isInitialized() {
        return sInitialized;
    }
}
