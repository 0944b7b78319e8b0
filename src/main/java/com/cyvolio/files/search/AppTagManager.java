/*
 * Keeps an in-memory list of per-app tags, ordered by file count and backed by an AppTag table.
 * loadTags must run first: its first call fetches the DAO and seeds the list from the table, and
 * updateTags relies on that DAO. updateTags rebuilds the tags from file groups by merging groups
 * of the same package, then replaces both the list and the table. refreshInBackground runs that
 * rebuild on a pool thread from the stored groups and posts the result on the EventBus. The list
 * is read or changed only inside synchronized methods of the single instance.
 */
package com.cyvolio.files.search;

import android.content.Context;
import android.text.TextUtils;

import com.michael.corelib.coreutils.CustomThreadPool;
import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.dao.AppTag;
import com.cyvolio.files.dao.AppTagDao;
import com.cyvolio.files.dao.utils.DaoUtils;
import com.cyvolio.files.event.TopAppTagEvent;
import com.cyvolio.files.scanner.FileGroupDbManager;
import com.cyvolio.files.scanner.FileGroupItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppTagManager {

    private static volatile AppTagManager instance;

    /**
     * Set on the first loadTags call before the table is read, so later calls return at once even
     * if that load found nothing.
     */
    private AtomicBoolean loaded = new AtomicBoolean(false);

    private List<AppTag> appTags = new ArrayList<AppTag>();

    private AppTagDao appTagDao;

    /**
     * Double-checked lazy creation on a volatile field.
     */
    public static AppTagManager getInstance() {

        if (instance == null) {
            synchronized (AppTagManager.class) {
                if (instance == null) {
                    instance = new AppTagManager();
                }
            }

        }
        return instance;
    }

    private AppTagManager() {

    }

    /**
     * Orders tags by descending file count; used for both the loaded and the rebuilt list.
     */
    Comparator<AppTag> tagComparator = new FileCountComparator(this);

    /**
     * Merges groups by package name and sums their file counts; the first group seen for a package
     * supplies the app name and icon. Example: groups (p, 3 files) and (p, 2 files) yield one tag
     * p with count 5. Groups missing a package or app name are skipped, a null fileItemList counts
     * as 0, and null input returns null. The output follows HashMap iteration order, so callers
     * sort it.
     */
    private List<AppTag> buildAppTags(List<FileGroupItem> fileGroupItems) {

        List<AppTag> tags = null;
        if (fileGroupItems != null) {
            Map<String, AppTag> map = new HashMap<String, AppTag>();
            for (FileGroupItem fileGroupItem : fileGroupItems) {
                if (TextUtils.isEmpty(fileGroupItem.packageName) || TextUtils.isEmpty(fileGroupItem.appName)) {
                    continue;
                }

                int fileCount = 0;
                if (fileGroupItem.fileItemList != null) {
                    fileCount = fileGroupItem.fileItemList.size();
                }

                AppTag tag = null;

                if (map.containsKey(fileGroupItem.packageName)) {
                    tag = map.get(fileGroupItem.packageName);
                    tag.setFileCount(tag.getFileCount() + fileCount);

                } else {
                    tag = new AppTag();
                    tag.setPackageName(fileGroupItem.packageName);
                    tag.setAppName(fileGroupItem.appName);
                    tag.setAppIcon(fileGroupItem.appIcon);
                    tag.setFileCount(fileCount);
                }
                map.put(fileGroupItem.packageName, tag);
            }

            tags = new ArrayList<AppTag>();
            for (String key : map.keySet()) {
                tags.add(map.get(key));
            }

        }

        return tags;

    }

    public synchronized void loadTags(Context ctx) {

        // getAndSet lets only the first call load, and synchronized keeps a concurrent updateTags
        // waiting until the seed is in place.
        if (!loaded.getAndSet(true)) {

            appTagDao = DaoUtils.getDaoSession(ctx).getAppTagDao();

            List<AppTag> dbTags = appTagDao.loadAll();
            if (dbTags != null && !dbTags.isEmpty()) {
                appTags.addAll(dbTags);
                Collections.sort(appTags, tagComparator);
            }

        }

    }

    /**
     * Needs appTagDao from a prior loadTags. The list and table are cleared before the null check,
     * so null input leaves both empty; otherwise the sorted list is written back in one
     * transaction.
     */
    public synchronized void updateTags(List<FileGroupItem> fileGroupItems) {

        List<AppTag> tags = buildAppTags(fileGroupItems);
        appTags.clear();
        appTagDao.deleteAll();

        if (tags != null) {
            appTags.addAll(tags);
            Collections.sort(appTags, tagComparator);
            appTagDao.insertOrReplaceInTx(appTags);
        }
    }

    /**
     * Returns a copy, so a later updateTags doesn't change what the caller holds.
     */
    public synchronized List<AppTag> getAppTags() {
        return new ArrayList<AppTag>(appTags);
    }

    /**
     * Returns immediately; the rebuild and the event post happen on a CustomThreadPool worker.
     */
    public void refreshInBackground() {

        CustomThreadPool.asyncWork(new RefreshTask(this));
    }

    static class RefreshTask implements Runnable {
        final AppTagManager manager;

        RefreshTask(AppTagManager manager) {
            super();
            this.manager = manager;
        }

        @Override
        public void run() {
            // Fetches the stored groups, passing null for both arguments, then rebuilds and
            // persists the tags before building the event.
            List<FileGroupItem> fileGroupItems = FileGroupDbManager.getInstance(ShotsApplication
                    .getInstance()).getGroupItems(null, null);
            this.manager.updateTags(fileGroupItems);
            TopAppTagEvent appTagEvent = new TopAppTagEvent();
            // The event carries a copy of the manager's list, which the next update clears and refills.
            appTagEvent.tags = this.manager.getAppTags();
            EventBus.getDefault().post(appTagEvent);
        }
    }

    static class FileCountComparator implements Comparator<AppTag> {
        final AppTagManager manager;

        FileCountComparator(AppTagManager manager) {
            super();
            this.manager = manager;
        }

        /**
         * Subtracting the counts gives descending order: counts 3 and 7 compare as 7 - 3 = 4, so
         * the 7-file tag sorts first.
         */
        public int compareByFileCount(AppTag first, AppTag second) {
            return second.getFileCount() - first.getFileCount();
        }

        @Override
        public int compare(AppTag first, AppTag second) {
            return this.compareByFileCount(first, second);
        }
    }
}
