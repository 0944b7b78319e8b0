/*
 * Tests the drawer, the rating dialog and the settings page. Drawer items are chosen through
 * drawerItem, and the test checks that opening the drawer is remembered and that it closes again
 * once an item is picked. The settings test goes in order through the notification switch and its
 * statistics event, feedback sending, the update check and clearing saved share apps, running the
 * main looper between steps.
 */
package com.cyvolio.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cyvolio.XLStat.XLStat;
import com.cyvolio.files.activity.ConversationDetailActivity;
import com.cyvolio.files.activity.MainActivity;
import com.cyvolio.files.activity.SettingActivity;
import com.cyvolio.files.setting.SettingManager;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The drawer, rating, and the settings page with feedback, update check and statistics.
 */
public class SettingsTest extends AppTest {

    /**
     * Fires the menu item with the given id as if it were tapped in the drawer.
     */
    static void drawerItem(MainActivity main, int id) {
        ((NavigationView) main.findViewById(R.id.navigationview)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void drawerOpensSettingsAndExitAsksToRateInTheStore() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // Opening the drawer is remembered in the screenshots preferences.
        assertTrue(app.getSharedPreferences("screenshots", 0).getBoolean("drawer_has_opened", false));
        drawerItem(main, R.id.navi_setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
        await(() -> {
            main.getWindow().getDecorView().draw(canvas); // the drawer slides as it is drawn
            // The drawer closes after an item is chosen; the wait draws until it is shut.
            return !drawer.isDrawerOpen(GravityCompat.START);
        });

        drawerItem(main, R.id.navi_exit);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.rate), ((TextView) rate.findViewById(R.id.common_dialog_title_text)).getText().toString());
        // With no store app installed, the rate button reports so in a toast.
        rate.findViewById(R.id.common_dialog_btn_negative).performClick();
        assertEquals(app.getString(R.string.no_app_installed), ShadowToast.getTextOfLatestToast());

        // An activity answering the market intent for this package is registered, and its
        // component is returned.
        ComponentName store = styledApp("com.example.store", new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + app.getPackageName())));
        drawerItem(main, R.id.navi_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_btn_negative).performClick();
        Intent launched = shadowOf(main).getNextStartedActivity();
        assertEquals(store, launched.getComponent());
        // The store receives the market URI for this app's package.
        assertEquals("market://details?id=" + app.getPackageName(), launched.getDataString());
    }

    @Test
    public void settingsStoreTheSwitchSendFeedbackCheckUpdatesAndForgetShareApps() throws Exception {
        // Reading phone state is denied, so no phone id is available.
        shadowOf(app.getSystemService(android.telephony.TelephonyManager.class)).setReadPhoneStatePermission(false);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Tapping the switch container turns notifications off.
        settings.findViewById(R.id.sv_container).performClick();
        assertFalse(SettingManager.isNotifySwitchOn());
        XLStat.Event event = XLStat.EVENTS.get(XLStat.EVENTS.size() - 1);
        assertEquals("screenshot_switch", event.eventId);
        assertTrue(event.customBeans.toString(), event.customBeans.get(0).contains("off"));
        // The second bean carries the session id, which must be positive.
        assertEquals("sessionid=" + SettingManager.getStatisticsSessionId(), event.customBeans.get(1));
        assertTrue(SettingManager.getStatisticsSessionId() > 0);
        // no phone id allowed, and the MAC that every device shows: the placeholder id, not kept
        assertEquals(null, app.getSharedPreferences("xl_device_id", 0).getString("device_id", null));

        // Queued main-thread work runs before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.rl_feedback).performClick();
        ConversationDetailActivity feedback = Robolectric.buildActivity(ConversationDetailActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        EditText text = feedback.findViewById(R.id.fb_send_content);
        feedback.findViewById(R.id.fb_send_btn).performClick();
        // An empty message is refused with a toast.
        assertEquals(app.getString(R.string.input_not_empty), ShadowToast.getTextOfLatestToast());
        text.setText("Nice app");
        feedback.findViewById(R.id.fb_send_btn).performClick();
        ListView replies = feedback.findViewById(R.id.fb_reply_list);
        // Sending is asynchronous; the test waits for the message to show in the list.
        await(() -> texts(replies).contains("Nice app"));

        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.rl_update).performClick();
        // The update check finds no newer version.
        assertEquals(app.getString(R.string.setting_update_no), ShadowToast.getTextOfLatestToast());

        SettingManager.setSharePackageName("image/*", "com.example.chat");
        SettingManager.setSharePackageName("*/*", "com.example.chat"); // an extension MimeUtils doesn't know
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.rl_clear_default_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_btn_positive).performClick();
        assertEquals("", SettingManager.getSharePackageName("image/png"));
        assertEquals("", SettingManager.getSharePackageName("*/*"));
        // The confirmation toast follows the clearing.
        assertEquals(app.getString(R.string.clear_default_share_dialog_toast), ShadowToast.getTextOfLatestToast());
    }
}
