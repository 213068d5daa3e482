/*
 * Hands every broadcast it receives to the expansion downloader library, together with the
 * context, the intent and MyDownloaderService as the service class to start.
 */
package com.selrolin.lux.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.selrolin.lux.services.MyDownloaderService;

/**
 * Target of the expansion downloader's alarms: restarts the download service if files are still
 * missing.
 */
public class FileAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, MyDownloaderService.class);
        } catch (PackageManager.NameNotFoundException e) {
            // The library looks up this app's own package; if that fails the error is only logged
            // and the broadcast ends without starting the service.
            Log.e("FileAlarmReceiver", "Cannot find own package", e);
        }
    }
}
