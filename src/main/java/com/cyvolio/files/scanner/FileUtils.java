/*
 * Builds FileItem and FileGroupItem records from files on disk, and converts between FileGroup and
 * FileGroupItem. Files are sorted into categories by extension and into half-hour time buckets.
 * createFileItem and createPictureFileItem fill an item from File metadata. createFileGroupItem
 * then wraps that item, or a given list, into a group: names and app data come from
 * AppScanConfigManager or the parent folder, and the group spans the half-hour bucket of the
 * item's modification time. All time fields use Calendar.getInstance(), so results depend on the
 * device's default time zone, and each hour splits into minutes 0–30 and 31–59.
 */
package com.cyvolio.files.scanner;

import android.content.Context;
import android.text.TextUtils;

import com.cyvolio.files.dao.AppInfo;
import com.cyvolio.files.dao.AppScanConfig;
import com.cyvolio.files.dao.FileGroup;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.ocr.OcrManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Only static helpers and no fields, so calls share no state.
 */
public class FileUtils {

    // 把指定文件相关属性封装成FileItem对象
    public static FileItem createFileItem(long groupId, File file, File destFile, String ocrCoordinate, String fileSummary, int ocrStatus, String fileTag1) {
        FileItem fileItem = new FileItem();
        // The item describes file (name, path, size, time, category), while destFile supplies
        // only the parent directory.

        fileItem.setFileId(groupId);
        fileItem.setFileName(file.getName());

        // getCategory returns null for a name without a dot, which leaves both category fields at
        // their FileItem defaults.
        Categroy category = getCategory(file);
        if (category != null) {
            fileItem.setFileCategoryType(category.categoryType);
            fileItem.setSubFileCategoryType(category.subCategoryType);
        }
        // destFile itself, not its parent, is stored as the parent directory.
        fileItem.setParentDir(destFile.getAbsolutePath());
        String fileAbsPath = file.getAbsolutePath();
        fileItem.setFileAbsolutePath(fileAbsPath);
        // File.lastModified() and File.length() return 0 when the file does not exist, so a
        // missing file yields time 0 and size 0 rather than an exception.
        fileItem.setModifyTime(file.lastModified());

        fileItem.setFileSummary(fileSummary);
        fileItem.setOcrCoordinate(ocrCoordinate);
        fileItem.setOcrStatus(ocrStatus);
        fileItem.setFileSize(file.length());

        fileItem.setFileTag1(fileTag1);

        return fileItem;
    }

    // 创建FileItem,filePath为空的时候返回null
    public static FileItem createPictureFileItem(String filePath, String groupName, String fileTag1){
        FileItem fileItem = null;

        if(!TextUtils.isEmpty(filePath)){
            fileItem = new FileItem();
            File file = new File(filePath);
            // Uses -1 as the file id, where createFileItem stores the caller's group id.
            fileItem.setFileId(-1L);
            fileItem.setFileName(file.getName());
            // Picture is set without checking the extension, and the sub-type keeps the original
            // case: "IMG_1.PNG" gives "PNG", while getCategory would give "png".
            fileItem.setFileCategoryType(FileConstant.FileCategory.Picture.ordinal());
            fileItem.setSubFileCategoryType(getFileExtension(file.getName()));
            // getParentFile() is dereferenced, so filePath must contain a parent component; a bare
            // name such as "a.jpg" has no parent.
            fileItem.setParentDir(file.getParentFile().getAbsolutePath());
            fileItem.setFileAbsolutePath(file.getAbsolutePath());
            fileItem.setModifyTime(file.lastModified());
            fileItem.setFileSize(file.length());

            fileItem.setFileSummary(null);
            fileItem.setOcrCoordinate(null);
            fileItem.setOcrStatus(null);
            fileItem.setGroupName(groupName);

            fileItem.setFileTag1(fileTag1);
        }

        return fileItem;
    }

    public static FileGroupItem toFileGroupItem(Context context, FileGroup fileGroup, List<FileItem> fileItemList) {
        FileGroupItem item = new FileGroupItem();

        item.groupId = fileGroup.getId();
        item.groupName = fileGroup.getGroupName();
        item.packageName = fileGroup.getPackageName();
        item.groupPath = fileGroup.getGroupPath();
        item.groupFileType = fileGroup.getGroupFileType();
        item.groupCreateTime = fileGroup.getGroupCreateTime();
        item.groupStartTime = fileGroup.getGroupStartTime();
        item.groupEndTime = fileGroup.getGroupEndTime();

        // A null list becomes an empty one, so callers can iterate fileItemList without a null
        // check; a non-null list is stored by reference, not copied.
        if (fileItemList != null) {
            item.fileItemList = fileItemList;
        } else {
           item.fileItemList = new ArrayList<FileItem>();
        }

        item.groupTag1 = fileGroup.getGroupTag1();
        item.groupTag2 = fileGroup.getGroupTag2();
        item.groupTag3 = fileGroup.getGroupTag3();

        item.groupSummary = fileGroup.getGroupSummary();

        item.packageName = fileGroup.getPackageName();
        item.dirId = fileGroup.getDirId();
        item.appName = fileGroup.getAppName();
        item.appIcon = fileGroup.getAppIcon();
        item.appId = fileGroup.getAppId();
        item.summayTime = fileGroup.getSummaryTime();
        item.summaryFilePath = fileGroup.getSummaryFilePath();

        return item;
    }

    /**
     * The group id and summaryFilePath are not set on the returned FileGroup.
     */
    public static FileGroup toFileGroup(FileGroupItem item) {
        FileGroup group = new FileGroup();

        group.setGroupName(item.groupName);
        group.setGroupPath(item.groupPath);
        group.setGroupFileType(item.groupFileType);
        group.setGroupCreateTime(item.groupCreateTime);
        group.setGroupStartTime(item.groupStartTime);
        group.setGroupEndTime(item.groupEndTime);
        group.setGroupTag1(item.groupTag1);
        group.setGroupTag2(item.groupTag2);
        group.setGroupTag3(item.groupTag3);

        // The summary comes from the first file item rather than item.groupSummary; a null or
        // empty list leaves it unset.
        if (item.fileItemList != null && item.fileItemList.size() > 0) {
            group.setGroupSummary(item.fileItemList.get(0).getFileSummary());
        }

        group.setAppName(item.appName);
        group.setPackageName(item.packageName);
        group.setDirId(item.dirId);
        group.setAppIcon(item.appIcon);
        group.setAppId(item.appId);
        group.setSummaryTime(item.summayTime);

        return group;
    }

    public static FileGroupItem createFileGroupItem(Context context, String groupName, String appName, String packageName, String dirPath,
                                                    List<FileItem> fileItemList, FileItem destFileItem) {
        FileGroupItem fileGroupItem = new FileGroupItem();


        // With no group name, names and app data come from the scan config matching dirPath;
        // otherwise the given name and package are used as they are.
        if (TextUtils.isEmpty(groupName)) {
            AppScanConfig scanConfig = AppScanConfigManager.getInstance(context).getScanConfigByPath(dirPath);
            if(scanConfig != null){//从配置表获取到了数据
                fileGroupItem.groupName = scanConfig.getDirectoryName();
                fileGroupItem.dirId = scanConfig.getDirId();
                fileGroupItem.appId = scanConfig.getAppId();
                // The app is looked up by the config's app id; if no AppInfo is found, appName,
                // appIcon and packageName stay unset.
                AppInfo appInfo = AppScanConfigManager.getInstance(context).getAppInfo(scanConfig.getAppId());
                if(appInfo != null){
                    fileGroupItem.appName = appInfo.getAppName();
                    fileGroupItem.appIcon = appInfo.getAppIcon();
                    fileGroupItem.packageName = appInfo.getPackageName();
                }
            }else{ //扫描配置表中没取到数据
                // destFileItem must be non-null here and below, since its parent dir and modify
                // time are always read. If the folder no longer exists, groupName and appName stay
                // unset.
                File parentFile = new File(destFileItem.getParentDir());
                if(parentFile.exists()){
                    fileGroupItem.groupName = parentFile.getName();
                    fileGroupItem.appName = parentFile.getName();
                }
            }
        } else {
            fileGroupItem.groupName = groupName;
            fileGroupItem.packageName = packageName;
            // An AppInfo found for the package overrides the passed appName; the passed name is
            // only a fallback.
            AppInfo appInfo = AppScanConfigManager.getInstance(context).getAppInfoByPackage(packageName);
            if (appInfo != null) {
                fileGroupItem.appIcon = appInfo.getAppIcon();
                fileGroupItem.appName = appInfo.getAppName();
            }else{
                fileGroupItem.appName = appName;
            }
        }

        fileGroupItem.groupCreateTime = System.currentTimeMillis();
        // Start and end bound the half-hour bucket of destFileItem, even when a different,
        // non-empty list is supplied.
        fileGroupItem.groupStartTime = FileUtils.getHalfHourStart(destFileItem.getModifyTime());
        fileGroupItem.groupEndTime = FileUtils.getHalfHourEnd(destFileItem.getModifyTime());
        fileGroupItem.groupPath = destFileItem.getParentDir();

        // 将自身的fileItem放到fileItemList中
        if (fileItemList == null || fileItemList.size() == 0) {
            List<FileItem> list = new ArrayList<FileItem>();
            list.add(destFileItem);
            fileGroupItem.fileItemList = list;
        } else {
            fileGroupItem.fileItemList = fileItemList;
        }

        // After the step above the list has at least one element, so get(0) cannot fail; the group
        // type follows the first item's category.
        fileGroupItem.groupFileType = fileGroupItem.fileItemList.get(0).getFileCategoryType();

        //截屏图片如果在同一时间段，summary是第一张截图的summary
        if (fileGroupItem.fileItemList.get(0).getOcrStatus() != null
                && fileGroupItem.fileItemList.get(0).getOcrStatus() == OcrManager.statusDone) {
            fileGroupItem.groupSummary = fileGroupItem.fileItemList.get(0).getFileSummary();
            fileGroupItem.summayTime = fileGroupItem.fileItemList.get(0).getModifyTime();
            fileGroupItem.summaryFilePath = fileGroupItem.fileItemList.get(0).getFileAbsolutePath();
        }
        // This replaces the current-time value set earlier, so the stored create time is the first
        // list item's modification time.
        fileGroupItem.groupCreateTime = fileGroupItem.fileItemList.get(0).getModifyTime();

        return fileGroupItem;
    }

    /**
     * A holder for getCategory's result: the category ordinal and the lower-cased extension.
     */
    static class Categroy {
        int categoryType;
        String subCategoryType;
    }

    /**
     * get file's category according it's extension.
     *
     * @param file the file.
     * @return file's category(null if the name has no extension).
     */
    public static Categroy getCategory(File file) {
        return getCategory(file.getName());
    }

    /**
     * get file's category according it's extension.
     *
     * @param name file name.
     * @return file's category(null if the name has no extension).
     */
    public static Categroy getCategory(String name) {
        // The last dot decides, so "a.tar.gz" gives "gz"; a name with no dot yields null.
        int index = name.lastIndexOf('.');
        if (index == -1) {
            return null;
        }
        // A trailing dot, as in "file.", gives an empty extension, and the method still returns a
        // non-null result.
        String ext = name.subSequence(index + 1, name.length()).toString();
        ext = ext.toLowerCase();

        Categroy category = new Categroy();
        category.subCategoryType = ext;
        // The first matching set wins; an extension found in none of them keeps categoryType at
        // the int default 0, with subCategoryType still set.
        if (FileConstant.audioExtSet.contains(ext)) {
            category.categoryType = (FileConstant.FileCategory.Music.ordinal());
        } else if (FileConstant.videoExtSet.contains(ext)) {
            category.categoryType = (FileConstant.FileCategory.Video.ordinal());
        } else if (FileConstant.pictureExtSet.contains(ext)) {
            category.categoryType = (FileConstant.FileCategory.Picture.ordinal());
        } else if (FileConstant.docExtSet.contains(ext)) {
            category.categoryType = (FileConstant.FileCategory.Doc.ordinal());
        } else if (FileConstant.zipExtSet.contains(ext)) {
            category.categoryType = (FileConstant.FileCategory.Zip.ordinal());
        } else if (FileConstant.apkExtSet.contains(ext)) {
            category.categoryType = (FileConstant.FileCategory.Apk.ordinal());
        } else if (FileConstant.ebookExtSet.contains(ext)) {
            category.categoryType = (FileConstant.FileCategory.Ebook.ordinal());
        } else if (FileConstant.themeExtSet.contains(ext)) {
            category.categoryType = (FileConstant.FileCategory.Theme.ordinal());
        }

        return category;
    }

    // 判断是否是是一个半小时内
    public static boolean isSameHalfHour( long oneTime, long anotherTime) {
        // Each getter builds its own Calendar, so the two times are split into fields
        // independently in the default time zone.
        int oneYear = FileUtils.getYear(oneTime);
        int oneMonth = FileUtils.getMonth(oneTime);
        int oneDay = FileUtils.getDayOfMonth(oneTime);
        int oneHourOfDay = FileUtils.getHourOfDay(oneTime);
        int oneMinute = FileUtils.getMinute(oneTime);

        int anotherYear = FileUtils.getYear(anotherTime);
        int anotherMonth = FileUtils.getMonth(anotherTime);
        int anotherDay = FileUtils.getDayOfMonth(anotherTime);
        int anotherHourOfDay = FileUtils.getHourOfDay(anotherTime);
        int anotherMinute = FileUtils.getMinute(anotherTime);

        boolean isSameHalfHour = false;
        // Both times must share year, month, day and hour. Then both minutes must fall in 0–30, or
        // both in 31–59: 14:05 and 14:30 match, while 14:30 and 14:31 do not.
        if (oneYear == anotherYear
                && oneMonth == anotherMonth
                && oneDay == anotherDay
                && oneHourOfDay == anotherHourOfDay) {
            if (oneMinute >= 0 && oneMinute <= 30) {
                if (anotherMinute >= 0 && anotherMinute <= 30) {
                    return true;
                }
            } else if(oneMinute > 30 && oneMinute <= 59) {
                if (anotherMinute > 30 && anotherMinute <= 59) {
                    return true;
                }
            }
        }
        return isSameHalfHour;
    }

    // 获取年
    public static int getYear(long modifyTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(modifyTime));

        int year = calendar.get(Calendar.YEAR);
        return year;
    }

    //获取月
    public static int getMonth(long modifyTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(modifyTime));

        // Calendar.MONTH is zero-based (January is 0), which is the form Calendar.set expects in
        // the half-hour helpers.
        int month = calendar.get(Calendar.MONTH);
        return month;
    }

    //获取日
    public static int getDayOfMonth(long modifyTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(modifyTime));

        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        return dayOfMonth;
    }

    // 获取小时
    public static int getHourOfDay(long modifyTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(modifyTime));

        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        return hourOfDay;
    }

    // 获取分钟
    public static int getMinute(long modifyTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(modifyTime));

        int minute = calendar.get(Calendar.MINUTE);
        return minute;
    }

    // 获取半小时的开始时间点
    public static long getHalfHourStart(long modifyTime) {
        int year = FileUtils.getYear(modifyTime);
        int month = FileUtils.getMonth(modifyTime);
        int day = FileUtils.getDayOfMonth(modifyTime);
        int hour = FileUtils.getHourOfDay(modifyTime);
        int minute = FileUtils.getMinute(modifyTime);

        int startMinute = 0;
        // Buckets are uneven: minutes 0–30 (31 minutes) and 31–59 (29 minutes). For example,
        // 14:47:12 gives a start of 14:31:00.000.
        if (minute >= 0 && minute <= 30) {
            startMinute = 0;
        } else if(minute > 30 && minute <= 59) {
            startMinute = 31;
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar.set keeps the current time's milliseconds, so they are cleared on the next line
        // to get an exact boundary.
        calendar.set(year, month, day, hour, startMinute, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime().getTime();
    }

    // 获取半小时的结束时间点
    public static long getHalfHourEnd(long modifyTime) {
        int year = FileUtils.getYear(modifyTime);
        int month = FileUtils.getMonth(modifyTime);
        int day = FileUtils.getDayOfMonth(modifyTime);
        int hour = FileUtils.getHourOfDay(modifyTime);
        int minute = FileUtils.getMinute(modifyTime);

        int endMinute = 0;
        // 14:30:40 gives an end of 14:30:59.999, and 14:47:12 gives 14:59:59.999, so the end lies
        // in the same minute bucket as the start.
        if (minute >= 0 && minute <= 30) {
            endMinute = 30;
        } else if(minute > 30 && minute <= 59) {
            endMinute = 59;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, endMinute, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        return calendar.getTime().getTime();
    }

    // 获取文件的拓展名
    public static String getFileExtension(String fileName) {
        // Unlike getCategory, the case is kept and a name without a dot returns "" instead of
        // null.
        int index = fileName.lastIndexOf('.');
        String extension = "";
        if (index != -1) {
            extension = fileName.substring(index + 1, fileName.length());
        }
        return extension;
    }
}
