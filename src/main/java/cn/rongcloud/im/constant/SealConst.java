/*
 * Holds shared string constants, mostly keys and flag names whose values readers and writers must
 * agree on, plus a picture directory path derived from external storage.
 */
package cn.rongcloud.im.constant;

import android.os.Environment;

public class SealConst {

    /**
     * Not final: it is evaluated once when the class loads, by appending /Pictures to the string
     * form of the external storage directory, and can be reassigned at runtime.
     */
    public static String SD_PIC_PATH = Environment.getExternalStorageDirectory() + "/Pictures";//sd卡临时保存拍照图片


    public static final String NOTIFICATION_SHAKE = "notification_shake";//存储是否震动属性
    public static final String IS_OPEN_DISTURB = "isOpenDisturb";//存储是否免打扰属性
    public static final String ACCESSTOKEN = "accessToken";
    /**
     * The value is loginToken, not the constant's name, so code matching on the literal must use
     * that string.
     */
    public static final String RONGTOKEN = "loginToken";

    public static final String GROUP_LIST_UPDATE = "GROUP_LIST_UPDATE";
    public static final String GROUPLISTTIMESTAMP = "group_list_timestamp";
    public static final String FRIENDLISTTIMESTAMP = "friend_list_timestamp";
    public static final String GROUPMEMBERTIMESTAMP = "group_member_timestamp";

    public static final String EXIT = "jiliao2EXIT";
    public static final String SERIA_QRCODE_DISPLAY_TYPE = "qrcode_display";//设置二维码页面的显示类型
    public static final String SERVICE_CHARGE = "service_charge";
    public static final String MONEY_UNIT = "money_unit";//货币单位
    public static final String USER_BALANCE = "user_balance";//用户余额

    public static final String MANAGEMENT_LEFT_SELECT_COUNT="management_left_select_count";
    public static final String ITEM_ID="item_id";
    public static final String IS_SELECT="is_select";

    /**
     * Each of the seven URL keys below holds the lower-case form of its constant name.
     */
    public static final String SIGN_IN_URL = "sign_in_url";
    public static final String NOTICE_URL = "notice_url";
    public static final String CUSTOMER_URL = "customer_url";
    public static final String GROUP_URL = "group_url";
    public static final String AUDIT_GROUP_URL = "audit_group_url";
    public static final String COMPLAINT_USER_URL = "complaint_user_url";
    public static final String COMPLAINT_GROUP_URL = "complaint_group_url";

    public static final String IS_CUSTOMER_URL = "is_customer_url";

    public static final String ENABLE_SMS = "enable_sms_verification";//是否支持短信验证


    /**
     * The login keys' values differ from the constant names, for example SEALTALK_LOGING_PHONE
     * holds loginphone; match on these values, not the names.
     */
    public static final String SEALTALK_LOGIN_ID = "loginid";
    public static final String SEALTALK_LOGING_PHONE = "loginphone";
    public static final String SEALTALK_LOGING_PASSWORD = "loginpassword";
    public static final String SEALTALK_LOGING_PORTRAIT = "loginPortrait";
    public static final String SEALTALK_LOGIN_NAME = "loginnickname";
    public static final String SEALTALK_LOGIN_USER_NAME = "loginusername";

    public static final String GROUP_SMALL_VIDEO = "group_small_video";//群默认是否开启小视频
    public static final String MEMBER_SMALL_VIDEO = "member_small_video";//是否能发小视频，1能发，0禁止发送

    public static final String MEMBER_VOICE = "member_voice";//是否能发语音，1能发，0禁止发送

    public static final String SEND_FILE = "send_file";//是否能发送文件，1能发，0禁止

    public static final String FORWARD_LIST = "forward_list";//转发列表数据
    public static final String FORWARD_MESSAGE_LIST = "forward_message_list";//转发聊天记录消息列表

    public static final String GROUP_ID = "group_id";//群id
}
