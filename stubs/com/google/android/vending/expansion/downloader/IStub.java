/*
 * Stand-in for the Play APK expansion downloader library (not published to any registry), written from the
 * app's calls. The client's end of the connection to the download service.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Messenger;

public interface IStub {
    Messenger getMessenger();

    void connect(Context c);

    void disconnect(Context c);
}
