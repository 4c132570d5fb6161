/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * A member's display name inside one group, as given to RongIM.refreshGroupUserInfoCache.
 */
package io.rong.imlib.model;

public class GroupUserInfo {
    private final String groupId;
    private final String userId;
    private final String nickname;

    public GroupUserInfo(String groupId, String userId, String nickname) {
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }
}
