/*
 * Stand-in for the Play APK expansion downloader library (not published to any registry), written from the
 * app's calls. Starts the download service when the app finds no complete expansion file, and builds the
 * client's stub: a Messenger whose messages reach the IDownloaderClient, connected by binding to the service.
 */
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

public class DownloaderClientMarshaller {

    public static final int DOWNLOAD_REQUIRED = 2;

    /** Message to a client: a new state in arg1 (the service downloads nothing, so it sends no progress). */
    public static final int MSG_ONDOWNLOADSTATE_CHANGED = 10;

    /** Extra of the service intent: the PendingIntent that opens the app from a notification. */
    public static final String EXTRA_PENDING_INTENT = "EPI";

    public static IStub CreateStub(IDownloaderClient client, Class<?> downloaderService) {
        return new Stub(client, downloaderService);
    }

    /**
     * Starts the service. Only a completed download would make it unneeded, and the files to fetch
     * and their sizes come only with a licence, which this stand-in's service never gets; so a file
     * already in the obb folder (perhaps a partial one) does not count.
     */
    public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient,
            Class<?> serviceClass) throws PackageManager.NameNotFoundException {
        Intent service = new Intent(context, serviceClass);
        service.putExtra(EXTRA_PENDING_INTENT, notificationClient);
        context.startService(service);
        return DOWNLOAD_REQUIRED;
    }

    /** Same, for an intent (such as a download alarm) that carries the PendingIntent as an extra. */
    public static int startDownloadServiceIfRequired(Context context, Intent notificationClient,
            Class<?> serviceClass) throws PackageManager.NameNotFoundException {
        PendingIntent pendingIntent = notificationClient.getParcelableExtra(EXTRA_PENDING_INTENT);
        return startDownloadServiceIfRequired(context, pendingIntent, serviceClass);
    }

    private static class Stub implements IStub {
        private final IDownloaderClient mClient;
        private final Class<?> mServiceClass;
        private boolean mBound;

        private final Messenger mMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_ONDOWNLOADSTATE_CHANGED) {
                    mClient.onDownloadStateChanged(msg.arg1);
                }
            }
        });

        private final ServiceConnection mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // No binder means no service to talk to.
                if (service != null) {
                    mClient.onServiceConnected(new Messenger(service));
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        Stub(IDownloaderClient client, Class<?> serviceClass) {
            mClient = client;
            mServiceClass = serviceClass;
        }

        @Override
        public Messenger getMessenger() {
            return mMessenger;
        }

        /** Binds without creating the service, so it connects only to a download that was started. */
        @Override
        public void connect(Context c) {
            if (!mBound) {
                mBound = c.bindService(new Intent(c, mServiceClass), mConnection, 0);
            }
        }

        @Override
        public void disconnect(Context c) {
            if (mBound) {
                c.unbindService(mConnection);
                mBound = false;
            }
        }
    }
}
