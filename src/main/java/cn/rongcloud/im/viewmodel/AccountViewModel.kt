/*
 * Exposes account operations (login, registration, profile edits, verification codes, password
 * changes and QR codes) as LiveData fields for a UI to observe. Each public method starts work
 * through launch, passes the task result to executeResponse with two handler blocks, and writes
 * the outcome into one of the response fields or into the inherited showDialog, errMsg and
 * finishPage fields. Some methods read their input from the bound fields (phone, code, oldPsw,
 * newPsw) rather than from parameters, so those fields must be filled before the call.
 */
package cn.rongcloud.im.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.server.response.LoginResponse
import cn.rongcloud.im.server.response.ParamsResponse
import cn.rongcloud.im.server.response.QrcodeResponse
import cn.rongcloud.im.server.response.UserInfoEntity
import cn.rongcloud.im.task.AccountTask
import cn.rongcloud.im.task.AppTask
import cn.rongcloud.im.task.FriendTask
import cn.rongcloud.im.utils.SharedPreferencesUtil

class AccountViewModel : BaseViewModel() {

    /**
     * Each view model instance builds its own task objects, which supply the calls behind every
     * method here.
     */
    val api: AccountTask = AccountTask()
    val appApi: AppTask = AppTask()
    val friendApi: FriendTask = FriendTask()
    /**
     * login, register and wxLogin all publish to this one field, so an observer cannot tell which
     * call produced a given value.
     */
    val loginResponse = MutableLiveData<LoginResponse>()
    /**
     * getUserInfo and getUserInfoById share this field. setPortrait, setNickName and signIn also
     * refill it through getUserInfo.
     */
    val userInfoResponse = MutableLiveData<UserInfoEntity>()
    val qrCodeResponse = MutableLiveData<QrcodeResponse>()
    val paramsResponse = MutableLiveData<ParamsResponse>()
    /**
     * Only ever set to true here, by sendCode's first handler.
     */
    val codeIsSended = MutableLiveData<Boolean>()
    val resetPassword = MutableLiveData<Boolean>()

    val username = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val nickname = MutableLiveData<String>()

    fun getParam() {
        launch(block = {
            val result = appApi.getParams()
            executeResponse(result, {
                paramsResponse.value = result.data
            }, {

            })
        })
    }

    fun login(username: String, password: String) {
        // The dialog flag is raised before the call starts, so the UI shows it for the whole
        // request.
        showDialog.value = true
        launch(block = {
            val result = api.login(username, password)
            executeResponse(result, {
                loginResponse.value = result.data
            }, {

            })
        })
    }

    fun register(
        username: String,
        nickname: String,
        phone: String,
        password: String,
        verificationToken: String
    ) {
        showDialog.value = true
        launch(block = {
            val result = api.register(
                username,
                nickname,
                phone,
                password,
                verificationToken
            )
            executeResponse(result, {
                loginResponse.value = result.data
            }, {

            })
        }
        )
    }

    fun getUserInfo() {
        launch(block = {
            val result = api.getUserInfo()
            executeResponse(result, {
                userInfoResponse.value = result.data
            }, {

            })
        })
    }

    fun getUserInfoById(userId: String) {
        launch(block = {
            val result = friendApi.getUserInfoById(userId)
            executeResponse(result, {
                userInfoResponse.value = result.data
            }, {

            })
        })
    }

    fun sendCode(source: String) {
        // This guard makes sure phone.value is non-null before the phone.value!! read inside the
        // launched block.
        if (TextUtils.isEmpty(phone.value)) {
            errMsg.value = "请输入手机号"
            return
        }
        showDialog.value = true
        launch(
            block = {
                val result = api.sendCode(phone.value!!, source)
                executeResponse(result, {
                    codeIsSended.value = true
                    // The server message goes to errMsg on both outcomes, so errMsg carries
                    // informational text as well as errors.
                    errMsg.value = result.message
                }, {
                    errMsg.value = result.message
                })

            }
        )
    }

    /**
     * Despite the shared name, this method does not touch the resetPassword field; only changePws
     * sets that field.
     */
    fun resetPassword(phone: String, psw: String, code: String) {
        launch(block = {
            resetPasswordRequest(phone, psw, code)
        })
    }

    fun setPortrait(portraitUri: String) {
        launch(block = {
            val result = api.setPortrait(portraitUri)
            executeResponse(result, {
                // getUserInfo starts its own launch, so finishPage is set without waiting for the
                // refreshed info.
                getUserInfo()
                finishPage.value = true
            }, {
                // finishPage is set on both outcomes, so the page closes whether or not the change
                // succeeded.
                finishPage.value = true
            })

        })

    }

    fun setNickName(nickname: String) {
        launch(block = {
            val result = api.setNickName(nickname)
            executeResponse(result, {
                getUserInfo()
                finishPage.value = true
            }, {
                finishPage.value = true
            })

        })

    }

    fun setAllowAddBy(allowAddBy: Int, allowed: Int) {
        launch(block = {
            val result = api.setAllowAddBy(allowAddBy, allowed)
            executeResponse(result, {
                finishPage.value = true
            }, {
                finishPage.value = true
            })

        })

    }

    /**
     * These fields are bound inputs; changePws reads oldPsw and newPsw when it runs.
     */
    val oldPsw = MutableLiveData<String>()
    val newPsw = MutableLiveData<String>()
    val newPsw2 = MutableLiveData<String>()

    fun changePws() {
        launch(block = {
            val result = api.changePassword(oldPsw.value.toString(), newPsw.value.toString())
            executeResponse(result, {
                // The stored password under "loginpassword" is updated only in the first handler,
                // after the change call returns.
                SharedPreferencesUtil.saveString("loginpassword", newPsw.value)
                errMsg.value = result.message
                resetPassword.value = true
            }, {

            })
        })
    }

    fun qrCodeShow(id: String, inviterId: String, resourceUrl: String) {
        launch(
            block = {
                val result = api.qrCodeShow(id, inviterId, resourceUrl)
                executeResponse(result, {
                    // Only the QR data is published here; the message goes to errMsg only in the
                    // second handler.
                    qrCodeResponse.value = result.data
                }, {
                    errMsg.value = result.message
                })

            })
    }

    fun qrCodeCreate(url: String) {
        launch(
            block = {
                val result = api.qrCodeCreate(url)
                executeResponse(result, {
                    // Both handlers only report the message, and no response field receives data
                    // from this call.
                    errMsg.value = result.message
                }, {
                    errMsg.value = result.message
                })

            })

    }

    fun bindPhone() {
        // Both phone and code are checked before the dialog is raised, so an empty field returns
        // without a request.
        if (TextUtils.isEmpty(phone.value)) {
            errMsg.value = "请输入手机号"
            return
        }
        if (TextUtils.isEmpty(code.value)) {
            errMsg.value = "请输入验证码"
            return
        }
        showDialog.value = true
        launch(block = {
            val result = api.bindingPhone(phone.value!!, code.value!!)
            executeResponse(result, {
                errMsg.value = result.message
                finishPage.value = true
            }, {

            })
        })

    }

    fun signIn() {
        showDialog.value = true
        launch(block = {
            val result = api.singIn()
            executeResponse(result, {
                // The first handler refreshes userInfoResponse after the sign-in call.
                getUserInfo()
                errMsg.value = result.message
            }, {

            })
        })
    }

    /**
     * The parameter code shadows the code field, so this method sends the argument and never reads
     * the bound field.
     */
    fun wxLogin(code: String) {
        showDialog.value = true
        launch(block = {
            val result = api.wxLogin(code)
            executeResponse(result, {
                loginResponse.value = result.data
            }, {

            })
        })
    }
}
