package cn.rongcloud.im.server.response;

/**
 * One person's red packet record; isMax of 1 marks the largest share.
 */
public class RedPacketDetailResponse {


    /**
     * packetId : 6CpfK0wPC
     * create_time : 2019年04月30日 13:40
     * createdAt : 2019-04-30
     * spend_time : 0
     * get_time : 2019年04月30日 13:43
     * memberId : 225
     * money : 1.51
     * packetName : 普通红包
     * isMax: 1
     */

    public String packetId;
    public String create_time;
    public String createdAt;
    /**
     * spend_time is an int duration value in the same unit the server sends.
     */
    public int spend_time;
    public String username;
    public String nickname;
    public String get_time;
    public String memberId;
    public String money;
    public String packetName;
    public String portraitUri;
    public String name;
    public int isMax;
}
