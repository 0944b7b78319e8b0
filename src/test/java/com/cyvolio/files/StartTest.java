/*
 * Follows the start path through splash, guide and main screen. The guide's Enter button works
 * only once the terms box is ticked. On the main screen the test checks the six tab titles in
 * order. A second splash in the same test goes straight to the main screen, so a version's first
 * run is remembered.
 */
package com.cyvolio.files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import com.cyvolio.files.activity.MainActivity;
import com.cyvolio.files.activity.SplashActivity;
import com.cyvolio.files.activity.WelcomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start: splash -> welcome guide on a version's first run -> main screen with its six tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns the next intent the activity started, or null if none.
     */
    private Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideThenTheMainScreenWithSixTabsInOrder() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Time is moved 2.1 seconds forward so the splash's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent welcomeIntent = nextStarted(splash);
        assertEquals(WelcomeActivity.class.getName(), welcomeIntent.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, welcomeIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ImageView terms = welcome.findViewById(R.id.iv_terms);
        terms.performClick(); // unticked: the box shows so and Enter stays on the guide
        // The drawable's resource id shows which box image is drawn.
        assertEquals(R.drawable.btn_checkbox_off, shadowOf(terms.getDrawable().getCurrent()).getCreatedFromResId());
        welcome.findViewById(R.id.btn_enter).performClick();
        // Enter starts nothing while the box is unticked.
        assertEquals(null, nextStarted(welcome));
        terms.performClick();
        // A second tap ticks the box.
        assertEquals(R.drawable.btn_checkbox_on, shadowOf(terms.getDrawable().getCurrent()).getCreatedFromResId());
        welcome.findViewById(R.id.btn_enter).performClick();
        Intent mainIntent = nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        String[] titles = {"Files", "Pictures", "Documents", "Apps", "Videos", "Music"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }

        // The guide was completed above, so this splash skips it.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
