/*
 * Keeps a local cache of group membership rows (a user's membership in a group) and hands out one
 * shared instance created by init. openDB must run before any read or write: every operation
 * checks the cached GroupMemberDao and quietly does nothing, or returns empty or null, until it is
 * set. Reads and the refresh or bulk-wipe methods run on the caller's thread. Single adds, list
 * inserts and most deletes are passed to AsyncUtils.doAsync, so they may finish after the call
 * returns. When a member is added without a portrait, getPortrait fills one from several lookups
 * and caches any generated avatar in mUserInfoCache.
 */
package cn.rongcloud.im.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.rongcloud.im.db.DBManager;
import cn.rongcloud.im.db.Friend;
import cn.rongcloud.im.db.GroupMember;
import cn.rongcloud.im.db.GroupMemberDao;
import cn.rongcloud.im.server.utils.RongGenerate;
import cn.rongcloud.im.utils.AsyncUtils;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GroupMemberManager {
    public static final String TAG = "GroupManager";

    private DBManager mDBManager;
    private GroupMemberDao mGroupMemberDao;
    private static GroupMemberManager sInstance;
    /**
     * Only getPortrait fills this map, keyed by user id, and only with generated default avatars;
     * an entry whose portrait turns out blank is removed.
     */
    private LinkedHashMap<String, UserInfo> mUserInfoCache = new LinkedHashMap();

    /**
     * Returns null while no DBManager is open or its session is missing, so callers must handle a
     * null DAO.
     */
    public GroupMemberDao getGroupMemberDao() {
        if (mDBManager == null || mDBManager.getDaoSession() == null) {
            return null;
        }
        return mDBManager.getDaoSession().getGroupMemberDao();
    }

    private final Context mContext;

    public GroupMemberManager(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces any earlier instance, along with its open DB state.
     */
    public static void init(Context context) {
        sInstance = new GroupMemberManager(context);
    }

    /**
     * Returns null until init has been called.
     */
    public static GroupMemberManager getInstance() {
        return sInstance;
    }

    /**
     * Does nothing if the database is already initialized, so repeated calls are harmless;
     * otherwise it opens it and caches the DAO that every other method checks.
     */
    public void openDB() {
        if (mDBManager != null && mDBManager.isInitialized()) {
            return;
        }
        mDBManager = DBManager.init(mContext);
        mGroupMemberDao = getGroupMemberDao();
    }

    /**
     * Nulling both fields makes every later read return empty or null, and every write become a
     * no-op, until openDB runs again.
     */
    public void closeDB() {
        if (mDBManager != null) {
            mDBManager.uninit();
            mDBManager = null;
            mGroupMemberDao = null;
        }
    }

    /**
     * Never returns null: an empty group id or a closed database gives an empty list.
     */
    public List<GroupMember> getGroupMemberListFromDB(String groupID) {
        List<GroupMember> groupMembers = new ArrayList<>();
        if (TextUtils.isEmpty(groupID))
            return groupMembers;
        if (mGroupMemberDao != null) {
            List<GroupMember> groupMemberList = mGroupMemberDao.queryBuilder()
                    .where(GroupMemberDao.Properties.GroupId.eq(groupID)).list();
            groupMembers.addAll(groupMemberList);
        }

        return groupMembers;
    }

    /**
     * Unlike the group-id query above, this returns null, not an empty list, for an empty id or a
     * closed database.
     */
    public List<GroupMember> getGroupMembersWithUserId(String userid) {
        if (TextUtils.isEmpty(userid))
            return null;
        if (mGroupMemberDao != null) {
            return mGroupMemberDao.queryBuilder().where(GroupMemberDao.Properties.UserId.eq(userid)).list();
        }
        return null;
    }

    /**
     * Both ids are required; if several rows match, the first one in query order is returned, and
     * no match gives null.
     */
    public GroupMember getGroupMembersWithUserId(String groupid, String userid) {
        if (TextUtils.isEmpty(groupid) || TextUtils.isEmpty(userid))
            return null;
        GroupMember groupMember = null;
        if (mGroupMemberDao == null)
            return null;
        List<GroupMember> groupMembers = mGroupMemberDao.queryBuilder()
                .where(GroupMemberDao.Properties.GroupId.eq(groupid),
                        GroupMemberDao.Properties.UserId.eq(userid)).list();
        if (!groupMembers.isEmpty()) {
            groupMember = groupMembers.get(0);
        }
        return groupMember;
    }

    /**
     * The portrait is filled in inside the async task because getPortrait may query the database;
     * insertOrReplace then overwrites any row with the same key.
     */
    public void addGroupMember(GroupMember member) {
        AsyncUtils.doAsync(mContext, c -> {
            if (mGroupMemberDao != null && member != null) {
                if (member.getPortraitUri() == null) {
                    Uri uri = getPortrait(member);
                    member.setPortraitUri(uri);
                }
                mGroupMemberDao.insertOrReplace(member);
            }
        });
    }

    /**
     * Deletes every member row of one group on the calling thread.
     */
    private void syncDeleteGroupMembers(String id) {
        if (mGroupMemberDao != null) {
            mGroupMemberDao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(id)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Runs one delete query per user id inside a single async task; a null or empty list does
     * nothing.
     */
    public void deleteGroupMembers(String id, List<String> userIds) {
        AsyncUtils.doAsync(mContext, c -> {
            if (userIds != null && userIds.size() > 0) {
                for (String userID : userIds) {
                    if (mGroupMemberDao != null) {
                        mGroupMemberDao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(id),
                                GroupMemberDao.Properties.UserId.eq(userID)).buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                    }
                }
            }
        });
    }

    public void deleteGroupMember(String groupID, String userID) {
        AsyncUtils.doAsync(mContext, c -> {
            if (mGroupMemberDao != null) {
                mGroupMemberDao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(groupID),
                        GroupMemberDao.Properties.UserId.eq(userID)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
        });
    }

    /**
     * Async version of the whole-group delete; it returns before the rows are gone.
     */
    public void deleteGroupMembers(String id) {
        AsyncUtils.doAsync(mContext, c -> {
            if (mGroupMemberDao != null) {
                mGroupMemberDao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(id)).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
        });
    }

    /**
     * A null list is ignored; the rows are written in one transaction.
     */
    public void addGroupMemberListToDB(List<GroupMember> groupMemberList) {
        AsyncUtils.doAsync(mContext, c -> {
            if (mGroupMemberDao != null && groupMemberList != null) {
                mGroupMemberDao.insertOrReplaceInTx(groupMemberList);
            }
        });
    }

    /*
        刷新本地群成员数据
     */
    public void refreshGroupMemberList(String groupId, List<GroupMember> groupMemberList) {
        // Runs synchronously; the group's old rows are deleted first, then the new list is written
        // in its own transaction, so removed members do not linger.
        if (mGroupMemberDao != null) {
            mGroupMemberDao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(groupId)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            mGroupMemberDao.insertOrReplaceInTx(groupMemberList);
        }
    }

    /**
     * Deletes every member row of every group, synchronously.
     */
    public void syncDeleteGroupMembers() {
        if (mGroupMemberDao != null) {
            mGroupMemberDao.deleteAll();
        }
    }

    /**
     * Tries sources in order: the member's own portrait, a cached generated avatar, the friend
     * record, any stored membership row for the same user, then a newly generated default avatar.
     * For example, user "u1" with no portrait, no friend entry and no stored row gets
     * RongGenerate's avatar for its name and id; that avatar is cached and returned. An empty user
     * id, or an empty generated string, gives null.
     */
    private Uri getPortrait(GroupMember groupMember) {
        if (groupMember != null) {
            if (groupMember.getPortraitUri() != null &&
                    !TextUtils.isEmpty(groupMember.getPortraitUri().toString())) {
                return groupMember.getPortraitUri();
            } else if (TextUtils.isEmpty(groupMember.getUserId())) {
                return null;
            } else {
                UserInfo userInfo = mUserInfoCache.get(groupMember.getUserId());
                if (userInfo != null) {
                    if (userInfo.getPortraitUri() != null && !TextUtils.isEmpty(userInfo.getPortraitUri().toString())) {
                        return userInfo.getPortraitUri();
                    } else {
                        // A cached entry with a blank portrait is dropped so the lookup falls
                        // through to the other sources.
                        mUserInfoCache.remove(groupMember.getUserId());
                    }
                }
                Friend friend = FriendManager.getInstance().getFriendByIdFormDB(groupMember.getUserId());
                if (friend != null && friend.getPortraitUri() != null && !TextUtils.isEmpty(friend.getPortraitUri().toString())) {
                    return friend.getPortraitUri();
                } else {
                    // Any row for this user, in any group, can supply a portrait.
                    List<GroupMember> groupMembers = getGroupMembersWithUserId(groupMember.getUserId());
                    if (groupMembers != null && groupMembers.size() > 0) {
                        GroupMember member = groupMembers.get(0);
                        if (member.getPortraitUri() != null && !TextUtils.isEmpty(member.getPortraitUri().toString())) {
                            return member.getPortraitUri();
                        }
                    }
                    // Only the generated avatar is cached, so later members with the same user id
                    // skip regeneration.
                    String portrait = RongGenerate.generateDefaultAvatar(groupMember.getName(), groupMember.getUserId());
                    if (!TextUtils.isEmpty(portrait)) {
                        UserInfo info = new UserInfo(groupMember.getUserId(), groupMember.getName(), Uri.parse(portrait));
                        mUserInfoCache.put(groupMember.getUserId(), info);
                        return Uri.parse(portrait);
                    }
                }
            }
        }
        return null;
    }
}
