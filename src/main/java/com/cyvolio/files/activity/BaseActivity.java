package com.cyvolio.files.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. It tells a cold start (the process has just started) and a warm
 * start (the app comes back from the background) to MainActivity, which clears both flags.
 */
public class BaseActivity extends AppCompatActivity {

    protected static boolean isColdStart = true;

    protected static boolean isWarmStart = false;

    /**
     * How many of the app's screens are started; 0 means the app is in the background.
     */
    private static int startedCount = 0;

    @Override
    protected void onStart() {
        super.onStart();
        // Only the first screen to start counts. Moving between screens keeps the count above 0,
        // since the next screen starts before the last one stops.
        if (startedCount++ == 0 && !isColdStart) {
            isWarmStart = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        startedCount--;
    }
}
