/*
 * Maps FavoritePost objects to the FAVORITE_POST table for greenDAO's AbstractDao, which calls
 * bindValues to write a row and readEntity to fill an object from a cursor row. The key is the
 * Long _id column; an entity inserted with a null id gets the SQLite row id, which
 * updateKeyAfterInsert copies back. Besides eight text columns, the table holds one NOT NULL
 * integer, ISLAUD, taken from a primitive int, so it is always written and is read without a null
 * check. Properties, createTable, bindValues and readEntity list the columns in the same order and
 * must keep it.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnerix.lcb.fourfour.app.FavoritePost;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FAVORITE_POST".
 */
public class FavoritePostDao extends AbstractDao<FavoritePost, Long> {

    public static final String TABLENAME = "FAVORITE_POST";

    /**
     * User_id, at position 7, is only a text column; the key is Id at position 0, stored in column
     * _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User = new Property(1, String.class, "user", false, "USER");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Laud = new Property(4, String.class, "laud", false, "LAUD");
        public final static Property Reply_num = new Property(5, String.class, "reply_num", false, "REPLY_NUM");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property User_id = new Property(7, String.class, "user_id", false, "USER_ID");
        public final static Property Islaud = new Property(8, int.class, "islaud", false, "ISLAUD");
    }

    public FavoritePostDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may give a new row the id of
        // a deleted row that had the highest id. ISLAUD is NOT NULL because the entity holds it as
        // an int.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_POST\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"USER\" TEXT," +
                "\"TIME\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"LAUD\" TEXT," +
                "\"REPLY_NUM\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"USER_ID\" TEXT," +
                "\"ISLAUD\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE_POST\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoritePost entity) {
        // Clearing first keeps a skipped null field from carrying an earlier entity's value on a
        // reused statement.
        stmt.clearBindings();
        // The binding index is the Property position plus one, so Id binds at 1 and Islaud
        // (position 8) binds at 9.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getUser() != null) stmt.bindString(2, entity.getUser());
        if (entity.getTime() != null) stmt.bindString(3, entity.getTime());
        if (entity.getContent() != null) stmt.bindString(4, entity.getContent());
        if (entity.getLaud() != null) stmt.bindString(5, entity.getLaud());
        if (entity.getReply_num() != null) stmt.bindString(6, entity.getReply_num());
        if (entity.getType() != null) stmt.bindString(7, entity.getType());
        if (entity.getUser_id() != null) stmt.bindString(8, entity.getUser_id());
        // Always bound, so a post whose islaud was never set stores 0.
        stmt.bindLong(9, entity.getIslaud());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoritePost entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key starts this entity's block of columns, so it is read at offset; offset 0 reads
        // column 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public FavoritePost readEntity(Cursor cursor, int offset) {
        FavoritePost entity = new FavoritePost();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FavoritePost entity, int offset) {
        // Reads columns offset through offset + 8 in Property order and turns SQL NULL into Java
        // null for the object fields.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLaud(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReply_num(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // No isNull check is needed because the schema forbids NULL in ISLAUD.
        entity.setIslaud(cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(FavoritePost entity, long rowId) {
        // Stores the row id SQLite chose, for example 12, as the entity's id so that later updates
        // and deletes address that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FavoritePost entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FavoritePost entity) {
        // Needs a non-null entity, unlike getKey, which accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
