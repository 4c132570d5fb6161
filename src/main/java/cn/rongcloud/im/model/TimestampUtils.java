/*
 * Stores sync timestamps as strings for the friend list, the group list, and group members, both
 * per group and overall. The per-group key is the member prefix with the group id added, so group
 * "g42" uses "group_member_timestampg42". The overall member timestamp uses the bare prefix.
 */
package cn.rongcloud.im.model;

import android.content.Context;
import android.content.SharedPreferences;

import cn.rongcloud.im.App;
import cn.rongcloud.im.utils.SharedPreferencesUtil;

public class TimestampUtils {
    private static SharedPreferences sp = App.getApp().getSharedPreferences("config", Context.MODE_PRIVATE);

    private static final String FRIEND_LIST_TIMESTAMP = "friend_list_timestamp";
    private static final String GROUP_LIST_TIMESPAMP = "group_list_timestamp";
    private static final String GROUP_MEMBER_TIMESPAMP = "group_member_timestamp";

    /**
     * Blanks only the three base keys; timestamps saved for single groups are kept.
     */
    public static void cleanTimestamp(){
        SharedPreferencesUtil.saveString(FRIEND_LIST_TIMESTAMP, "");
        SharedPreferencesUtil.saveString(GROUP_LIST_TIMESPAMP, "");
        SharedPreferencesUtil.saveString(GROUP_MEMBER_TIMESPAMP, "");

    }

    public static void saveFriendListTimestamp(String timestamp) {
        SharedPreferencesUtil.saveString(FRIEND_LIST_TIMESTAMP, timestamp);
    }

    public static String getFriendListTimestamp() {
        return sp.getString(FRIEND_LIST_TIMESTAMP, "");
    }

    public static void saveGroupListTimestamp(String timestamp) {
        SharedPreferencesUtil.saveString(GROUP_LIST_TIMESPAMP, timestamp);
    }

    public static String getGroupListTimestamp() {
        return sp.getString(GROUP_LIST_TIMESPAMP, "");
    }

    /**
     * An empty group id yields the bare prefix key, the same one saveAllGroupMemberTimestamp
     * writes.
     */
    public static void saveGroupMemberTimestamp(String groupId, String timestamp) {
        SharedPreferencesUtil.saveString(GROUP_MEMBER_TIMESPAMP + groupId, timestamp);
    }

    public static String getGroupMemberTimestamp(String groupId) {
        return sp.getString(GROUP_MEMBER_TIMESPAMP + groupId, "");
    }

    public static void saveAllGroupMemberTimestamp(String timestamp) {
        SharedPreferencesUtil.saveString(GROUP_MEMBER_TIMESPAMP , timestamp);
    }

    /**
     * Shares its key with the per-group lookup for an empty group id.
     */
    public static String getAllGroupMemberTimestamp() {
        return sp.getString(GROUP_MEMBER_TIMESPAMP,"");
    }
}
