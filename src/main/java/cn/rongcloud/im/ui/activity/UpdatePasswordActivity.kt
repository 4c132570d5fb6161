/*
 * Changes the password. The layout binds its fields to the view model, the confirm button checks
 * that the two new entries match and then calls changePws, and the page closes once resetPassword
 * posts true.
 */
package cn.rongcloud.im.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.ActivityUpdatePswdBinding
import cn.rongcloud.im.server.utils.NToast
import cn.rongcloud.im.viewmodel.AccountViewModel

/**
 * 修改密码：原密码、新密码两次（确定按钮在三项都填了后可点）
 */
class UpdatePasswordActivity : BaseActivity() {
    lateinit var mBinding: ActivityUpdatePswdBinding
    val accountViewModel by lazy { ViewModelProvider(this).get(AccountViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_update_pswd, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!
        setTitle(R.string.change_password)
        mBinding.accountViewModel = accountViewModel
        mBinding.lifecycleOwner = this
        mBinding.btnConfirm.setOnClickListener {
            // This is Kotlin's != on the two values, so it compares content; two null values also
            // count as a match and go on to changePws.
            if (accountViewModel.newPsw.value != accountViewModel.newPsw2.value) {
                NToast.shortToast(mContext, R.string.passwords_do_not_match)
                return@setOnClickListener
            }
            accountViewModel.changePws()
        }
        accountViewModel.errMsg.observe(this, Observer { toast(it) })
        accountViewModel.resetPassword.observe(this, Observer { if (it) finish() })
    }
}
