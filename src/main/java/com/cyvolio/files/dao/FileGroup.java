/*
 * Holds one group record as plain mutable fields with paired getters and setters and no logic of
 * its own. Every field is a boxed type, so any of them can be null. FileGroupDao stores a null
 * field as SQL NULL and reads NULL back as null. FileGroupDao.readEntity builds a new object
 * through the 18-argument constructor, and its other readEntity overload refills an existing
 * object through the setters.
 */
package com.cyvolio.files.dao;

public class FileGroup {
    // 分组表实体对象
    // 分组id

    private Long id;
    // 分组名称
    private String groupName;
    // 分组创建时间
    private Long groupCreateTime;
    // 分组开始时间
    private Long groupStartTime;
    // 分组结束时间
    private Long groupEndTime;
    // 分组标识路径
    private String groupPath;
    // 分组类型
    private Integer groupFileType;
    /**
     * Stored in the GROUP_SUMMARY text column; a null value is written as SQL NULL.
     */
    private String groupSummary;
    // 文件夹id
    private Long dirId;
    // 安装app的名称
    private String appName;
    // 安装app的包名
    private String packageName;
    // 分组标签
    private String groupTag1;
    /**
     * Sits beside groupTag1 and groupTag3 as its own text column, GROUP_TAG2. Nothing here
     * enforces an order or uniqueness among the three tag slots.
     */
    private String groupTag2;
    private String groupTag3;
    // app分组图标
    private String appIcon;
    // app id
    private Long appId;
    /**
     * Kept as a Long like the group time fields and stored in the SUMMARY_TIME integer column;
     * this class puts no range on it.
     */
    private Long summaryTime;
    /**
     * Kept as text in SUMMARY_FILE_PATH; like every field, it stays null until something sets it.
     */
    private String summaryFilePath;

    /**
     * Leaves every field null, including id, so a row inserted from this object gets its key
     * assigned by the database.
     */
    public FileGroup() {
    }

    /**
     * Sets only the key; the other seventeen fields stay null.
     */
    public FileGroup(Long id) {
        this.id = id;
    }

    /**
     * Parameter order follows column order, from id first to summaryFilePath last.
     * FileGroupDao.readEntity passes cursor offsets 0 to 17 by position in exactly this order.
     * Reordering parameters, or inserting one next to another of the same type, still compiles but
     * silently routes values into the wrong fields.
     */
    public FileGroup(Long id, String groupName, Long groupCreateTime, Long groupStartTime, Long groupEndTime, String groupPath, Integer groupFileType, String groupSummary, Long dirId, String appName, String packageName, String groupTag1, String groupTag2, String groupTag3, String appIcon, Long appId, Long summaryTime, String summaryFilePath) {
        this.id = id;
        this.groupName = groupName;
        this.groupCreateTime = groupCreateTime;
        this.groupStartTime = groupStartTime;
        this.groupEndTime = groupEndTime;
        this.groupPath = groupPath;
        this.groupFileType = groupFileType;
        this.groupSummary = groupSummary;
        this.dirId = dirId;
        this.appName = appName;
        this.packageName = packageName;
        this.groupTag1 = groupTag1;
        this.groupTag2 = groupTag2;
        this.groupTag3 = groupTag3;
        this.appIcon = appIcon;
        this.appId = appId;
        this.summaryTime = summaryTime;
        this.summaryFilePath = summaryFilePath;
    }

    public String getAppIcon() {
        return this.appIcon;
    }

    public Long getAppId() {
        return this.appId;
    }

    public String getAppName() {
        return this.appName;
    }

    public Long getDirId() {
        return this.dirId;
    }

    public Long getGroupCreateTime() {
        return this.groupCreateTime;
    }

    public Long getGroupEndTime() {
        return this.groupEndTime;
    }

    public Integer getGroupFileType() {
        return this.groupFileType;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getGroupPath() {
        return this.groupPath;
    }

    public Long getGroupStartTime() {
        return this.groupStartTime;
    }

    public String getGroupSummary() {
        return this.groupSummary;
    }

    public String getGroupTag1() {
        return this.groupTag1;
    }

    public String getGroupTag2() {
        return this.groupTag2;
    }

    public String getGroupTag3() {
        return this.groupTag3;
    }

    /**
     * Null until the row is inserted or read. After an insert, FileGroupDao.updateKeyAfterInsert
     * writes the generated row id here.
     */
    public Long getId() {
        return this.id;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getSummaryFilePath() {
        return this.summaryFilePath;
    }

    public Long getSummaryTime() {
        return this.summaryTime;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDirId(Long dirId) {
        this.dirId = dirId;
    }

    public void setGroupCreateTime(Long groupCreateTime) {
        this.groupCreateTime = groupCreateTime;
    }

    public void setGroupEndTime(Long groupEndTime) {
        this.groupEndTime = groupEndTime;
    }

    public void setGroupFileType(Integer groupFileType) {
        this.groupFileType = groupFileType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupPath(String groupPath) {
        this.groupPath = groupPath;
    }

    public void setGroupStartTime(Long groupStartTime) {
        this.groupStartTime = groupStartTime;
    }

    public void setGroupSummary(String groupSummary) {
        this.groupSummary = groupSummary;
    }

    public void setGroupTag1(String groupTag1) {
        this.groupTag1 = groupTag1;
    }

    public void setGroupTag2(String groupTag2) {
        this.groupTag2 = groupTag2;
    }

    public void setGroupTag3(String groupTag3) {
        this.groupTag3 = groupTag3;
    }

    /**
     * FileGroupDao calls this both after an insert and when refilling from a cursor, so a value
     * set by a caller can be overwritten.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSummaryFilePath(String summaryFilePath) {
        this.summaryFilePath = summaryFilePath;
    }

    public void setSummaryTime(Long summaryTime) {
        this.summaryTime = summaryTime;
    }
}
