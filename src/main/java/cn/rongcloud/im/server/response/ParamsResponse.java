/*
 * App settings from the server: feature switches, red packet limits and labels, and page urls,
 * with the available red packet types listed.
 */
package cn.rongcloud.im.server.response;

import java.util.List;

public class ParamsResponse extends BaseEntity {


    /**
     * member_voice : 1
     * withdraw_rule : 余额满100才可提现
     * member_small_video : 1
     * service_charge : 10
     * enable_sms_verification : 1
     * send_file : 1
     * red_package_type : [{"value":"0","name":"普通红包","status":1,"check":true},{"value":"2","name":"社区群内消费","status":1,"check":false},{"value":"1","name":"游戏挑战","status":1,"check":false}]
     * red_package_title : 恭喜发财，发财路上走快点
     * group_small_video : 1
     * min_red_package_money : 1.00
     * group_red_package : 1
     * money_unit : 元
     */

    public int member_voice;
    public String complaint_user_url;
    public String withdraw_rule;
    public String customer_url;
    public int member_small_video;
    public int service_charge;
    public int enable_sms_verification;
    public String app_url;
    public String audit_group_url;
    public String notice_url;
    /**
     * This is the only switch with a non-zero default; the other int switches start at 0 until
     * filled in.
     */
    public int send_file = 1;
    public int is_customer_url;
    public String red_package_title;
    public int group_small_video;
    public String discover_url;
    /**
     * Parsed as a double, so the sample "1.00" becomes 1.0.
     */
    public double min_red_package_money;
    public String complaint_group_url;
    public int group_red_package;
    public String money_unit;
    public String about_url;
    public String signin_url;
    public List<RedPackageTypeEntity> red_package_type;

    public static class RedPackageTypeEntity {

        /**
         * value : 0
         * name : 普通红包
         * status : 1
         * check : true
         */

        public String value;
        public String name;
        public int status;
        /**
         * Each red packet type carries a value code, a label, a status and a check flag. In the
         * sample, only the first type is checked.
         */
        public boolean check;
    }
}
