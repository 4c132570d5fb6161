/*
 * Stores the signed-in account's tokens and profile fields as strings. Reads come directly from
 * the private "config" preferences, while writes go through SharedPreferencesUtil. The login
 * response writes both tokens and the profile; a user-info refresh updates the profile and balance
 * but leaves the tokens alone. Getter defaults apply only to keys that were never written.
 */
package cn.rongcloud.im.model;

import android.content.Context;
import android.content.SharedPreferences;

import cn.rongcloud.im.App;
import cn.rongcloud.im.server.response.LoginResponse;
import cn.rongcloud.im.server.response.UserInfoEntity;
import cn.rongcloud.im.utils.SharedPreferencesUtil;

public class AccountInfo {
    /**
     * Resolved once when the class loads, so App.getApp() must already return the application by
     * then.
     */
    private static SharedPreferences sp = App.getApp().getSharedPreferences("config", Context.MODE_PRIVATE);

    private static final String LoginToken = "loginToken";
    private static final String AccessToken = "accessToken";
    private static final String LoginId = "loginid";
    private static final String LoginNickName = "loginnickname";
    private static final String LoginUserName = "loginusername";
    private static final String LoginPhone = "loginphone";
    private static final String LoginPortrait = "loginPortrait";
    private static final String USER_BALANCE = "user_balance";

    public static void saveAccountInfo(LoginResponse loginResponse) {
        SharedPreferencesUtil.saveString(LoginToken, loginResponse.rongCloudToken);
        SharedPreferencesUtil.saveString(AccessToken, loginResponse.accessToken);
        SharedPreferencesUtil.saveString(LoginId, loginResponse.userId);
        SharedPreferencesUtil.saveString(LoginNickName, loginResponse.nickname);
        SharedPreferencesUtil.saveString(LoginUserName, loginResponse.username);
        SharedPreferencesUtil.saveString(LoginPhone, loginResponse.phone);
        SharedPreferencesUtil.saveString(LoginPortrait, loginResponse.portraitUri);

    }

    /**
     * Leaves both tokens untouched, so a profile refresh keeps the session.
     */
    public static void saveAccountInfo(UserInfoEntity userInfoEntity) {
        SharedPreferencesUtil.saveString(LoginId, userInfoEntity.userId);
        SharedPreferencesUtil.saveString(LoginNickName, userInfoEntity.nickname);
        SharedPreferencesUtil.saveString(LoginUserName, userInfoEntity.username);
        SharedPreferencesUtil.saveString(LoginPhone, userInfoEntity.phone);
        SharedPreferencesUtil.saveString(LoginPortrait, userInfoEntity.portraitUri);
        SharedPreferencesUtil.saveString(USER_BALANCE,userInfoEntity.userBalance);
    }

    /**
     * Writes blanks over the tokens, id, portrait and balance but keeps nickname, username and
     * phone. Because the keys now hold "", the balance default "0.00" no longer applies after
     * this.
     */
    public static void cleanAccountInfo() {
        SharedPreferencesUtil.saveString(LoginToken, "");
        SharedPreferencesUtil.saveString(AccessToken, "");
        SharedPreferencesUtil.saveString(LoginId, "");
        SharedPreferencesUtil.saveString(LoginPortrait, "");
        SharedPreferencesUtil.saveString(USER_BALANCE, "");

    }


    public static String getAccountId() {
        return sp.getString(LoginId,"");
    }

    public static String getAccountToken() {
        return sp.getString(AccessToken,"");
    }

    public static String getRongToken() {
        return sp.getString(LoginToken,"");
    }

    public static String getAccountNickName() {
        return sp.getString(LoginNickName,"");
    }

    public static String getAccountUserName() {
        return sp.getString(LoginUserName,"");
    }

    public static String getAccountHead() {
        return sp.getString(LoginPortrait,"");
    }

    public static void setAccountHead(String url) {
        SharedPreferencesUtil.saveString(LoginPortrait,url);
    }

    /**
     * Gives "0.00" only if the balance key was never stored.
     */
    public static String getAccountBalance() {
        return sp.getString(USER_BALANCE,"0.00");
    }

    public static void setAccountBalance(String balance) {
        SharedPreferencesUtil.saveString(USER_BALANCE, balance);
    }
}
