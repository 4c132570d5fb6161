/*
 * Maps Friend objects to rows of the FRIEND table and back for greenDAO's AbstractDao, which calls
 * these hooks from its insert, update, load and query methods. Properties fixes each column's
 * ordinal, and the CREATE TABLE statement lists the columns in that same order. bindValues writes
 * a field to parameter ordinal + 1, and readEntity reads it from cursor column offset + ordinal,
 * so all four must change together. The key is the userId string itself, so no row id from SQLite
 * is ever copied back into the entity.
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
 * DAO for table "FRIEND", in the form greenDAO generates. The portrait Uri is stored as its
 * string form.
 */
public class FriendDao extends AbstractDao<Friend, String> {

    public static final String TABLENAME = "FRIEND";

    /**
     * Properties of entity Friend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the pk flag makes userId the key that load, update and delete use.
         * PortraitUri is declared as String because the column holds Uri.toString(), while the
         * entity field is a Uri.
         */
        public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PortraitUri = new Property(2, String.class, "portraitUri", false, "PORTRAIT_URI");
        public final static Property DisplayName = new Property(3, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property PhoneNumber = new Property(4, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property NameSpelling = new Property(6, String.class, "nameSpelling", false, "NAME_SPELLING");
        public final static Property DisplayNameSpelling = new Property(7, String.class, "displayNameSpelling", false, "DISPLAY_NAME_SPELLING");
        public final static Property UserName = new Property(8, String.class, "userName", false, "USER_NAME");
    }

    public FriendDao(DaoConfig config) {
        super(config);
    }

    public FriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true, a repeated call leaves an existing table untouched; with false,
        // SQLite raises an error if FRIEND already exists. USER_ID is NOT NULL, so a Friend whose
        // userId is null cannot be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND\" (" + //
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userId
                "\"NAME\" TEXT," + // 1: name
                "\"PORTRAIT_URI\" TEXT," + // 2: portraitUri
                "\"DISPLAY_NAME\" TEXT," + // 3: displayName
                "\"PHONE_NUMBER\" TEXT," + // 4: phoneNumber
                "\"STATUS\" TEXT," + // 5: status
                "\"NAME_SPELLING\" TEXT," + // 6: nameSpelling
                "\"DISPLAY_NAME_SPELLING\" TEXT," + // 7: displayNameSpelling
                "\"USER_NAME\" TEXT);"); // 8: userName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table deletes every stored friend; with ifExists false, the call fails when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Friend entity) {
        // Statements are reused between entities; clearing first makes each field skipped below
        // NULL instead of the previous entity's value.
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Uri portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            // The Uri is stored in string form and turned back into a Uri by Uri.parse in
            // readEntity, so a null portrait stays NULL and comes back as null.
            stmt.bindString(3, portraitUri.toString());
        }

        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(4, displayName);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(5, phoneNumber);
        }

        String status = entity.getStatus();
        if (status != null) {
            // Parameter indexes are 1-based, so status, ordinal 5 in Properties, binds to
            // parameter 6.
            stmt.bindString(6, status);
        }

        String nameSpelling = entity.getNameSpelling();
        if (nameSpelling != null) {
            stmt.bindString(7, nameSpelling);
        }

        String displayNameSpelling = entity.getDisplayNameSpelling();
        if (displayNameSpelling != null) {
            stmt.bindString(8, displayNameSpelling);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(9, userName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Friend entity) {
        stmt.clearBindings();

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Uri portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            stmt.bindString(3, portraitUri.toString());
        }

        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(4, displayName);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(5, phoneNumber);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }

        String nameSpelling = entity.getNameSpelling();
        if (nameSpelling != null) {
            stmt.bindString(7, nameSpelling);
        }

        String displayNameSpelling = entity.getDisplayNameSpelling();
        if (displayNameSpelling != null) {
            stmt.bindString(8, displayNameSpelling);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(9, userName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the row at offset; a NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Friend readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so a cursor whose row starts with other
        // columns can still be read by passing their count as offset. NULL columns become null
        // fields rather than empty strings.
        Friend entity = new Friend( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : Uri.parse(cursor.getString(offset + 2)), // portraitUri
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // displayName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phoneNumber
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nameSpelling
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // displayNameSpelling
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // userName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Friend entity, int offset) {
        // Overwrites every field of an existing Friend, null included, instead of building a new
        // one.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPortraitUri(cursor.isNull(offset + 2) ? null : Uri.parse(cursor.getString(offset + 2)));
        entity.setDisplayName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhoneNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNameSpelling(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDisplayNameSpelling(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final String updateKeyAfterInsert(Friend entity, long rowId) {
        // The rowId SQLite returns is ignored because the key is the userId string the entity
        // already carries.
        return entity.getUserId();
    }

    @Override
    public String getKey(Friend entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Friend entity) {
        // A Friend counts as keyed as soon as userId is set, whether or not its row exists yet.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
