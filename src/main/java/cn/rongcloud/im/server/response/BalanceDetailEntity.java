package cn.rongcloud.im.server.response;

/**
 * One balance line item; two payload shapes map onto the same class, so only one field group is
 * filled for a given response.
 */
public class BalanceDetailEntity {

    /**
     * name : xxx
     * info : 2018年1月23日
     * title : 今日新增
     * amount : 1
     * type : 2
     */
/*
     * id : 1
     * money : 1
     * createdAt : 2019/07/25
     * explain : 撤销红包获赠50%余额
     * */

    public String name;
    public String info;
    public String title;
    public String amount;
    public String type;

    public String id;
    public String money;
    public String createdAt;
    public String imageUrl;
    public String explain;

    public String icon;





}
