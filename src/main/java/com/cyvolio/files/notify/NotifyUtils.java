/*
 * Builds and posts a status-bar notification that opens ViewLargeActivity for a screenshot, and
 * reports the file's group to statistics. showViewLargeNotification first cancels the previous
 * notification, then, only when the notify setting is on, builds the intent and title and hands
 * them to showNotification, which assembles the notification and passes it to postNotification.
 * Posting and cancelling address a notification by the same tag-and-id scheme, so one that was
 * posted can be removed with the tag it was posted under.
 */
package com.cyvolio.files.notify;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat.Builder;
import android.text.TextUtils;

import com.cyvolio.files.R;
import com.cyvolio.files.Utils.MiscUtils;
import com.cyvolio.files.activity.ViewLargeActivity;
import com.cyvolio.files.setting.SettingManager;
import com.cyvolio.files.statistics.StatisticsUtil;

public class NotifyUtils {
    /**
     * Posts nothing unless the title is non-empty and the text is non-null; every other argument
     * is optional, and each action is added only when both its label and its intent are present.
     */
    private static void showNotification(Context context, int icon, Bitmap largeIcon, String contentTitle, String contentText, String tickerText, PendingIntent intent, String ac1, PendingIntent in1, String ac2, PendingIntent in2, boolean hasSound, boolean hasVibrate, String tag) {
        // A zero or negative icon id falls back to the launcher icon.
        if (icon <= 0) {
            icon = R.drawable.ic_launcher;
        }
        if (!TextUtils.isEmpty(contentTitle) && contentText != null) {
            Builder builder = new Builder(context);
            // Sound and vibration are OR-ed into one defaults value; with both false it stays 0
            // and no default sound or vibration is requested.
            int defaults = 0;
            if (hasSound) {
                defaults = Notification.DEFAULT_SOUND;
            }
            if (hasVibrate) {
                defaults |= Notification.DEFAULT_VIBRATE;
            }
            builder.setDefaults(defaults);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(icon);
            // Without a given large icon the small icon resource is decoded as one; if decoding
            // yields null, no large icon is set.
            if (largeIcon == null) {
                largeIcon = BitmapFactory.decodeResource(context.getResources(), icon);
            }
            if (largeIcon != null) {
                builder.setLargeIcon(largeIcon);
            }
            builder.setContentText(contentText);
            builder.setContentTitle(contentTitle);
            builder.setTicker(tickerText);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            // The expanded style repeats title and text so long text is shown in full when the
            // notification is expanded.
            builder.setStyle(new BigTextStyle().bigText(contentText).setBigContentTitle(contentTitle));
            if (intent != null) {
                builder.setContentIntent(intent);
            }
            if (!(TextUtils.isEmpty(ac1) || in1 == null)) {
                builder.addAction(R.drawable.transparent, ac1, in1);
            }
            if (!(TextUtils.isEmpty(ac2) || in2 == null)) {
                builder.addAction(R.drawable.transparent, ac2, in2);
            }
            // Auto-cancel removes the notification once it is tapped.
            builder.setAutoCancel(true);
            postNotification(context, builder.build(), tag);
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void postNotification(Context context, Notification notify, String tag) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (TextUtils.isEmpty(tag)) {
            tag = "ScreenShots";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            notificationManager.notify(tag, 0, notify);
        } else {
            notificationManager.notify(tag.hashCode(), notify);
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static void cancelNotification(Context context, String tag) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            notificationManager.cancel(tag, 0);
        } else {
            notificationManager.cancel(tag.hashCode());
        }
    }

    public static void showViewLargeNotification(Context context, String path, String groupName, String appName, String packageName, String category) {
        // The cancel runs before the setting check, so with notifications switched off no earlier
        // screenshot notification remains.
        cancelNotification(context, "ScreenShots");
        if (SettingManager.isNotifySwitchOn()) {
            Intent intent = ViewLargeActivity.createIntent(context, path, groupName, appName, packageName, 2, category);
            // The app name fills the localized title format; the same string also serves as the
            // ticker text.
            String contentTitle = String.format(context.getString(R.string.screenshot_notify_title), appName);
            // FLAG_UPDATE_CURRENT: this intent's extras replace those of a pending intent already
            // held with request code 0.
            showNotification(context, R.drawable.ic_launcher, null, contentTitle, context.getString(R.string.screenshot_notify_content), contentTitle, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT), null, null, null, null, false, false, "ScreenShots");
            // Reached only when the setting is on, so statistics are reported only for screenshots
            // that got a notification.
            StatisticsUtil.reportModifyGroupName(MiscUtils.getFileName(path), MiscUtils.getGroupName(path));
        }
    }
}
