/*
 * Maps GroupMember objects to rows of GROUP_MEMBER and back for greenDAO's AbstractDao, which
 * calls these hooks from its insert, update, load and query methods. The key is the autoincrement
 * _id. A member written with a null id gets a new row id from SQLite, which updateKeyAfterInsert
 * copies into the entity so later update or delete calls find the row. Column ordinals in
 * Properties, the CREATE TABLE column order, the bind parameter indexes (ordinal + 1) and the
 * cursor indexes (offset + ordinal) all follow one sequence and must change together.
 */
package cn.rongcloud.im.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_MEMBER", in the form greenDAO generates. A unique index on
 * (GROUP_ID, USER_ID) makes insertOrReplace replace a member's earlier row in the same group. The
 * portrait Uri is stored as its string form.
 */
public class GroupMemberDao extends AbstractDao<GroupMember, Long> {

    public static final String TABLENAME = "GROUP_MEMBER";

    /**
     * Properties of entity GroupMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the Long key, and GroupId and UserId are the pair the unique index covers.
         * PortraitUri is declared as String because the column holds Uri.toString().
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property PortraitUri = new Property(4, String.class, "portraitUri", false, "PORTRAIT_URI");
        public final static Property DisplayName = new Property(5, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property NameSpelling = new Property(6, String.class, "nameSpelling", false, "NAME_SPELLING");
        public final static Property DisplayNameSpelling = new Property(7, String.class, "displayNameSpelling", false, "DISPLAY_NAME_SPELLING");
        /**
         * ROLE, IS_MUTE and ONLINE_STATUS are int properties backed by NOT NULL columns, so they
         * are always written and never read as null.
         */
        public final static Property Role = new Property(8, int.class, "role", false, "ROLE");
        public final static Property IsMute = new Property(9, int.class, "isMute", false, "IS_MUTE");
        public final static Property OnlineStatus = new Property(10, int.class, "onlineStatus", false, "ONLINE_STATUS");
        public final static Property OfflineStr = new Property(11, String.class, "offlineStr", false, "OFFLINE_STR");
        public final static Property JoinTime = new Property(12, String.class, "joinTime", false, "JOIN_TIME");
    }

    public GroupMemberDao(DaoConfig config) {
        super(config);
    }

    public GroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT gives each new row an _id larger than any the table has used. The unique
        // index on GROUP_ID and USER_ID makes a plain insert of a second row for the same pair
        // fail, and makes insertOrReplace delete the old row first. SQLite treats NULLs as
        // distinct in the index, so rows with a null groupId or userId never collide. With
        // ifNotExists true, the clause is added to both the table and the index statement.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" TEXT," + // 1: groupId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"NAME\" TEXT," + // 3: name
                "\"PORTRAIT_URI\" TEXT," + // 4: portraitUri
                "\"DISPLAY_NAME\" TEXT," + // 5: displayName
                "\"NAME_SPELLING\" TEXT," + // 6: nameSpelling
                "\"DISPLAY_NAME_SPELLING\" TEXT," + // 7: displayNameSpelling
                "\"ROLE\" INTEGER NOT NULL ," + // 8: role
                "\"IS_MUTE\" INTEGER NOT NULL ," + // 9: isMute
                "\"ONLINE_STATUS\" INTEGER NOT NULL ," + // 10: onlineStatus
                "\"OFFLINE_STR\" TEXT," + // 11: offlineStr
                "\"JOIN_TIME\" TEXT);"); // 12: joinTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GROUP_MEMBER_GROUP_ID_USER_ID ON \"GROUP_MEMBER\"" +
                " (\"GROUP_ID\" ASC,\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also drops its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMember entity) {
        // Clearing first makes each skipped field NULL instead of the value left from the previous
        // entity the reused statement bound.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite picks a new _id on insert.
            stmt.bindLong(1, id);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        Uri portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            // The Uri is stored in string form and turned back into a Uri by Uri.parse in
            // readEntity.
            stmt.bindString(5, portraitUri.toString());
        }

        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(6, displayName);
        }

        String nameSpelling = entity.getNameSpelling();
        if (nameSpelling != null) {
            stmt.bindString(7, nameSpelling);
        }

        String displayNameSpelling = entity.getDisplayNameSpelling();
        if (displayNameSpelling != null) {
            stmt.bindString(8, displayNameSpelling);
        }
        // The int fields are bound unconditionally, matching their NOT NULL columns; a member
        // never given a role is stored as 0.
        stmt.bindLong(9, entity.getRole());
        stmt.bindLong(10, entity.getIsMute());
        stmt.bindLong(11, entity.getOnlineStatus());

        String offlineStr = entity.getOfflineStr();
        if (offlineStr != null) {
            stmt.bindString(12, offlineStr);
        }

        String joinTime = entity.getJoinTime();
        if (joinTime != null) {
            stmt.bindString(13, joinTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMember entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        Uri portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            stmt.bindString(5, portraitUri.toString());
        }

        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(6, displayName);
        }

        String nameSpelling = entity.getNameSpelling();
        if (nameSpelling != null) {
            stmt.bindString(7, nameSpelling);
        }

        String displayNameSpelling = entity.getDisplayNameSpelling();
        if (displayNameSpelling != null) {
            stmt.bindString(8, displayNameSpelling);
        }
        stmt.bindLong(9, entity.getRole());
        stmt.bindLong(10, entity.getIsMute());
        stmt.bindLong(11, entity.getOnlineStatus());

        String offlineStr = entity.getOfflineStr();
        if (offlineStr != null) {
            stmt.bindString(12, offlineStr);
        }

        String joinTime = entity.getJoinTime();
        if (joinTime != null) {
            stmt.bindString(13, joinTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the first column at offset; NULL gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupMember readEntity(Cursor cursor, int offset) {
        // Arguments follow the full constructor's order, which matches the column order. Int
        // columns are read with getInt and no null check because the schema makes them NOT NULL.
        GroupMember entity = new GroupMember( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : Uri.parse(cursor.getString(offset + 4)), // portraitUri
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // displayName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nameSpelling
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // displayNameSpelling
                cursor.getInt(offset + 8), // role
                cursor.getInt(offset + 9), // isMute
                cursor.getInt(offset + 10), // onlineStatus
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // offlineStr
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // joinTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupMember entity, int offset) {
        // Overwrites every field of an existing GroupMember, null included, instead of building a
        // new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPortraitUri(cursor.isNull(offset + 4) ? null : Uri.parse(cursor.getString(offset + 4)));
        entity.setDisplayName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNameSpelling(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDisplayNameSpelling(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRole(cursor.getInt(offset + 8));
        entity.setIsMute(cursor.getInt(offset + 9));
        entity.setOnlineStatus(cursor.getInt(offset + 10));
        entity.setOfflineStr(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setJoinTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupMember entity, long rowId) {
        // Copies the rowId SQLite assigned into the entity so it now has a key. Example: inserting
        // a new member of group g1 with id null, where the table has used ids up to 5, stores row
        // 6 and sets id to 6. Writing g1 and that user again with insertOrReplace and a null id
        // removes row 6 and sets id to 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupMember entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupMember entity) {
        // True only once id is set, by an insert, a load or setId.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
