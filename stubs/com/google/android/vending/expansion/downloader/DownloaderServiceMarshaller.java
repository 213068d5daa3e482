/*
 * Stand-in for the Play APK expansion downloader library (not published to any registry), written from the
 * app's calls. Talks to the download service through the Messenger it binds with.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

public class DownloaderServiceMarshaller {

    /** Message to the service: register the client messenger in replyTo. */
    public static final int MSG_CLIENT_UPDATED = 1;

    public static IDownloaderService CreateProxy(final Messenger service) {
        return new IDownloaderService() {
            @Override
            public void onClientUpdated(Messenger clientMessenger) {
                Message message = Message.obtain(null, MSG_CLIENT_UPDATED);
                message.replyTo = clientMessenger;
                try {
                    service.send(message);
                } catch (RemoteException e) {
                    Log.w("DownloaderService", "Download service is gone", e);
                }
            }
        };
    }
}
