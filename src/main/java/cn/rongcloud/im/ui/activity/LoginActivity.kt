/*
 * Runs the login screen, which checks the typed phone number and password and passes them to
 * AccountViewModel.login. A LiveData observer reacts to loginResponse by opening the friend, group
 * and group-member databases and then connecting to RongIM with the returned token; a successful
 * connect caches the user's profile and opens MainActivity. A wxCode arriving on EventBus starts
 * accountViewModel.wxLogin instead. The register and forgot-password screens return credentials
 * through onActivityResult to fill the fields, and initData starts a version check that may show
 * an update dialog. onCreate attaches the observers before it wires the views or requests data.
 */
package cn.rongcloud.im.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.app.TaskStackBuilder
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.rongcloud.im.App
import cn.rongcloud.im.R
import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.constant.ProductName
import cn.rongcloud.im.databinding.ActivityLoginBinding
import cn.rongcloud.im.manager.FriendManager
import cn.rongcloud.im.manager.GroupManager
import cn.rongcloud.im.manager.GroupMemberManager
import cn.rongcloud.im.server.response.LoginResponse
import cn.rongcloud.im.server.utils.AMUtils
import cn.rongcloud.im.server.utils.NLog
import cn.rongcloud.im.server.utils.NToast
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.widget.CommonDialog
import cn.rongcloud.im.utils.LanguageUtils
import cn.rongcloud.im.utils.SharedPreferencesUtil
import cn.rongcloud.im.viewmodel.AccountViewModel
import cn.rongcloud.im.viewmodel.AppViewModel

import com.chat.jiliao.wxapi.WXEntryActivity

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.UserInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity() {
    val TAG = "LoginActivity"
    lateinit var mBinding: ActivityLoginBinding
    private var phoneString: String? = null
    private var passwordString: String? = null
    /**
     * Both view models are created lazily on first access, which happens in initViewModel, and are
     * scoped to this activity.
     */
    val appViewModel by lazy {  ViewModelProvider(this).get(AppViewModel::class.java)}
    val accountViewModel by lazy {  ViewModelProvider(this).get(AccountViewModel::class.java)}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_login, null)
        setContentView(view)
        // bind returns null when the inflated layout is not a data-binding layout, and the !! then
        // throws during onCreate.
        mBinding = DataBindingUtil.bind(view)!!
        setHeadVisibility(View.GONE)
        // The subscriber is registered here and removed in onDestroy, so events are received only
        // while the activity exists.
        EventBus.getDefault().register(this)
        initViewModel()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode delivers the event on the UI thread, so the view model call and any UI work it
     * causes run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(entity: EventBusEntity) {
        // An event with an empty or null wxCode is ignored.
        if (!TextUtils.isEmpty(entity.wxCode)) {
            val wxCode = entity.wxCode
            accountViewModel.wxLogin(wxCode)
        }
    }

    private fun initView() {
        // The wx button and phone text show only when ProductName.JILIAO2.value equals 33; every
        // other value hides both.
        if (33==ProductName.JILIAO2.value){
            mBinding.ivWx.visibility= View.VISIBLE
            mBinding.tvPhoneText.visibility= View.VISIBLE
        }else{
            mBinding.ivWx.visibility=View.GONE
            mBinding.tvPhoneText.visibility= View.GONE
        }
        mBinding.chgLang.setText(LanguageUtils.getLang(this))
        mBinding.chgLang.setOnClickListener(View.OnClickListener {
            // changeLang returns the new label to show, and changeLanguage then relaunches the
            // screen so the new language applies.
            mBinding.chgLang.text = LanguageUtils.changeLang(this)
            changeLanguage()
        })
        mBinding.deLoginSign.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Trimming drops only leading and trailing spaces. For example, " abc " becomes
                // "abc" and passes, while "ab c" is still rejected by the space check below.
                mBinding.deLoginPhone.text.toString().trim().let {
                    phoneString = it
                }
                mBinding.deLoginPassword.text.toString().trim().let {
                    passwordString = it
                }
                if (TextUtils.isEmpty(phoneString)) {
                    NToast.shortToast(mContext, R.string.phone_number_is_null)
                    mBinding.deLoginPhone.setShakeAnimation()
                    return
                }
                if (TextUtils.isEmpty(passwordString)) {
                    NToast.shortToast(mContext, R.string.password_is_null)
                    mBinding.deLoginPassword.setShakeAnimation()
                    return
                }
                if (passwordString!!.contains(" ")) {
                    NToast.shortToast(mContext, R.string.password_cannot_contain_spaces)
                    mBinding.deLoginPassword.setShakeAnimation()
                    return
                }
                // The "exit" flag is reset to false before every login attempt that passes
                // validation.
                SharedPreferencesUtil.saveBoolean("exit",false)
                accountViewModel.login(phoneString!!, passwordString!!)
            }
        })

        mBinding.deLoginRegister.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Request codes 1 (register) and 2 (forgot password) are matched in
                // onActivityResult to tell the returned data apart.
                startActivityForResult(Intent(this@LoginActivity, RegisterActivity::class.java), 1)
            }
        })

        mBinding.deLoginForgot.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                startActivityForResult(Intent(this@LoginActivity, ForgetPasswordActivity::class.java), 2)
            }
        })

        mBinding.deLoginPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This fires whenever the length becomes exactly 11, both when typing the 11th
                // digit and when deleting from 12 characters down to 11.
                if (s!!.length == 11) {
                    //失去光标
                    AMUtils.onInactive(mContext, mBinding.deLoginPhone)
                }
            }
        })

        mBinding.ivWx.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                WXEntryActivity.loginWeixin(this@LoginActivity, App.sApi)
            }
        })
        // The fields are prefilled only when both the saved username and password are non-empty.
        // onActivityResult writes these same keys after registration.
        val username = SharedPreferencesUtil.getString("loginusername", "")
        val password = SharedPreferencesUtil.getString("loginpassword", "")
        if (!TextUtils.isEmpty(username)) {
            if (!TextUtils.isEmpty(password)) {
                mBinding.deLoginPhone.setText(username)
                mBinding.deLoginPassword.setText(password)
            }
        }
        // setContentView runs on the dialog's window after show(), which replaces the dialog's
        // default layout with the other_devices layout.
        if (intent.getBooleanExtra("kickedByOtherClient", false)) {
            val dialog = AlertDialog.Builder(this).create()
            dialog.show()
            val window = dialog.window
            window!!.setContentView(R.layout.other_devices)
            val ok = window.findViewById<TextView>(R.id.ok)
            ok!!.setOnClickListener { dialog.cancel() }
        }
    }

    private fun initViewModel() {
        accountViewModel.errMsg.observe(this, Observer {
            toast(it)
        })
        accountViewModel.showDialog.observe(this, Observer {
            LoadDialog.showOrDismiss(this@LoginActivity, it)
        })
        // No dialog appears when the reported version equals "1.3.31" or when mode is 0. Mode 1
        // shows a cancel button, and any other non-zero mode hides it. The sure button opens the
        // url when there is one and finishes the activity in either case.
        appViewModel.versionResponse.observe(this, Observer {
            val version = it.version
            val mode = it.mode
            if (version != "1.3.31") {
                if (mode != 0) {
                    CommonDialog().setTitle("新版本").setContentText("发现新版本${version}\n${it.tips}")
                        .setShowCancel(mode == 1).setSureClick {
                            if (!TextUtils.isEmpty(it.url)) {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
                            }
                            finish()
                        }.show(supportFragmentManager, "")
                }
            }
        })
        // The three databases are opened before the IM connection, so they are ready before
        // contentRongIM can reach goToMain.
        accountViewModel.loginResponse.observe(this, Observer {
            FriendManager.getInstance().openDB()
            GroupManager.getInstance().openDB()
            GroupMemberManager.getInstance().openDB()
            contentRongIM(it)
        })

    }

    /**
     * TaskStackBuilder.startActivities starts the new LoginActivity in a cleared task, so this
     * instance is replaced by one inflated with the new language, and the zero transitions hide
     * the swap.
     */
    fun changeLanguage(){
        val intent = Intent(this, LoginActivity::class.java)
        val taskStackBuilder = TaskStackBuilder.create(this)
        taskStackBuilder.addNextIntent(intent)
        taskStackBuilder.startActivities()
        this.overridePendingTransition(0, 0)
    }

    /**
     * resultCode is not checked, so any returning screen that supplies data fills the fields, even
     * if it did not report success.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 如果是从忘记密码的页面返回过来的
        if (requestCode == 2 && data != null) {
            val phone = data.getStringExtra("phone")
            val password = data.getStringExtra("password")
            mBinding.deLoginPhone.setText(phone)
            mBinding.deLoginPassword.setText(password)
            // 如果是注册的页面返回过来的
        } else if (data != null && requestCode == 1) {
            val phone = data.getStringExtra("phone")
            val password = data.getStringExtra("password")
            val id = data.getStringExtra("id")
            val nickname = data.getStringExtra("nickname")
            val username = data.getStringExtra("username")
            val accessToken = data.getStringExtra("accessToken")
            // Only username, password, id and nickname must be non-empty. phone and accessToken
            // are saved even when they are null.
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(
                    id
                ) && !TextUtils.isEmpty(nickname)
            ) {
                mBinding.deLoginPhone.setText(username)
                mBinding.deLoginPassword.setText(password)
                SharedPreferencesUtil.saveString("loginphone", phone)
                SharedPreferencesUtil.saveString("loginpassword", password)
                SharedPreferencesUtil.saveString("loginid", id)
                SharedPreferencesUtil.saveString("loginnickname", nickname)
                SharedPreferencesUtil.saveString("loginusername", username)
                SharedPreferencesUtil.saveString("accessToken",accessToken)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * finish() removes the login screen, so Back from MainActivity does not return here.
     */
    private fun goToMain() {
        NToast.shortToast(mContext, R.string.login_success)
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun contentRongIM(it: LoginResponse) {
        // The token comes from the login response, and it is reused unchanged if the connection
        // has to be retried.
        RongIM.connect(it.rongCloudToken, object : RongIMClient.ConnectCallback() {
            override fun onTokenIncorrect() {
                LoadDialog.dismiss(mContext)
                NLog.e("SealAppContext", "onTokenIncorrect")
            }

            override fun onSuccess(s: String?) {
                LoadDialog.dismiss(mContext)
                NLog.e("SealAppContext", "RongIM.connect onSuccess userid:$s")
                // The cache is filled from the login response's userId, nickname and portraitUri,
                // not from the id s that the callback passes.
                RongIM.getInstance()
                    .refreshUserInfoCache(UserInfo(it.userId, it.nickname, Uri.parse(it.portraitUri)))
                goToMain()
            }

            // A null error code makes the !! throw here.
            override fun onError(p0: RongIMClient.ErrorCode?) {
                NLog.e("SealAppContext", "RongIM.connect onError:${p0!!.value}")
                // On RC_CONN_REDIRECTED the connect is retried with the same response and the
                // loading dialog stays up. Any other error dismisses the dialog and shows the
                // error's name in a toast.
                if(p0!!.value==RongIMClient.ErrorCode.RC_CONN_REDIRECTED.value){
                    contentRongIM(it)
                } else {
                    LoadDialog.dismiss(mContext)
                    NToast.shortToast(mContext, p0.toString())
                }
            }
        })

    }

    fun initData() {
        // The result comes back through the versionResponse observer that initViewModel set up,
        // which is why initViewModel runs first in onCreate.
        appViewModel.getVersion()
    }
}
