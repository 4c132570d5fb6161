/*
 * Holds one group member as stored in GROUP_MEMBER and as shown by the member lists.
 * GroupMemberDao fills it column by column through the full constructor or the setters, and writes
 * it back through the getters. id is null on a new object until the DAO sets it after insert, and
 * the three int fields stay 0 when a constructor does not set them.
 */
package cn.rongcloud.im.db;

import android.net.Uri;
import android.text.TextUtils;

/**
 * A member row of one group (table GROUP_MEMBER). The row id is generated; a user has one row per
 * group, so writing the same groupId and userId again replaces the earlier row. role is the
 * GroupRole value, isMute 1 = muted, onlineStatus 1 = online. letters is not stored: the list
 * screens work it out before sorting.
 */
public class GroupMember {

    /**
     * A null id means the member has no row yet; the DAO then lets SQLite choose the id on insert.
     */
    private Long id;
    /**
     * groupId together with userId is the pair the table's unique index keeps to one row.
     */
    public String groupId;
    private String userId;
    private String name;
    private Uri portraitUri;
    public String displayName;
    private String nameSpelling;
    private String displayNameSpelling;
    public int role;
    public int isMute;
    public int onlineStatus;
    public String offlineStr;
    private String joinTime;

    public String letters;

    public GroupMember() {
    }

    /**
     * This leaves id and groupId null and role, isMute and onlineStatus 0, so such an object has
     * to get a groupId before it is stored under a group.
     */
    public GroupMember(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    /**
     * Argument order matches the GROUP_MEMBER column order, which GroupMemberDao.readEntity passes
     * positionally, so reordering parameters here must be mirrored there.
     */
    public GroupMember(Long id, String groupId, String userId, String name, Uri portraitUri,
                       String displayName, String nameSpelling, String displayNameSpelling, int role,
                       int isMute, int onlineStatus, String offlineStr, String joinTime) {
        this.id = id;
        this.groupId = groupId;
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
        this.nameSpelling = nameSpelling;
        this.displayNameSpelling = displayNameSpelling;
        this.role = role;
        this.isMute = isMute;
        this.onlineStatus = onlineStatus;
        this.offlineStr = offlineStr;
        this.joinTime = joinTime;
    }

    public Long getId() {
        return id;
    }

    /**
     * Also called by the DAO right after insert to record the new row id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(Uri portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public String getDisplayNameSpelling() {
        return displayNameSpelling;
    }

    public void setDisplayNameSpelling(String displayNameSpelling) {
        this.displayNameSpelling = displayNameSpelling;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getIsMute() {
        return isMute;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getOfflineStr() {
        return offlineStr;
    }

    public void setOfflineStr(String offlineStr) {
        this.offlineStr = offlineStr;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    /**
     * The group display name when one is set, otherwise the member's own name.
     */
    public String showDisplayName() {
        // An empty display name counts as unset just like null: with displayName "" and name
        // "abc", "abc" is returned.
        return TextUtils.isEmpty(displayName) ? name : displayName;
    }
}
