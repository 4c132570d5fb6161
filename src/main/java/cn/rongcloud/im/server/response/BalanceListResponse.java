/*
 * Holds one page of balance history records together with the user's current balance, with every
 * value kept as a string from the server.
 */
package cn.rongcloud.im.server.response;

import java.util.List;

public class BalanceListResponse {

    /**
     * userBalance : 1046.43
     * page : 3
     * total : 1
     * list : [{"name":"提现","info":"2018年1月23日","title":"第二次提现","amount":"7","type":"2"},{"name":"奖励","info":"2018年1月25日","title":"发现了美景领赏","amount":"83","type":"1"}]
     */

    public String userBalance;
    public String page;
    public String total;
    public List<BalanceDetailEntity> list;
}
