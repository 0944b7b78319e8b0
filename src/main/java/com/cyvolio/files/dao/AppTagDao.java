/*
 * Converts AppTag objects to and from APP_TAG rows for AbstractDao: bindValues fills a statement
 * from the getters, readEntity builds or refills an entity from a cursor, and updateKeyAfterInsert
 * writes the new row id back. Properties, CREATE TABLE, the bind indexes and the cursor offsets
 * all follow one order, id, packageName, appName, appIcon, fileCount, so a column change must be
 * made in each of them.
 */
package com.cyvolio.files.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps AppTag to the APP_TAG table with a Long primary key; the columns are in the order of the
 * entity's full constructor.
 */
public class AppTagDao extends AbstractDao<AppTag, Long> {
    public static final String TABLENAME = "APP_TAG";

    /**
     * Properties of entity AppTag, for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal readEntity adds to its offset; true marks _id as the
         * key.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
        public static final Property AppName = new Property(2, String.class, "appName", false, "APP_NAME");
        public static final Property AppIcon = new Property(3, String.class, "appIcon", false, "APP_ICON");
        /**
         * FILE_COUNT is the only Integer property; it is stored as an SQLite INTEGER.
         */
        public static final Property FileCount = new Property(4, Integer.class, "fileCount", false, "FILE_COUNT");
    }

    public AppTagDao(DaoConfig config) {
        super(config);
    }

    public AppTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'APP_TAG' (" + //
                "'_id' INTEGER PRIMARY KEY,"+ // 0: id
                "'PACKAGE_NAME' TEXT,"+ // 1: packageName
                "'APP_NAME' TEXT,"+ // 2: appName
                "'APP_ICON' TEXT,"+ // 3: appIcon
                "'FILE_COUNT' INTEGER);"); // 4: fileCount
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'APP_TAG'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AppTag entity) {
        // The statement is reused, so clearing first keeps an earlier entity's values out of
        // columns whose fields are null now; unbound parameters go in as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameters count from 1, one above the ordinal: appIcon, ordinal 3, binds at 4. A
            // null id leaves _id NULL, so SQLite picks the rowid on insert.
            stmt.bindLong(1, id);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(3, appName);
        }

        String appIcon = entity.getAppIcon();
        if (appIcon != null) {
            stmt.bindString(4, appIcon);
        }

        Integer fileCount = entity.getFileCount();
        if (fileCount != null) {
            // The Integer unboxes into bindLong's long, so a fileCount of 7 is stored as 7.
            stmt.bindLong(5, fileCount);
        }
    }

    @Override
    protected Long updateKeyAfterInsert(AppTag entity, long rowId) {
        // Gives the entity the rowid SQLite assigned, which getKey returns from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppTag entity) {
        // Null for a null entity or one never inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public AppTag readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query; isNull
        // is checked first so a NULL FILE_COUNT gives null, not a number.
        return new AppTag( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // packageName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appIcon
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // fileCount
        );
    }

    @Override
    public void readEntity(Cursor cursor, AppTag entity, int offset) {
        // Same reads as the readEntity above, written into an existing object, with every field
        // overwritten.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only _id, at offset; null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
