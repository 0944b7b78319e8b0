/*
 * Drives the scan end to end on files written to the emulated storage. Each test loads a scan
 * config, either the bundled assets or a server-shaped JSON response, writes files with chosen
 * times, runs a scan and reads the stored groups back. The helpers share the scanStates list of
 * AppTest, and scan() clears it before each run, so waiting for state 3 waits for that run alone.
 * The checks cover group and app names, member order, the number of stored item rows, and how a
 * rescan or a config change affects what is kept.
 */
package com.cyvolio.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvolio.files.api.config.AppScanConfigResponse;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.scanner.AppScanConfigManager;
import com.cyvolio.files.scanner.FileGroupDbManager;
import com.cyvolio.files.scanner.FileGroupItem;
import com.cyvolio.files.scanner.FilelistManager;
import com.michael.corelib.internet.core.util.JsonUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyvolio.files.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The scan's core: the folders of the scan config -> files filtered by extension -> groups per
 * folder, category and half hour -> FILE_ITEM / FILE_GROUP rows, with ScanFileEvent 1 then 3.
 */
public class ScanTest extends AppTest {

    /**
     * Content shared by every file the tests write; the assertions look only at names, folders and
     * times, never at these bytes.
     */
    static final byte[] BYTES = {1, 2, 3};

    /**
     * Builds a time on one fixed day at the given local hour and minute, so file times fall into
     * known half-hour windows whenever the test runs.
     */
    static long at(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.DECEMBER, 1, hour, minute, 0);
        // Calendar.set leaves the current millisecond field in place, so dividing and multiplying
        // by 1000 drops it: a value ending in 567 ms ends in 000, the same on every call and a
        // whole second that file times keep unchanged.
        return calendar.getTimeInMillis() / 1000 * 1000;
    }

    /**
     * Runs one full scan and returns all stored groups; with both arguments null the tests get
     * groups of every category, as the four mixed groups below show.
     */
    List<FileGroupItem> scan() {
        // Without the clear, a state 3 from an earlier scan would end the wait at once, and the
        // exact [1, 3] check would see old states.
        scanStates.clear();
        FilelistManager.getInstance(app).startScan();
        // startScan returns before the scan ends, so the groups are read only after the final
        // state arrives.
        await(() -> scanStates.contains(3));
        return FileGroupDbManager.getInstance(app).getGroupItems(null, null);
    }

    /**
     * File names of a group's items in list order; the rescan test compares this order exactly.
     */
    static List<String> names(FileGroupItem group) {
        List<String> names = new ArrayList<>();
        for (FileItem item : group.fileItemList) names.add(item.getFileName());
        return names;
    }

    @Test
    public void scanGroupsTheConfiguredFoldersByCategoryAndHalfHour() throws Exception {
        // The group and app names asserted below come from this bundled config.
        AppScanConfigManager.getInstance(app).loadConfigFromAssets(app);
        putFile("tencent/MicroMsg/WeiXin/a.png", at(10, 5), BYTES);
        putFile("tencent/MicroMsg/WeiXin/b.jpg", at(10, 30), BYTES);
        putFile("tencent/MicroMsg/WeiXin/c.png", at(10, 31), BYTES);
        putFile("Download/report.pdf", at(10, 6), BYTES);
        putFile("Download/tool.apk", at(10, 7), BYTES);
        // The .xyz extension is not kept by the filter, so this file adds no row.
        putFile("Download/notes.xyz", at(10, 8), BYTES);
        // This folder is outside the config, so the file is never stored.
        putFile("Pictures/elsewhere.png", at(10, 9), BYTES);

        List<FileGroupItem> groups = scan();

        assertEquals(List.of(1, 3), scanStates);
        // Five rows: seven files written minus notes.xyz and elsewhere.png.
        assertEquals(5, FileGroupDbManager.getInstance(app).loadAllItems().size());
        assertEquals(4, groups.size());
        List<String> found = new ArrayList<>();
        // Each group becomes one "groupName appName [names]" string, so a single contains check
        // pins name, app and members together, and the list doubles as the failure message.
        for (FileGroupItem group : groups) found.add(group.groupName + " " + group.appName + " " + names(group));
        // a.png at 10:05 and b.jpg at 10:30 share a group although their extensions differ, while
        // c.png at 10:31 starts its own, so the boundary lies between 10:30 and 10:31.
        assertTrue(found.toString(), found.contains("WeChat pictures WeChat [a.png, b.jpg]"));
        assertTrue(found.toString(), found.contains("WeChat pictures WeChat [c.png]"));
        // report.pdf and tool.apk share a folder and are a minute apart, yet land in separate
        // groups because their categories differ.
        assertTrue(found.toString(), found.contains("Downloads Browser [report.pdf]"));
        assertTrue(found.toString(), found.contains("Downloads Browser [tool.apk]"));
    }

    @Test
    public void rescanAddsOnlyNewPathsAndKeepsTheGroupOfAFolderWithoutApp() throws Exception {
        AppScanConfigManager manager = AppScanConfigManager.getInstance(app);
        // One folder under app 9 with an empty applist, so the folder has no app entry of its own.
        manager.applyServerResponse(JsonUtils.parse("{maxOpver:1, scanConfig:{applist:[], dataList:["
                + "{appId:9, dirId:91, dirName:'/Shared', dirType:1, directName:'Shared', state:'enable'}]}}",
                AppScanConfigResponse.class));
        manager.loadScanConfigs();
        putFile("Shared/one.png", at(9, 1), BYTES);
        List<FileGroupItem> groups = scan();
        assertEquals(1, groups.size());
        // The rename marks the stored group: had the rescan replaced it, "Renamed" would be gone.
        FileGroupDbManager.getInstance(app).renameGroup(groups.get(0).groupId, "Renamed");

        // two.png is one minute after one.png, inside the same half hour.
        putFile("Shared/two.png", at(9, 2), BYTES);
        groups = scan();

        // Two rows, not three: the rescan does not store one.png again.
        assertEquals(2, FileGroupDbManager.getInstance(app).loadAllItems().size());
        assertEquals(1, groups.size());
        assertEquals("Renamed", groups.get(0).groupName);
        // The new file joins the kept group after the earlier one.
        assertEquals(List.of("one.png", "two.png"), names(groups.get(0)));
    }

    @Test
    public void configsLoadPastAFileWhereARegexLevelListsFoldersAndAnEnabledRowWithoutName() throws Exception {
        // Apps/data is a file where the first row expects a folder level matching /data/v.*; the
        // config must still load past it.
        putFile("Apps/data", at(9, 0), BYTES);
        putFile("Shared/one.png", at(9, 1), BYTES);
        AppScanConfigManager manager = AppScanConfigManager.getInstance(app);
        // The second row is enabled but has no directName.
        manager.applyServerResponse(JsonUtils.parse("{maxOpver:1, scanConfig:{applist:[], dataList:["
                + "{appId:9, dirId:91, dirName:'/Apps', subDirName:'/data/v.*', subDirFlag:'01', dirType:1, directName:'Apps', state:'enable'},"
                + "{appId:9, dirId:92, dirName:'/Shared', dirType:1, state:'enable'}]}}",
                AppScanConfigResponse.class));
        // The nameless /Shared row still scans, and the /Apps row yields no file.
        assertEquals(List.of("one.png"), names(scan().get(0)));
    }

    @Test
    public void mainScreenTabsListTheGroupsOfTheirCategory() throws Exception {
        AppScanConfigManager.getInstance(app).loadConfigFromAssets(app);
        putFile("tencent/MicroMsg/WeiXin/a.png", at(10, 5), BYTES);
        putFile("tencent/MicroMsg/WeiXin/b.png", at(10, 10), BYTES);
        putFile("tencent/MicroMsg/WeiXin/c.png", at(11, 40), BYTES);
        putFile("tencent/MicroMsg/Download/report.pdf", at(10, 6), BYTES);
        putFile("tencent/QQfile_recv/tool.apk", at(10, 7), BYTES);
        putFile("Download/song.mp3", at(10, 8), BYTES);
        putFile("Download/clip.mp4", at(10, 9), BYTES);

        // Setting up the main screen starts a scan by itself; no startScan call is made here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_main);
        int[] lists = {R.id.lv_filelist, R.id.lv_piclist, R.id.lv_doclist, R.id.lv_apklist, R.id.lv_videolist, R.id.lv_musiclist};
        // Counts pair with the lists by index: pictures give 2 groups (a.png with b.png at 10:05
        // and 10:10, c.png at 11:40), each other category gives 1, and the first tab lists all 6.
        int[] counts = {6, 2, 1, 1, 1, 1};
        for (int tab = 0; tab < lists.length; tab++) {
            // Each page is selected before its list is looked up.
            pager.setCurrentItem(tab);
            RecyclerView list = main.findViewById(lists[tab]);
            int expected = counts[tab];
            // The lists fill asynchronously; expected is copied to a local so the lambda can
            // capture it.
            await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == expected);
        }
        // Only the first two states are compared, so states after that first run don't affect the
        // check.
        assertEquals(List.of(1, 3), scanStates.subList(0, 2));
    }

    @Test
    public void groupListsDropRowsOfGoneFilesAndOfDisabledFolders() throws Exception {
        AppScanConfigManager manager = AppScanConfigManager.getInstance(app);
        manager.loadConfigFromAssets(app);
        putFile("tencent/MicroMsg/WeiXin/a.png", at(10, 5), BYTES);
        // The handle is kept so the file can be deleted after the first scan.
        java.io.File gone = putFile("tencent/MicroMsg/WeiXin/b.png", at(10, 6), BYTES);
        putFile("tencent/QQfile_recv/tool.apk", at(10, 7), BYTES);
        putFile("Download/report.pdf", at(10, 8), BYTES);
        // Three groups: a.png with b.png, tool.apk, and report.pdf.
        assertEquals(3, scan().size());

        // The file goes from disk with no rescan following.
        assertTrue(gone.delete());
        // Version 2 disables the folder that holds tool.apk.
        manager.applyServerResponse(JsonUtils.parse("{maxOpver:2, scanConfig:{dataList:["
                + "{appId:2, dirId:21, dirName:'/tencent/QQfile_recv', dirType:2, directName:'QQ files', state:'disable'}]}}",
                AppScanConfigResponse.class));
        manager.loadScanConfigs();
        // The groups are read straight from the database, with no scan in between.
        List<FileGroupItem> groups = FileGroupDbManager.getInstance(app).getGroupItems(null, null);

        List<String> found = new ArrayList<>();
        for (FileGroupItem group : groups) found.addAll(names(group));
        // Two groups remain: b.png is gone from its group and tool.apk's disabled folder is
        // dropped.
        assertEquals(2, groups.size());
        assertTrue(found.toString(), found.containsAll(List.of("a.png", "report.pdf")));
        List<String> stored = new ArrayList<>();
        for (FileItem item : FileGroupDbManager.getInstance(app).loadAllItems()) stored.add(item.getFileName());
        // The item table itself holds only the two remaining rows, so the dropped ones were
        // deleted, not just hidden.
        assertEquals(2, stored.size());
        assertTrue(stored.toString(), stored.containsAll(List.of("a.png", "report.pdf")));
    }
}
