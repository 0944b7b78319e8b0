/*
 * Keeps a single handle to the XLStat tracer in a static field and opens it lazily. reportEvent
 * initializes the handle if needed, appends the stored session id and traces the event.
 * initStatistics copies a config asset into the files directory, fills the init struct and stamps
 * a new session id. closeSession releases the handle, so the next report starts a new session.
 */
package com.cyvolio.files.statistics;

import android.content.Context;

import com.cyvolio.XLStat.CommonStruct;
import com.cyvolio.XLStat.XLStat;
import com.cyvolio.files.Utils.AssetFileUitl;
import com.cyvolio.files.Utils.UtilsRuntime;
import com.cyvolio.files.api.ShotsRequestBase;
import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.setting.SettingManager;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class XLStatistics {

	private static Object xlStatHandle = null;
	private static AtomicInteger instanceCounter = new AtomicInteger(0);

	public static void closeSession() {
		// Clearing the handle lets the next reportEvent initialize again and store a fresh session
		// id.
		if (null != xlStatHandle) {
			XLStat.uninit(xlStatHandle);
			xlStatHandle = null;
		}
	}

	// copies the asset to dstPath, replacing any existing file
	private static void dumpConfigAsset(Context cxt, String assetName,
			String dstPath) {
		File dstFile = new File(dstPath);
		// Deleting first means a file left from an earlier run cannot pass the check after a
		// failed copy; the RuntimeException then propagates out of initStatistics and reportEvent.
		if (dstFile.exists()) {
			dstFile.delete();
		}
		AssetFileUitl.copyAssetToFile(cxt, assetName, dstPath);
		if (!dstFile.exists()) {
			throw new RuntimeException("dump asset file : config.xml ERROR");
		}
	}

	public static void initStatistics(Context cxt, boolean forOnlineUse) {
		// The release server selects config.xml and any other server debug_config.xml. The session
		// id is stamped whatever XLStat.init returns, so a null handle makes the next report
		// initialize again with a new id.
		if (null == xlStatHandle) {
			String assetName = ShotsRequestBase.isReleaseServer() ?
					"config.xml" : "debug_config.xml";
			String xmlPath = ShotsApplication.getInstance().getFilesDir().getPath()
					+ File.separator + assetName;
			dumpConfigAsset(cxt, assetName, xmlPath);

			CommonStruct.XLStatInitStruct initStruct = new CommonStruct.XLStatInitStruct();
			initStruct.appId = "YOUR_APP_ID";
			initStruct.appKey = "cmLoZDNkdQImP2SjPIFmwFFOZOJQ";
			initStruct.appVersion = UtilsRuntime.getAppVersion(cxt);
			initStruct.productName = "";
			initStruct.productVersion = "";
			initStruct.guid = "";
			initStruct.callback = null;
			initStruct.deviceId = DeviceIdGenerator.getDeviceId(cxt);
			initStruct.userId = 0;
			initStruct.channelId = UtilsRuntime.getMetaData(cxt, "UMENG_CHANNEL");
			initStruct.peerId = "";
			initStruct.configPath = xmlPath;
			initStruct.logLevel = 0;
			initStruct.secretKey = "cmLoZDNkdQImP2SjPIFmwFFOZOJQ";
			xlStatHandle = XLStat.init(cxt, initStruct);
			// Each initialisation starts a session, named by its start time.
			SettingManager.setStatisticsSessionId(System.currentTimeMillis());
		}
	}

	public static void reportEvent(String eventId, String subEventId,
			String refData, int originSource, int systemMsgId, int elapseTime,
			int specialLevel, ArrayList<String> listCustomBean) {
		// Without a handle, the report initializes through the application instance, so callers
		// need no setup step first.
		if (null == xlStatHandle) {
			initStatistics(ShotsApplication.getInstance(), false);
		}
		if (null == listCustomBean) {
			listCustomBean = new ArrayList<String>();
		}
		// Appends to the caller's list, so a list passed in again would collect one sessionid
		// entry per call.
		appendSessionId(listCustomBean);
		XLStat.traceEvent(xlStatHandle, eventId, subEventId, refData, originSource,
				systemMsgId, elapseTime, specialLevel, listCustomBean);
	}

	public static void appendSessionId(ArrayList<String> listCustomBean) {

		// Reads the stored id, so if none has been saved yet the entry is sessionid=0.
		listCustomBean.add("sessionid=" + SettingManager.getStatisticsSessionId());
	}

}
