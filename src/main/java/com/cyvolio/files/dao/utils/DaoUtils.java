/*
 * Lazily opens files.db once per process and returns one shared DaoSession.
 */
package com.cyvolio.files.dao.utils;

import android.content.Context;

import com.cyvolio.files.dao.DaoMaster;
import com.cyvolio.files.dao.DaoSession;

/**
 * The one database session of the process.
 */
public class DaoUtils {

    private static DaoSession daoSession;

    /**
     * synchronized so that concurrent first calls create a single session; the helper gets the
     * application context, not the caller's.
     */
    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "files.db", null);
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return daoSession;
    }
}
