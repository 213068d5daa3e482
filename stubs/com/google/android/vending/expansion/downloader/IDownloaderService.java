/*
 * Stand-in for the Play APK expansion downloader library (not published to any registry), written from the
 * app's calls. What a client can ask of the download service.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public interface IDownloaderService {

    /** Registers the client's messenger; the service sends its state changes there. */
    void onClientUpdated(Messenger clientMessenger);
}
