package com.cyvolio.files.Utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmUtils {

    /**
     * Sends a broadcast of the action to this app after the delay, replacing an alarm set before.
     */
    public static void setAlarm(Context context, String action, long delayMs) {
        // setPackage limits the broadcast to this app's own receivers.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        // With request code 0, an equal intent gives the same PendingIntent. That is why a new
        // call replaces the earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device. The time is wall-clock time, so changing the clock moves
        // the alarm.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMs, pendingIntent);
    }
}
