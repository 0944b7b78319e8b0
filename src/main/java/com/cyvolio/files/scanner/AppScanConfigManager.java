/*
 * Keeps an in-memory copy of app scan-directory configs and app info, loaded from greenDAO tables,
 * and refreshes those tables from a bundled asset or a server response. loadConfigAsync runs the
 * sequence on a worker thread: loadConfigFromAssets reads the database and seeds it from the asset
 * JSON when no enabled config comes back, then fetchConfigFromServer asks for configs newer than
 * the stored version. applyServerResponse writes app rows first and then directory rows, whose app
 * names and icons come from appInfoById. loadScanConfigs and loadAppInfos then rebuild the lookup
 * maps from the tables. Directory rows with a sub-directory flag are expanded into one row per
 * matching folder on external storage.
 */
package com.cyvolio.files.scanner;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.michael.corelib.coreutils.CustomThreadPool;
import com.michael.corelib.internet.core.NetWorkException;
import com.michael.corelib.internet.core.util.JsonUtils;
import com.cyvolio.files.api.ShotsRequestBase;
import com.cyvolio.files.api.base.InternetUtil;
import com.cyvolio.files.api.config.AppInfoConfig;
import com.cyvolio.files.api.config.AppPathConfig;
import com.cyvolio.files.api.config.AppScanConfigResponse;
import com.cyvolio.files.api.config.GetAppScanConfigRequest;
import com.cyvolio.files.dao.AppInfo;
import com.cyvolio.files.dao.AppInfoDao;
import com.cyvolio.files.dao.AppScanConfig;
import com.cyvolio.files.dao.AppScanConfigDao;
import com.cyvolio.files.dao.DaoSession;
import com.cyvolio.files.dao.utils.DaoUtils;
import com.cyvolio.files.event.ScanConfigEvent;
import com.cyvolio.files.log.FilesLog;
import com.cyvolio.files.setting.SettingManager;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppScanConfigManager {

	private static volatile AppScanConfigManager instance;
	/**
	 * Static, so it is shared by every caller and never cleared here; loadScanConfigs only adds to
	 * it, and isUnderMappedDir reads its keys.
	 */
	public static HashMap<String, String> dirNameByPath = new HashMap<String, String>();
	private AppScanConfigDao appScanConfigDao;
	private AppInfoDao appInfoDao;
	/**
	 * Filled by loadScanConfigs; applyServerResponse uses it to find the existing row for a dirId
	 * and update that same object in place.
	 */
	private HashMap<Long, AppScanConfig> scanConfigByDirId = new HashMap<Long, AppScanConfig>();
	private HashMap<String, AppScanConfig> scanConfigByPath = new HashMap<String, AppScanConfig>();
	private HashMap<Long, AppInfo> appInfoById = new HashMap<Long, AppInfo>();
	/**
	 * Keyed by package name; rows with a null appId go into neither app map.
	 */
	private HashMap<String, AppInfo> appInfoByPackage = new HashMap<String, AppInfo>();

	private AppScanConfigManager(Context context) {
		DaoSession session = DaoUtils.getDaoSession(context);
		appScanConfigDao = session.getAppScanConfigDao();
		appInfoDao = session.getAppInfoDao();
	}

	/**
	 * Copies one server path config onto a row, creating the row when dbConfig is null, and
	 * overlays app name, icon and package from sourceConfigs when that map has the appId.
	 */
	private AppScanConfig fillScanConfig(AppPathConfig config,
			AppScanConfig dbConfig, HashMap<Long, AppInfo> sourceConfigs) {

		if (dbConfig == null) {
			dbConfig = new AppScanConfig();
		}
		dbConfig.setAppId(config.appId);
		dbConfig.setDirId(config.dirId);

		dbConfig.setDirName(config.dirName);

		// The external storage File's path string is joined directly to dirName and subDirName,
		// with no separator added between them.
		if (TextUtils.isEmpty(config.subDirName)) {
			dbConfig.setAppDirPath(Environment.getExternalStorageDirectory()
					+ config.dirName);
		} else {
			// When both subDirName and subDirFlag are set, the row's existing path is left as it
			// was; new rows of that kind are built by buildSubDirConfigs.
			if (TextUtils.isEmpty(config.subDirFlag)) {
				dbConfig.setAppDirPath(Environment.getExternalStorageDirectory()
						+ config.dirName + config.subDirName);
			}
		}

		dbConfig.setDirType(config.dirType);

		dbConfig.setSubDirName(config.subDirName);

		dbConfig.setDirectoryName(config.directName);

		dbConfig.setState(config.state);
		AppInfo sourceAppInconfig = sourceConfigs.get(dbConfig.getAppId());
		if (sourceAppInconfig != null) {
			dbConfig.setAppId(sourceAppInconfig.getAppId());
			dbConfig.setAppName(sourceAppInconfig.getAppName());
			dbConfig.setAppIcon(sourceAppInconfig.getAppIcon());
			dbConfig.setPackageName(sourceAppInconfig.getPackageName());
		}
		return dbConfig;

	}

	/**
	 * Double-checked lazy creation on a volatile field. The first caller's context is kept for the
	 * database session.
	 */
	public static AppScanConfigManager getInstance(Context context) {
		if (instance == null) {
			synchronized (AppScanConfigManager.class) {
				if (instance == null) {
					instance = new AppScanConfigManager(context);
				}
			}
		}
		return instance;

	}

	/**
	 * Returns null when subDirFlag is empty; otherwise it builds one row for each directory path
	 * that combinePathSegments resolves, and every such row carries the same appId and dirId.
	 */
	private   List<AppScanConfig> buildSubDirConfigs(AppPathConfig config,
			HashMap<Long, AppInfo> sourceConfigs) {
		List<AppScanConfig> scanDataList = null;
		if (!TextUtils.isEmpty(config.subDirFlag)) {
			String subDirFlag = config.subDirFlag;
			// Empty pieces are dropped, so "/a/b" gives the segments "a" and "b" with nothing for
			// the leading slash.
			String[] subDirArrays = config.subDirName.split(File.separator);
			List<String> subNames = new ArrayList<String>();
			for (String subDirName : subDirArrays) {
				if (TextUtils.isEmpty(subDirName)) {
					continue;
				}
				subNames.add(subDirName);
			}
			scanDataList = new ArrayList<AppScanConfig>();
			List<String> dirPaths = combinePathSegments(subDirFlag,
					Environment.getExternalStorageDirectory() + config.dirName,
					subNames);
			for (String dirPath : dirPaths) {
				AppScanConfig dbConfig = new AppScanConfig();
				dbConfig.setAppId(config.appId);
				dbConfig.setDirId(config.dirId);
				dbConfig.setDirName(config.dirName);
				dbConfig.setAppDirPath(dirPath);
				dbConfig.setDirType(config.dirType);
				dbConfig.setSubDirName(config.subDirName);

				dbConfig.setDirectoryName(config.directName);
				dbConfig.setState(config.state);
				AppInfo sourceAppInconfig = sourceConfigs.get(dbConfig
						.getAppId());
				if (sourceAppInconfig != null) {
					dbConfig.setAppId(sourceAppInconfig.getAppId());
					dbConfig.setAppName(sourceAppInconfig.getAppName());
					dbConfig.setAppIcon(sourceAppInconfig.getAppIcon());
					dbConfig.setPackageName(sourceAppInconfig.getPackageName());
				}
				scanDataList.add(dbConfig);

			}

		}
		return scanDataList;

	}

	/**
	 * 通过正则的方式匹配相应的文件夹
	 */
	private List<String> listMatchingSubDirs(final String dirPath,
			final String regx) {

		// The regex is matched with find() against each child's absolute path, so it may match
		// anywhere in the path; only directories are kept, and a missing dirPath gives an empty
		// list.
		List<String> subDirList = new ArrayList<String>();
		File dir = new File(dirPath);
		final Pattern p = Pattern.compile(regx);
		if (dir.exists()) {
			// listFiles gives null for a path that exists but can't be listed: no subdirectories
			File[] files = dir.listFiles();
			for (File file : files == null ? new File[0] : files) {
				if (file.isDirectory()) {
					Matcher m = p.matcher(file.getAbsolutePath());

					if (m.find()) {
						subDirList.add(file.getAbsolutePath());

					}
				}
			}
		}
		return subDirList;

	}

	/**
	 * 通过路段信息，拼装处相应的文件路径，通过直接定位路径的方式
	 */
	private List<String> combinePathSegments(final String subDirFlag,
			final String rootDir, final List<String> subDirNames) {
		// Walks the segments in order and widens or narrows a list of candidate paths; subDirFlag
		// needs one character per segment. Example: flag "01", root "/s/app", segments "a" and
		// "b.*": step 0 gives "/s/app/a", step 1 keeps the folders under it that match
		// "/s/app/a/b.*", such as "/s/app/a/b1".
		List<String> dirPaths = null;
		if (subDirNames != null) {
			dirPaths = new ArrayList<String>();
			dirPaths.add(rootDir);
			List<String> tempDirPaths = new ArrayList<String>();
			for (int i = 0; i < subDirNames.size(); i++) {
				// A '1' treats the segment as a pattern and replaces each candidate with its
				// matching subfolders; when nothing matches, the list becomes empty and later
				// segments can add nothing.
				if (subDirFlag.charAt(i) == '1') {
					for (String dirPath : dirPaths) {
						List<String> fixedSubDirs = listMatchingSubDirs(
								dirPath,
								dirPath + File.separator + subDirNames.get(i));
						tempDirPaths.addAll(fixedSubDirs);
					}
					dirPaths.clear();
					dirPaths.addAll(tempDirPaths);
					tempDirPaths.clear();

				} else {
					// Any other flag character appends the segment literally to every candidate,
					// without checking that the folder exists.
					tempDirPaths.clear();
					// intput : dirPaths tem subdirNames file-Paths
					for (int j = 0; j < dirPaths.size(); j++) {
						tempDirPaths.add(dirPaths.get(j) + File.separator
								+ subDirNames.get(i));
					}
					dirPaths.clear();
					dirPaths.addAll(tempDirPaths);
					tempDirPaths.clear();

				}
			}

		}
		return dirPaths;
	}

	public synchronized AppInfo getAppInfo(long appId) {
		return appInfoById.get(appId);
	}

	/**
	 * 加载所有的配置，存入到内存中
	 */
	public synchronized List<AppScanConfig> loadScanConfigs() {
		// Returns only rows whose state is "enable", but both maps hold every row; they are
		// cleared only when loadAll returns a list.
		List<AppScanConfig> scanDatabList = appScanConfigDao.loadAll();
		List<AppScanConfig> effectScanConfigList = new ArrayList<AppScanConfig>();
		if (scanDatabList != null) {
			scanConfigByPath.clear();
			scanConfigByDirId.clear();
			for (AppScanConfig config : scanDatabList) {
				scanConfigByPath.put(config.getAppDirPath(), config);
				scanConfigByDirId.put(config.getDirId(), config);
				// Rows whose directory name equals the special video label also have their path
				// recorded in the static dirNameByPath map.
				if (!TextUtils.isEmpty(config.getState())&&"enable".equals(config.getState())) {
					effectScanConfigList.add(config);
					// an enabled row may have no directory name
					if ("微信视频".equals(config.getDirectoryName())) {//特殊处理，微信视频
						String weixinPath=config.getAppDirPath();
						dirNameByPath.put(weixinPath,"微信视频");
					}
				}

			}
		}
		return effectScanConfigList;
	}

	public   synchronized void applyServerResponse(AppScanConfigResponse response) {
		if (response != null) {
			// A maxOpver of -1 leaves the stored version as it was.
			if (response.maxOpver != -1) {
				SettingManager.setAppConfigVersion(response.maxOpver);
			}
			// App rows are stored and cached before the directory loop, so fillScanConfig can
			// attach names and icons from the entries just received.
			List<AppInfo> appInfoList = new ArrayList<AppInfo>();
			if (response.scanConfig != null && response.scanConfig.applist!= null) {
				for (AppInfoConfig appInConfig : response.scanConfig.applist) {
					AppInfo appInInfoDb = fillAppInfo(appInConfig,
							appInfoById.get(appInConfig.appId));
					appInfoList.add(appInInfoDb);
					appInfoById.put(appInConfig.appId, appInInfoDb);
				}
				appInfoDao.insertOrReplaceInTx(appInfoList);
			}
			List<AppScanConfig> scanDataList = new ArrayList<AppScanConfig>();
			if (response.scanConfig != null && response.scanConfig.dataList != null) {
				for (AppPathConfig config : response.scanConfig .dataList) {
					AppScanConfig dbConfig = scanConfigByDirId
							.get(config.dirId);
					// A dirId already loaded updates that row in place and is not expanded into
					// sub-directory rows again.
					if (dbConfig != null) {

						scanDataList.add(fillScanConfig(config, dbConfig,
								appInfoById));
						continue;
					}

					if (TextUtils.isEmpty(config.subDirFlag)) {
						scanDataList.add(fillScanConfig(config, null,
								appInfoById));
						continue;
					}

					// subDirFlag is non-empty here, so the list returned is not null.
					List<AppScanConfig> subList = buildSubDirConfigs(config,
							appInfoById);
					scanDataList.addAll(scanDataList.size(), subList);

				}

				// A single transaction, written only when the response carries a dataList; the
				// in-memory maps are not rebuilt here.
				appScanConfigDao.insertOrReplaceInTx(scanDataList);
			}
		}
	}

	private AppInfo fillAppInfo(AppInfoConfig config, AppInfo appInfo) {
		if (appInfo == null) {
			appInfo = new AppInfo();
		}
		appInfo.setAppId(config.appId);
		appInfo.setAppName(config.appName);
		appInfo.setPackageName(config.packageName);
		appInfo.setAppIcon(config.appIcon);
		return appInfo;
	}

	public synchronized boolean isUnderMappedDir(String dirPath) {

		// Returns true for an exact match as well: "/x/y" is under the key "/x/y".
		Set<String> pathKeys = dirNameByPath.keySet();
		for (String path : pathKeys) {
			// The key must end at a separator of the path, so "/a/bc" is not under a key "/a/b".
			if ((dirPath + File.separator).startsWith(path + File.separator)) {
				return true;
			}
		}

		return false;
	}

	public AppScanConfig getScanConfigByPath(String path) {

		return scanConfigByPath.get(path);

	}

	/**
	 * 加载所有应用图标信息
	 */
	public synchronized void loadAppInfos() {
		// The maps are cleared only when loadAll returns a list, so a null result leaves the
		// earlier cache as it was.
		List<AppInfo> appInfos = appInfoDao.loadAll();
		if (appInfos != null) {
			this.appInfoById.clear();
			appInfoByPackage.clear();
			for (AppInfo appInfo : appInfos) {
				if (appInfo.getAppId() != null) {
					this.appInfoById.put(appInfo.getAppId(), appInfo);
					appInfoByPackage.put(appInfo.getPackageName(), appInfo);
				}

			}
		}

	}

	public void loadConfigAsync(final Context context) {
		// Assets or database first, then the server, so the server step compares against a version
		// the asset load may have just stored.
		CustomThreadPool.asyncWork(new Runnable() {

			@Override
			public void run() {
				loadConfigFromAssets(context);

				FilesLog.log("testconfig", "begin to get config from server");
				fetchConfigFromServer(context);

			}
		});

	}

	public synchronized AppInfo getAppInfoByPackage(String packageNme) {
		return appInfoByPackage.get(packageNme);

	}

	public void fetchConfigFromServer(Context context) {
		GetAppScanConfigRequest request = new GetAppScanConfigRequest();
		// The stored version is sent as opVer; applyServerResponse raises it when a response
		// carries a maxOpver.
		request.opVer = SettingManager.getAppConfigVersion();
		try {
			AppScanConfigResponse response = InternetUtil.sendRequest(context,
					request);
			if (response != null) {
				// Rows are written only for a strictly newer version with a scanConfig, but the
				// caches are reloaded for any non-null response.
				if (response.maxOpver > SettingManager
						.getAppConfigVersion()&&response.scanConfig!=null) {

					applyServerResponse(response);

				}
				this.loadScanConfigs();
				this.loadAppInfos();
			}

			FilesLog.log("testconfig", " get config from server sucess");

		} catch (NetWorkException e) {
			e.printStackTrace();
		}

	}

	public List<AppScanConfig> loadConfigFromAssets(Context context) {
		FilesLog.log("testconfig", "begin to get config from asset");
		List<AppScanConfig> appScanConfigs = loadScanConfigs();
		this.loadAppInfos();
		// Also taken when the database holds only rows that are not enabled, since loadScanConfigs
		// returns enabled rows only.
		if (appScanConfigs == null ||appScanConfigs.size() <= 0) {

			InputStreamReader isr;
			String assetsName;
			// The release-server flag picks which bundled asset is read.
			if (ShotsRequestBase.isReleaseServer()) {
				assetsName = "ScanConfig_online";
			} else {
				assetsName = "ScanConfig_debug";
			}
			try {
				isr = new InputStreamReader(context.getResources().getAssets()
						.open(assetsName));

				BufferedReader br = new BufferedReader(isr);
				String line;
				String jsonString = "";
				// Lines are joined with no newline between them, which is enough for JSON that
				// doesn't need line breaks inside its strings.
				while ((line = br.readLine()) != null) {
					jsonString += line;
				}
				br.close();
				AppScanConfigResponse config = JsonUtils.parse(jsonString,
						AppScanConfigResponse.class);
				// applyServerResponse stores the asset's maxOpver, so the following server request
				// asks only for newer configs.
				applyServerResponse(config);
				appScanConfigs=loadScanConfigs();
				this.loadAppInfos();
				FilesLog.log("testconfig", "begin to send event after from asset");
				ScanConfigEvent event = new ScanConfigEvent();
				// Posted only after the asset seed has been applied and the caches reloaded; the
				// database path and the server path post no event.
				EventBus.getDefault().post(event);

			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {
			FilesLog.log("testconfig", "load from db sucess return;");
		}
		// On an IOException this is the empty list from the first database read.
		return appScanConfigs;

	}

}
