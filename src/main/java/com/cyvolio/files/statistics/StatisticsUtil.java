/*
 * Turns app actions into analytics events. Each method wraps its arguments in StatiticsData
 * objects and serializes each one to JSON. It adds the strings to a fresh list in a fixed order,
 * logs them under the "adb" tag and hands the list to XLStatistics.reportEvent with an event name.
 * The sub-event, reference and numeric arguments are always empty or zero. Methods with no payload
 * pass null, which reportEvent replaces with a new list before it appends the session id, so every
 * event carries at least that entry.
 */
package com.cyvolio.files.statistics;

import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.item.StatiticsData;
import com.cyvolio.files.item.StatiticsData.AppName;
import com.cyvolio.files.item.StatiticsData.From;
import com.cyvolio.files.item.StatiticsData.NewCategory;
import com.cyvolio.files.item.StatiticsData.NewOcrContent;
import com.cyvolio.files.item.StatiticsData.OcrContent;
import com.cyvolio.files.item.StatiticsData.OcrFailCode;
import com.cyvolio.files.item.StatiticsData.OcrResultContent;
import com.cyvolio.files.item.StatiticsData.OldCategory;
import com.cyvolio.files.item.StatiticsData.OldOcrContent;
import com.cyvolio.files.item.StatiticsData.SigleStatFile;
import com.cyvolio.files.item.StatiticsData.StateFiles;
import com.cyvolio.files.item.StatiticsData.SwitchOperation;
import com.cyvolio.files.log.FilesLog;

import java.util.ArrayList;
import java.util.List;

public class StatisticsUtil {

    public static void reportHomepage() {
        // No payload, so the event reaches the tracer with only the sessionid entry.
        XLStatistics.reportEvent("homepage", "", "", 0, 0, 0, 0, null);
    }

    public static void reportStart(String startFrom) {
        // startFrom is wrapped in a From object and gives one JSON entry; the JSON is built twice,
        // once for the list and once for the log.
        ArrayList<String> listBeans = new ArrayList<String>();
        From from = StatiticsData.createFrom(startFrom);
        listBeans.add(StatiticsData.toJson(from));
        FilesLog.log("adb",StatiticsData.toJson(from));
        XLStatistics.reportEvent("start", "", "", 0, 0, 0, 0, listBeans);
    }

    public static void reportPushReceive(String messageid, long pushTime) {
        // The push message id fills the file-hash argument of the single-file record, with an
        // empty cluster id and pushTime as its time.
        ArrayList<String> listBeans = new ArrayList<String>();
        SigleStatFile stateFiles = StatiticsData.createSingleStatFile(
                messageid, "", pushTime);
        listBeans.add(StatiticsData.toJson(stateFiles));
        FilesLog.log("adb",StatiticsData.toJson(stateFiles));
        XLStatistics.reportEvent("apl2_push_receive", "", "", 0, 0, 0, 0, listBeans);
    }

    public static void reportModifyGroupName(String oldGroupName, String newGroupName) {
        // The old-name entry is added before the new-name entry, so both names arrive in one event
        // in that order.
        ArrayList<String> listBeans = new ArrayList<String>();
        OldCategory oldCategory = StatiticsData.createOldCategory(oldGroupName);
        NewCategory newCategory = StatiticsData.createNewCategory(newGroupName);
        listBeans.add(StatiticsData.toJson(oldCategory));
        listBeans.add(StatiticsData.toJson(newCategory));
        FilesLog.log("adb",StatiticsData.toJson(oldCategory));
        FilesLog.log("adb",StatiticsData.toJson(newCategory));
        XLStatistics.reportEvent("modify_group_name", "", "", 0, 0, 0, 0, listBeans);
    }

    public static void reportDoOcr(String oldFileMd5, String clusterId,
                                   long doOcrTime) {

        // One single-file entry: the file hash, its cluster id and the time OCR was started.
        ArrayList<String> listBeans = new ArrayList<String>();
        SigleStatFile stateFiles = StatiticsData.createSingleStatFile(
                oldFileMd5, clusterId, doOcrTime);
        listBeans.add(StatiticsData.toJson(stateFiles));
        FilesLog.log("adb",StatiticsData.toJson(stateFiles));
        XLStatistics.reportEvent("do_ocr", "", "", 0, 0, 0, 0, listBeans);
    }

    public static void reportDeleteFile(String oldFileMd5, String clusterId,
                                        long deleteTime, String relativePageId) {
        // Two entries: the file record first, then a From entry built from relativePageId.
        ArrayList<String> listBeans = new ArrayList<String>();
        SigleStatFile stateFiles = StatiticsData.createSingleStatFile(
                oldFileMd5, clusterId, deleteTime);
        From from = StatiticsData.createFrom(relativePageId);
        listBeans.add(StatiticsData.toJson(stateFiles));
        listBeans.add(StatiticsData.toJson(from));
        FilesLog.log("adb",StatiticsData.toJson(stateFiles));
        FilesLog.log("adb",StatiticsData.toJson(from));
        XLStatistics.reportEvent("apl2_delete_file", "", "", 0, 0, 0, 0, listBeans);

    }

    public static void reportSaveOcrResult(String oldFileMd5, String clusterId,
                                           long saveTime, String relativePageId, String ocrResult) {
        // Three entries in order: the file record, the From page, and the saved OCR text wrapped
        // as OcrContent.
        ArrayList<String> listBeans = new ArrayList<String>();
        SigleStatFile stateFiles = StatiticsData.createSingleStatFile(
                oldFileMd5, clusterId, saveTime);
        From from = StatiticsData.createFrom(relativePageId);
        OcrContent content = StatiticsData.createOcrContent(ocrResult);
        listBeans.add(StatiticsData.toJson(stateFiles));
        listBeans.add(StatiticsData.toJson(from));
        listBeans.add(StatiticsData.toJson(content));
        FilesLog.log("adb",StatiticsData.toJson(stateFiles));
        FilesLog.log("adb",StatiticsData.toJson(from));
        FilesLog.log("adb",StatiticsData.toJson(content));
        XLStatistics.reportEvent("save_ocr_result", "", "", 0, 0, 0, 0, listBeans);
    }

    public static void reportSaveModifiedOcrResult(String oldFileMd5, String clusterId,
                                                   long saveTime, String relativePageId, String oldContent, String newContent) {

        // Four entries: file record, From page, the text before editing and then the text after,
        // so both versions travel in one event.
        ArrayList<String> listBeans = new ArrayList<String>();
        SigleStatFile stateFiles = StatiticsData.createSingleStatFile(
                oldFileMd5, clusterId, saveTime);
        From from = StatiticsData.createFrom(relativePageId);
        OldOcrContent oldOcrContent = StatiticsData.createOldOcrContent(oldContent);
        NewOcrContent newOcrContent = StatiticsData.createNewOcrContent(newContent);
        listBeans.add(StatiticsData.toJson(stateFiles));
        listBeans.add(StatiticsData.toJson(from));
        listBeans.add(StatiticsData.toJson(oldOcrContent));
        listBeans.add(StatiticsData.toJson(newOcrContent));
        FilesLog.log("adb",StatiticsData.toJson(stateFiles));
        FilesLog.log("adb",StatiticsData.toJson(from));
        FilesLog.log("adb",StatiticsData.toJson(oldOcrContent));
        FilesLog.log("adb",StatiticsData.toJson(newOcrContent));
        XLStatistics.reportEvent("save_modified_ocr_result", "", "", 0, 0, 0, 0, listBeans);
    }

    public static void reportScan(
            List<FileItem> stateNewFilesBeans) {

        // createStateNewFiles runs twice on the same list, once for the payload and once for the
        // log line, so its cost grows twice with the list size. Each run yields one entry for the
        // whole list.
        ArrayList<String> listBeans = new ArrayList<String>();
        listBeans.add(StatiticsData.toJson(StatiticsData
                .createStateNewFiles(stateNewFilesBeans)));
        FilesLog.log("adb",StatiticsData.toJson(StatiticsData.createStateNewFiles(stateNewFilesBeans)));
        XLStatistics.reportEvent("scan", "", "", 0, 0, 0, 0, listBeans);

    }

    public static void reportShareFile(List<String> filemd5s, String clusterId,
                                       String relativePageId) {
        // Unlike the single-file events, StateFiles takes every shared file hash under one cluster
        // id, and the From page follows it.
        ArrayList<String> listBeans = new ArrayList<String>();
        StateFiles stateFiles = StatiticsData.createStateFiles(
                filemd5s, clusterId);
        From from = StatiticsData.createFrom(relativePageId);
        listBeans.add(StatiticsData.toJson(stateFiles));
        listBeans.add(StatiticsData.toJson(from));
        FilesLog.log("adb",StatiticsData.toJson(stateFiles));
        FilesLog.log("adb",StatiticsData.toJson(from));
        XLStatistics.reportEvent("share_file", "", "", 0, 0, 0, 0, listBeans);

    }

    public static void reportSettingPage() {
        // Page-view event with no payload besides the session id.
        XLStatistics.reportEvent("setting_page", "", "", 0, 0, 0, 0, null);
    }

    public static void reportTagPage(String tagName) {

        // tagName is sent wrapped as an AppName entry.
        ArrayList<String> listBeans = new ArrayList<String>();
        AppName appName = StatiticsData.createAppName(tagName);
        listBeans.add(StatiticsData.toJson(appName));
        FilesLog.log("adb",StatiticsData.toJson(appName));
        XLStatistics.reportEvent("tagpage", "", "", 0, 0, 0, 0, listBeans);
    }

    public static void reportDoSearch(String searchKey, String searchResultNum) {

        // searchResultNum travels as a string. The search content object is built twice, for the
        // payload and for the log.
        ArrayList<String> listBeans = new ArrayList<String>();
        listBeans.add(StatiticsData.toJson(StatiticsData.createSearchContent(searchKey,
                searchResultNum)));
        FilesLog.log("adb", StatiticsData.toJson(StatiticsData.createSearchContent(searchKey, searchResultNum)));
        XLStatistics.reportEvent("do_search", "", "", 0, 0, 0, 0, listBeans);
    }

    public static void reportOcrChangeArea(String oldFileMd5, String clusterId,
                                           long ocrTime) {
        // One single-file entry with ocrTime; unlike reportOcrShow, no page entry is attached.
        ArrayList<String> listBeans = new ArrayList<String>();

        SigleStatFile stateFiles = StatiticsData.createSingleStatFile(
                oldFileMd5, clusterId, ocrTime);
        listBeans.add(StatiticsData.toJson(stateFiles));
        FilesLog.log("adb",StatiticsData.toJson(stateFiles));
        XLStatistics.reportEvent("ocr_change_area", "", "", 0, 0, 0, 0, listBeans);
    }

    public static void reportOcrShow(String oldFileMd5, String clusterId,
                                     long ocrShowTime, String relativePageId) {

        // Two entries, the file record and then the From page the OCR view was opened from.
        ArrayList<String> listBeans = new ArrayList<String>();

        SigleStatFile stateFiles = StatiticsData.createSingleStatFile(
                oldFileMd5, clusterId, ocrShowTime);
        From from = StatiticsData.createFrom(relativePageId);
        listBeans.add(StatiticsData.toJson(stateFiles));
        listBeans.add(StatiticsData.toJson(from));
        FilesLog.log("adb",StatiticsData.toJson(stateFiles));
        FilesLog.log("adb",StatiticsData.toJson(from));
        XLStatistics.reportEvent("ocr_show", "", "", 0, 0, 0, 0, listBeans);

    }

    public static void reportScanForDelete(List<FileItem> stateNewFilesBeans) {

        // Same payload as reportScan, but the scan_for_delete event name keeps the two scans
        // apart.
        ArrayList<String> listBeans = new ArrayList<String>();
        listBeans.add(StatiticsData.toJson(StatiticsData
                .createStateNewFiles(stateNewFilesBeans)));
        FilesLog.log("adb",StatiticsData.toJson(StatiticsData.createStateNewFiles(stateNewFilesBeans)));
        XLStatistics.reportEvent("scan_for_delete", "", "", 0, 0, 0, 0, listBeans);

    }

    public static void reportCancelOcr() {

        // Carries no file or time, only the session id added by reportEvent.
        XLStatistics.reportEvent("cancel_ocr", "", "", 0, 0, 0, 0, null);
    }

    public static void reportScreenshotSwitch(String switchState) {

        // switchState is passed through unchanged inside a SwitchOperation entry.
        ArrayList<String> listBeans = new ArrayList<String>();
        SwitchOperation operation = StatiticsData
                .createSwitchOperation(switchState);
        listBeans.add(StatiticsData.toJson(operation));
        FilesLog.log("adb",StatiticsData.toJson(operation));
        XLStatistics.reportEvent("screenshot_switch", "", "", 0, 0, 0, 0, listBeans);
    }

    public static void reportOcrResultPaste(String oldFileMd5, String clusterId,
                                            long pasteTime) {

        // One single-file entry holding the paste time; no page entry.
        ArrayList<String> listBeans = new ArrayList<String>();

        SigleStatFile stateFiles = StatiticsData.createSingleStatFile(
                oldFileMd5, clusterId, pasteTime);
        listBeans.add(StatiticsData.toJson(stateFiles));
        FilesLog.log("adb",StatiticsData.toJson(stateFiles));
        XLStatistics.reportEvent("ocr_result_paste", "", "", 0, 0, 0, 0, listBeans);

    }

    public static void reportClickFile(String oldFileMd5, String clusterId,
                                       long clickFileTime, String relativePageId) {
        // The file record comes first, then the From page the click happened on.
        ArrayList<String> listBeans = new ArrayList<String>();

        SigleStatFile stateFiles = StatiticsData.createSingleStatFile(
                oldFileMd5, clusterId, clickFileTime);
        From from = StatiticsData.createFrom(relativePageId);
        listBeans.add(StatiticsData.toJson(stateFiles));
        listBeans.add(StatiticsData.toJson(from));
        FilesLog.log("adb",StatiticsData.toJson(stateFiles));
        FilesLog.log("adb",StatiticsData.toJson(from));
        XLStatistics.reportEvent("click_file", "", "", 0, 0, 0, 0, listBeans);
    }

    public static void reportSearchPage() {
        // Page-view event with only the session id entry.
        XLStatistics.reportEvent("search_page", "", "", 0, 0, 0, 0, null);
    }

    public static void reportOcrFail(String oldFileMd5, String clusterId,
                                     long failFileTime, String failCode) {

        // failCode is sent as text in an OcrFailCode entry after the file record; no page entry is
        // attached.
        ArrayList<String> listBeans = new ArrayList<String>();

        SigleStatFile stateFiles = StatiticsData.createSingleStatFile(
                oldFileMd5, clusterId, failFileTime);
        OcrFailCode content = StatiticsData.createOcrFailCode(failCode);
        listBeans.add(StatiticsData.toJson(stateFiles));
        listBeans.add(StatiticsData.toJson(content));
        FilesLog.log("adb",StatiticsData.toJson(stateFiles));
        FilesLog.log("adb",StatiticsData.toJson(content));
        XLStatistics.reportEvent("ocr_fail", "", "", 0, 0, 0, 0, listBeans);
    }

    public static void reportSearchMoreAppListPage() {
        // Page-view event with only the session id entry.
        XLStatistics.reportEvent("search_more_app_list_page", "", "", 0, 0, 0, 0, null);
    }

    public static void reportOcrSuccess(String oldFileMd5, String clusterId,
                                        long successTime, String ocrResult) {

        // Uses OcrResultContent rather than the OcrContent of reportSaveOcrResult, so recognized
        // and saved results are serialized as different types.
        ArrayList<String> listBeans = new ArrayList<String>();

        SigleStatFile stateFiles = StatiticsData.createSingleStatFile(
                oldFileMd5, clusterId, successTime);
        OcrResultContent content = StatiticsData.createOcrResultContent(ocrResult);
        listBeans.add(StatiticsData.toJson(stateFiles));
        listBeans.add(StatiticsData.toJson(content));
        FilesLog.log("adb",StatiticsData.toJson(stateFiles));
        FilesLog.log("adb",StatiticsData.toJson(content));
        XLStatistics.reportEvent("ocr_success", "", "", 0, 0, 0, 0, listBeans);
    }

    public static void reportSearchResultPage() {
        // Page-view event with only the session id entry.
        XLStatistics.reportEvent("search_result_page", "", "", 0, 0, 0, 0, null);
    }

    public static void reportShowOcrResult(String oldFileMd5, String clusterId,
                                           long showOcrResultTime, String relativePageId) {

        // Two entries in order, the file record and then the From page.
        ArrayList<String> listBeans = new ArrayList<String>();

        SigleStatFile stateFiles = StatiticsData.createSingleStatFile(
                oldFileMd5, clusterId, showOcrResultTime);
        From from = StatiticsData.createFrom(relativePageId);
        listBeans.add(StatiticsData.toJson(stateFiles));
        listBeans.add(StatiticsData.toJson(from));
        FilesLog.log("adb",StatiticsData.toJson(stateFiles));
        FilesLog.log("adb",StatiticsData.toJson(from));
        XLStatistics.reportEvent("show_ocr_result", "", "", 0, 0, 0, 0, listBeans);
    }
}
