/*
 * Builds one DAO per entity type for a session. Each DAO gets its own copy of the master's config
 * with the chosen identity scope, and each is registered under its entity class so the session's
 * generic entity calls reach it.
 */
package com.cyvolio.files.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The DAOs of one session, sharing its identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final FileGroupDao fileGroupDao;
    private final FileItemDao fileItemDao;
    private final AppScanConfigDao appScanConfigDao;
    private final AppInfoDao appInfoDao;
    private final AppTagDao appTagDao;

    /**
     * type picks the identity scope for all five DAOs; IdentityScopeType.None, for example, turns
     * entity caching off.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        fileGroupDao = new FileGroupDao(config(daoConfigMap, FileGroupDao.class, type), this);
        fileItemDao = new FileItemDao(config(daoConfigMap, FileItemDao.class, type), this);
        appScanConfigDao = new AppScanConfigDao(config(daoConfigMap, AppScanConfigDao.class, type), this);
        appInfoDao = new AppInfoDao(config(daoConfigMap, AppInfoDao.class, type), this);
        appTagDao = new AppTagDao(config(daoConfigMap, AppTagDao.class, type), this);
        registerDao(FileGroup.class, fileGroupDao);
        registerDao(FileItem.class, fileItemDao);
        registerDao(AppScanConfig.class, appScanConfigDao);
        registerDao(AppInfo.class, appInfoDao);
        registerDao(AppTag.class, appTagDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning gives each session its own identity scope, so two sessions from one DaoMaster
        // cache entities separately. A DAO class not registered in DaoMaster makes get return
        // null, and clone then throws a NullPointerException.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public FileGroupDao getFileGroupDao() {
        return fileGroupDao;
    }

    public FileItemDao getFileItemDao() {
        return fileItemDao;
    }

    public AppScanConfigDao getAppScanConfigDao() {
        return appScanConfigDao;
    }

    public AppInfoDao getAppInfoDao() {
        return appInfoDao;
    }

    public AppTagDao getAppTagDao() {
        return appTagDao;
    }
}
