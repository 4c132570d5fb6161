/*
 * Details of one red packet: sender, amount, count and timing, the current user's own grab in
 * member_open_info, and the list of grabs in detail.
 */
package cn.rongcloud.im.server.response;

import java.util.List;

public class RedPacketInfoResponse {


    /**
     * spend_time : 435649
     * create_time : 2018年06月12日 17:28
     * num : 1
     * memberId : 121
     * amount : 1.67
     * targetId : ageZUyBja
     * type : ITEM
     * acquired_count : 1
     * member_open : 1
     */

    public int spend_time;
    public String create_time;
    public String username;
    public String nickname;
    public int num;
    public String memberId;
    public String amount;
    public String targetId;
    public String portraitUri;
    public String type;
    public int acquired_count;
    public int member_open;

    public RedPacketDetailResponse member_open_info;
    /**
     * Entries reuse RedPacketDetailResponse, the same type as member_open_info.
     */
    public List<RedPacketDetailResponse> detail;
}
