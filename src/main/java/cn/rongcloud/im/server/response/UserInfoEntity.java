/*
 * User profile that comes from the server or is copied from a local Friend record. It has a name
 * fallback for display and a lookup that turns the status code into a label.
 */
package cn.rongcloud.im.server.response;

import android.text.TextUtils;

import cn.rongcloud.im.db.Friend;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {


    /**
     * indexGroup :
     * phone :
     * userId : 33
     * displayName : 增增加
     * isInBlacklist : 0
     * letters : 增增加
     * signInCount : 1
     * userBalance : 5.67
     * shipStatus
     */

    //增加好友的时候的描述信息
    public String message;

    public String whatsUp;

    public int allowAddByGroup;

    public int allowAddByQrCode;
    public int allowAddByPhone;

    public String groupCount;

    public String timestamp;
    public  String userType;

    public  String id;

    public  String updatedAt;

    public  int status;


    public  int gender ;

    private static final long serialVersionUID = 6127247995434428606L;
    public int isInBlacklist;
    public String letters;
    public String signInCount;
    public String userBalance;
    public String displayName;
    public String username;
    public String indexGroup;
    public String phone;
    public String nickname;
    public String userId;
    public String portraitUri;
    public int signInStatus;

    public int shipStatus;

    /**
     * An empty or null displayName falls back to the nickname.
     */
    public String getNicknameOrDisplayName() {
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }
        return nickname;
    }

    public UserInfoEntity() {
    }

    /**
     * Sets shipStatus, not status, so getFriendShipStr on such a copy returns the empty string
     * unless status is set later.
     */
    public UserInfoEntity(Friend friend) {
        userId = friend.getUserId();
        username = friend.userName;
        nickname = friend.getName();
        portraitUri = friend.getPortraitUri().toString();
        displayName = friend.getDisplayName();
        phone = friend.getPhoneNumber();
        // The Friend status is parsed as an integer, so a non-numeric or null value throws
        // NumberFormatException here.
        shipStatus = Integer.parseInt(friend.getStatus());

    }

    /**
     * Maps status 10, 11, 20, 21 and 30 to fixed labels. Any other code, including the default 0,
     * yields an empty string.
     */
    public String getFriendShipStr(){
        String str = "";
        switch (status){
            case 10:
                str =  "已请求";
                break;
            case 11:
                str =  "接受";
                break;
            case 20:
                str =  "已添加";
                break;
            case 30:
                str = "已删除";
                break;
            case  21:
                str = "已忽略";
                break;

        }
        return str;
    }
}
