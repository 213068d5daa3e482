/*
 * Stand-in for the Play APK expansion downloader library (not published to any registry), written from the
 * app's calls. The client side of the download service: state changes and progress arrive here.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public interface IDownloaderClient {
    int STATE_FETCHING_URL = 2;
    int STATE_CONNECTING = 3;
    int STATE_COMPLETED = 5;
    int STATE_FAILED_UNLICENSED = 15;

    void onServiceConnected(Messenger m);

    void onDownloadStateChanged(int newState);

    void onDownloadProgress(DownloadProgressInfo progress);
}
