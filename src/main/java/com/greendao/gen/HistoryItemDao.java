/*
 * Maps HistoryItem objects to the HISTORY_ITEM table for greenDAO's AbstractDao, which calls
 * bindValues to fill an insert or update statement and readEntity to rebuild an object from a
 * cursor row. The key is the Long _id column, declared AUTOINCREMENT. When an entity is inserted
 * with a null id, SQLite assigns one and updateKeyAfterInsert writes it back into the entity. All
 * eight columns are nullable, and each sits at the same position in Properties, createTable,
 * bindValues and readEntity.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnerix.lcb.fourfour.app.HistoryItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_ITEM".
 */
public class HistoryItemDao extends AbstractDao<HistoryItem, Long> {

    public static final String TABLENAME = "HISTORY_ITEM";

    /**
     * The first argument is the column position, from 0 for _id to 7 for SERVICE; the boolean
     * marks Id as the key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Thumb = new Property(3, String.class, "thumb", false, "THUMB");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property CatId = new Property(6, String.class, "catId", false, "CAT_ID");
        public final static Property Service = new Property(7, String.class, "service", false, "SERVICE");
    }

    public HistoryItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so a history id once
        // given out never goes to another row.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TITLE\" TEXT," +
                "\"TIME\" TEXT," +
                "\"THUMB\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"URL\" TEXT," +
                "\"CAT_ID\" TEXT," +
                "\"SERVICE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_ITEM\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryItem entity) {
        // Cleared so that each skipped null field ends up NULL rather than a value bound for an
        // earlier entity.
        stmt.clearBindings();
        // Indices are the position plus one, so Id binds at 1 and Service binds at 8.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getTitle() != null) stmt.bindString(2, entity.getTitle());
        if (entity.getTime() != null) stmt.bindString(3, entity.getTime());
        if (entity.getThumb() != null) stmt.bindString(4, entity.getThumb());
        if (entity.getType() != null) stmt.bindString(5, entity.getType());
        if (entity.getUrl() != null) stmt.bindString(6, entity.getUrl());
        if (entity.getCatId() != null) stmt.bindString(7, entity.getCatId());
        if (entity.getService() != null) stmt.bindString(8, entity.getService());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryItem entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column comes first in this entity's block, so it is read at offset.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public HistoryItem readEntity(Cursor cursor, int offset) {
        // Filled through the three-argument overload so that both read paths share one column
        // mapping.
        HistoryItem entity = new HistoryItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryItem entity, int offset) {
        // Each read maps SQL NULL to Java null; with offset 3, for example, the title comes from
        // column 4 and the service from column 10.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumb(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCatId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setService(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryItem entity, long rowId) {
        // Copies the SQLite row id into the entity, so if the insert got row 5, getId returns 5
        // and update or delete can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryItem entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HistoryItem entity) {
        // The entity must not be null here; false means it has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
