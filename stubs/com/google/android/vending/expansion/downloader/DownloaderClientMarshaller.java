/*
 * Stand-in for the Play APK expansion downloader library (not published to any registry), written from the
 * app's calls. Starts the download service when the expansion file is missing, and builds the client's stub:
 * a Messenger whose messages reach the IDownloaderClient, connected by binding to the service.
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

import java.io.File;

public class DownloaderClientMarshaller {

    public static final int NO_DOWNLOAD_REQUIRED = 0;
    public static final int DOWNLOAD_REQUIRED = 2;

    /** Messages to a client: a new state in arg1, or progress in the data bundle. */
    public static final int MSG_ONDOWNLOADSTATE_CHANGED = 10;
    public static final int MSG_ONDOWNLOADPROGRESS = 11;
    public static final String PARAM_OVERALL_TOTAL = "overallTotal";
    public static final String PARAM_OVERALL_PROGRESS = "overallProgress";
    public static final String PARAM_TIME_REMAINING = "timeRemaining";
    public static final String PARAM_CURRENT_SPEED = "currentSpeed";

    /** Extra of the service intent: the PendingIntent that opens the app from a notification. */
    public static final String EXTRA_PENDING_INTENT = "EPI";

    public static IStub CreateStub(IDownloaderClient client, Class<?> downloaderService) {
        return new Stub(client, downloaderService);
    }

    /**
     * Starts the service unless the main expansion file of the installed version code is in the obb
     * folder. Its expected size would come from a licence response, so only its presence counts.
     */
    public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient,
            Class<?> serviceClass) throws PackageManager.NameNotFoundException {
        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        String fileName = Helpers.getExpansionAPKFileName(context, true, versionCode);
        if (new File(Helpers.generateSaveFileName(context, fileName)).exists()) {
            return NO_DOWNLOAD_REQUIRED;
        }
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
                switch (msg.what) {
                    case MSG_ONDOWNLOADSTATE_CHANGED:
                        mClient.onDownloadStateChanged(msg.arg1);
                        break;
                    case MSG_ONDOWNLOADPROGRESS:
                        mClient.onDownloadProgress(new DownloadProgressInfo(
                                msg.getData().getLong(PARAM_OVERALL_TOTAL),
                                msg.getData().getLong(PARAM_OVERALL_PROGRESS),
                                msg.getData().getLong(PARAM_TIME_REMAINING),
                                msg.getData().getFloat(PARAM_CURRENT_SPEED)));
                        break;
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
