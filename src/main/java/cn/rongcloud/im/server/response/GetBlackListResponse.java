/*
 * Blacklist entry: a friend id, its status flag and the user's details.
 */
package cn.rongcloud.im.server.response;

public class GetBlackListResponse extends BaseEntity {

    /**
     * status : false
     * friendId : 392
     */

    public UserInfoEntity userInfo;
    public boolean status;
    public String friendId;


}
