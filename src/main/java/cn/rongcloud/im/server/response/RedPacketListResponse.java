/*
 * Red packet history page with totals, a money unit, and separate lists of sent and received
 * packets.
 */
package cn.rongcloud.im.server.response;

import java.util.List;

public class RedPacketListResponse {

    /**
     * count : 2
     * type : ITEM
     * page : 1
     * totalMoney : 1.00
     * money_unit : 元
     */

    public String count;
    public String type;
    public String page;
    public String totalMoney;
    public String money_unit;
    public List<RedPacketDetailResponse> send_list;
    public List<RedPacketDetailResponse> receive_list;

}
