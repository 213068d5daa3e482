/*
 * Stand-in for the Play APK expansion downloader library (not published to any registry), written from the
 * app's calls. The download service: it can download nothing, because its licence check
 * always refuses (no licensing server is reachable from a stand-in). It reports that state to its clients.
 */
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

import java.util.ArrayList;
import java.util.List;

public abstract class DownloaderService extends Service {

    private final List<Messenger> mClients = new ArrayList<>();
    /** 0 until the service has been started. */
    private int mState;

    private final Messenger mServiceMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DownloaderServiceMarshaller.MSG_CLIENT_UPDATED && msg.replyTo != null) {
                if (!mClients.contains(msg.replyTo)) {
                    mClients.add(msg.replyTo);
                }
                if (mState != 0) {
                    sendState(msg.replyTo);
                }
            }
        }
    });

    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    public IBinder onBind(Intent intent) {
        return mServiceMessenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The list of files to download comes only with a licence, so a refused check ends here.
        if (!isLicensed()) {
            mState = IDownloaderClient.STATE_FAILED_UNLICENSED;
            for (Messenger client : new ArrayList<>(mClients)) {
                sendState(client);
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * A licence is a response signed by the licensing server and verified with getPublicKey().
     * No such server can be reached from here, so there is never a licence: the check refuses.
     */
    private boolean isLicensed() {
        return false;
    }

    private void sendState(Messenger client) {
        try {
            client.send(Message.obtain(null, DownloaderClientMarshaller.MSG_ONDOWNLOADSTATE_CHANGED, mState, 0));
        } catch (RemoteException e) {
            mClients.remove(client);
        }
    }
}
