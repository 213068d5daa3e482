package com.selrolin.lux.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrolin.lux.manager.PreferenceManager;
import com.selrolin.lux.ui.activity.HomeActivity;

/**
 * A reminder set in AlarmFragment went off: opens the app on the reminded sequence.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // AlarmFragment puts the sequence title under "sequence". Without one, the app opens on its
        // default page.
        String sequenceTitle = intent.getStringExtra("sequence");
        if (sequenceTitle != null) {
            PreferenceManager.setAlarmSequence(context, sequenceTitle);
        }

        // HomeActivity reads the stored sequence only in onCreate, so a fresh task is started.
        Intent homeIntent = new Intent(context, HomeActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(homeIntent);
    }
}
