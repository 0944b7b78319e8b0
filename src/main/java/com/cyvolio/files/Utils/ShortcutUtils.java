/*
 * Records in the "screenshots" preferences, under KEY_CREATED, whether the pinned launcher
 * shortcut has been made. A caller checks canCreateShortcut and isShortcutNeeded, calls
 * createShortcut, and then calls onShortcutCreated. createShortcut only asks the launcher to pin
 * and does not set the flag itself.
 */
package com.cyvolio.files.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.cyvolio.files.activity.SplashActivity;
import com.cyvolio.files.app.ShotsApplication;

/**
 * The launcher shortcut to the app, asked for once.
 */
public class ShortcutUtils {

    private static final String KEY_CREATED = "shortcut_created";

    public static boolean canCreateShortcut(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context);
    }

    /**
     * The flag defaults to false, so a shortcut counts as needed until onShortcutCreated has run
     * once.
     */
    public static boolean isShortcutNeeded() {
        return !ShotsApplication.getInstance().getSharedPreferences("screenshots", Context.MODE_PRIVATE)
                .getBoolean(KEY_CREATED, false);
    }

    public static void createShortcut(Activity activity, int iconRes, int nameRes) {
        Intent intent = new Intent(activity, SplashActivity.class).setAction(Intent.ACTION_MAIN);
        // The package name is the shortcut id, so every request names the same shortcut.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(activity, activity.getPackageName())
                .setIcon(IconCompat.createWithResource(activity, iconRes))
                .setShortLabel(activity.getString(nameRes)).setIntent(intent).build();
        // With a null callback the launcher gives no word on whether the user accepted the pin.
        ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null);
    }

    public static void onShortcutCreated(Activity activity) {
        // commit writes the flag synchronously before returning.
        activity.getSharedPreferences("screenshots", Context.MODE_PRIVATE).edit().putBoolean(KEY_CREATED, true).commit();
    }
}
