/*
 * Shows the signed-in user's account details and lets them change portrait, nickname and phone.
 * User info is fetched again on every onResume, so changes made on the nickname or phone screens
 * appear on return. A new portrait goes from PhotoUtils to an AppViewModel upload, then to
 * AccountViewModel.setPortrait. The load dialog is shown when a picture is picked and dismissed on
 * an upload error or on finishPage.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.SealConst
import cn.rongcloud.im.databinding.ActivityMyaccountBinding
import cn.rongcloud.im.server.utils.photo.PhotoUtils
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.utils.ImageViewAttrAdapter
import cn.rongcloud.im.viewmodel.AccountViewModel
import cn.rongcloud.im.viewmodel.AppViewModel

/**
 * 我的帐号：头像、昵称、帐号、手机号（绑定手机）、我的二维码
 */
class MyAccountActivity : BaseActivity() {
    lateinit var mBinding: ActivityMyaccountBinding
    val accountViewModel by lazy { ViewModelProvider(this).get(AccountViewModel::class.java) }
    val appViewModel by lazy { ViewModelProvider(this).get(AppViewModel::class.java) }
    /**
     * Built when the activity is constructed; its callback reaches appViewModel only when a
     * picture result arrives.
     */
    private val photoUtils = PhotoUtils(object : PhotoUtils.OnPhotoResultListener {
        override fun onPhotoResult(uri: Uri) {
            // Any returned Uri starts an upload; the load dialog stays up until errMsg or
            // finishPage.
            LoadDialog.show(mContext)
            appViewModel.getOssImagePath(uri)
        }

        override fun onPhotoCancel() {
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_myaccount, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!
        setTitle(R.string.my_account)
        mBinding.llPortrait.setOnClickListener { photoUtils.selectPictureNoCrop(this) }
        mBinding.llNickname.setOnClickListener { startActivity(Intent(this, UpdateNameActivity::class.java)) }
        (mBinding.tvPhone.parent as View).setOnClickListener { startActivity(Intent(this, BindPhoneActivity::class.java)) }
        mBinding.llQrcode.setOnClickListener {
            // my QR code (QrCodeDisplayActivity, by name)
            startActivity(Intent(this, QrCodeDisplayActivity::class.java).putExtra(SealConst.SERIA_QRCODE_DISPLAY_TYPE, 10))
        }
        accountViewModel.userInfoResponse.observe(this, Observer {
            mBinding.tvNickname.text = it.nickname
            mBinding.tvUsername.text = it.username
            mBinding.tvPhone.text = it.phone
            ImageViewAttrAdapter.userImage(mBinding.ivHead, it.portraitUri)
        })
        // Once uploaded, the image path is saved as the user's portrait.
        appViewModel.ossImagePath.observe(this, Observer { accountViewModel.setPortrait(it) })
        appViewModel.errMsg.observe(this, Observer {
            LoadDialog.dismiss(mContext)
            toast(it)
        })
        // Any finishPage value only dismisses the dialog; the page stays open.
        accountViewModel.finishPage.observe(this, Observer { LoadDialog.dismiss(mContext) })
    }

    override fun onResume() {
        super.onResume()
        // Fetching on each resume also refreshes the portrait after setPortrait.
        accountViewModel.getUserInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoUtils.onActivityResult(this, requestCode, resultCode, data)
    }
}
