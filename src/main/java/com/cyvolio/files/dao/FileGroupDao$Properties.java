package com.cyvolio.files.dao;

import de.greenrobot.dao.Property;

/**
 * Column descriptors for FileGroup used by query builders. Each ordinal must match the cursor
 * offset in FileGroupDao.readEntity and the column order in createTable; the last argument is the
 * SQL column name.
 */
public class FileGroupDao$Properties {
    /** Properties of entity FileGroup.<br/>
            Can be used for QueryBuilder and for referencing column names.*/
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");;
        /**
         * Only Id is flagged as primary key, and it maps to "_id" rather than "ID".
         */
        public static final Property GroupName = new Property(1, String.class, "groupName", false, "GROUP_NAME");;
        public static final Property GroupCreateTime = new Property(2, Long.class, "groupCreateTime", false, "GROUP_CREATE_TIME");;
        public static final Property GroupStartTime = new Property(3, Long.class, "groupStartTime", false, "GROUP_START_TIME");;
        public static final Property GroupEndTime = new Property(4, Long.class, "groupEndTime", false, "GROUP_END_TIME");;
        public static final Property GroupPath = new Property(5, String.class, "groupPath", false, "GROUP_PATH");;
        /**
         * Declared as Integer, matching the getInt read and the Integer field, while the other
         * numeric columns are Long.
         */
        public static final Property GroupFileType = new Property(6, Integer.class, "groupFileType", false, "GROUP_FILE_TYPE");;
        public static final Property GroupSummary = new Property(7, String.class, "groupSummary", false, "GROUP_SUMMARY");;
        public static final Property DirId = new Property(8, Long.class, "dirId", false, "DIR_ID");;
        public static final Property AppName = new Property(9, String.class, "appName", false, "APP_NAME");;
        public static final Property PackageName = new Property(10, String.class, "packageName", false, "PACKAGE_NAME");;
        public static final Property GroupTag1 = new Property(11, String.class, "groupTag1", false, "GROUP_TAG1");;
        public static final Property GroupTag2 = new Property(12, String.class, "groupTag2", false, "GROUP_TAG2");;
        public static final Property GroupTag3 = new Property(13, String.class, "groupTag3", false, "GROUP_TAG3");;
        public static final Property AppIcon = new Property(14, String.class, "appIcon", false, "APP_ICON");;
        public static final Property AppId = new Property(15, Long.class, "appId", false, "APP_ID");;
        public static final Property SummaryTime = new Property(16, Long.class, "summaryTime", false, "SUMMARY_TIME");;
        /**
         * Highest ordinal, 17; a new column must take 18 and be appended in the same place in the
         * table, binder and reader.
         */
        public static final Property SummaryFilePath = new Property(17, String.class, "summaryFilePath", false, "SUMMARY_FILE_PATH");;
}
