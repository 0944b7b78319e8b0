package com.cyvolio.files.app;

import android.app.Application;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.cyvolio.files.service.FileObserverService;

/**
 * The application: the process-wide context, the screen's aspect ratio, and the start of the
 * screenshot watcher.
 */
public class ShotsApplication extends Application {

    private static ShotsApplication instance;

    /**
     * Screen width divided by screen height; thumbnails take their height from it.
     */
    public static float screenAspectRatio;

    public static ShotsApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance is non-null for code that runs later in the process, such
        // as ShotsRequestBase.getUrl.
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Cast before dividing, otherwise integer division gives 0 in portrait: 1080 / 1920 is
        // 0.5625 as a float, but 0 as an int.
        screenAspectRatio = (float) metrics.widthPixels / metrics.heightPixels;
        startService(new Intent(this, FileObserverService.class));
    }
}
