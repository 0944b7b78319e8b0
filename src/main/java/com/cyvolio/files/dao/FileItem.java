/*
 * Holds one file record, including OCR data and group membership, as plain mutable fields. Apart
 * from getOcrStatus, each getter returns its field as stored, and each setter stores its argument
 * unchanged. getOcrStatus is the one place that substitutes a default: a null status is reported
 * as OcrManager.statusNone, so callers reading the status never see null even though the field
 * itself can be null.
 */
package com.cyvolio.files.dao;

import com.cyvolio.files.ocr.OcrManager;

import java.io.Serializable;

/**
 * Every field is a Long, Integer or String, and all of those are Serializable, so a whole FileItem
 * can pass through Java serialization.
 */
public class FileItem implements Serializable {
    // 文件表的实体对象

    private Long id;
    // 文件的id
    private Long fileId;
    // 文件md5值
    private String fileMd5;
    // 文件名
    private String fileName;
    // 文件绝对路径
    private String fileAbsolutePath;
    // 文件修改时间
    private Long modifyTime;
    // 父文件夹路径
    private String parentDir;
    // 文件创建者
    private String creator;
    // 文件类型
    private Integer fileCategoryType;
    // 文件摘要
    private String fileSummary;
    // ocr坐标
    private String ocrCoordinate;
    // ocr状态，是否已ocr过
    private Integer ocrStatus;
    // 分组id，文件所在哪个分组中
    private Long groupId;
    // 分组名称
    private String groupName;
    // 子文件分类
    private String subFileCategoryType;
    // 文件大小
    private Long fileSize;
    // 标签1
    private String fileTag1;
    // 标签2
    private String fileTag2;
    // 标签3
    private String fileTag3;

    /**
     * Leaves all nineteen fields null; getOcrStatus still returns OcrManager.statusNone for such
     * an object.
     */
    public FileItem() {
    }

    /**
     * Sets only id; fileId is a separate field and stays null.
     */
    public FileItem(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow field declaration order. Several neighbours share a type (fileMd5,
     * fileName and fileAbsolutePath are all String), so a swapped argument still compiles and
     * lands in the wrong field. ocrStatus is stored exactly as given, null included.
     */
    public FileItem(Long id, Long fileId, String fileMd5, String fileName, String fileAbsolutePath, Long modifyTime, String parentDir, String creator, Integer fileCategoryType, String fileSummary, String ocrCoordinate, Integer ocrStatus, Long groupId, String groupName, String subFileCategoryType, Long fileSize, String fileTag1, String fileTag2, String fileTag3) {
        this.id = id;
        this.fileId = fileId;
        this.fileMd5 = fileMd5;
        this.fileName = fileName;
        this.fileAbsolutePath = fileAbsolutePath;
        this.modifyTime = modifyTime;
        this.parentDir = parentDir;
        this.creator = creator;
        this.fileCategoryType = fileCategoryType;
        this.fileSummary = fileSummary;
        this.ocrCoordinate = ocrCoordinate;
        this.ocrStatus = ocrStatus;
        this.groupId = groupId;
        this.groupName = groupName;
        this.subFileCategoryType = subFileCategoryType;
        this.fileSize = fileSize;
        this.fileTag1 = fileTag1;
        this.fileTag2 = fileTag2;
        this.fileTag3 = fileTag3;
    }

    public String getCreator() {
        return creator;
    }

    public String getFileAbsolutePath() {
        return fileAbsolutePath;
    }

    public Integer getFileCategoryType() {
        return fileCategoryType;
    }

    public Long getFileId() {
        return fileId;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public String getFileSummary() {
        return fileSummary;
    }

    public String getFileTag1() {
        return fileTag1;
    }

    public String getFileTag2() {
        return fileTag2;
    }

    public String getFileTag3() {
        return fileTag3;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * id and fileId are independent Long fields; nothing in this class keeps them equal or fills
     * either one.
     */
    public Long getId() {
        return id;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public String getOcrCoordinate() {
        return ocrCoordinate;
    }

    /**
     * The field stays null and only the return value changes. Copying getOcrStatus() into another
     * item through setOcrStatus therefore stores statusNone explicitly rather than null, and code
     * that must tell "never set" apart from statusNone cannot rely on this getter.
     */
    public Integer getOcrStatus() {
        return ocrStatus == null ? OcrManager.statusNone : ocrStatus ;
    }

    public String getParentDir() {
        return parentDir;
    }

    /**
     * A String, unlike the Integer fileCategoryType; this class enforces no link between the two.
     */
    public String getSubFileCategoryType() {
        return subFileCategoryType;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setFileAbsolutePath(String fileAbsolutePath) {
        this.fileAbsolutePath = fileAbsolutePath;
    }

    public void setFileCategoryType(Integer fileCategoryType) {
        this.fileCategoryType = fileCategoryType;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileSummary(String fileSummary) {
        this.fileSummary = fileSummary;
    }

    public void setFileTag1(String fileTag1) {
        this.fileTag1 = fileTag1;
    }

    public void setFileTag2(String fileTag2) {
        this.fileTag2 = fileTag2;
    }

    public void setFileTag3(String fileTag3) {
        this.fileTag3 = fileTag3;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOcrCoordinate(String ocrCoordinate) {
        this.ocrCoordinate = ocrCoordinate;
    }

    /**
     * Passing null clears the stored status, after which getOcrStatus reports
     * OcrManager.statusNone again.
     */
    public void setOcrStatus(Integer ocrStatus) {
        this.ocrStatus = ocrStatus;
    }

    public void setParentDir(String parentDir) {
        this.parentDir = parentDir;
    }

    public void setSubFileCategoryType(String subFileCategoryType) {
        this.subFileCategoryType = subFileCategoryType;
    }
}
