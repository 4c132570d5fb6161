/*
 * Relationship details for one user: names, phone, blacklist flag, gender as text and a status
 * code, inside the common response envelope.
 */
package cn.rongcloud.im.server.response;

public class UserRelationshipResponse extends BaseEntity {


    /**
     * timestamp : 1546570290
     * whatsUp :
     * displayName : 亲亲
     * inBlacklist :  -1
     * gender : 1
     * updatedAt : 2019-02-23
     * userId : 513
     * indexGroup :
     * status : 10
     */

    public String timestamp;
    public String username;
    public String whatsUp;
    public String nickname;
    public String displayName;
    public String phone;
    public int isInBlacklist;
    /**
     * Kept as a String here, while UserInfoEntity stores gender as an int.
     */
    public String gender;
    public String updatedAt;
    public String userId;
    public String indexGroup;
    public int status;


}
