/*
 * Pairs one group id with a list of member ids. The list is kept as passed, so later changes to it
 * show here.
 */
package cn.rongcloud.im.server.request;

import java.util.ArrayList;

/**
 * 群组 id 与成员 id 列表请求体
 */
public class GroupIdAndMemberListIdRequest {
    public String groupId;
    public ArrayList<String> memberIds;

    public GroupIdAndMemberListIdRequest(String groupId, ArrayList<String> memberIds) {
        this.groupId = groupId;
        this.memberIds = memberIds;
    }
}
