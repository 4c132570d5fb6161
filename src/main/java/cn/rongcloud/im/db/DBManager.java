package cn.rongcloud.im.db;

import android.content.Context;

/**
 * Opens the local database once for the whole app. FriendManager, GroupManager and
 * GroupMemberManager each call init when they open, and share the instance it returns; uninit
 * closes the database for all of them, and the next init opens it again.
 */
public class DBManager {

    private static final String DB_NAME = "im.db";

    private static DBManager sInstance;

    private DaoMaster.DevOpenHelper mOpenHelper;
    private DaoSession mDaoSession;

    private DBManager(Context context) {
        // The application context outlives any activity, so the static instance does not hold one.
        mOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        // The first getWritableDb creates the tables; a raised SCHEMA_VERSION makes it drop and
        // recreate them.
        mDaoSession = new DaoMaster(mOpenHelper.getWritableDb()).newSession();
    }

    /**
     * Returns the open instance, opening the database first when there is none or the last one
     * was closed by uninit.
     */
    public static synchronized DBManager init(Context context) {
        // After uninit, isInitialized is false, so a closed instance is replaced rather than
        // handed out.
        if (sInstance == null || !sInstance.isInitialized()) {
            sInstance = new DBManager(context);
        }
        return sInstance;
    }

    /**
     * The instance of the last init, or null before the first one.
     */
    public static DBManager getInstance() {
        return sInstance;
    }

    public boolean isInitialized() {
        return mDaoSession != null;
    }

    /**
     * Null once uninit has run.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public synchronized void uninit() {
        if (mDaoSession != null) {
            // Clearing the identity scopes drops cached entities, so a reopened database never
            // returns stale objects.
            mDaoSession.clear();
            mDaoSession = null;
        }
        if (mOpenHelper != null) {
            mOpenHelper.close();
            mOpenHelper = null;
        }
    }
}
