/*
 * Maps CollectItem objects to the MP4_COLLECT_INFO table for greenDAO's AbstractDao. The DAO and
 * table names differ from the entity's, and DaoSession registers this DAO under CollectItem.
 * bindValues writes the five fields into a statement at position plus one, and readEntity reads
 * them back at offset plus position. The key is the Long _id column, declared AUTOINCREMENT, and
 * an entity inserted without an id receives the SQLite row id through updateKeyAfterInsert.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnerix.lcb.fourfour.app.CollectItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MP4_COLLECT_INFO" (collected videos, entity CollectItem).
 */
public class MP4CollectInfoDao extends AbstractDao<CollectItem, Long> {

    public static final String TABLENAME = "MP4_COLLECT_INFO";

    /**
     * There are five columns at positions 0 to 4, and only Id, stored in _id, is the key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Thumb = new Property(1, String.class, "thumb", false, "THUMB");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Href = new Property(3, String.class, "href", false, "HREF");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
    }

    public MP4CollectInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id is nullable TEXT; AUTOINCREMENT keeps the ids of deleted rows
        // from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"MP4_COLLECT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"THUMB\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"HREF\" TEXT," +
                "\"TIME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MP4_COLLECT_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectItem entity) {
        // Cleared so that skipped null fields bind NULL instead of an earlier entity's value.
        stmt.clearBindings();
        // A null id lets SQLite pick the next _id. Indices are the position plus one, so Time, at
        // position 4, binds at 5.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getThumb() != null) stmt.bindString(2, entity.getThumb());
        if (entity.getTitle() != null) stmt.bindString(3, entity.getTitle());
        if (entity.getHref() != null) stmt.bindString(4, entity.getHref());
        if (entity.getTime() != null) stmt.bindString(5, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectItem entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Read at offset because the key is the first column in this entity's block.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CollectItem readEntity(Cursor cursor, int offset) {
        CollectItem entity = new CollectItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollectItem entity, int offset) {
        // Reads columns offset to offset + 4; with offset 0, href comes from column 3.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setThumb(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHref(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CollectItem entity, long rowId) {
        // Stores the new row id in the entity so that it can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CollectItem entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CollectItem entity) {
        // The entity must be non-null; false means it has not been given an id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
