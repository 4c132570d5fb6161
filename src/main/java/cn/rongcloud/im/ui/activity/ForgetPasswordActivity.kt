/*
 * Runs the forgot-password screen, where a user resets their password with an SMS code. onCreate
 * binds the layout, wires the listeners, creates the view models and then requests app parameters;
 * if SMS verification is switched off, the screen closes. The get-code button calls sendCode, and
 * the codeIsSended result either starts a 60-second countdown or re-enables the button. The reset
 * button checks every field locally before calling resetPassword, and on success the phone and new
 * password are handed back to the caller.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.EnableSwitch
import cn.rongcloud.im.databinding.ActivityForgetBinding
import cn.rongcloud.im.server.utils.NToast
import cn.rongcloud.im.server.utils.downtime.DownTimer
import cn.rongcloud.im.server.utils.downtime.DownTimerListener
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.viewmodel.AccountViewModel
import cn.rongcloud.im.viewmodel.AppViewModel

class ForgetPasswordActivity : BaseActivity() {

    /**
     * Set in onCreate; bind uses the !! operator, so a layout without a data-binding root would
     * throw there.
     */
    lateinit var mBinding: ActivityForgetBinding
    /**
     * Both view models are lateinit and assigned in initViewModel, so any use before onCreate
     * finishes throws UninitializedPropertyAccessException.
     */
    lateinit var accountViewModel: AccountViewModel
    lateinit var appViewModel: AppViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_forget, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!
        setHeadVisibility(View.GONE)
        initView()
        // The view models must exist before getParam on the next line, because appViewModel is
        // lateinit; the click listeners only read the binding's view model later, when tapped.
        initViewModel()
        appViewModel.getParam()
    }


    override fun onDestroy() {
        super.onDestroy()
        hideInputKeyboard()
    }

    private fun initView() {

        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.forgetGetcode.setOnClickListener {
            //获取验证码倒计时
            if (TextUtils.isEmpty(mBinding.forgetPhone!!.text.toString())) {
                NToast.longToast(mContext, getString(R.string.phone_number_is_null))
                return@setOnClickListener
            }
            // Disabled before the request so repeated taps cannot send several codes; it is
            // re-enabled when sending fails or when the countdown ends.
            mBinding.forgetGetcode.isClickable = false
            mBinding.forgetGetcode.background = ContextCompat.getDrawable(this, R.drawable.selector_code_bg_gray)
            mBinding.accountViewModel?.sendCode("3") //修改密码的验证码
        }
        mBinding.forgetButton.setOnClickListener {
            //重置密码
            if (TextUtils.isEmpty(mBinding.forgetPhone!!.text.toString())) {
                NToast.shortToast(mContext, getString(R.string.phone_number_is_null))
                mBinding.forgetPhone.setShakeAnimation()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mBinding.forgetCode!!.text.toString())) {
                NToast.shortToast(mContext, getString(R.string.code_is_null))
                mBinding.forgetCode.setShakeAnimation()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mBinding.forgetPassword!!.text.toString())) {
                NToast.shortToast(mContext, getString(R.string.password_is_null))
                mBinding.forgetPassword.setShakeAnimation()
                return@setOnClickListener
            }
            // Accepts 6 to 16 characters inclusive, so a 5-character password is rejected and a
            // 16-character one passes; this runs before the confirmation field is checked.
            if (mBinding.forgetPassword.length() < 6 || mBinding.forgetPassword.length() > 16) {
                NToast.shortToast(mContext, R.string.passwords_invalid)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mBinding.forgetPassword1!!.text.toString())) {
                NToast.shortToast(mContext, getString(R.string.confirm_password))
                mBinding.forgetPassword1.setShakeAnimation()
                return@setOnClickListener
            }
            // Plain string equality, so differences in case or whitespace count as a mismatch.
            if ((mBinding.forgetPassword1.text.toString() != mBinding.forgetPassword.text.toString())) {
                NToast.shortToast(mContext, getString(R.string.passwords_do_not_match))
                return@setOnClickListener
            }
            // The dialog is closed by the errMsg observer on failure or by the resetPassword
            // observer on any result.
            LoadDialog.show(mContext)
            mBinding.accountViewModel?.resetPassword(mBinding.forgetPhone.text.toString(), mBinding.forgetPassword.text.toString(), mBinding.forgetCode.text.toString())
        }



        mBinding.forgetPhone!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Enables get-code as soon as the phone field holds at least one character and greys
            // it out again when the field is cleared.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    mBinding.forgetGetcode.isClickable = true
                    mBinding.forgetGetcode.background = ContextCompat.getDrawable(this@ForgetPasswordActivity, R.drawable.selector_code_bg)

                } else {
                    mBinding.forgetGetcode.isClickable = false
                    mBinding.forgetGetcode.background = ContextCompat.getDrawable(this@ForgetPasswordActivity, R.drawable.selector_code_bg_gray)
                }
            }

        })
        mBinding.forgetCode!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The reset button is clickable only when the code is exactly 6 characters long,
                // so 5 or 7 characters leave it grey.
                mBinding.forgetButton.isClickable = s.length == 6
                mBinding.forgetButton.background = if (s.length == 6) {
                    ContextCompat.getDrawable(this@ForgetPasswordActivity, R.drawable.btn_login)
                } else {
                    ContextCompat.getDrawable(this@ForgetPasswordActivity, R.drawable.btn_login_gray)
                }
            }

        })
    }

    private fun initViewModel() {
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        mBinding.accountViewModel = accountViewModel
        // Any error closes the loading dialog; a message is shown only when it is non-null.
        accountViewModel.errMsg.observe(this,
            Observer {
                LoadDialog.dismiss(mContext)
                it?.let { msg -> toast(msg) }
            })
        appViewModel.paramsResponse.observe(this,
            Observer {
                // When the server reports SMS verification as closed, a password reset here is
                // impossible, so the toast tells the user to contact an administrator and the
                // screen closes.
                if (it.enable_sms_verification == EnableSwitch.CLOSE.value) {
                    toast("短信验证未开启，如忘记密码请联系管理员")
                    finish()
                }
            })
        accountViewModel.codeIsSended.observe(this,
            Observer {
                LoadDialog.dismiss(mContext)
                if (it) {
                    // A new timer is created for each successful send, and its callbacks update
                    // the get-code button.
                    val downTimer = DownTimer()
                    downTimer.setListener(object : DownTimerListener {
                        override fun onTick(millisUntilFinished: Long) {
                            // Integer division truncates, so 59500 ms remaining shows as "59s";
                            // each tick also re-applies the disabled state.
                            mBinding.forgetGetcode.text = (millisUntilFinished / 1000).toString() + "s"
                            mBinding.forgetGetcode.isClickable = false
                            mBinding.forgetGetcode.background = ContextCompat.getDrawable(this@ForgetPasswordActivity, R.drawable.selector_code_bg_gray)
                        }

                        override fun onFinish() {
                            // Restores the original label and re-enables the button once the
                            // countdown ends.
                            mBinding.forgetGetcode.setText(R.string.get_code)
                            mBinding.forgetGetcode.isClickable = true
                            mBinding.forgetGetcode.background = ContextCompat.getDrawable(this@ForgetPasswordActivity, R.drawable.selector_code_bg)
                        }
                    })
                    // Counts down for 60 * 1000 = 60000 ms, that is 60 seconds.
                    downTimer.startDown(60 * 1000)
                } else {
                    // When sending fails, the button is unlocked at once so the user can try
                    // again.
                    mBinding.forgetGetcode.isClickable = true
                    mBinding.forgetGetcode.background = ContextCompat.getDrawable(this@ForgetPasswordActivity, R.drawable.selector_code_bg)
                }
            })
        accountViewModel.resetPassword.observe(this, Observer { it: Boolean ->
            LoadDialog.dismiss(mContext)
            // Only success returns result code 1002 with the phone number and new password; on
            // false the user stays on the screen.
            if (it) {
                var intent = Intent()
                intent.putExtra("phone", mBinding.forgetPhone!!.text.toString())
                intent.putExtra("password", mBinding.forgetPassword!!.text.toString())
                setResult(1002, intent)
                finish()
            }
        })
    }

}
