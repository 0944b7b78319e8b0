/*
 * A background service that watches three screenshot folders. For each file created there, it
 * stores the file under the name of the foreground app and posts a notification. `onCreate` arms
 * the restart alarm from `BootReceiver` and registers `fileListener` with the shared
 * `MultiDirectoryFileObserver` for each folder. `onDestroy` unregisters the same paths and then
 * starts the service again.
 */
package com.cyvolio.files.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import com.cyvolio.files.Utils.FileTagManager;
import com.cyvolio.files.Utils.UtilsRuntime;
import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.dao.AppInfo;
import com.cyvolio.files.log.FilesLog;
import com.cyvolio.files.notify.NotifyUtils;
import com.cyvolio.files.observer.file.CustomFileChangeListener;
import com.cyvolio.files.observer.file.MultiDirectoryFileObserver;
import com.cyvolio.files.scanner.AppScanConfigManager;
import com.cyvolio.files.scanner.FilelistManager;

public class FileObserverService extends Service {

    /**
     * Watched folders: Screenshots under Pictures, Screenshots under DCIM, and one folder at the
     * root of external storage, each with a trailing slash.
     */
    private String watchDirs[] = new String[]{
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Screenshots/",
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Screenshots/",
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/截屏/"
    };

    CustomFileChangeListener fileListener = new CustomFileChangeListener() {
        @Override
        public void onFileCreated(String originFilePath) {
            // The foreground package is read from `getTopPackageName` on Lollipop and later, and
            // from `getTopPackageNameLegacy` on older releases.
            String topPkgName = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                FilesLog.log("FileObserverService", " high sdk ");
                topPkgName = UtilsRuntime.getTopPackageName(getApplicationContext());
            } else {
                FilesLog.log("FileObserverService", " low sdk ");
                topPkgName = UtilsRuntime.getTopPackageNameLegacy(getApplicationContext());
            }
            // The app name comes from the scan configuration when the package is known there.
            // Otherwise it falls back to the system label, trimmed.
            AppInfo appInfoInDb = AppScanConfigManager.getInstance(getApplicationContext()).getAppInfoByPackage(topPkgName);

            String topAppname = null;
            if (appInfoInDb != null) {
                topAppname = appInfoInDb.getAppName();
            } else {
                //dont such an value in db, exec the default method
                topAppname = UtilsRuntime.getAppName(getApplicationContext(), topPkgName).trim();
            }

            FilesLog.log("FileObserverService", " topAppname is: " + topAppname);

            // The file is added asynchronously, titled with the app name plus a fixed suffix and
            // with a category taken from `FileTagManager` for the package; the notification below
            // uses the same values.
            FilelistManager.getInstance(ShotsApplication.getInstance()).addScannedFileAsync(originFilePath , topAppname+"截屏", topAppname, topPkgName, null,null , 0, FileTagManager.getCategory(topPkgName));

            // 通知
            NotifyUtils.showViewLargeNotification(getApplicationContext(), originFilePath, topAppname+"截屏", topAppname, topPkgName, FileTagManager.getCategory(topPkgName));
        }

        // Deleted files are ignored.
        @Override
        public void onFileDeleted(String filePath) {

        }
    };

    /**
     * 开始文件监听
     */
    private void startWatching() {
        for (String watchDir : watchDirs) {
            MultiDirectoryFileObserver.getInstance().startObserving(watchDir, fileListener);
        }
    }

    /**
     * 停止文件监听
     */
    private void stopWatching() {
        for (String watchDir : watchDirs) {
            MultiDirectoryFileObserver.getInstance().stopObserving(watchDir);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The restart alarm is armed first, so a later restart broadcast can bring the service
        // back.
        BootReceiver.scheduleRestart(getApplicationContext());

        startWatching();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopWatching();

        // After the observers are removed, the service is started again.
        startService(new Intent(this, FileObserverService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns the default from `Service`.
        return super.onStartCommand(intent, flags, startId);
    }
}
