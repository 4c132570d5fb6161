/*
 * Maps Groups objects to rows of GROUPS and back for greenDAO's AbstractDao. The key is the
 * groupsId string, so inserts never copy a row id back. Column ordinals, CREATE TABLE order, bind
 * indexes (ordinal + 1) and cursor indexes (offset + ordinal) follow one sequence that must change
 * together.
 */
package cn.rongcloud.im.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUPS", in the form greenDAO generates.
 */
public class GroupsDao extends AbstractDao<Groups, String> {

    public static final String TABLENAME = "GROUPS";

    /**
     * Properties of entity Groups.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * GroupsId with the pk flag is the key used by load, update and delete. PortraitUri is a
         * plain string column matching the entity's String field, so no Uri conversion happens.
         */
        public final static Property GroupsId = new Property(0, String.class, "groupsId", true, "GROUPS_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PortraitUri = new Property(2, String.class, "portraitUri", false, "PORTRAIT_URI");
        public final static Property Role = new Property(3, int.class, "role", false, "ROLE");
        public final static Property Bulletin = new Property(4, String.class, "bulletin", false, "BULLETIN");
        public final static Property AllowPrivateChat = new Property(5, int.class, "allowPrivateChat", false, "ALLOW_PRIVATE_CHAT");
    }

    public GroupsDao(DaoConfig config) {
        super(config);
    }

    public GroupsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ROLE and ALLOW_PRIVATE_CHAT are NOT NULL, which is why the DAO always binds them and
        // reads them without a null check. With ifNotExists false, SQLite raises an error if
        // GROUPS already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUPS\" (" + //
                "\"GROUPS_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: groupsId
                "\"NAME\" TEXT," + // 1: name
                "\"PORTRAIT_URI\" TEXT," + // 2: portraitUri
                "\"ROLE\" INTEGER NOT NULL ," + // 3: role
                "\"BULLETIN\" TEXT," + // 4: bulletin
                "\"ALLOW_PRIVATE_CHAT\" INTEGER NOT NULL );"); // 5: allowPrivateChat
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUPS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Groups entity) {
        // Clearing first makes each skipped string field NULL rather than the value left by the
        // previous entity on the reused statement.
        stmt.clearBindings();

        String groupsId = entity.getGroupsId();
        if (groupsId != null) {
            stmt.bindString(1, groupsId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            stmt.bindString(3, portraitUri);
        }
        // role and allowPrivateChat are bound unconditionally; a Groups built with the
        // four-argument constructor stores allowPrivateChat as 0.
        stmt.bindLong(4, entity.getRole());

        String bulletin = entity.getBulletin();
        if (bulletin != null) {
            stmt.bindString(5, bulletin);
        }
        stmt.bindLong(6, entity.getAllowPrivateChat());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Groups entity) {
        stmt.clearBindings();

        String groupsId = entity.getGroupsId();
        if (groupsId != null) {
            stmt.bindString(1, groupsId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            stmt.bindString(3, portraitUri);
        }
        stmt.bindLong(4, entity.getRole());

        String bulletin = entity.getBulletin();
        if (bulletin != null) {
            stmt.bindString(5, bulletin);
        }
        stmt.bindLong(6, entity.getAllowPrivateChat());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads groupsId from the first column at offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Groups readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal; the int columns use getInt directly
        // since the schema never lets them be NULL.
        Groups entity = new Groups( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // groupsId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // portraitUri
                cursor.getInt(offset + 3), // role
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bulletin
                cursor.getInt(offset + 5) // allowPrivateChat
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Groups entity, int offset) {
        // Overwrites every field of an existing Groups, null included, instead of building a new
        // one.
        entity.setGroupsId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPortraitUri(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRole(cursor.getInt(offset + 3));
        entity.setBulletin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAllowPrivateChat(cursor.getInt(offset + 5));
    }

    @Override
    protected final String updateKeyAfterInsert(Groups entity, long rowId) {
        // The rowId is ignored because the key is the groupsId string the entity already carries.
        return entity.getGroupsId();
    }

    @Override
    public String getKey(Groups entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getGroupsId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Groups entity) {
        // True once groupsId is set, whether or not the row exists yet.
        return entity.getGroupsId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
