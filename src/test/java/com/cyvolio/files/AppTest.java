package com.cyvolio.files;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.cyvolio.files.activity.BaseActivity;
import com.cyvolio.files.dao.utils.DaoUtils;
import com.cyvolio.files.event.ScanFileEvent;
import com.cyvolio.files.scanner.AppScanConfigManager;
import com.cyvolio.files.scanner.FileGroupDbManager;
import com.cyvolio.files.scanner.FilelistManager;
import com.cyvolio.files.search.AppTagManager;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests: each test runs as a fresh process (the app's singletons, its database session
 * and the event bus are dropped), and waits for the app's worker threads through the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * The application context of the current test.
     */
    protected Context app;

    /** The states of the ScanFileEvents posted since the test began. */
    protected final List<Integer> scanStates = new CopyOnWriteArrayList<>();

    /**
     * The event bus calls this by name on registered subscribers. It may be called off the main
     * thread, hence the copy-on-write list.
     */
    public void onEvent(ScanFileEvent event) {
        scanStates.add(event.state);
    }

    /**
     * Statics outlive a single test in this runner, so each one is reset by reflection. A renamed
     * field makes getDeclaredField throw and fails every test.
     */
    @Before
    public void freshProcess() throws Exception {
        setStatic(DaoUtils.class, "daoSession", null);
        setStatic(FileGroupDbManager.class, "instance", null);
        setStatic(FilelistManager.class, "instance", null);
        setStatic(AppScanConfigManager.class, "instance", null);
        setStatic(AppTagManager.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        // The start-state flags go back to first-launch values.
        setStatic(BaseActivity.class, "isColdStart", true);
        setStatic(BaseActivity.class, "isWarmStart", false);
        setStatic(BaseActivity.class, "startedCount", 0);
        // Re-enabled so that a click in a previous test cannot swallow this test's first click.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        setStatic(com.cyvolio.files.statistics.XLStatistics.class, "xlStatHandle", null);
        setStatic(com.cyvolio.files.observer.file.MultiDirectoryFileObserver.class, "instance", null);
        AppScanConfigManager.dirNameByPath.clear();
        app = RuntimeEnvironment.getApplication();
        // Registered on the new default bus, the one the app will post to.
        EventBus.getDefault().register(this);
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper (its clock 100 ms a step) until the condition holds, failing after 20 s. */
    protected static void await(BooleanSupplier done) {
        // The deadline is in real time, while the looper clock moves 100 ms per pass, so delayed
        // main-thread work runs without waiting real time.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (done.getAsBoolean()) return;
            try {
                // Gives worker threads real time to post back to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** An app of the device with one activity that takes the action on the type (or URI scheme). */
    protected ComponentName deviceApp(String pkg, String action, String type) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The package is installed first, so the activity belongs to a known app.
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type.contains("/")) filter.addDataType(type); else filter.addDataScheme(type);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
        return component;
    }

    /** A device app that takes shares of the type, saved as the type's share target. */
    protected void savedShareApp(String pkg, String type) throws Exception {
        ComponentName component = deviceApp(pkg, Intent.ACTION_SEND, type);
        // Both package and class are saved, the same way a share dialog choice is.
        com.cyvolio.files.setting.SettingManager.setSharePackageName(type, pkg);
        com.cyvolio.files.setting.SettingManager.setShareClassName(type, component.getClassName());
    }

    /** An app's activity that answers exactly this intent, with its label in styled text. */
    protected ComponentName styledApp(String pkg, Intent intent) {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        // A styled label checks that callers accept a CharSequence that is not a String.
        info.nonLocalizedLabel = new android.text.SpannableString(pkg);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
        return new ComponentName(pkg, info.activityInfo.name);
    }

    /** The texts of all TextViews under the view, in layout order. */
    protected static String texts(android.view.View view) {
        // Each text is followed by "|", e.g. TextViews "a" and "b" give "a|b|". Other leaf views
        // give "".
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all.append(texts(group.getChildAt(i)));
        }
        return all.toString();
    }

    /** Writes a file under the external storage with the given bytes and modify time. */
    protected static File putFile(String path, long modified, byte[] content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        // Set after the write, because writing resets the modify time.
        file.setLastModified(modified);
        return file;
    }
}
