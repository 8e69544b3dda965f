/*
 * Maps AppSettings objects to rows of the APP_SETTINGS table for greenDAO's AbstractDao, which
 * calls these methods to write and read rows. Properties fixes each field's column position.
 * bindValues writes each field at its position plus one, and readEntity reads it back at offset
 * plus its position, so these three must keep the same order. The key is a userId string the
 * caller supplies, not a generated row id, so updateKeyAfterInsert returns it unchanged and an
 * entity without a userId cannot be inserted. DaoMaster runs the static createTable and dropTable
 * before any DAO instance exists.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnerix.lcb.fourfour.app.AppSettings;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_SETTINGS" (the signed-in user, keyed by userId).
 */
public class AppSettingsDao extends AbstractDao<AppSettings, String> {

    public static final String TABLENAME = "APP_SETTINGS";

    /**
     * The first argument is the column position and the boolean marks the primary key. UserId, at
     * position 4, is the only key, which is why readKey reads offset + 4 rather than offset.
     */
    public static class Properties {
        public final static Property NickName = new Property(0, String.class, "nickName", false, "NICK_NAME");
        public final static Property Gender = new Property(1, String.class, "gender", false, "GENDER");
        public final static Property Signature = new Property(2, String.class, "signature", false, "SIGNATURE");
        public final static Property HeadUrl = new Property(3, String.class, "headUrl", false, "HEAD_URL");
        public final static Property UserId = new Property(4, String.class, "userId", true, "USER_ID");
        public final static Property Token = new Property(5, String.class, "token", false, "TOKEN");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property Birthday = new Property(7, String.class, "birthday", false, "BIRTHDAY");
        public final static Property LoginState = new Property(8, String.class, "loginState", false, "LOGIN_STATE");
        public final static Property Phone = new Property(9, String.class, "phone", false, "PHONE");
        public final static Property Address = new Property(10, String.class, "address", false, "ADDRESS");
        public final static Property PostCount = new Property(11, int.class, "postCount", false, "POST_COUNT");
        public final static Property FollowCount = new Property(12, int.class, "followCount", false, "FOLLOW_COUNT");
        public final static Property FansCount = new Property(13, int.class, "fansCount", false, "FANS_COUNT");
        public final static Property CollectCount = new Property(14, int.class, "collectCount", false, "COLLECT_COUNT");
    }

    public AppSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing on
     * an existing table instead of failing. The four count columns are NOT NULL because the entity
     * holds them as primitive ints.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_SETTINGS\" (" +
                "\"NICK_NAME\" TEXT," +
                "\"GENDER\" TEXT," +
                "\"SIGNATURE\" TEXT," +
                "\"HEAD_URL\" TEXT," +
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"TOKEN\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"BIRTHDAY\" TEXT," +
                "\"LOGIN_STATE\" TEXT," +
                "\"PHONE\" TEXT," +
                "\"ADDRESS\" TEXT," +
                "\"POST_COUNT\" INTEGER NOT NULL ," +
                "\"FOLLOW_COUNT\" INTEGER NOT NULL ," +
                "\"FANS_COUNT\" INTEGER NOT NULL ," +
                "\"COLLECT_COUNT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_SETTINGS\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppSettings entity) {
        // The same statement may be bound again for another entity, so clearing first makes every
        // field skipped below go in as NULL instead of a value left from before.
        stmt.clearBindings();
        // Statement parameters are 1-based, so position 0 (NickName) binds at 1 and position 4
        // (UserId) binds at 5.
        if (entity.getNickName() != null) stmt.bindString(1, entity.getNickName());
        if (entity.getGender() != null) stmt.bindString(2, entity.getGender());
        if (entity.getSignature() != null) stmt.bindString(3, entity.getSignature());
        if (entity.getHeadUrl() != null) stmt.bindString(4, entity.getHeadUrl());
        // A null userId is left unbound and written as NULL, which the NOT NULL primary key
        // rejects, so the insert fails.
        if (entity.getUserId() != null) stmt.bindString(5, entity.getUserId());
        if (entity.getToken() != null) stmt.bindString(6, entity.getToken());
        if (entity.getType() != null) stmt.bindString(7, entity.getType());
        if (entity.getBirthday() != null) stmt.bindString(8, entity.getBirthday());
        if (entity.getLoginState() != null) stmt.bindString(9, entity.getLoginState());
        if (entity.getPhone() != null) stmt.bindString(10, entity.getPhone());
        if (entity.getAddress() != null) stmt.bindString(11, entity.getAddress());
        // The counts are always bound, so an entity that never set them stores 0.
        stmt.bindLong(12, entity.getPostCount());
        stmt.bindLong(13, entity.getFollowCount());
        stmt.bindLong(14, entity.getFansCount());
        stmt.bindLong(15, entity.getCollectCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppSettings entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, relative to where this entity's columns start: offset 0 reads
        // column 4, and offset 15 reads column 19.
        return cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

    @Override
    public AppSettings readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it in place, so a new column needs handling only in the
        // three-argument readEntity.
        AppSettings entity = new AppSettings();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppSettings entity, int offset) {
        // Each text column is checked with isNull so that SQL NULL becomes Java null. Indices run
        // from offset to offset + 14 in Property order.
        entity.setNickName(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setGender(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSignature(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBirthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLoginState(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // The schema forbids NULL in the count columns, so they are read with getInt and no null
        // check.
        entity.setPostCount(cursor.getInt(offset + 11));
        entity.setFollowCount(cursor.getInt(offset + 12));
        entity.setFansCount(cursor.getInt(offset + 13));
        entity.setCollectCount(cursor.getInt(offset + 14));
    }

    @Override
    protected final String updateKeyAfterInsert(AppSettings entity, long rowId) {
        // The SQLite rowId is ignored because the key is the userId the caller set before
        // inserting.
        return entity.getUserId();
    }

    @Override
    public String getKey(AppSettings entity) {
        // Accepts a null entity and returns null, whereas hasKey needs a non-null entity.
        return entity != null ? entity.getUserId() : null;
    }

    @Override
    public boolean hasKey(AppSettings entity) {
        // False when userId is null, because such an entity has no key to update or delete by.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
