/*
 * Ties the five DAO classes into one schema of version 1. Its static methods create or drop all
 * five tables, and its constructor registers each DAO class with the greenDAO base so that their
 * configurations are built. newSession hands those configurations to a DaoSession. OpenHelper
 * creates the tables when the database is first made. DevOpenHelper handles a version change by
 * dropping every table and recreating it, which discards all stored rows.
 */
package com.greendao.gen;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs and makes the tables.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed to the open helpers; raising it makes DevOpenHelper wipe and rebuild every table on
     * the next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * None of the tables refers to another, so the order of these calls does not matter. A new DAO
     * needs a line here, in dropAllTables and in the constructor.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AppSettingsDao.createTable(db, ifNotExists);
        FavoritePostDao.createTable(db, ifNotExists);
        MP4CollectInfoDao.createTable(db, ifNotExists);
        CollectedArticleDao.createTable(db, ifNotExists);
        HistoryItemDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AppSettingsDao.dropTable(db, ifExists);
        FavoritePostDao.dropTable(db, ifExists);
        MP4CollectInfoDao.dropTable(db, ifExists);
        CollectedArticleDao.dropTable(db, ifExists);
        HistoryItemDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AppSettingsDao.class);
        registerDaoClass(FavoritePostDao.class);
        registerDaoClass(MP4CollectInfoDao.class);
        registerDaoClass(CollectedArticleDao.class);
        registerDaoClass(HistoryItemDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables of this schema on first open.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Abstract because onUpgrade is left to subclasses.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because the tables cannot exist yet when the database is first created.
            createAllTables(db, false);
        }
    }

    /**
     * For development: an upgrade drops all tables and creates them anew.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // With ifExists true, the drop succeeds even if a table is missing; onCreate then
            // rebuilds every table empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
