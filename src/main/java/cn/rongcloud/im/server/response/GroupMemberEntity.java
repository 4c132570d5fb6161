/*
 * Group member record that comes from the server or is copied from a local GroupMember. It has a
 * display-name fallback, plus fields for list selection and for the index letter used in sorting.
 */
package cn.rongcloud.im.server.response;

import android.text.TextUtils;

import cn.rongcloud.im.db.GroupMember;

import java.io.Serializable;

public class GroupMemberEntity implements Serializable {
    /**
     * onlineStatus : 1
     * portraitUri : http://rongcloud-file.ronghub.com/ysf-002.jpg
     * role : 4
     * displayName :
     * userId : 1
     * nickname : 云三丰
     * memberId : 1
     * groupId : tH2taWRUS
     * isMuted : 0
     */
    public String offlineStr;
    public  int inBlacklist;

    public  int shipStatus;
    private static final long serialVersionUID = 7041939091394845484L;

    public int onlineStatus;

    public String portraitUri;
    public int role;
    public String displayName;
    public String memberId;
    public String nickname;

    public int isMuted;


    public String allowAddByGroup;

    public String groupId;

    public String joinAccepted;
    public String createdAt;
    public int isDeleted;
    public String updatedAt;
    public String timestamp;
    public String username;
    public String phone;


    public boolean isCheck;

    /**
     * PinyinComparatorByGroup sorts on this field, where "@" and "#" act as top and bottom
     * markers.
     */
    public String letters;//姓名的首字母


    public GroupMemberEntity() {
    }

    /**
     * Prefers the group display name, and an empty or null one falls back to the nickname. For
     * example, displayName "" with nickname "Li" returns "Li".
     */
    public String getName() {
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        } else {
            return nickname;
        }
    }

    /**
     * Copies the id, names, portrait, role, mute and online fields. Letters and username are left
     * null, so letters must be set before this copy is sorted.
     */
    public GroupMemberEntity(GroupMember member) {
        memberId = member.getUserId();
        groupId = member.groupId;
        nickname = member.getName();
        portraitUri = member.getPortraitUri().toString();
        groupId = member.groupId;
        displayName = member.displayName;
        role = member.role;
        this.isMuted = member.isMute;
        onlineStatus = member.onlineStatus;
        offlineStr = member.offlineStr;
    }
}
