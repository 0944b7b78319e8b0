/*
 * Starts `FileObserverService` on every broadcast received. On the restart action it also re-arms
 * a 300000 ms (five-minute) alarm through `AlarmUtils`, so the service keeps being started again.
 */
package com.cyvolio.files.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyvolio.files.Utils.AlarmUtils;

public class BootReceiver extends BroadcastReceiver {

    public static void scheduleRestart(Context context) {
        AlarmUtils.setAlarm(context, "com.cyvolio.screenshots.service.restart", 300000L);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, FileObserverService.class);
        service.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(service);
        // Only the restart action re-arms the alarm; any other broadcast just starts the service.
        if (intent != null && "com.cyvolio.screenshots.service.restart".equals(intent.getAction())) {
            scheduleRestart(context);
        }
    }
}
