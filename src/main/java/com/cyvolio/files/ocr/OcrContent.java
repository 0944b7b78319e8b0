/*
 * Tracks the OCR state of one file path (status, coordinate string and summary text), backed by
 * the file list store. The constructor sets defaults and then overwrites them from any stored
 * record for the path. The setters change only this object until save hands every field to the
 * file list manager. isRecognized needs both a non-empty summary and the done status.
 */
package com.cyvolio.files.ocr;

import android.text.TextUtils;

import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.dao.FileItem;
import com.cyvolio.files.scanner.FilelistManager;

public class OcrContent {

    String path;
    String groupName;
    String tag;
    String category;
    String extra;

    int ocrStatus;
    String ocrCoordinate;
    String fileSummary;

    public OcrContent(String path, String groupName, String tag, String category, String extra) {
        this.path = path;
        this.ocrStatus = OcrManager.statusPending;
        // Same six-zero string that ImageAttr.serialize gives for null.
        this.ocrCoordinate = "0,0,0,0,0,0";
        this.fileSummary = "";
        this.groupName = groupName;
        this.tag = tag;
        this.category = category;
        this.extra = extra;
        // Must stay after the defaults, because stored null fields fall back to those same values.
        loadFromDb();
    }

    private void persist() {
        FilelistManager.getInstance(ShotsApplication.getInstance().getApplicationContext())
                .addScannedFileAsync(path, groupName, tag, category, ocrCoordinate, fileSummary, ocrStatus, extra);
    }

    private void loadFromDb() {
        FileItem fileItem = FilelistManager.getInstance(ShotsApplication.getInstance().getApplicationContext())
                .findFileItem(path);
        if (fileItem != null) {
            this.ocrStatus = (fileItem.getOcrStatus() != null) ? fileItem.getOcrStatus() : OcrManager.statusPending;
            this.fileSummary = (fileItem.getFileSummary() != null) ? fileItem.getFileSummary() : "";
            this.ocrCoordinate = (fileItem.getOcrCoordinate() != null) ? fileItem.getOcrCoordinate() : "0,0,0,0,0,0";
            // Of the constructor arguments, only groupName is replaced from the store; tag,
            // category and extra keep what was passed in.
            this.groupName = (fileItem.getGroupName() != null) ? fileItem.getGroupName() : "";
        }
    }

    public int getOcrStatus() {
        return ocrStatus;
    }

    public void setOcrStatus(int ocrStatus) {
        this.ocrStatus = ocrStatus;
    }

    public void setOcrCoordinate(String ocrCoordinate) {
        this.ocrCoordinate = ocrCoordinate;
    }

    public String getOcrCoordinate() {
        return ocrCoordinate;
    }

    public void setFileSummary(String fileSummary) {
        this.fileSummary = fileSummary;
    }

    public String getFileSummary() {
        return fileSummary;
    }

    public void save() {
        persist();
    }

    public boolean isRecognized() {
        return !TextUtils.isEmpty(fileSummary) && ocrStatus == OcrManager.statusDone;
    }
}
