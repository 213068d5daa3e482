/*
 * Checks the expansion file check at start-up: unless the file has the exact expected length, the
 * activity starts the download service with an intent that relaunches it, and the progress overlay
 * follows the download callbacks. The service is built by Robolectric and registered for binding
 * so the activity reaches a real instance; downloadStart() picks the real start out of all
 * recorded ones.
 */
package com.selrolin.lux.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.selrolin.lux.R;
import com.selrolin.lux.TestSupport;
import com.selrolin.lux.services.MyDownloaderService;
import com.selrolin.lux.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The expansion file check at start (J3): download service, its licence refusal, the progress overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpansionFileTest {

    private final Application mApp = RuntimeEnvironment.getApplication();
    private File mExpansion;

    @Before
    public void setUp() {
        mExpansion = TestSupport.expansionFile();
    }

    @Test
    public void missingFileStartsDownloadAndOverlayFollowsIt() {
        ServiceController<MyDownloaderService> service = Robolectric.buildService(MyDownloaderService.class).create();
        // Registering the binder lets Robolectric answer the activity's bindService with this
        // service instance.
        shadowOf(mApp).setComponentNameAndServiceForBindService(
                new ComponentName(mApp, MyDownloaderService.class), service.get().onBind(null));
        HomeActivity activity = TestSupport.start();

        Intent started = downloadStart();
        assertEquals(MyDownloaderService.class.getName(), started.getComponent().getClassName());
        PendingIntent relaunch = started.getParcelableExtra(DownloaderClientMarshaller.EXTRA_PENDING_INTENT);
        Intent home = shadowOf(relaunch).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());

        // The stand-in's licence check refuses and reports it to the connected app, which keeps going.
        service.withIntent(started).startCommand(0, 1);
        TestSupport.idle();
        View overlay = activity.findViewById(R.id.activity_home_relativeLayout_progress);
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(activity.isFinishing());

        // States and progress as a download would report them.
        activity.onDownloadStateChanged(2);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // 3,221,225,472 bytes is beyond int range, so the bar is expected to hold values divided
        // by 256: 3,221,225,472 / 256 = 12,582,912 and 1,073,741,824 / 256 = 4,194,304.
        activity.onDownloadProgress(new DownloadProgressInfo(3_221_225_472L, 1_073_741_824L, 0, 0));
        ProgressBar bar = activity.findViewById(R.id.activity_home_progressBar);
        assertEquals(12_582_912, bar.getMax());
        assertEquals(4_194_304, bar.getProgress());
        // The overlay follows the raw state number: 2 and 3 show it, 5 hides it.
        activity.onDownloadStateChanged(5);
        assertEquals(View.GONE, overlay.getVisibility());
        activity.onDownloadStateChanged(3);
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    @Test
    public void onlyAFileOfTheExpectedSizeSkipsTheDownload() throws IOException {
        // A file of exactly 184,579,212 bytes counts as present, so no download starts.
        sparseFile(184_579_212L);
        TestSupport.start();
        assertNull(downloadStart());

        // One byte short counts as missing: the download starts, and the short file is left as it
        // was.
        sparseFile(184_579_211L);
        TestSupport.start();
        assertEquals(MyDownloaderService.class.getName(), downloadStart().getComponent().getClassName());
        assertTrue(mExpansion.exists());
        assertEquals(184_579_211L, mExpansion.length());
    }

    /** The service start that carries the app's relaunch intent (binding to the service records one without). */
    private Intent downloadStart() {
        for (Intent intent : shadowOf(mApp).getAllStartedServices()) {
            if (intent.hasExtra(DownloaderClientMarshaller.EXTRA_PENDING_INTENT)) {
                return intent;
            }
        }
        // Null when nothing was started, which the expected-size case asserts.
        return null;
    }

    private void sparseFile(long size) throws IOException {
        // RandomAccessFile does not create missing parent directories.
        mExpansion.getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(mExpansion, "rw")) {
            // setLength gives the file its full length without writing any content.
            file.setLength(size);
        }
    }
}
