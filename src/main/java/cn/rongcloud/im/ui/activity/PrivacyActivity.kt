/*
 * Shows three switches for whether others may add the current user as a friend by phone number, by
 * QR code or from a group chat. The view model loads the user's settings once in onCreate. Each
 * time userInfoResponse posts, every switch is set to its stored value and then wired to save its
 * own changes through setAllowAddBy.
 */
package cn.rongcloud.im.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.AddFriendSource
import cn.rongcloud.im.databinding.ActivityPrivacyBinding
import cn.rongcloud.im.ui.widget.switchbutton.SwitchButton
import cn.rongcloud.im.viewmodel.AccountViewModel

/**
 * 隐私：是否允许别人通过手机号、二维码、群聊加我为好友
 */
class PrivacyActivity : BaseActivity() {
    lateinit var mBinding: ActivityPrivacyBinding
    val accountViewModel by lazy { ViewModelProvider(this).get(AccountViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_privacy, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!
        setTitle(R.string.privacy)
        accountViewModel.errMsg.observe(this, Observer { toast(it) })
        // the switches show the saved settings, then each change is saved
        accountViewModel.userInfoResponse.observe(this, Observer {
            bind(mBinding.swAllowPhone, it.allowAddByPhone, AddFriendSource.PHONE)
            bind(mBinding.swAllowQrcode, it.allowAddByQrCode, AddFriendSource.QRCODE)
            bind(mBinding.swAllowGroup, it.allowAddByGroup, AddFriendSource.GROUP)
        })
        accountViewModel.getUserInfo()
    }

    /**
     * The listener is removed before isChecked is set, so that assignment cannot reach
     * setAllowAddBy with the value just loaded. A stored 1 shows as checked, and a later tap that
     * turns the switch off sends way.value with 0.
     */
    private fun bind(switch: SwitchButton, allowed: Int, way: AddFriendSource) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = allowed == 1
        switch.setOnCheckedChangeListener { _, checked -> accountViewModel.setAllowAddBy(way.value, if (checked) 1 else 0) }
    }
}
