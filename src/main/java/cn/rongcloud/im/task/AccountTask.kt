/*
 * Wraps the account endpoints of AppService in suspend functions. Each function forwards its
 * arguments to the matching service call, passes that call to the inherited await, and returns the
 * ApiResponse it yields. login, wxLogin and getUserInfo save the returned account through
 * AccountInfo, but only when the response carries data. getUserInfo also refreshes the user cache
 * in SealAppContext, and setPortrait updates the stored head only on a 200 code. The remaining
 * functions only forward their calls.
 */
package cn.rongcloud.im.task

import android.net.Uri

import cn.rongcloud.im.SealAppContext
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.model.ApiResponse
import cn.rongcloud.im.net.BaseNetwork
import cn.rongcloud.im.net.ServiceCreator
import cn.rongcloud.im.net.service.AppService
import cn.rongcloud.im.server.response.GetBlackListResponse
import cn.rongcloud.im.server.response.LoginResponse
import cn.rongcloud.im.server.response.QrcodeResponse
import cn.rongcloud.im.server.response.UserInfoEntity
import cn.rongcloud.im.utils.SharedPreferencesUtil

class AccountTask : BaseNetwork() {

    /**
     * Created once per AccountTask instance and shared by every function below.
     */
    private val appService = ServiceCreator.create(AppService::class.java)

    /**
     * When data is null nothing is stored. Otherwise the password argument is saved under
     * "loginpassword" before the returned account is saved through AccountInfo; wxLogin writes to
     * the same key.
     */
    suspend fun login(username: String, password: String): ApiResponse<LoginResponse> {
        return await(appService.login(username, password)).apply {
            data?.run {
                SharedPreferencesUtil.saveString("loginpassword", password)
                AccountInfo.saveAccountInfo(this)
            }
        }
    }

    /**
     * Writes an empty string to "loginpassword", so a password saved by an earlier login is not
     * kept, then saves the account the same way login does.
     */
    suspend fun wxLogin(code: String): ApiResponse<LoginResponse> {
        return await(appService.wxLogin(code)).apply {
            data?.run {
                SharedPreferencesUtil.saveString("loginpassword", "")
                AccountInfo.saveAccountInfo(this)
            }
        }
    }

    /**
     * Unlike login, this saves neither the password nor the returned account, so no local account
     * state exists after it returns.
     */
    suspend fun register(
        username: String,
        nickname: String,
        phone: String,
        password: String,
        verificationToken: String
    ): ApiResponse<LoginResponse> {
        return await(appService.register(username, nickname, phone, password, verificationToken))
    }

    /**
     * 获取用户信息
     *
     * @return 响应
     */
    suspend fun getUserInfo(): ApiResponse<UserInfoEntity> {
        // When data is present, saves the entity as the current account and refreshes the cached
        // nickname and portrait for its userId. A null portraitUri is passed on as a null Uri
        // instead of being parsed.
        return await(appService.getUserInfo()).apply {
            data?.run {
                AccountInfo.saveAccountInfo(this)
                SealAppContext.getInstance().updateUserInfoCache(
                    userId,
                    nickname,
                    portraitUri?.let { Uri.parse(it) }
                )
            }
        }
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     * @return 响应
     */
    suspend fun sendCode(phone: String, source: String): ApiResponse<String> {
        return await(appService.sendCode(phone, source))
    }

    /**
     * 修改昵称
     *
     * @param nickname 昵称
     * @return 响应
     */
    suspend fun setNickName(nickname: String): ApiResponse<String> {
        return await(appService.setNickName(nickname))
    }

    /**
     * 修改好友添加方式
     *
     * @param allowAddBy 添加方式
     * @return 响应
     */
    suspend fun setAllowAddBy(allowAddBy: Int, allowed: Int): ApiResponse<String> {
        return await(appService.setAllowAddBy(allowAddBy, allowed))
    }

    /**
     * 修改头像
     *
     * @param portraitUri 头像
     * @return 响应
     */
    suspend fun setPortrait(portraitUri: String): ApiResponse<String> {
        // also returns the response unchanged. The stored head becomes the requested portraitUri,
        // not a value read from the response, and only when code is 200; any other code leaves the
        // previous head in place.
        return await(appService.setPortrait(portraitUri)).also {
            if (it.code == 200) AccountInfo.setAccountHead(portraitUri)
        }
    }

    /**
     * 修改密码
     *
     * @param phone    手机号
     * @param password 密码
     * @param code     验证码
     * @return 响应
     */
    suspend fun resetPassword(
        phone: String,
        password: String,
        code: String
    ): ApiResponse<String> {
        return await(appService.resetPassword(phone, password, code))
    }

    /**
     * Only forwards both passwords; the "loginpassword" value saved by login is not updated here.
     */
    suspend fun changePassword(
        oldPassword: String,
        newPassword: String
    ): ApiResponse<String> {
        return await(appService.changePassword(oldPassword, newPassword))
    }

    /**
     * 获取个人二维码
     *
     * @return 响应
     */
    suspend fun qrCodeShow(
        id: String,
        inviterId: String,
        resourceUrl: String
    ): ApiResponse<QrcodeResponse> {
        return await(appService.qrCodeShow(id, inviterId, resourceUrl))
    }

    /**
     * 生成二维码
     *
     * @param url 地址
     * @return 响应
     */
    suspend fun qrCodeCreate(url: String): ApiResponse<QrcodeResponse> {
        // Calls the one-argument qrCodeShow overload, whereas the function above passes id,
        // inviterId and resourceUrl.
        return await(appService.qrCodeShow(url))
    }

    /**
     * 绑定手机号
     *
     * @param phone 手机号
     * @param code  验证码
     * @return 响应
     */
    suspend fun bindingPhone(
        phone: String,
        code: String
    ): ApiResponse<String> {
        // Nothing local changes after binding; the response is returned as served.
        return await(appService.bindingPhone( phone,code))
    }

    /**
     * 签到
     */
    suspend fun singIn(): ApiResponse<String> {
        return await(appService.singIn())
    }

    /**
     * 获取黑名单
     */
    suspend fun getBlackList(): ApiResponse<List<GetBlackListResponse>> {
        // The list is returned as served and is not cached locally.
        return await(appService.getBlackList())
    }

}
