/*
 * Lets the user bind a phone number by asking AccountViewModel to send a verification code and
 * then to bind. The view model's LiveData drives the screen: toasts, a loading dialog, closing the
 * page, and a 60-second countdown on the code button. The view model is handed to the layout
 * binding, and the click handlers reach it through that binding. initView can run before
 * initViewModel because the handlers only read the binding when clicked.
 */
package cn.rongcloud.im.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.ActivityBindPhoneBinding
import cn.rongcloud.im.server.utils.downtime.DownTimer
import cn.rongcloud.im.server.utils.downtime.DownTimerListener
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.viewmodel.AccountViewModel

class BindPhoneActivity : BaseActivity() {

    val accountViewModel by lazy {
        ViewModelProvider(this).get(AccountViewModel::class.java)
    }
    lateinit var mBinding: ActivityBindPhoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_bind_phone, null)
        setContentView(view)
        // If the inflated layout is not a data-binding layout, bind returns null and the !!
        // throws.
        mBinding = DataBindingUtil.bind(view)!!
        setTitle("绑定手机")
        initView()
        initViewModel()
    }

    private fun initView() {
        mBinding.btnCode.setOnClickListener {
            // The safe call does nothing while the binding's view model is still unset.
            mBinding.accountViewModel?.sendCode("4")
        }

        mBinding.btnConfirm.setOnClickListener {
            mBinding.accountViewModel?.bindPhone()
        }
    }

    private fun initViewModel() {
        mBinding.accountViewModel = accountViewModel
        // A lifecycle owner lets LiveData used in the layout's binding expressions refresh the
        // views while the activity is active.
        mBinding.lifecycleOwner = this

        accountViewModel.apply {
            errMsg.observe(this@BindPhoneActivity,  Observer { toast(it) })
            showDialog.observe(this@BindPhoneActivity,  Observer { LoadDialog.showOrDismiss(this@BindPhoneActivity, it) })
            finishPage.observe(this@BindPhoneActivity,  Observer { if (it) {finish()} })
            codeIsSended.observe(this@BindPhoneActivity,  Observer {
                if (it) {
                    // Each true value starts a new timer. onTick shows the remaining whole
                    // seconds, so 59500 ms left reads "59s".
                    val downTimer = DownTimer()
                    downTimer.setListener(object : DownTimerListener{
                        override fun onTick(millisUntilFinished: Long) {
                            mBinding.btnCode.text = "${millisUntilFinished/1000}s"
                        }

                        override fun onFinish() {
                            mBinding.btnCode.setText(R.string.get_code)
                            // Setting the flag back to false lets a later send start a fresh
                            // countdown, since the observer ignores false.
                            codeIsSended.value = false
                        }

                    })
                    downTimer.startDown(60 * 1000)
                }
            })
        }
    }

}
