package com.cyvolio.files.search;

import android.content.Context;
import android.text.TextUtils;

import com.michael.corelib.coreutils.CustomThreadPool;
import com.cyvolio.files.dao.AppTag;
import com.cyvolio.files.dao.AppTagDao;
import com.cyvolio.files.dao.utils.DaoUtils;
import com.cyvolio.files.scanner.FileGroupItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps per-app tags, one per package name, sorted by file count with the largest first, and
 * mirrors them to the AppTag table.
 */
public class AppTagManager {

    private static volatile AppTagManager instance;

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

    Comparator<AppTag> tagComparator = new AppTagManager$2(this);

    /**
     * Returns null when the input is null, so callers can tell "no input" from "no tags". Items
     * missing a package or app name are skipped.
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

                // Groups sharing a package are merged: two groups of 3 and 5 files give one tag
                // with 8. The name and icon come from the first group seen.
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

            // HashMap iteration order is arbitrary, so callers must sort the result.
            tags = new ArrayList<AppTag>();
            for (String key : map.keySet()) {
                tags.add(map.get(key));
            }

        }

        return tags;

    }

    /**
     * Runs once per process; later calls return at once even with a different context. The DAO is
     * set only here, so updateTags needs this to have run first.
     */
    public synchronized void loadTags(Context ctx) {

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
     * The table is wiped even when tags is null, so a null input leaves both memory and database
     * empty.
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
     * Rebuilds tags from all file groups on a pool thread and then posts the result.
     */
    public void refreshInBackground() {

        CustomThreadPool.asyncWork(new AppTagManager$1(this));
    }

}
