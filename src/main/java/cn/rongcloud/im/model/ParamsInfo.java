/*
 * Caches server-issued settings from a ParamsResponse, both on/off switches stored as ints and URL
 * or text values, in the shared "config" preferences. saveParams writes every field except the
 * group URL, which has its own setter. Getters read the preferences directly with fallbacks. Most
 * switches fall back to EnableSwitch.CLOSE, but sending files falls back to OPEN and the service
 * charge to 1. The same file also holds AccountInfo and TimestampUtils keys, so new key names must
 * not clash with theirs.
 */
package cn.rongcloud.im.model;

import android.content.Context;
import android.content.SharedPreferences;

import cn.rongcloud.im.App;
import cn.rongcloud.im.constant.EnableSwitch;
import cn.rongcloud.im.server.response.ParamsResponse;
import cn.rongcloud.im.utils.SharedPreferencesUtil;

public class ParamsInfo {
    private static SharedPreferences sp = App.getApp().getSharedPreferences("config", Context.MODE_PRIVATE);

    private static final String ENABLE_SMS = "enable_sms_verification";
    private static final String MEMBER_VOICE = "member_voice";
    private static final String MEMBER_SHORT_VIDEO = "member_small_video";
    private static final String GROUP_SHORT_VIDEO = "group_small_video";
    private static final String COMPLAINT_GROUP_URL = "complaint_group_url";
    private static final String COMPLAINT_USER_URL = "complaint_user_url";
    private static final String NOTICE_URL = "notice_url";
    private static final String MONEY_UNIT = "money_unit";
    private static final String SIGN_IN_URL = "sign_in_url";
    private static final String AUDIT_GROUP_URL = "audit_group_url";
    /**
     * Set only through saveGroupURL, never by saveParams.
     */
    private static final String GROUP_URL = "group_url";
    private static final String SERVICE_CHARGE = "service_charge";
    private static final String CUSTOMER_URL = "customer_url";
    private static final String CUSTOMER_URL_ENABLE = "is_customer_url";
    private static final String SEND_FILE = "send_file";

    /**
     * Overwrites each stored value with the response's field, so a field missing from the response
     * is stored as whatever default the response object carries.
     */
    public static void saveParams(ParamsResponse response) {
        SharedPreferencesUtil.saveInt(ENABLE_SMS, response.enable_sms_verification);
        SharedPreferencesUtil.saveInt(MEMBER_VOICE, response.member_voice);
        SharedPreferencesUtil.saveInt(MEMBER_SHORT_VIDEO, response.member_small_video);
        SharedPreferencesUtil.saveInt(GROUP_SHORT_VIDEO, response.group_small_video);
        SharedPreferencesUtil.saveString(COMPLAINT_GROUP_URL, response.complaint_group_url);
        SharedPreferencesUtil.saveString(COMPLAINT_USER_URL, response.complaint_user_url);
        SharedPreferencesUtil.saveString(NOTICE_URL, response.notice_url);
        SharedPreferencesUtil.saveString(MONEY_UNIT, response.money_unit);
        SharedPreferencesUtil.saveString(SIGN_IN_URL, response.signin_url);
        SharedPreferencesUtil.saveString(AUDIT_GROUP_URL, response.audit_group_url);
        SharedPreferencesUtil.saveInt(SERVICE_CHARGE, response.service_charge);
        SharedPreferencesUtil.saveString(CUSTOMER_URL, response.customer_url);
        SharedPreferencesUtil.saveInt(CUSTOMER_URL_ENABLE, response.is_customer_url);
        SharedPreferencesUtil.saveInt(SEND_FILE, response.send_file);


    }

    public static String getGroupURL() {
        return sp.getString(GROUP_URL,"");
    }

    public static void saveGroupURL(String url) {
        SharedPreferencesUtil.saveString(GROUP_URL,url);
    }

    public static String getCustomerURL() {
        return sp.getString(CUSTOMER_URL,"");
    }

    /**
     * Off unless the server has turned it on.
     */
    public static int getCustomerURLEnable() {
        return sp.getInt(CUSTOMER_URL_ENABLE, EnableSwitch.CLOSE.getValue());
    }

    /**
     * Falls back to 1 when nothing has been stored yet.
     */
    public static int getServiceCharge() {
        return sp.getInt(SERVICE_CHARGE,1);
    }

    /**
     * Reads the value saved under the audit-group key.
     */
    public static String getGroupInviteUrl() {
        return sp.getString(AUDIT_GROUP_URL,"");
    }

    public static String getMoneyUnit(){
        return  sp.getString(MONEY_UNIT, "");
    }

    public static String getGroupComplaint() {
        return sp.getString(COMPLAINT_GROUP_URL, "");
    }

    public static String getSignInUrl() {
        return sp.getString(SIGN_IN_URL, "");
    }

    public static String getUserComplaint() {
        return sp.getString(COMPLAINT_USER_URL, "");
    }

    public static int getEnableSms() {
        return sp.getInt(ENABLE_SMS, EnableSwitch.CLOSE.getValue());
    }

    public static int getMemberVoice() {
        return sp.getInt(MEMBER_VOICE, EnableSwitch.CLOSE.getValue());
    }

    public static int getMemberSmallVideo() {
        return sp.getInt(MEMBER_SHORT_VIDEO, EnableSwitch.CLOSE.getValue());
    }

    public static int getGroupSmallVideo() {
        return sp.getInt(GROUP_SHORT_VIDEO, EnableSwitch.CLOSE.getValue());
    }

    /**
     * The only switch here that defaults to on when nothing has been stored.
     */
    public static int getSendFile() {
        return sp.getInt(SEND_FILE, EnableSwitch.OPEN.getValue());
    }

    public static String getNoticeUrl() {
        return sp.getString(NOTICE_URL,"");
    }
}
