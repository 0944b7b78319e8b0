/*
 * Converts AppScanConfig objects to and from APP_SCAN_CONFIG rows for AbstractDao: bindValues
 * fills a statement from the twelve getters, the two readEntity methods build or refill an entity
 * from a cursor, and updateKeyAfterInsert gives a newly inserted entity its row id. The Properties
 * ordinals, CREATE TABLE columns, bind indexes (ordinal plus one) and cursor positions (offset
 * plus ordinal) all follow one order from id to packageName, so a column change must be made in
 * every one of them.
 */
package com.cyvolio.files.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps AppScanConfig to the APP_SCAN_CONFIG table with a Long primary key; the columns are in the order of the
 * entity's full constructor.
 */
public class AppScanConfigDao extends AbstractDao<AppScanConfig, Long> {
    public static final String TABLENAME = "APP_SCAN_CONFIG";

    /**
     * Properties of entity AppScanConfig, for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with true marks _id as the primary key; each ordinal is also the position
         * readEntity adds to its offset, DirType being 5.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property AppId = new Property(1, Long.class, "appId", false, "APP_ID");
        public static final Property DirId = new Property(2, Long.class, "dirId", false, "DIR_ID");
        public static final Property DirName = new Property(3, String.class, "dirName", false, "DIR_NAME");
        public static final Property AppDirPath = new Property(4, String.class, "appDirPath", false, "APP_DIR_PATH");
        /**
         * DIR_TYPE is the only Integer property; it is stored as an SQLite INTEGER and bound with
         * bindLong.
         */
        public static final Property DirType = new Property(5, Integer.class, "dirType", false, "DIR_TYPE");
        public static final Property SubDirName = new Property(6, String.class, "subDirName", false, "SUB_DIR_NAME");
        public static final Property DirectoryName = new Property(7, String.class, "directoryName", false, "DIRECTORY_NAME");
        public static final Property State = new Property(8, String.class, "state", false, "STATE");
        public static final Property AppName = new Property(9, String.class, "appName", false, "APP_NAME");
        public static final Property AppIcon = new Property(10, String.class, "appIcon", false, "APP_ICON");
        public static final Property PackageName = new Property(11, String.class, "packageName", false, "PACKAGE_NAME");
    }

    public AppScanConfigDao(DaoConfig config) {
        super(config);
    }

    public AppScanConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'APP_SCAN_CONFIG' (" + //
                "'_id' INTEGER PRIMARY KEY,"+ // 0: id
                "'APP_ID' INTEGER,"+ // 1: appId
                "'DIR_ID' INTEGER,"+ // 2: dirId
                "'DIR_NAME' TEXT,"+ // 3: dirName
                "'APP_DIR_PATH' TEXT,"+ // 4: appDirPath
                "'DIR_TYPE' INTEGER,"+ // 5: dirType
                "'SUB_DIR_NAME' TEXT,"+ // 6: subDirName
                "'DIRECTORY_NAME' TEXT,"+ // 7: directoryName
                "'STATE' TEXT,"+ // 8: state
                "'APP_NAME' TEXT,"+ // 9: appName
                "'APP_ICON' TEXT,"+ // 10: appIcon
                "'PACKAGE_NAME' TEXT);"); // 11: packageName
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'APP_SCAN_CONFIG'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AppScanConfig entity) {
        // Clears the previous entity's values first; any parameter left unbound below then goes in
        // as NULL, which is how a null field becomes a NULL column.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Indexes start at 1, one above the Properties ordinal; a null id leaves _id NULL so
            // SQLite picks the rowid on insert.
            stmt.bindLong(1, id);
        }

        Long appId = entity.getAppId();
        if (appId != null) {
            stmt.bindLong(2, appId);
        }

        Long dirId = entity.getDirId();
        if (dirId != null) {
            stmt.bindLong(3, dirId);
        }

        String dirName = entity.getDirName();
        if (dirName != null) {
            stmt.bindString(4, dirName);
        }

        String appDirPath = entity.getAppDirPath();
        if (appDirPath != null) {
            stmt.bindString(5, appDirPath);
        }

        Integer dirType = entity.getDirType();
        if (dirType != null) {
            // The Integer unboxes into bindLong's long, so a dirType of 3 is stored as the integer
            // 3.
            stmt.bindLong(6, dirType);
        }

        String subDirName = entity.getSubDirName();
        if (subDirName != null) {
            stmt.bindString(7, subDirName);
        }

        String directoryName = entity.getDirectoryName();
        if (directoryName != null) {
            stmt.bindString(8, directoryName);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(9, state);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(10, appName);
        }

        String appIcon = entity.getAppIcon();
        if (appIcon != null) {
            stmt.bindString(11, appIcon);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            // packageName has ordinal 11 and so binds at 12, the last parameter.
            stmt.bindString(12, packageName);
        }
    }

    @Override
    protected Long updateKeyAfterInsert(AppScanConfig entity, long rowId) {
        // Stores the rowid SQLite assigned on the entity, e.g. 1 for the first row of an empty
        // table, so getKey returns it from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppScanConfig entity) {
        // Null both for a null entity and for one never inserted, whose id is still null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True lets AbstractDao update rows of this table.
        return true;
    }

    @Override
    public AppScanConfig readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of _id, 0 for a plain query of this table; column i is read
        // at offset + i, e.g. state at offset + 8. isNull is checked first so a NULL INTEGER
        // column gives a null field, not a number.
        return new AppScanConfig( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // appId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // dirId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dirName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // appDirPath
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // dirType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // subDirName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // directoryName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // state
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // appName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // appIcon
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // packageName
        );
    }

    @Override
    public void readEntity(Cursor cursor, AppScanConfig entity, int offset) {
        // Refills an existing object with the same positions as the readEntity above, overwriting
        // every field, with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDirId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDirName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAppDirPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDirType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSubDirName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDirectoryName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setState(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAppName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAppIcon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPackageName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key, the first of this entity's columns at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
