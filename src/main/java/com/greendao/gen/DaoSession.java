/*
 * Builds one DAO per entity from the configurations that DaoMaster registered and registers each
 * DAO under its entity class, so generic session calls can find the DAO for a given object. Each
 * DAO gets a cloned configuration with a fresh identity scope of the requested type, which keeps
 * cached entities apart between sessions. The getters return the DAOs built in the constructor,
 * which stay the same for the life of the session.
 */
package com.greendao.gen;

import com.valnerix.lcb.fourfour.app.AppSettings;
import com.valnerix.lcb.fourfour.app.CollectItem;
import com.valnerix.lcb.fourfour.app.CollectedArticle;
import com.valnerix.lcb.fourfour.app.FavoritePost;
import com.valnerix.lcb.fourfour.app.HistoryItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Set once in the constructor and never replaced.
     */
    private final AppSettingsDao appSettingsDao;
    private final FavoritePostDao favoritePostDao;
    private final MP4CollectInfoDao mP4CollectInfoDao;
    private final CollectedArticleDao collectedArticleDao;
    private final HistoryItemDao historyItemDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        appSettingsDao = new AppSettingsDao(config(daoConfigMap, AppSettingsDao.class, type), this);
        favoritePostDao = new FavoritePostDao(config(daoConfigMap, FavoritePostDao.class, type), this);
        mP4CollectInfoDao = new MP4CollectInfoDao(config(daoConfigMap, MP4CollectInfoDao.class, type), this);
        collectedArticleDao = new CollectedArticleDao(config(daoConfigMap, CollectedArticleDao.class, type), this);
        historyItemDao = new HistoryItemDao(config(daoConfigMap, HistoryItemDao.class, type), this);
        registerDao(AppSettings.class, appSettingsDao);
        registerDao(FavoritePost.class, favoritePostDao);
        // CollectItem entities belong to MP4CollectInfoDao, whose name differs from the entity's;
        // registering by entity class is what links the two.
        registerDao(CollectItem.class, mP4CollectInfoDao);
        registerDao(CollectedArticle.class, collectedArticleDao);
        registerDao(HistoryItem.class, historyItemDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning leaves the master's map untouched, so each session gets its own identity scope.
        // A DAO class that DaoMaster did not register yields null here and a NullPointerException.
        DaoConfig daoConfig = daoConfigMap.get(daoClass).clone();
        daoConfig.initIdentityScope(type);
        return daoConfig;
    }

    public AppSettingsDao getAppSettingsDao() {
        return appSettingsDao;
    }

    public FavoritePostDao getFavoritePostDao() {
        return favoritePostDao;
    }

    public MP4CollectInfoDao getMP4CollectInfoDao() {
        return mP4CollectInfoDao;
    }

    public CollectedArticleDao getCollectedArticleDao() {
        return collectedArticleDao;
    }

    public HistoryItemDao getHistoryItemDao() {
        return historyItemDao;
    }
}
