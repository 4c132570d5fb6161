/*
 * Edits the current user's nickname. The field starts with the stored nickname, the header's right
 * button saves it through the view model, and the page closes when finishPage posts true; errors
 * come back as toasts.
 */
package cn.rongcloud.im.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.ActivityUpdateNameBinding
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.server.utils.NToast
import cn.rongcloud.im.viewmodel.AccountViewModel

/**
 * 修改昵称（右上角保存）
 */
class UpdateNameActivity : BaseActivity() {
    lateinit var mBinding: ActivityUpdateNameBinding
    val accountViewModel by lazy { ViewModelProvider(this).get(AccountViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_update_name, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!
        setTitle(R.string.update_nickname)
        // The base activity's right header button is reused as the save action, which is handled
        // in onHeadRightButtonClick.
        headRightButton.visibility = View.VISIBLE
        headRightButton.setText(R.string.save)
        mBinding.updateName.setText(AccountInfo.getAccountNickName())
        accountViewModel.errMsg.observe(this, Observer { toast(it) })
        accountViewModel.finishPage.observe(this, Observer { if (it) finish() })
    }

    override fun onHeadRightButtonClick(v: View) {
        // Text is trimmed before the check, so an entry of only spaces becomes empty and is
        // rejected with a toast and a shake instead of being sent.
        val name = mBinding.updateName.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            NToast.shortToast(mContext, R.string.name_is_null)
            mBinding.updateName.setShakeAnimation()
            return
        }
        accountViewModel.setNickName(name)
    }
}
