package com.selrolin.lux.services;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;
import com.selrolin.lux.receiver.FileAlarmReceiver;

/**
 * File List Downloader Service
 * File downloader based on Google Play Expansion Files.
 */
public class MyDownloaderService extends DownloaderService {
    // You must use the public key belonging to your publisher account
    public static final String PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
    // You should also modify this salt
    public static final byte[] SALT = new byte[] { 0, 0, 0, 0, 0, 0, 0
            , 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    /**
     * The base download service reads its public key, salt and alarm receiver through these
     * overrides, not through the constants directly.
     */
    @Override
    public String getPublicKey() {
        return PUBLIC_KEY;
    }

    @Override
    public byte[] getSALT() {
        return SALT;
    }

    /**
     * The download library schedules its retry and resume alarms against this receiver class, so
     * renaming or moving the receiver must keep this in step.
     */
    @Override
    public String getAlarmReceiverClassName() {
        return FileAlarmReceiver.class.getName();
    }
}
