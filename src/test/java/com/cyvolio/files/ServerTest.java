/*
 * Tests loading the scan config from the server. An asynchronous load must store version 2 with
 * folder 22, and the next scan must group that folder's files. A repeat fetch of the same version
 * must leave an edited row alone. An unreachable server must keep the bundled version 1, with its
 * four configs, and show a no-network toast.
 */
package com.cyvolio.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;


import com.cyvolio.files.activity.MainActivity;
import com.cyvolio.files.dao.AppScanConfig;
import com.cyvolio.files.dao.AppScanConfigDao;
import com.cyvolio.files.dao.utils.DaoUtils;
import com.cyvolio.files.scanner.AppScanConfigManager;
import com.cyvolio.files.scanner.FileGroupDbManager;
import com.cyvolio.files.scanner.FileGroupItem;
import com.cyvolio.files.scanner.FilelistManager;
import com.cyvolio.files.setting.SettingManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The scan config from the app's server (the stand-in in stubs/server, which serves version 2 with
 * a QQ pictures folder that the bundled version 1 lacks).
 */
public class ServerTest extends AppTest {

    /**
     * Returns the stored row for a folder id, or null; greenDAO's unique() throws if more than one
     * row matches.
     */
    AppScanConfig config(long dirId) {
        return DaoUtils.getDaoSession(app).getAppScanConfigDao().queryBuilder()
                .where(AppScanConfigDao.Properties.DirId.eq(dirId)).unique();
    }

    @Test
    public void newerServerConfigReachesTheDbOnceAndTheNextScanUsesIt() throws Exception {
        AppScanConfigManager manager = AppScanConfigManager.getInstance(app);
        manager.loadConfigAsync(app);
        // Both the version and row 22 are awaited, as either may be written first.
        await(() -> SettingManager.getAppConfigVersion() == 2 && config(22) != null);

        // This folder is known only from version 2.
        putFile("tencent/QQ_Images/q.png", ScanTest.at(10, 5), ScanTest.BYTES);
        scanStates.clear();
        FilelistManager.getInstance(app).startScan();
        await(() -> scanStates.contains(3));
        List<FileGroupItem> groups = FileGroupDbManager.getInstance(app).getGroupItems(null, null);
        assertEquals(1, groups.size());
        // The group name comes from the server row.
        assertEquals("QQ pictures", groups.get(0).groupName);

        AppScanConfig mine = config(22);
        // The row is edited in the database so the next fetch shows whether it overwrites stored
        // rows.
        mine.setDirectoryName("Mine");
        DaoUtils.getDaoSession(app).getAppScanConfigDao().update(mine);
        // The server still offers version 2, equal to the stored version, so the edit and the
        // version stay.
        manager.fetchConfigFromServer(app);
        assertEquals("Mine", config(22).getDirectoryName());
        assertEquals(2, SettingManager.getAppConfigVersion());
    }

    @Test
    public void serverDownKeepsTheBundledConfigAndTellsTheMainScreen() throws Exception {
        // The server address is set to port 9 on localhost, where nothing answers, so the fetch
        // fails.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("SERVER_URL", "http://localhost:9/");
        // The main screen is up before the fetch, as the failure is shown to the user as a toast.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppScanConfigManager manager = AppScanConfigManager.getInstance(app);
        manager.loadConfigFromAssets(app);
        manager.fetchConfigFromServer(app);
        await(() -> app.getString(R.string.no_network).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, SettingManager.getAppConfigVersion());
        // Four configs remain from the bundled version, and row 22 never arrives.
        assertEquals(4, manager.loadScanConfigs().size());
        assertNull(config(22));
    }
}
