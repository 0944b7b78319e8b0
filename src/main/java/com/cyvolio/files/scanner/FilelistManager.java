/*
 * Scans the directories named by app scan configs, groups newly found files by parent directory
 * and half-hour window within each file category, and stores items and groups through
 * FileGroupDbManager while posting events for listeners. A full scan runs through scanConfigList:
 * loadExistingData fills three in-memory maps from the database, scanCategories lists and buckets
 * files, filterNewFiles drops stored paths, two sorts and groupByTimeAndDir build groups,
 * saveGroups merges them with stored groups, and the maps are then cleared and nulled. Group ids
 * come from makeGroupKey, shared by the scan path and saveScannedFile. Most other public methods
 * run one database call on CustomThreadPool and post an EventBus event.
 */
package com.cyvolio.files.scanner;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.michael.corelib.coreutils.CustomThreadPool;
import com.cyvolio.files.Utils.FileTagManager;
import com.cyvolio.files.dao.AppScanConfig;
import com.cyvolio.files.dao.FileGroup;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.event.AppFileEvent;
import com.cyvolio.files.event.EventUitls;
import com.cyvolio.files.event.GetAllFileGroupEvent;
import com.cyvolio.files.item.StatiticsData;
import com.cyvolio.files.log.FilesLog;
import com.cyvolio.files.ocr.OcrManager;
import com.cyvolio.files.statistics.StatisticsUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton holding the context given on first use; all database work goes through
 * FileGroupDbManager for that context.
 */
public class FilelistManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile FilelistManager instance = null;

    Context context;
    private SysMediaStoreHelper mediaStoreHelper;


    /**
     * Stored items keyed by absolute path; filled by loadExistingData and read by filterNewFiles,
     * and only non-null while scanConfigList runs.
     */
    private Map<String, FileItem> fileItemsByPath;
    /**
     * Stored items bucketed by their group id, built alongside fileItemsByPath and cleared with it
     * at the end of a scan.
     */
    private LongSparseArray<List<FileItem>> groupItemsById;
    /**
     * Stored groups keyed by the value makeGroupKey computes from each group's fields, so
     * saveGroups can find a matching stored group for a freshly built one.
     */
    private Map<Long, FileGroup> groupsById;

    /**
     * The group key is the String hashCode of the combined fields, widened to long, so it always
     * lies in int range. It also serves as the group's database id in saveGroups and
     * saveScannedFile. Because the path is lowercased, two directories whose names differ only in
     * case get the same key. A null package name counts as "", as in loadExistingData.
     */
    private long makeGroupKey(String path, long groupStartTime, long groupEndTime, int groupType, String pkgName) {
        // Example: path "/sdcard/DCIM", start 1000, end 2000, type 0 and a null package give the
        // string "st1000p/sdcard/dcimet2000ft0pn", and its hashCode is the key.
        return ("st" + groupStartTime + "p" + path.toLowerCase() + "et" + groupEndTime + "ft" + groupType + "pn" + (TextUtils.isEmpty(pkgName) ? "" : pkgName)).hashCode();
    }

    /**
     * Lists all matching files, buckets them with groupByCategory, then keeps only five
     * categories. Because SparseArray keeps its keys sorted, the result iterates in ascending
     * ordinal order, not the order of the array below.
     */
    private SparseArray<List<FileItem>> scanCategories(List<AppScanConfig> configList, FilenameFilter filter) {
        long startTime = System.currentTimeMillis();
        FilesLog.log("filelistmanager", "scan start");

        List<FileItem> fileItems = scanConfigs(configList, filter);
        long endTime = System.currentTimeMillis();
        FilesLog.log("filelistmanager", "scan cost time :" + (endTime - startTime));
        SparseArray<List<FileItem>> categoryItemsFromDisk = groupByCategory(fileItems);

        // Any category not listed here is dropped from the scan even if files of that category
        // were found.
        int[] categories = new int[]{
                FileConstant.FileCategory.Picture.ordinal(),
                FileConstant.FileCategory.Music.ordinal(),
                FileConstant.FileCategory.Video.ordinal(),
                FileConstant.FileCategory.Apk.ordinal(),
                FileConstant.FileCategory.Doc.ordinal()
        };
        SparseArray<List<FileItem>> orderedMap = new SparseArray<List<FileItem>>();

        for (int cate : categories) {
            List<FileItem> fileList = categoryItemsFromDisk.get(cate);
            // Categories with no files get no entry, so callers see only non-empty buckets.
            if (fileList != null) {
                orderedMap.put(cate, fileList);
            }
        }

        return orderedMap;
    }

    /**
     * Later calls ignore their context argument once the instance exists.
     */
    public static FilelistManager getInstance(Context context) {

        if (instance == null) {
            synchronized (FilelistManager.class) {
                if (instance == null) {
                    instance = new FilelistManager(context);
                }
            }
        }
        return instance;
    }

    private FilelistManager(Context context) {
        this.context = context;
        mediaStoreHelper = new SysMediaStoreHelper(context);
    }

    /**
     * Lists the files of one config's directory that pass the filter.
     */
    private List<FileItem> scanAppDir(AppScanConfig config, FilenameFilter filter) {
        // Stays null when the directory is missing or listFiles returns null, so callers must
        // check; an existing directory where nothing passes yields an empty list.
        List<FileItem> scannedFiles = null;

        String dirName = config.getAppDirPath();
        String pkgName = config.getPackageName();

        File dir = new File(dirName);
        if (!dir.exists()) {
            return scannedFiles;
        }

        File files[] = dir.listFiles();
        FilesLog.log("filelistmanager", "dir is: " + dirName);
        if (files != null) {
            scannedFiles = new ArrayList<>();
            FilesLog.log("filelistmanager", "files size is: " + files.length);
            for (File file : files) {
                // Subdirectories are skipped and not entered, so only files directly inside the
                // config directory are found.
                if (!file.isDirectory()) {
                    // A file is left out only when it both lies under a mapped directory and has a
                    // picture extension; either condition alone keeps it.
                    if (!AppScanConfigManager.getInstance(context).isUnderMappedDir(file.getAbsolutePath())
                            || !FileConstant.pictureExtSet.contains(FileUtils.getFileExtension(file.getAbsolutePath()))) {
                        if (filter.accept(dir, file.getName())) {
                            // The category comes from the config's package name, so every file
                            // from one config gets the same tag.
                            String cate = FileTagManager.getCategory(pkgName);
                            // Built with no OCR coordinate, no summary and OCR status 0, matching
                            // the argument order saveScannedFile uses.
                            FileItem item = FileUtils.createFileItem(-1, file, dir, null, null, 0, cate);
                            FilesLog.log("filelistmanager", "add file  is: " + item.getFileAbsolutePath());
                            scannedFiles.add(item);
                        }
                    }
                }
            }

        }

        return scannedFiles;

    }

    private void sendEvent(int progress, int status, List<FileGroupItem> fileGroupItems) {

        EventUitls.postScanFileEvent(progress, status, fileGroupItems);
    }

    /**
     * Removes a file from disk and from the database, then either drops its now-empty group or
     * recomputes that group's create time and summary from the remaining items.
     */
    private synchronized void deleteFile(String localPath) {
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        File file = new File(localPath);
        Uri uri = Uri.fromFile(file);

        FileItem del = null;
        // A missing or read-only file is left on disk, but its database record below is still
        // removed.
        if (file.exists() && file.canWrite()) {

            if (file.delete()) {
                // The media scanner broadcast lets the system media index notice the file is gone.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            } else {
                Log.e("filelistmanager", "delete file " + localPath + " error");
            }
        }

        del = FileGroupDbManager.getInstance(context).findItemByPath(localPath);
        if (del != null) {
            FileGroupDbManager.getInstance(context).deleteItem(del);
            List<FileItem> items = FileGroupDbManager.getInstance(context).findItemsByGroupId(del.getGroupId());
            if (items == null || items.size() == 0) {
                FileGroupDbManager.getInstance(context).deleteGroup(del.getGroupId());
            } else if (items.size() > 0) {
                // The group's create time is taken from whichever remaining item the database
                // returns first.
                FileItem lastestItem = items.get(0);
                FileGroup fileGroup = FileGroupDbManager.getInstance(context).findGroupById(lastestItem.getGroupId());
                fileGroup.setGroupCreateTime(lastestItem.getModifyTime());
                // Cleared first so the summary of the deleted file cannot survive if no remaining
                // item has one.
                fileGroup.setGroupSummary(null);
                fileGroup.setSummaryFilePath(null);
                // Walks from the end of the list, so the summary comes from the last item in list
                // order that has a non-empty summary. If no item has one, the group summary and its
                // file stay null.
                for (int index = items.size() - 1; index >= 0; index--) {
                    FileItem tmpItem = items.get(index);
                    if (!TextUtils.isEmpty(tmpItem.getFileSummary())) {
                        fileGroup.setGroupSummary(tmpItem.getFileSummary());
                        fileGroup.setSummaryTime(tmpItem.getModifyTime());
                        fileGroup.setSummaryFilePath(tmpItem.getFileAbsolutePath());
                        break;
                    }
                }

                FileGroupDbManager.getInstance(context).updateGroup(fileGroup);

            }
        }

    }

    /**
     * Progress 100 carries a status: 1 means changed, 3 means removed, 4 means scan finished.
     */
    private void notifyGroupsChanged(List<FileGroupItem> groupList) {
        sendEvent(100, 1, groupList);
    }

    private void notifyGroupsRemoved(List<FileGroupItem> groupList) {
        sendEvent(100, 3, groupList);
    }


    /**
     * Null input yields an empty array, and items with a null category are skipped.
     */
    private SparseArray<List<FileItem>> groupByCategory(List<FileItem> fileItems) {
        SparseArray<List<FileItem>> results = new SparseArray<List<FileItem>>();

        if (fileItems != null) {
            for (FileItem item : fileItems) {
                if (item.getFileCategoryType() != null) {
                    int cate = item.getFileCategoryType();
                    List<FileItem> itemsOfCate = results.get(cate);
                    if (itemsOfCate == null) {
                        itemsOfCate = new ArrayList<>();
                    }
                    itemsOfCate.add(item);
                    // The put is needed for a freshly created list; for an existing one it stores
                    // the same list again.
                    results.put(cate, itemsOfCate);
                }
            }
        }
        return results;
    }

    /**
     * Status 4 with no groups; the async rename, add and delete paths post this after their
     * database work so listeners reload.
     */
    final void notifyScanFinished() {
        sendEvent(100, 4, null);
    }

    /**
     * Returns null for a null or empty list, which scanConfigList checks before adding groups.
     */
    private List<FileGroupItem> buildGroups(List<FileItem> fileList) {
        if (fileList != null && !fileList.isEmpty()) {

            List<FileGroupItem> groups = groupByTimeAndDir(fileList);

            return groups;

        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void loadExistingData() {
        fileItemsByPath = new HashMap<>();
        groupItemsById = new LongSparseArray<>();
        groupsById = new HashMap<>();

        List<FileItem> allItems = FileGroupDbManager.getInstance(context).loadAllItems();
        List<FileGroup> allGroups = FileGroupDbManager.getInstance(context).loadAllGroups();

        if (allItems == null || allGroups == null) return;

        for (FileItem fileItem : allItems) {
            // When two stored items share a path, the later one in the list wins.
            fileItemsByPath.put(fileItem.getFileAbsolutePath(), fileItem);
            // Items without a group id are indexed by path only.
            if (fileItem.getGroupId() != null) {
                List<FileItem> group;
                group = groupItemsById.get(fileItem.getGroupId());
                if (group == null) {
                    group = new ArrayList<>();
                }
                group.add(fileItem);
                groupItemsById.put(fileItem.getGroupId(), group);
            }
        }

        for (FileGroup fileGroup : allGroups) {
            // Null fields map to 0 and an empty package name maps to "", as makeGroupKey does for
            // the keys of saveGroups, so that existing groups are found.
            long key = makeGroupKey(fileGroup.getGroupPath(),
                    fileGroup.getGroupStartTime() == null ? 0 : fileGroup.getGroupStartTime(),
                    fileGroup.getGroupEndTime() == null ? 0 : fileGroup.getGroupEndTime(),
                    fileGroup.getGroupFileType() == null ? 0 : fileGroup.getGroupFileType(),
                    TextUtils.isEmpty(fileGroup.getPackageName()) ? "" : fileGroup.getPackageName());
            // A stored group whose fields give the same key as another replaces it here.
            groupsById.put(key, fileGroup);
        }

    }

    /**
     * Newest first: a larger modify time sorts earlier, equal times compare as 0.
     */
    private void sortByModifyTimeDesc(List<FileItem> files) {

        if (files != null) {
            Collections.sort(files, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    FileItem fileItem1 = (FileItem) lhs;
                    FileItem fileItem2 = (FileItem) rhs;
                    long res1 = fileItem1.getModifyTime();
                    long res2 = fileItem2.getModifyTime();

                    if (res1 < res2) {
                        return 1;
                    } else if (res1 > res2) {
                        return -1;
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * Collections.sort is stable, so running this after sortByModifyTimeDesc leaves items grouped
     * by parent directory and still newest first within each one; groupByTimeAndDir depends on
     * that order. Null parent directories sort to the front.
     */
    private void sortByParentDir(List<FileItem> files) {
        if (files != null) {
            Collections.sort(files, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    FileItem fileItem1 = (FileItem) lhs;
                    FileItem fileItem2 = (FileItem) rhs;
                    String res1 = fileItem1.getParentDir();
                    String res2 = fileItem2.getParentDir();

                    if (res1 == null) {
                        return -1;
                    } else if (res2 == null) {
                        return 1;
                    }

                    return res1.compareTo(res2);
                }
            });
        }
    }

    /**
     * Keeps only files whose path is not in fileItemsByPath, so loadExistingData must have run
     * first in the same scan.
     */
    private List<FileItem> filterNewFiles(List<FileItem> files) {

        StatiticsData.StateFiles sf = new StatiticsData.StateFiles();

        List<FileItem> newFiles = new ArrayList<>();
        if (files != null) {
            for (FileItem fileItem : files) {
                if (!fileItemsByPath.containsKey(fileItem.getFileAbsolutePath())) {
                    newFiles.add(fileItem);
                    sf.files.add(StatiticsData.createStatFile(fileItem.getFileName(), "", fileItem.getFileSize()));
                }
            }
        }

        return newFiles;
    }

    /**
     * Walks a list sorted by directory and then newest first, starting a new group when the parent
     * directory changes or when FileUtils.isSameHalfHour says the item is not in the same half
     * hour as the group's first, newest item. Example: /a at 10:25, /a at 10:05, /b at 10:20 gives
     * a group for /a, the 10:05 item joins it only if isSameHalfHour accepts 10:25 and 10:05, and
     * /b always opens a new group.
     */
    private List<FileGroupItem> groupByTimeAndDir(List<FileItem> fileList) {
        List<FileGroupItem> groups = new ArrayList<>();

        if (fileList != null && fileList.size() > 0) {
            FileItem lastItem = null;
            List<FileItem> currentGroup = null;

            // Modify time of the first item of the current group; every later item is compared to
            // it, not to its direct predecessor.
            long firstTime = 0;

            for (int i = 0; i < fileList.size(); ++i) {
                FileItem fileItem = null;
                if (i == 0) {
                    fileItem = fileList.get(i);
                    currentGroup = new ArrayList<>();
                    currentGroup.add(fileItem);
                    FileGroupItem fileGroupItem = FileUtils.createFileGroupItem(context, null, null, null, fileItem.getParentDir(), currentGroup, fileItem);
                    firstTime = fileItem.getModifyTime();
                    groups.add(fileGroupItem);
                } else {
                    fileItem = fileList.get(i);
                    // Only the previous item's directory is compared, which is enough because the
                    // list is sorted by directory.
                    if (!fileItem.getParentDir().equals(lastItem.getParentDir())
                            || !FileUtils.isSameHalfHour(firstTime, fileItem.getModifyTime())) {

                        currentGroup = new ArrayList<>();

                        currentGroup.add(fileItem);
                        FileGroupItem fileGroupItem = FileUtils.createFileGroupItem(context, null, null, null, fileItem.getParentDir(), currentGroup, fileItem);
                        firstTime = fileItem.getModifyTime();
                        groups.add(fileGroupItem);
                    } else {

                        currentGroup.add(fileItem);
                    }
                }

                lastItem = fileItem;
            }

        }

        return groups;
    }

    /**
     * Merges built groups into stored ones by key and writes all items and groups in one
     * saveItemsAndGroups call. It reads groupsById, so it only works inside scanConfigList after
     * loadExistingData.
     */
    private synchronized void saveGroups(List<FileGroupItem> groupItems) {

        if (groupItems != null) {
            List<FileItem> fileItems = new ArrayList<>();
            List<FileGroup> fileGroups = new ArrayList<>();

            for (FileGroupItem groupItem : groupItems) {
                List<FileItem> files = groupItem.fileItemList;
                long key = makeGroupKey(groupItem.groupPath, groupItem.groupStartTime,
                        groupItem.groupEndTime, groupItem.groupFileType, groupItem.packageName);

                // Matching stored group: its items join it under its id and name.
                if (groupsById.containsKey(key)) {
                    FileGroup fileGroup = groupsById.get(key);
                    for (FileItem file : files) {
                        file.setGroupId(fileGroup.getId());
                        file.setGroupName(fileGroup.getGroupName());
                        fileItems.add(file);
                    }
                    // files.get(0) is the newest item because groups are built from newest-first
                    // lists; the stored group is rewritten only when that item is newer than its
                    // create time.
                    if (files.get(0).getModifyTime() > fileGroup.getGroupCreateTime()) {
                        fileGroup.setGroupCreateTime(files.get(0).getModifyTime());
                        fileGroups.add(fileGroup);
                    }
                } else {
                    FileGroup fileGroup = FileUtils.toFileGroup(groupItem);
                    // A new group's database id is the key itself, which lets later lookups by key
                    // find it.
                    fileGroup.setId(key);
                    for (FileItem file : files) {
                        file.setGroupId(fileGroup.getId());
                        file.setGroupName(fileGroup.getGroupName());
                        fileItems.add(file);
                    }
                    fileGroups.add(fileGroup);
                }
            }

            FileGroupDbManager.getInstance(context).saveItemsAndGroups(fileItems, fileGroups);
        }
    }

    /**
     * Records one file with its OCR results outside a full scan, reading the database directly
     * instead of the scan maps. With no group and no item it creates both; with a group but no
     * item it adds the item; with both it updates OCR fields; with an item but no matching group
     * nothing is written.
     */
    final synchronized void saveScannedFile(String path, String groupName, String groupSummary, String pkgName, String coordinate, String summary, int ocrStatus, String cateStr) {
        File file = new File(path);
        // Missing or unreadable files return quietly without any database change.
        if (!file.exists() || !file.canRead()) return;

        File dir = file.getParentFile();
        FileItem fileItem = FileUtils.createFileItem(-1, file, dir, coordinate, summary, ocrStatus, cateStr);
        long modifyTime = fileItem.getModifyTime();
        // Looks up the group for the file's directory, the half hour around its modify time, its
        // category and the package name.
        FileGroup fileGroup = FileGroupDbManager.getInstance(context).findGroupById(makeGroupKey(dir.getAbsolutePath(), FileUtils.getHalfHourStart(modifyTime), FileUtils.getHalfHourEnd(modifyTime), fileItem.getFileCategoryType(), pkgName));

        FileItem existingItem = FileGroupDbManager.getInstance(context).findItemByPath(path);

        if (fileGroup == null && existingItem == null) {
            FileGroupItem item = FileUtils.createFileGroupItem(context, groupName, groupSummary, pkgName, dir.getAbsolutePath(), null, fileItem);
            FileGroup newFileGroup = FileUtils.toFileGroup(item);
            // The new group's id is its key, so the next file from the same directory and half
            // hour finds this group.
            newFileGroup.setId(makeGroupKey(fileItem.getParentDir(), FileUtils.getHalfHourStart(modifyTime), FileUtils.getHalfHourEnd(modifyTime), fileItem.getFileCategoryType(), pkgName));
            FileGroupDbManager.getInstance(context).saveGroup(newFileGroup);

            fileItem.setGroupId(newFileGroup.getId());
            fileItem.setGroupName(newFileGroup.getGroupName());

            FileGroupDbManager.getInstance(context).saveItem(fileItem);
        } else if (fileGroup != null && existingItem == null) {
            fileItem.setGroupId(makeGroupKey(fileItem.getParentDir(), FileUtils.getHalfHourStart(modifyTime), FileUtils.getHalfHourEnd(modifyTime), fileItem.getFileCategoryType(), pkgName));
            fileItem.setGroupName(fileGroup.getGroupName());



            // When the group's summary time is not earlier than this file's time and OCR is done,
            // this file becomes the summary source. Example: summary time 1000, file time 900,
            // status done gives a summary time of 900. Otherwise a file not older than the group's
            // create time only moves the create time.
            if (fileGroup.getSummaryTime() >= fileItem.getModifyTime() && ocrStatus == OcrManager.statusDone) {
                fileGroup.setGroupSummary(summary);
                fileGroup.setSummaryTime(fileItem.getModifyTime());
                fileGroup.setGroupCreateTime(fileItem.getModifyTime());
                fileGroup.setSummaryFilePath(fileItem.getFileAbsolutePath());
                FileGroupDbManager.getInstance(context).saveGroup(fileGroup);
            } else if (fileItem.getModifyTime() >= fileGroup.getGroupCreateTime()) {
                fileGroup.setGroupCreateTime(fileItem.getModifyTime());
                FileGroupDbManager.getInstance(context).saveGroup(fileGroup);
            }

            // The item is saved whichever group branch ran, even when the group itself was not
            // changed.
            FileGroupDbManager.getInstance(context).saveItem(fileItem);
        } else if (fileGroup != null && existingItem != null) {
            // An already stored item takes the new OCR summary, coordinate and status as given,
            // overwriting earlier values.
            existingItem.setFileSummary(summary);
            existingItem.setOcrCoordinate(coordinate);

            existingItem.setOcrStatus(ocrStatus);


            // A group without a summary takes this item's summary only once its OCR is done.
            if (TextUtils.isEmpty(fileGroup.getGroupSummary())) {
                if (ocrStatus == OcrManager.statusDone) {
                    fileGroup.setGroupSummary(summary);
                    fileGroup.setSummaryTime(existingItem.getModifyTime());
                    fileGroup.setGroupCreateTime(existingItem.getModifyTime());
                    fileGroup.setSummaryFilePath(existingItem.getFileAbsolutePath());
                    FileGroupDbManager.getInstance(context).saveGroup(fileGroup);
                }
            } else if (fileGroup.getSummaryTime() >= existingItem.getModifyTime()) {
                if (ocrStatus == OcrManager.statusDone) {
                    fileGroup.setGroupSummary(summary);
                    fileGroup.setSummaryTime(existingItem.getModifyTime());
                    fileGroup.setGroupCreateTime(existingItem.getModifyTime());
                    fileGroup.setSummaryFilePath(existingItem.getFileAbsolutePath());
                    FileGroupDbManager.getInstance(context).saveGroup(fileGroup);
                } else if (ocrStatus == OcrManager.statusPending) {
                    fileGroup.setGroupSummary("");
                    fileGroup.setSummaryFilePath("");
                    List<FileItem> items = FileGroupDbManager.getInstance(context).findItemsByGroupId(fileGroup.getId());
                    for (int index = items.size() - 1; index >= 0; index--) {
                        FileItem tmpItem = items.get(index);
                        if (tmpItem.getOcrStatus() == OcrManager.statusDone) {
                            fileGroup.setGroupSummary(tmpItem.getFileSummary());
                            fileGroup.setSummaryTime(tmpItem.getModifyTime());
                            fileGroup.setGroupCreateTime(tmpItem.getModifyTime());
                            fileGroup.setSummaryFilePath(tmpItem.getFileAbsolutePath());
                            break;
                        }
                    }
                    // saved also when no other item has finished OCR: the summary stays cleared
                    FileGroupDbManager.getInstance(context).saveGroup(fileGroup);
                }
            }

            // The item is written after any group change in this branch.
            FileGroupDbManager.getInstance(context).saveItem(existingItem);
        }
    }

    /**
     * Synchronized with the writing methods, so a lookup does not interleave with saveScannedFile
     * or deleteFile on this instance.
     */
    public synchronized FileItem findFileItem(String path) {
        return FileGroupDbManager.getInstance(context).findItemByPath(path);
    }

    /**
     * Runs the full scan on the thread pool; scanAllConfigs is synchronized, so overlapping scans
     * run one after another.
     */
    public void startScan() {
        CustomThreadPool.asyncWork(new Runnable() {
            @Override
            public void run() {
                scanAllConfigs();
            }
        });
    }

    /**
     * Posts scan-finished after renaming so listeners reload groups with the new name.
     */
    public void updateGroupName(final long groupId, final String newName) {
        CustomThreadPool.asyncWork(new Runnable() {
            @Override
            public void run() {
                FileGroupDbManager.getInstance(context).renameGroup(groupId, newName);
                notifyScanFinished();
            }
        });
    }

    /**
     * The lock only covers submitting the task; the query and the event run later on a pool thread
     * without it.
     */
    public synchronized void loadGroupsByCategory(final FileConstant.FileCategory category) {
        CustomThreadPool.asyncWork(new Runnable() {
            @Override
            public void run() {
                List<FileGroupItem> fileGroups = FileGroupDbManager.getInstance(context).getGroupItemsLimited(null, category, -1);
                GetAllFileGroupEvent event = new GetAllFileGroupEvent();
                event.fileGroups = fileGroups;
                event.category = category;
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * The event carries the caller's path so receivers can tell which request it answers.
     */
    public synchronized void loadCategoryFiles(final FileConstant.FileCategory category, final String path) {
        CustomThreadPool.asyncWork(new Runnable() {
            @Override
            public void run() {
                List<FileGroupItem> fileGroups = FileGroupDbManager.getInstance(context).getGroupItems(null, category);
                AppFileEvent event = new AppFileEvent();
                event.fileGroups = fileGroups;
                event.path = path;
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Queries groups by path and tags the event with key rather than the path.
     */
    public synchronized void loadGroupItemsByPath(final String path, final String key) {
        CustomThreadPool.asyncWork(new Runnable() {
            @Override
            public void run() {
                List<FileGroupItem> fileGroups = FileGroupDbManager.getInstance(context).getGroupItems(path, null);
                AppFileEvent event = new AppFileEvent();
                event.fileGroups = fileGroups;
                event.path = key;
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Scan-finished is posted even when saveScannedFile returned early for a missing file.
     */
    public void addScannedFileAsync(final String filename, final String groupName, final String groupSummary, final String packageName, final String coordinate, final String summary, final int ocrStatus, final String categoryTag) {
        CustomThreadPool.asyncWork(new Runnable() {
            @Override
            public void run() {
                saveScannedFile(filename, groupName, groupSummary, packageName, coordinate, summary, ocrStatus, categoryTag);
                notifyScanFinished();
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void scanConfigList(List<AppScanConfig> configList) {
        // Listeners first get the stored picture groups with status 1 before any scanning starts.
        notifyGroupsChanged(FileGroupDbManager.getInstance(context).getGroupItemsLimited(null, FileConstant.FileCategory.Picture, -1));
        // Must run before filterNewFiles and saveGroups, which both read the maps it builds.
        loadExistingData();

        // The filter admits every extension in FileConstant.allExtensions.
        SparseArray<List<FileItem>> ftypeFiles = scanCategories(configList, new FileNameExtFilter(FileConstant.allExtensions));


        List<FileGroupItem> groups = new ArrayList<>();
        if (ftypeFiles != null) {
			/*
             * files classified by the file type
			 */
            for (int index = 0; index < ftypeFiles.size(); ++index) {
                // SparseArray iteration runs over categories in ascending ordinal order.
                List<FileItem> files = ftypeFiles.get(ftypeFiles.keyAt(index));
                if (files != null) {
                    List<FileItem> newFiles = filterNewFiles(files);

                    // The time sort must come before the directory sort; the stable second sort
                    // keeps newest first within each directory.
                    sortByModifyTimeDesc(newFiles);
                    sortByParentDir(newFiles);

                    List<FileGroupItem> tempGroups = buildGroups(newFiles);

                    if (tempGroups != null) {
                        groups.addAll(tempGroups);
                    }
                }
            }

        }
        // All groups from every category are written in one batch.
        saveGroups(groups);

        // After saving, every stored group is posted with status 3.
        List<FileGroupItem> allGroups = FileGroupDbManager.getInstance(context).getGroupItemsLimited(null, null, -1);
        notifyGroupsRemoved(allGroups);


        List<FileItem> files = new ArrayList<>();
        for (FileGroupItem fileGroupItem : groups) {
            files.addAll(files.size(), fileGroupItem.fileItemList);
        }

        // Only files new in this scan are reported, since groups were built from filterNewFiles
        // output.
        StatisticsUtil.reportScan(files);

        // The maps are cleared and nulled so stored data is not held between scans; the next scan
        // rebuilds them in loadExistingData.
        groupsById.clear();
        fileItemsByPath.clear();
        groupItemsById.clear();
        groupsById = null;
        fileItemsByPath = null;
        groupItemsById = null;
    }

    /**
     * Loads the configs and starts a full scan; an empty config list logs and returns without
     * posting any event.
     */
    public synchronized void scanAllConfigs() {
        List<AppScanConfig> scanConfigs =
                AppScanConfigManager.getInstance(context).loadScanConfigs();

        FilesLog.log("filelistmanager", "config size is: " + scanConfigs.size());
        if (scanConfigs == null || scanConfigs.size() == 0) {
            FilesLog.log("testconfig", "config is null return");
            return;
        }

        scanConfigList(scanConfigs);
    }

    /**
     * Scan-finished is posted after the delete whether or not the file or its record existed.
     */
    public void deleteFileAsync(final String deletedPath) {
        CustomThreadPool.asyncWork(new Runnable() {
            @Override
            public void run() {
                deleteFile(deletedPath);
                notifyScanFinished();
            }
        });
    }

    /**
     * Posts all stored groups tagged with the All category.
     */
    public synchronized void loadAllGroups() {
        CustomThreadPool.asyncWork(new Runnable() {
            @Override
            public void run() {
                List<FileGroupItem> fileGroups = FileGroupDbManager.getInstance(context).getGroupItemsLimited(null, null, -1);
                GetAllFileGroupEvent event = new GetAllFileGroupEvent();
                event.fileGroups = fileGroups;
                event.category = FileConstant.FileCategory.All;
                EventBus.getDefault().post(event);
            }
        });
    }


    /**
     * Scans the directories of all configs.
     */
    private List<FileItem> scanConfigs(List<AppScanConfig> configList, FilenameFilter filter) {

        // A null config list returns null, which groupByCategory turns into an empty result.
        List<FileItem> allScannedFiles = null;
        if (configList == null) {
            return allScannedFiles;
        }

        allScannedFiles = new ArrayList<>();

        for (AppScanConfig config : configList) {
            List<FileItem> scanned = scanAppDir(config, filter);
            // Configs whose directory is missing or unreadable contribute nothing.
            if (scanned != null) {
                allScannedFiles.addAll(scanned);
            }
        }


        return allScannedFiles;

    }


}
