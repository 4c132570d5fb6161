/*
 * Stores group records in the local database through a GroupsDao held between openDB and closeDB.
 * The single instance comes from init and getInstance. Each DAO-using method checks for a null DAO
 * and then does nothing or returns empty or null. Bulk writes, addGroup and deletes go through
 * AsyncUtils.doAsync, while addGroupToDB, getGroups and getGroupsInfoFromDB run on the caller's
 * thread. Before one group is stored, an empty portrait is replaced with a default generated from
 * the name and id.
 */
package cn.rongcloud.im.manager;

import android.content.Context;
import android.text.TextUtils;

import cn.rongcloud.im.SealAppContext;
import cn.rongcloud.im.db.DBManager;
import cn.rongcloud.im.db.Groups;
import cn.rongcloud.im.db.GroupsDao;
import cn.rongcloud.im.server.utils.RongGenerate;
import cn.rongcloud.im.utils.AsyncUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupManager {
    public static final String TAG = "GroupManager";
    private DBManager mDBManager;
    private final Context mContext;
    private GroupsDao mGroupsDao;
    private static GroupManager sInstance;

    /**
     * 获取GroupManager单例
     *
     * @return GroupManager单例
     */
    public static GroupManager getInstance() {
        // Null until init has been called.
        return sInstance;
    }

    public GroupManager(Context context) {
        mContext = context;
    }

    public static void init(Context context) {

        sInstance = new GroupManager(context);
    }

    public void openDB() {
        // Reopens only when there is no manager or it reports not initialized, so repeated calls
        // keep the current DAO.
        if (mDBManager == null || !mDBManager.isInitialized()) {
            mDBManager = DBManager.init(mContext);
            mGroupsDao = getGroupsDao();
        }
    }

    public void closeDB() {
        if (mDBManager != null) {
            // After uninit both the manager and the DAO are null, so later calls take their
            // null-DAO branches.
            mDBManager.uninit();
            mDBManager = null;

            mGroupsDao = null;
        }
    }

    /**
     * Returns null when there is no initialized manager or no session.
     */
    public GroupsDao getGroupsDao() {

        if (mDBManager != null && mDBManager.getDaoSession() != null) {
            return mDBManager.getDaoSession().getGroupsDao();
        }

        return null;
    }


    public List<Groups> getGroups() {
        List<Groups> groups = new ArrayList<>();
        if (mGroupsDao != null) {
            // Copied into a new list, so callers always get a non-null list, empty while the DAO
            // is null.
            groups.addAll(mGroupsDao.loadAll());
        }
        return groups;
    }

    /**
     * 添加群组
     *
     * @param groups 群组
     */
    public void addGroupToDB(final Groups groups) {

        // Runs on the caller's thread and, unlike addGroup, does not update the group-info cache.
        if (mGroupsDao != null && groups != null) {

            // Example: a null or empty portrait gets a default from the name and groupsId, written
            // into the caller's object before the insert.
            if (TextUtils.isEmpty(groups.getPortraitUri())) {
                groups.setPortraitUri(RongGenerate.generateDefaultAvatar(groups.getName(), groups.getGroupsId()));
            }
            mGroupsDao.insertOrReplace(groups);
        }

    }

    /**
     * 向数据库中添加群组列表
     *
     * @param groupList Groups对象列表
     */
    public void addGroupListToDB(final List<Groups> groupList) {
        AsyncUtils.doAsync(mContext, asyncContext -> {
            if (mGroupsDao != null && groupList != null) {
                // The list is stored as given, without default portraits.
                mGroupsDao.insertOrReplaceInTx(groupList);

            }
        });

    }

    public void addGroup(final Groups groups) {

        AsyncUtils.doAsync(mContext, asyncContext -> {
            if (mGroupsDao != null && groups != null) {
                // The group-info cache receives the portrait as passed in, possibly empty. The
                // generated default is set afterwards and reaches only the database.
                SealAppContext.getInstance().updateGroupInfoCache(groups.getGroupsId(), groups.getName(), groups.getPortraitUri());
                if (TextUtils.isEmpty(groups.getPortraitUri())) {
                    groups.setPortraitUri(RongGenerate.generateDefaultAvatar(groups.getName(), groups.getGroupsId()));
                }
                mGroupsDao.insertOrReplace(groups);
            }

        });

    }

    /**
     * 根据GroupId，获取该群对应的信息
     *
     * @param groupsId 群组Id
     * @return 群组对象实体
     */
    public Groups getGroupsInfoFromDB(String groupsId) {

        if (TextUtils.isEmpty(groupsId)) {
            return null;
        }

        if (mGroupsDao != null) {
            // Loaded by primary key; null when no row has this id.
            return mGroupsDao.load(groupsId);
        }
        return null;
    }

    /**
     * 删除群组
     */
    public void delGroupFromDB(String groupId) {

        AsyncUtils.doAsync(mContext, asyncContext -> {
            if (mGroupsDao != null) {
                // Deletes the rows whose GroupsId equals the captured id when the task runs.
                mGroupsDao.queryBuilder().where(GroupsDao.Properties.GroupsId.eq(groupId)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();

            }
        });


    }

    public void deleteGroups() {

        AsyncUtils.doAsync(mContext, asyncContext -> {
            if (mGroupsDao != null) {
                mGroupsDao.deleteAll();
            }
        });

    }

    public void deleteGroups(Groups groups) {

        AsyncUtils.doAsync(mContext, asyncContext -> {
            if (mGroupsDao != null) {
                // Removes the row matching the given entity's key.
                mGroupsDao.delete(groups);
            }
        });

    }

    /**
     * 同步删除所有的群组
     */
    private void syncDeleteGroups() {

        // Runs on the caller's thread, unlike deleteGroups().
        if (mGroupsDao != null) {
            mGroupsDao.deleteAll();
        }

    }

}
