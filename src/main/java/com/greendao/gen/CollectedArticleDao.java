/*
 * Maps CollectedArticle objects to the COLLECTED_ARTICLE table for greenDAO's AbstractDao, which
 * calls bindValues to write a row and readEntity to build an object from a cursor. The key is a
 * Long held in column _id at position 0. When an entity is inserted with a null id, SQLite assigns
 * one and updateKeyAfterInsert copies it back into the entity. Properties, createTable, bindValues
 * and readEntity list the columns in the same order, which they must keep, because the statement
 * index is the position plus one and the cursor index is offset plus the position.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valnerix.lcb.fourfour.app.CollectedArticle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECTED_ARTICLE".
 */
public class CollectedArticleDao extends AbstractDao<CollectedArticle, Long> {

    public static final String TABLENAME = "COLLECTED_ARTICLE";

    /**
     * Positions 0 to 7 set each field's column order, and Id maps to the column named _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ArticleId = new Property(1, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Pic = new Property(4, String.class, "pic", false, "PIC");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property From = new Property(6, String.class, "from", false, "FROM");
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
    }

    public CollectedArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids above any id the table has used, so an id freed
        // by a delete is not reused. FROM is an SQL keyword and works as a column name only
        // because every name is quoted.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTED_ARTICLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ARTICLE_ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"URL\" TEXT," +
                "\"PIC\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"FROM\" TEXT," +
                "\"TIME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTED_ARTICLE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectedArticle entity) {
        // Cleared first so that each null field, which is skipped below, goes in as NULL rather
        // than a value left on a reused statement.
        stmt.clearBindings();
        // A null id leaves _id as NULL, so SQLite assigns the next id; a non-null id is stored as
        // given.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getArticleId() != null) stmt.bindString(2, entity.getArticleId());
        if (entity.getTitle() != null) stmt.bindString(3, entity.getTitle());
        if (entity.getUrl() != null) stmt.bindString(4, entity.getUrl());
        if (entity.getPic() != null) stmt.bindString(5, entity.getPic());
        if (entity.getType() != null) stmt.bindString(6, entity.getType());
        if (entity.getFrom() != null) stmt.bindString(7, entity.getFrom());
        if (entity.getTime() != null) stmt.bindString(8, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectedArticle entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so it is read at offset itself.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CollectedArticle readEntity(Cursor cursor, int offset) {
        // Fills the new entity through the three-argument overload, so both read paths share one
        // column mapping.
        CollectedArticle entity = new CollectedArticle();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollectedArticle entity, int offset) {
        // Every column here is nullable, so each read maps SQL NULL to Java null; with offset 0,
        // for example, title comes from column 2.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFrom(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(CollectedArticle entity, long rowId) {
        // Writes the row id into the entity, so if SQLite assigned 7, getId now returns 7 and
        // later updates or deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CollectedArticle entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CollectedArticle entity) {
        // Needs a non-null entity; it returns false when the article has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
