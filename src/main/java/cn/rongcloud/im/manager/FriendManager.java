/*
 * Manages the local friend table and works out portrait URIs for users. A single instance created
 * by init is reached through getInstance. openDB sets up the DBManager, the friend DAO and an
 * in-memory user cache, and closeDB releases all three; while the DAO is null, database calls
 * return empty, null or false, or do nothing. Adding friends and deleting all friends go through
 * AsyncUtils.doAsync, while reads and single deletes run on the caller's thread. A friend's
 * portrait is found by trying the friend record, the user cache, group-member records, then a
 * generated default, which is cached.
 */
package cn.rongcloud.im.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.rongcloud.im.constant.FriendRelationship;
import cn.rongcloud.im.db.DBManager;
import cn.rongcloud.im.db.Friend;
import cn.rongcloud.im.db.FriendDao;
import cn.rongcloud.im.db.GroupMember;
import cn.rongcloud.im.db.UserInfoBean;
import cn.rongcloud.im.server.utils.RongGenerate;
import cn.rongcloud.im.utils.AsyncUtils;

import io.rong.common.RLog;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FriendManager {

    private static final String TAG = "FriendManager";
    private DBManager mDBManager;
    private final Context mContext;
    private FriendDao mFriendDao;
    private static FriendManager sInstance;
    /**
     * User info keyed by user id, filled only by getPortrait; created in openDB and cleared and
     * dropped in closeDB.
     */
    private LinkedHashMap<String, UserInfo> mUserInfoCache;

    /**
     * 获取FriendManager单例
     *
     * @return FriendManager单例
     */
    public static FriendManager getInstance() {
        // Null until init has been called.
        return sInstance;
    }

    public FriendManager(Context context) {
        mContext = context;
    }

    public static void init(Context context) {

        RLog.d(TAG, "FriendManager init");

        // Each call replaces the instance, together with any DAO and cache the previous one held.
        sInstance = new FriendManager(context);
    }

    public void openDB() {
        // Reopens only when there is no manager or it reports not initialized, so a second call
        // while open keeps the existing DAO and cache.
        if (mDBManager == null || !mDBManager.isInitialized()) {
            mDBManager = DBManager.init(mContext);
            mFriendDao = getFriendDao();

            // Each reopen starts with an empty cache.
            mUserInfoCache = new LinkedHashMap<>();
        }
    }

    public void closeDB() {

        RLog.d(TAG, "FriendManager closeDB");

        if (mDBManager != null) {
            mDBManager.uninit();
            // Dropping the manager and DAO makes later calls take their null-DAO branches.
            mDBManager = null;

            mFriendDao = null;
        }
        if (mUserInfoCache != null) {
            mUserInfoCache.clear();
            mUserInfoCache = null;
        }
    }


    /**
     * 获得好友列表
     *
     * @return 好友对象(Friend)列表
     */
    public List<Friend> getFriendsFormDB() {
        // Status is stored as a string, so the enum value is turned into text for the match; rows
        // with other statuses are left out. The list is empty while the DAO is null.
        List<Friend> friends = new ArrayList<>();
        if (mFriendDao != null) {
            friends.addAll(mFriendDao.queryBuilder()
                    .where(FriendDao.Properties.Status.eq(FriendRelationship.FRIEND.getValue() + ""))
                    .list());
        }
        return friends;
    }

    /**
     * 向数据库中添加好友列表
     *
     * @param friends List<Friend>对象
     */

    public void addFriendListToDB(List<Friend> friends) {

        // The DAO and the list are checked when the task runs, not at call time;
        // insertOrReplaceInTx writes the whole list in one transaction, replacing rows with the
        // same key.
        AsyncUtils.doAsync(mContext, asyncContext -> {
            if (mFriendDao != null && friends != null) {
                mFriendDao.insertOrReplaceInTx(friends);
            }

        });


    }

    /**
     * 向数据库中添加好友
     *
     * @param friend Friend对象
     */
    public void addFriendToDB(final Friend friend) {

        AsyncUtils.doAsync(mContext, asyncContext -> {
            if (mFriendDao != null && friend != null) {
                // A friend with a null or empty portrait gets one from getPortrait before the
                // insert; setPortraitUri changes the caller's object.
                if (friend.getPortraitUri() == null
                        || TextUtils.isEmpty(friend.getPortraitUri().toString())) {
                    Uri portraitUri = Uri.parse(getPortrait(friend));
                    friend.setPortraitUri(portraitUri);
                }
                mFriendDao.insertOrReplace(friend);
            }

        });


    }

    /**
     * 根据userId获取好友对象
     *
     * @param userId 用户Id
     * @return 好友对象(Friend)实例
     */
    public Friend getFriendByIdFormDB(String userId) {

        // Null or empty ids give null without a query.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        if (mFriendDao != null) {
            // unique() returns null when no row matches.
            return mFriendDao.queryBuilder().where(FriendDao.Properties.UserId.eq(userId)).unique();
        }
        return null;
    }

    /**
     * 从数据库删除好友;
     *
     * @param userId userId
     */
    public void delFriendFormDB(String userId) {

        if (mFriendDao != null) {
            mFriendDao.queryBuilder().where(FriendDao.Properties.UserId.eq(userId)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();

        }
    }

    /**
     * 同步删除所有的好友
     */
    public void syncDeleteFriends() {

        // Runs on the caller's thread, unlike deleteFriends, so the table is empty once it
        // returns.
        if (mFriendDao != null) {
            mFriendDao.deleteAll();
        }
    }

    /**
     * 删除所有的好友;
     */
    public void deleteFriends() {

        AsyncUtils.doAsync(mContext, asyncContext -> {
            if (mFriendDao != null) {
                mFriendDao.deleteAll();
            }
        });
    }

    /**
     * 该用户是否是好友关系;
     *
     * @param userId userId;
     * @return 布尔值, the friendID is isFriend
     */
    public boolean isFriendsRelationship(final String userId) {

        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        Friend friend = getFriendByIdFormDB(userId);
        if (friend == null) {
            return false;
        }
        // True only for a stored row whose status string equals the FRIEND value; a missing row or
        // any other status gives false.
        return friend.getStatus().equals(FriendRelationship.FRIEND.getValue() + "");
    }


    /**
     * Null when the manager or its session is missing, which leaves every DAO-guarded method
     * inert.
     */
    private FriendDao getFriendDao() {

        if (mDBManager != null && mDBManager.getDaoSession() != null) {
            return mDBManager.getDaoSession().getFriendDao();
        }

        return null;
    }


    /**
     * Example: an empty portrait with the name "Tom" gives a generated default; a null portrait
     * with a null name gives null; a non-empty portrait is returned as its string.
     */
    public String getPortraitUri(UserInfo userInfo) {
        if (userInfo != null) {
            if (userInfo.getPortraitUri() != null) {
                if (TextUtils.isEmpty(userInfo.getPortraitUri().toString())) {
                    if (userInfo.getName() != null) {
                        return RongGenerate.generateDefaultAvatar(userInfo);
                    } else {
                        return null;
                    }
                }
                return userInfo.getPortraitUri().toString();
            } else {
                if (userInfo.getName() != null) {
                    return RongGenerate.generateDefaultAvatar(userInfo);
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Same rules as the UserInfo overload, but the default is built from the bean's name and user
     * id.
     */
    public String getPortraitUri(UserInfoBean userInfo) {
        if (userInfo != null) {
            if (userInfo.getPortraitUri() != null) {
                if (TextUtils.isEmpty(userInfo.getPortraitUri().toString())) {
                    if (userInfo.getName() != null) {
                        return RongGenerate.generateDefaultAvatar(userInfo.getName(), userInfo.getUserId());
                    } else {
                        return null;
                    }
                }
                return userInfo.getPortraitUri().toString();
            } else {
                if (userInfo.getName() != null) {
                    return RongGenerate.generateDefaultAvatar(userInfo.getName(), userInfo.getUserId());
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Order tried: the friend's own portrait, then a cached UserInfo, then the first group-member
     * record, then a generated default. A cached entry with an empty portrait is evicted so it
     * gets rebuilt.
     */
    private String getPortrait(Friend friend) {
        String portraitUri = null;
        if (friend != null) {
            if (friend.getPortraitUri() != null && !TextUtils.isEmpty(friend.getPortraitUri().toString())) {
                portraitUri = friend.getPortraitUri().toString();
            } else {
                String userId = friend.getUserId();
                if (TextUtils.isEmpty(userId)) {
                    return portraitUri;
                }
                // Relies on the cache made by openDB; it is reached only from addFriendToDB's task
                // after that task's DAO check.
                UserInfo userInfo = mUserInfoCache.get(userId);
                if (userInfo != null) {
                    if (userInfo.getPortraitUri() != null && !TextUtils.isEmpty(userInfo.getPortraitUri().toString())) {
                        portraitUri = userInfo.getPortraitUri().toString();
                        return portraitUri;
                    } else {
                        mUserInfoCache.remove(userId);
                    }
                }
                // Only the first matching member record is checked; if it has no portrait, later
                // records are not tried.
                List<GroupMember> groupMemberList = GroupMemberManager.getInstance().getGroupMembersWithUserId(userId);
                GroupMember groupMember;
                if (groupMemberList != null && groupMemberList.size() > 0) {
                    groupMember = groupMemberList.get(0);
                    if (groupMember.getPortraitUri() != null && !TextUtils.isEmpty(groupMember.getPortraitUri().toString())) {
                        portraitUri = groupMember.getPortraitUri().toString();
                        return portraitUri;
                    }
                }
                // The avatar is generated from the friend's name, but the cached UserInfo carries
                // the display name when the friend has one.
                portraitUri = RongGenerate.generateDefaultAvatar(friend.getName(), friend.getUserId());
                String name = friend.getName();
                if (friend.isExitsDisplayName()) {
                    name = friend.getDisplayName();
                }
                UserInfo userInfo1 = new UserInfo(friend.getUserId(), name, Uri.parse(portraitUri));
                mUserInfoCache.put(userId, userInfo1);
            }
        }
        return portraitUri;
    }

}
