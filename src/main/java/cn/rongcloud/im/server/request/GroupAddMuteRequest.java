/*
 * Carries the group id, the member ids to mute and the time as a string. The caller's list is
 * stored as passed, not copied.
 */
package cn.rongcloud.im.server.request;

import java.util.ArrayList;

/**
 * 群成员禁言请求体
 */
public class GroupAddMuteRequest {
    public String groupId;
    public ArrayList<String> memberIds;
    public String time;

    public GroupAddMuteRequest(String groupId, ArrayList<String> memberIds, String time) {
        this.groupId = groupId;
        this.memberIds = memberIds;
        this.time = time;
    }
}
