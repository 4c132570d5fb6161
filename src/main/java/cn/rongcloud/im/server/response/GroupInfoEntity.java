/*
 * Group details that come from the server or are copied from a local Groups record. The class is
 * Serializable, and both constructors log the inGroup value.
 */
package cn.rongcloud.im.server.response;

import cn.rongcloud.im.db.Groups;
import cn.rongcloud.im.server.utils.NLog;

import java.io.Serializable;

public class GroupInfoEntity extends BaseEntity implements Serializable {


    /**
     * maxMemberCount : 500
     * memberCount : 29
     */

    public  int inGroup  = 1;
    public  String  bulletin;
    public String groupId;
    public String name;
    public String portraitUri;
    public int currentUserRole;
    public int allowPrivateChat;
    //群是否全体禁言
    public int isMuted;
    //成员是否禁言
    public int currentUserIsMuted;
    //群是否开启进群验证
    public int joinConfirm;
    //管理员是否可以邀请好友进群
    public int admin_join;

    private static final long serialVersionUID = -1653643234165551287L;

    public String creatorId;
    public String createdAt;
    public String timestamp;
    public String currentUserId;
    public int maxMemberCount;
    public int memberCount;
    public int isDeleted;

    public String group_url;

    public GroupInfoEntity(Groups groups) {
        NLog.e("GroupInfoEntity",""+"Groups"+inGroup);
        groupId =  groups.getGroupsId();
        name =  groups.getName();
        portraitUri = groups.getPortraitUri();
        allowPrivateChat = groups.getAllowPrivateChat();
        bulletin = groups.getBulletin();
        // Only the id, name, portrait, private-chat flag, bulletin and role are copied. Counts,
        // mute flags and creator stay at their defaults.
        currentUserRole = groups.getRole();

        NLog.e("GroupInfoEntity",""+inGroup);

    }

    public GroupInfoEntity() {
        NLog.e("GroupInfoEntity",""+"GroupInfoEntity"+inGroup);
    }
}
