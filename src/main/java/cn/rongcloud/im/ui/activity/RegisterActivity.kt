/*
 * Runs the registration screen: it checks the form fields on the device, then passes them to
 * AccountViewModel to register, and sends the new account back to the calling screen as its
 * result. onCreate binds the layout, attaches click listeners, sets up the view model with its
 * observers, and then calls getParam. After that, the view model drives the screen through
 * LiveData: error messages, a loading dialog, closing the page, whether a code was sent, and the
 * login response. When a code is sent, the get-code button counts down for 60 seconds and then
 * resets codeIsSended.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.EnableSwitch
import cn.rongcloud.im.databinding.ActivityRegisterBinding
import cn.rongcloud.im.server.utils.NToast
import cn.rongcloud.im.server.utils.downtime.DownTimer
import cn.rongcloud.im.server.utils.downtime.DownTimerListener
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.widget.CommonDialog
import cn.rongcloud.im.viewmodel.AccountViewModel

class RegisterActivity : BaseActivity() {
    lateinit var mBinding: ActivityRegisterBinding
    lateinit var accountViewModel: AccountViewModel
    /**
     * The phone field is required only when this equals EnableSwitch.OPEN.value.
     */
    private var enableSms = EnableSwitch.CLOSE.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_register, null)
        setContentView(view)
        // The !! throws if the inflated layout has no data binding. mBinding must be set before
        // initView, because every listener reads it.
        mBinding = DataBindingUtil.bind(view)!!
        setHeadVisibility(View.GONE)
        initView()
        initViewModel()
        // getParam runs last, so its results reach observers that are already registered.
        accountViewModel.getParam()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideInputKeyboard()
    }

    private fun initView() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.regGetcode.setOnClickListener {
            // Until initViewModel assigns the binding's accountViewModel, the safe call makes a
            // tap do nothing.
            mBinding.accountViewModel?.sendCode("1")
        }
        mBinding.regButton.setOnClickListener {
            val username = mBinding.regUsername
            val phone = mBinding.regPhone
            val name = mBinding.regNickname
            val pwd = mBinding.regPassword
            // Checks run in order, and only the first failure shows a toast and shakes its field.
            // For example, username "a b" passes the empty check and stops at the spaces check, so
            // the nickname is never checked.
            if (TextUtils.isEmpty(username.text.toString())) {
                NToast.shortToast(mContext, getString(R.string.user_is_null))
                username.setShakeAnimation()
                return@setOnClickListener
            }
            if (username.text.toString().contains(" ")) {
                NToast.shortToast(mContext, getString(R.string.username_contain_spaces))
                username.setShakeAnimation()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(name.text.toString())) {
                NToast.shortToast(mContext, getString(R.string.name_is_null))
                name.setShakeAnimation()
                return@setOnClickListener
            }
            if (name.text.toString().contains(" ")) {
                NToast.shortToast(mContext, getString(R.string.name_contain_spaces))
                name.setShakeAnimation()
                return@setOnClickListener
            }
            if (enableSms == EnableSwitch.OPEN.value) {
                if (TextUtils.isEmpty(phone.text.toString())) {
                    NToast.shortToast(mContext, getString(R.string.phone_number_is_null))
                    phone.setShakeAnimation()
                    return@setOnClickListener
                }
            }
            if (TextUtils.isEmpty(pwd.text.toString())) {
                NToast.shortToast(mContext, getString(R.string.password_is_null))
                pwd.setShakeAnimation()
                return@setOnClickListener
            }
            if (pwd.text.toString().contains(" ")) {
                NToast.shortToast(mContext, getString(R.string.password_cannot_contain_spaces))
                pwd.setShakeAnimation()
                return@setOnClickListener
            }
            // The code field is never checked here, so an empty code or phone text is passed to
            // register as an empty string.
            mBinding.accountViewModel?.let {
                it.register(
                    mBinding.regUsername.text.toString(),
                    mBinding.regNickname.text.toString(),
                    mBinding.regPhone.text.toString(),
                    mBinding.regPassword.text.toString(),
                    mBinding.regCode.text.toString()
                )
            }
        }
    }

    private fun initViewModel() {
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        mBinding.accountViewModel = accountViewModel
        mBinding.lifecycleOwner = this
        // Each error message shows both a toast and a dialog that has no cancel button.
        accountViewModel.errMsg.observe(this, Observer { message ->
            toast(message)
            val dialog= CommonDialog()
            dialog.setContentText(message).setShowCancel(false).show(supportFragmentManager,"")

        })
        accountViewModel.showDialog.observe(this, Observer { show ->
            LoadDialog.showOrDismiss(this, show)
        })
        accountViewModel.finishPage.observe(this, Observer { finish ->
            if (finish) finish()
        })
        accountViewModel.codeIsSended.observe(this, Observer { codeIsSend ->
            LoadDialog.dismiss(mContext)
            if (codeIsSend) {
                val timer = DownTimer()
                timer.setListener(object : DownTimerListener {
                    override fun onTick(l: Long) {
                        // l is divided by 1000 with integer division, so 45,300 displays as "45s".
                        // The button stays unclickable and gray on every tick.
                        mBinding.regGetcode.text = (l / 1000).toString() + "s"
                        mBinding.regGetcode.isClickable = false
                        mBinding.regGetcode.background =
                            ContextCompat.getDrawable(
                                this@RegisterActivity,
                                R.drawable.selector_code_bg_gray
                            )
                    }

                    override fun onFinish() {
                        mBinding.regGetcode.setText(R.string.get_code)
                        mBinding.regGetcode.isClickable = true
                        mBinding.regGetcode.background =
                            ContextCompat.getDrawable(this@RegisterActivity, R.drawable.selector_code_bg)
                        // Setting codeIsSended to false fires this observer again, and the else
                        // branch then re-enables the button.
                        accountViewModel.codeIsSended.value = false
                    }
                })
                // Starts the countdown at 60 × 1000 = 60,000, so the first label is about "60s".
                timer.startDown((60 * 1000).toLong())
                NToast.shortToast(mContext, R.string.messge_send)
            } else {
                mBinding.regGetcode.isClickable = true
                mBinding.regGetcode.background = ContextCompat.getDrawable(this, R.drawable.selector_code_bg)
            }
        })
        accountViewModel.loginResponse.observe(this, Observer { loginResponse ->
            NToast.shortToast(mContext, R.string.register_success)
            val intent = Intent()
            // The caller reads these keys from the result intent. id and accessToken come from the
            // response, and the rest come from the form as currently typed.
            intent.putExtra("phone", mBinding.regPhone.text.toString())
            intent.putExtra("password", mBinding.regPassword.text.toString())
            intent.putExtra("nickname", mBinding.regNickname.text.toString())
            intent.putExtra("username", mBinding.regUsername.text.toString())
            intent.putExtra("id", loginResponse.userId)
            intent.putExtra("accessToken", loginResponse.accessToken)
            // Returns result code 1001 and closes the screen after a successful registration.
            setResult(1001, intent)
            finish()
        })

    }
}
