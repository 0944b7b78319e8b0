/*
 * Persists FileGroup objects in the FILE_GROUP SQLite table through greenDAO's AbstractDao, which
 * calls the overrides here. The static createTable has to run before any read or write touches the
 * table, and dropTable removes the table. On insert or update, bindValues copies the entity's
 * fields into a compiled statement, and after an insert updateKeyAfterInsert copies the new row id
 * back into the entity. On query, readEntity turns a cursor row into a new or existing FileGroup,
 * and readKey extracts only the primary key.
 */
package com.cyvolio.files.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps FileGroup to the FILE_GROUP table with a Long primary key. Column order in createTable,
 * bind indexes in bindValues, cursor offsets in readEntity and the ordinals in
 * FileGroupDao.Properties must all agree; changing one without the others shifts every later
 * column.
 */
public class FileGroupDao extends AbstractDao<FileGroup, Long> {
    /**
     * Must equal the table name quoted in createTable and dropTable; greenDAO reads this field
     * when it sets up the DAO.
     */
    public static final String TABLENAME = "FILE_GROUP";

    /**
     * Each Property's first argument is both its ordinal and its cursor offset in readEntity, and
     * its bind index in bindValues is that ordinal plus one. The last argument is the SQL column
     * name. Only Id has the primary-key flag set to true, and it maps to the _id column.
     */
    public static class Properties {
        /** Properties of entity FileGroup.<br/>
                Can be used for QueryBuilder and for referencing column names.*/
            public static final Property Id = new Property(0, Long.class, "id", true, "_id");;
            public static final Property GroupName = new Property(1, String.class, "groupName", false, "GROUP_NAME");;
            public static final Property GroupCreateTime = new Property(2, Long.class, "groupCreateTime", false, "GROUP_CREATE_TIME");;
            public static final Property GroupStartTime = new Property(3, Long.class, "groupStartTime", false, "GROUP_START_TIME");;
            public static final Property GroupEndTime = new Property(4, Long.class, "groupEndTime", false, "GROUP_END_TIME");;
            public static final Property GroupPath = new Property(5, String.class, "groupPath", false, "GROUP_PATH");;
            /**
             * Declared as Integer, so readEntity reads it with getInt while bindValues widens it
             * through bindLong; the column type is INTEGER either way.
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
            public static final Property SummaryFilePath = new Property(17, String.class, "summaryFilePath", false, "SUMMARY_FILE_PATH");;
    }

    /**
     * Passes the config straight to AbstractDao; the second constructor also hands AbstractDao a
     * DaoSession.
     */
    public FileGroupDao(DaoConfig config) {
        super(config);
    }
    
    public FileGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** 创建表 */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the table name. True yields CREATE TABLE
        // IF NOT EXISTS 'FILE_GROUP' (...), which does nothing when the table exists. False yields
        // CREATE TABLE 'FILE_GROUP' (...), which fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // '_id' INTEGER PRIMARY KEY becomes an alias of SQLite's rowid, so an insert with no id
        // bound receives a fresh key. No other column is NOT NULL, so every other field may be
        // stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "'FILE_GROUP' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'GROUP_NAME' TEXT," + // 1: groupName
                "'GROUP_CREATE_TIME' INTEGER," + // 2: groupCreateTime
                "'GROUP_START_TIME' INTEGER," + // 3: groupStartTime
                "'GROUP_END_TIME' INTEGER," + // 4: groupEndTime
                "'GROUP_PATH' TEXT," + // 5: groupPath
                "'GROUP_FILE_TYPE' INTEGER," + // 6: groupFileType
                "'GROUP_SUMMARY' TEXT," + // 7: groupSummary
                "'DIR_ID' INTEGER," + // 8: dirId
                "'APP_NAME' TEXT," + // 9: appName
                "'PACKAGE_NAME' TEXT," + // 10: packageName
                "'GROUP_TAG1' TEXT," + // 11: groupTag1
                "'GROUP_TAG2' TEXT," + // 12: groupTag2
                "'GROUP_TAG3' TEXT," + // 13: groupTag3
                "'APP_ICON' TEXT," + // 14: appIcon
                "'APP_ID' INTEGER," + // 15: appId
                "'SUMMARY_TIME' INTEGER," + // 16: summaryTime
                "'SUMMARY_FILE_PATH' TEXT);"); // 17: summaryFilePath
    }

    /** 删除表 */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false, the statement fails if the table is missing, and execSQL reports
        // that as an exception. A successful drop removes every stored group along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FILE_GROUP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FileGroup entity) {
        // greenDAO reuses compiled statements across entities. Without clearing, a field that is
        // null on this entity would keep the value bound for the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above the Property ordinal: id (ordinal 0) binds at 1,
        // groupName (1) binds at 2, and so on up to summaryFilePath (17) at 18.
        Long id = entity.getId();
        // Skipping the bind leaves _id NULL, so on insert SQLite picks the next rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
 
        Long groupCreateTime = entity.getGroupCreateTime();
        if (groupCreateTime != null) {
            stmt.bindLong(3, groupCreateTime);
        }
 
        Long groupStartTime = entity.getGroupStartTime();
        if (groupStartTime != null) {
            stmt.bindLong(4, groupStartTime);
        }
 
        Long groupEndTime = entity.getGroupEndTime();
        if (groupEndTime != null) {
            stmt.bindLong(5, groupEndTime);
        }
 
        String groupPath = entity.getGroupPath();
        if (groupPath != null) {
            stmt.bindString(6, groupPath);
        }
 
        Integer groupFileType = entity.getGroupFileType();
        if (groupFileType != null) {
            // bindLong takes a long, so the Integer is unboxed and widened; for example, 3 is
            // stored as INTEGER 3.
            stmt.bindLong(7, groupFileType);
        }
 
        String groupSummary = entity.getGroupSummary();
        if (groupSummary != null) {
            stmt.bindString(8, groupSummary);
        }
 
        Long dirId = entity.getDirId();
        if (dirId != null) {
            stmt.bindLong(9, dirId);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(10, appName);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(11, packageName);
        }
 
        String groupTag1 = entity.getGroupTag1();
        if (groupTag1 != null) {
            stmt.bindString(12, groupTag1);
        }
 
        String groupTag2 = entity.getGroupTag2();
        if (groupTag2 != null) {
            stmt.bindString(13, groupTag2);
        }
 
        String groupTag3 = entity.getGroupTag3();
        if (groupTag3 != null) {
            stmt.bindString(14, groupTag3);
        }
 
        String appIcon = entity.getAppIcon();
        if (appIcon != null) {
            stmt.bindString(15, appIcon);
        }
 
        Long appId = entity.getAppId();
        if (appId != null) {
            stmt.bindLong(16, appId);
        }
 
        Long summaryTime = entity.getSummaryTime();
        if (summaryTime != null) {
            stmt.bindLong(17, summaryTime);
        }
 
        String summaryFilePath = entity.getSummaryFilePath();
        if (summaryFilePath != null) {
            stmt.bindString(18, summaryFilePath);
        }
    }

    /**
     * Runs after an insert with the row id SQLite returned. Writing that id into the entity lets
     * later update, delete or getKey calls on the same object find the row, and the long is boxed
     * to match the DAO's Long key type.
     */
    @Override
    protected Long updateKeyAfterInsert(FileGroup entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FileGroup entity) {
        // A null entity yields a null key instead of an exception. An entity that was never
        // inserted also yields null, because its id is null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true marks FileGroup as an entity whose rows AbstractDao may update, not only
     * insert and read.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public FileGroup readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the same code can
        // read a row whose FILE_GROUP columns start later. Each isNull test keeps SQL NULL as Java
        // null instead of letting getLong or getString produce a value. With offset 0, column 6
        // goes through getInt into groupFileType and column 17 into summaryFilePath.
        FileGroup entity = new FileGroup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupName
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // groupCreateTime
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // groupStartTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // groupEndTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // groupPath
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // groupFileType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // groupSummary
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // dirId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // appName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // packageName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // groupTag1
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // groupTag2
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // groupTag3
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // appIcon
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // appId
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // summaryTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // summaryFilePath
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FileGroup entity, int offset) {
        // Refills an existing object in place and overwrites every field, id included. A NULL
        // column sets its field back to null, so no earlier value on the object survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGroupStartTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setGroupEndTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setGroupPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupFileType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setGroupSummary(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDirId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setAppName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPackageName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGroupTag1(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGroupTag2(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGroupTag3(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAppIcon(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAppId(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setSummaryTime(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setSummaryFilePath(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset + 0, the same position readEntity uses for id, so a
        // key can be taken from a row without building an entity. A NULL column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
