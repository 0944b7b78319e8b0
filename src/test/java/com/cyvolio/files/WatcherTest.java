/*
 * Drives the screenshot watcher end to end under Robolectric. The test makes one package look like
 * the foreground app, starts FileObserverService on the Pictures/Screenshots folder, and fires
 * write events by hand. It then checks the stored group, the notification and its open intent, the
 * effect of turning notifications off, removal and re-adding on delete and rewrite, and the
 * restart broadcast.
 */
package com.cyvolio.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.FileObserver;

import com.cyvolio.files.activity.ViewLargeActivity;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.observer.file.MultiDirectoryFileObserver;
import com.cyvolio.files.scanner.AppScanConfigManager;
import com.cyvolio.files.scanner.FileGroupDbManager;
import com.cyvolio.files.scanner.FilelistManager;
import com.cyvolio.files.service.FileObserverService;
import com.cyvolio.files.setting.SettingManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The screenshot watcher: a new screenshot is stored under the foreground app and notified; a
 * deleted one leaves the list; the restart broadcast starts the watcher again.
 */
public class WatcherTest extends AppTest {

    /** Tells the watcher of the screenshot folder that a file was written, as the kernel would. */
    static void written(File file) throws Exception {
        // Robolectric delivers no kernel file events, so this reaches into the private observers
        // map of the singleton MultiDirectoryFileObserver.
        Field observers = MultiDirectoryFileObserver.class.getDeclaredField("observers");
        observers.setAccessible(true);
        // The map is keyed by directory path with a trailing slash, so a file in an unwatched
        // folder gives null here.
        FileObserver observer = (FileObserver) ((Map<?, ?>) observers.get(MultiDirectoryFileObserver.getInstance()))
                .get(file.getParent() + "/");
        observer.onEvent(FileObserver.CLOSE_WRITE, file.getName());
    }

    @Test
    public void screenshotIsStoredUnderTheForegroundAppNotifiedAndRemovedWhenDeleted() throws Exception {
        // Launching the app must already have queued FileObserverService; getNextStartedService
        // also takes it off the queue.
        assertEquals(FileObserverService.class.getName(), shadowOf((android.app.Application) app).getNextStartedService().getComponent().getClassName());
        AppScanConfigManager.getInstance(app).loadConfigFromAssets(app);
        long now = System.currentTimeMillis();
        // One daily usage record, last used now, makes this package the most recent foreground app
        // that the screenshot is credited to.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                        .setPackageName("com.tencent.mm").setFirstTimeStamp(now - 1000).setLastTimeStamp(now)
                        .setLastTimeUsed(now).build());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
        // The folder must exist before the service is created so that its observer is registered.
        dir.mkdirs();
        Robolectric.buildService(FileObserverService.class).create();

        File shot = new File(dir, "shot.png");
        java.nio.file.Files.write(shot.toPath(), ScanTest.BYTES);
        written(shot);
        // Storing happens off the test thread, so the test polls until the item appears.
        await(() -> FilelistManager.getInstance(app).findFileItem(shot.getPath()) != null);
        FileItem item = FilelistManager.getInstance(app).findFileItem(shot.getPath());
        // The group is chosen from the loaded scan config and the foreground package.
        assertEquals("WeChat截屏", FileGroupDbManager.getInstance(app).findGroupById(item.getGroupId()).getGroupName());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // Tapping the notification opens ViewLargeActivity with the screenshot's path.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ViewLargeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(shot.getPath(), open.getStringExtra("path"));

        SettingManager.setNotifySwitch(false);
        File second = new File(dir, "second.png");
        java.nio.file.Files.write(second.toPath(), ScanTest.BYTES);
        written(second);
        await(() -> FilelistManager.getInstance(app).findFileItem(second.getPath()) != null);
        // With the switch off, no notification is posted and the earlier one is cancelled, so the
        // count drops from 1 to 0.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size()); // none new, the earlier one taken away

        assertTrue(second.delete());
        await(() -> FilelistManager.getInstance(app).findFileItem(second.getPath()) == null);
        // Rewriting the same path after deletion must add it back, not be skipped as already seen.
        java.nio.file.Files.write(second.toPath(), ScanTest.BYTES);
        written(second);
        await(() -> FilelistManager.getInstance(app).findFileItem(second.getPath()) != null);

        app.sendBroadcast(new Intent("com.cyvolio.screenshots.service.restart"));
        // The restart broadcast starts the service asynchronously, so the test waits until it is
        // queued before taking it.
        await(() -> shadowOf((android.app.Application) app).peekNextStartedService() != null);
        assertEquals(FileObserverService.class.getName(), shadowOf((android.app.Application) app).getNextStartedService().getComponent().getClassName());
    }
}
