/*
 * Uniform search result built from a user, a group member or a friend. It picks the display name
 * when one is set and copies the index letters used by PinyinComparatorBySearch.
 */
package cn.rongcloud.im.server.response;

import android.text.TextUtils;

import cn.rongcloud.im.db.Friend;
import cn.rongcloud.im.db.GroupMember;

import java.io.Serializable;

public class SearchItemEntity implements Serializable {

    private static final long serialVersionUID = -3059975948595280550L;



    /**
     * Defaults to true while isCheck defaults to false, so new items can be selected but start
     * unselected.
     */
    public boolean canCheck = true;

    public boolean isCheck;

    public String id;//uid or 群的uid
    public String name;//姓名或者群名
    public String portraitUri;//头像

    //群用户信息
    public int isMute;
    public int role;

    public String letters;//名称的首字母

    public SearchItemEntity(UserInfoEntity entity) {
        id = entity.userId;
        if (!TextUtils.isEmpty(entity.displayName)) {
            name = entity.displayName;
        } else {
            name = entity.nickname;
        }
        portraitUri = entity.portraitUri;
        letters =entity.letters;

    }


    public SearchItemEntity(GroupMember member) {
        id = member.getUserId();
        if (!TextUtils.isEmpty(member.displayName)) {
            name = member.getDisplayName();
        } else {
            name = member.getName();
        }
        portraitUri = member.getPortraitUri().toString();
        // Only group members bring a mute flag and a role; the other two sources leave both at 0.
        isMute = member.isMute;
        role = member.role;
        letters =member.letters;

    }


    public SearchItemEntity(Friend friend) {
        id = friend.getUserId();
        if (!TextUtils.isEmpty(friend.getDisplayName())) {
            name = friend.getDisplayName();
        } else {
            name = friend.getName();
        }
        portraitUri = friend.getPortraitUri().toString();

        letters = friend.getLetters();

    }



}
