/*
 * Converts AppInfo objects to and from APP_INFO rows for AbstractDao: bindValues fills an insert
 * or update statement from the getters, readEntity builds or refills an entity from a cursor, and
 * updateKeyAfterInsert writes the new row id back. Properties, the CREATE TABLE text, the bind
 * indexes and the cursor offsets all follow one column order, so moving or adding a column means
 * changing each of them together.
 */
package com.cyvolio.files.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps AppInfo to the APP_INFO table with a Long primary key; the columns are in the order of the
 * entity's full constructor.
 */
public class AppInfoDao extends AbstractDao<AppInfo, Long> {
    public static final String TABLENAME = "APP_INFO";

    /**
     * Properties of entity AppInfo, for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal, the same number readEntity adds to its
         * offset; true marks _id as the key.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property AppId = new Property(1, Long.class, "appId", false, "APP_ID");
        public static final Property AppName = new Property(2, String.class, "appName", false, "APP_NAME");
        public static final Property PackageName = new Property(3, String.class, "packageName", false, "PACKAGE_NAME");
        public static final Property AppIcon = new Property(4, String.class, "appIcon", false, "APP_ICON");
    }

    public AppInfoDao(DaoConfig config) {
        super(config);
    }

    public AppInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'APP_INFO' (" + //
                "'_id' INTEGER PRIMARY KEY,"+ // 0: id
                "'APP_ID' INTEGER,"+ // 1: appId
                "'APP_NAME' TEXT,"+ // 2: appName
                "'PACKAGE_NAME' TEXT,"+ // 3: packageName
                "'APP_ICON' TEXT);"); // 4: appIcon
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'APP_INFO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AppInfo entity) {
        // The statement is reused, so clearing first keeps a value bound for an earlier entity
        // from staying in a column whose field is null now; an unbound parameter goes in as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameters count from 1, one above the ordinal: appName, ordinal 2, binds at 3. A
            // null id leaves _id NULL, so SQLite chooses the rowid on insert.
            stmt.bindLong(1, id);
        }

        Long appId = entity.getAppId();
        if (appId != null) {
            stmt.bindLong(2, appId);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(3, appName);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(4, packageName);
        }

        String appIcon = entity.getAppIcon();
        if (appIcon != null) {
            stmt.bindString(5, appIcon);
        }
    }

    @Override
    protected Long updateKeyAfterInsert(AppInfo entity, long rowId) {
        // The entity keeps its row id from the insert, which getKey then returns.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public AppInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query; isNull
        // is checked first so a NULL column gives a null field, not a number.
        return new AppInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // appId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // packageName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // appIcon
        );
    }

    @Override
    public void readEntity(Cursor cursor, AppInfo entity, int offset) {
        // Same reads as the readEntity above, into an existing object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAppName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPackageName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAppIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only _id, at offset; null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
