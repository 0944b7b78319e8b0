package com.cyvolio.files;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The start command (see README): the host's part of starting the app. It resolves the launcher
 * activity from the manifest, starts it, runs the main looper, follows each activity that the app
 * starts, taps the views named in -Dtap (comma-separated id names, as a user would), and prints
 * the screen that is up, drawn to target/&lt;Activity&gt;.png. -Dstorage=DIR plays the device's
 * external storage.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Empty means the default external storage.
        String storage = System.getProperty("storage", "");
        if (!storage.isEmpty()) {
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(storage).toAbsolutePath());
        }
        android.content.Context app = RuntimeEnvironment.getApplication();
        // An empty -Dtap splits into one empty name, which the tap loop treats as the end.
        String[] taps = System.getProperty("tap", "").split(",");
        int tapped = 0;
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Each started activity is built from its intent. Taps are used only while the app starts
        // nothing by itself, and the loop ends when neither starts an activity.
        while (intent != null) {
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("Started: " + activity.getClass().getSimpleName());
            intent = run(activity);
            while (intent == null && tapped < taps.length && !taps[tapped].isEmpty()) {
                // tapped moves on even when the name finds no view, so that name is skipped rather
                // than retried.
                View view = activity.findViewById(app.getResources().getIdentifier(taps[tapped++], "id", app.getPackageName()));
                if (view != null) {
                    view.performClick();
                    intent = run(activity);
                }
            }
        }
        // A fixed 480x800 layout gives the picture the same size on every run.
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must exist, or FileOutputStream throws.
        File png = new File("target", activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
    }

    /** Runs the main looper for three seconds of the app's time and of the workers' time, and returns the activity that the app started meanwhile, if any. */
    private Intent run(Activity activity) throws InterruptedException {
        // Thirty rounds of 100 ms each. idleFor advances the looper clock, and sleep gives
        // background threads the same span of real time.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return shadowOf(activity).getNextStartedActivity();
    }
}
