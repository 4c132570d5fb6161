/*
 * Account settings screen with three rows: the first opens password change, the second opens
 * privacy, and the third logs out through SealAppContext.quit(false). The layout and title go into
 * BaseActivity's container and header.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.rongcloud.im.R
import cn.rongcloud.im.SealAppContext

/**
 * 帐号设置：修改密码、隐私、退出登录
 */
class AccountSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_setting)
        setTitle(R.string.account_setting)
        // The !! makes a missing view id throw when the screen is created, not later when a row is
        // tapped.
        findViewById<View>(R.id.tv_change_password)!!.setOnClickListener {
            startActivity(Intent(this, UpdatePasswordActivity::class.java))
        }
        findViewById<View>(R.id.tv_privacy)!!.setOnClickListener {
            startActivity(Intent(this, PrivacyActivity::class.java))
        }
        findViewById<View>(R.id.tv_logout)!!.setOnClickListener {
            SealAppContext.getInstance().quit(false)
        }
    }
}
