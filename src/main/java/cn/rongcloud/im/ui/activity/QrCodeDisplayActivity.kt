/*
 * Shows a scannable QR code for either a group or the signed-in account, chosen by the int extra
 * "qrcode_display", which defaults to the private type. initData reads that type, initView fills
 * the header and asks QrCodeViewModel for a code, and initViewModel attaches the dialog, error and
 * URL observers. The returned value is drawn into the image view. initData must run before
 * initView, because initView branches on qrType.
 */
package cn.rongcloud.im.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.rongcloud.im.R
import cn.rongcloud.im.constant.QrCodeDisplayType
import cn.rongcloud.im.databinding.ProfileActivityShowQrcodeBinding
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.server.response.GroupInfoEntity
import cn.rongcloud.im.server.utils.NLog
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.utils.GlideUtils
import cn.rongcloud.im.utils.QRCodeUtil
import cn.rongcloud.im.viewmodel.QrCodeViewModel

/**
 * 展示二维码
 */
class QrCodeDisplayActivity : BaseActivity() {
    val TAG = "QrCodeDisplayActivity"
    private var qrType = QrCodeDisplayType.PRIVATE.value
    lateinit var mBinding: ProfileActivityShowQrcodeBinding
    /**
     * Filled only in group mode, from the Serializable extra "groupInfo".
     */
    private var groupInfo: GroupInfoEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view =
            LayoutInflater.from(this).inflate(R.layout.profile_activity_show_qrcode, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!

        initData()
        initView()
        initViewModel()
    }

    fun initData() {
        val intent = intent
        if (intent == null) {
            NLog.d(TAG, "intent can't null, to finish.")
            finish()
            return
        }
        qrType = intent.getIntExtra("qrcode_display", QrCodeDisplayType.PRIVATE.value)
    }

    private fun initView() {
        var describeView: TextView = findViewById(R.id.profile_tv_qr_card_info_describe)!!
        // A type matching neither GROUP nor PRIVATE leaves the header default and sends no
        // request.
        if (qrType == QrCodeDisplayType.GROUP.value) {
            title = "群二维码"
            groupInfo =  intent.getSerializableExtra("groupInfo") as GroupInfoEntity;
            describeView.text = "扫一扫群二维码，立刻加入该群"
            mBinding.profileTvQrInfoMain.text = groupInfo?.name
            mBinding.profileTvQrInfoSub.text = groupInfo?.memberCount.toString() + "人"
            GlideUtils.loadImage(this, groupInfo?.portraitUri, mBinding.profileIvCardInfoPortrait)
            // The request carries the display type as a string plus the group id.
            qrCodeViewModel.getQrCode(qrType.toString(), groupInfo?.groupId.toString())
        } else if (qrType == QrCodeDisplayType.PRIVATE.value) {
            title = "我的二维码"
            describeView.text = "扫一扫二维码，加我为好友"
            mBinding.profileTvQrInfoMain.text = AccountInfo.getAccountNickName()
            mBinding.profileTvQrInfoSub.text = ""
            GlideUtils.loadImage(this, AccountInfo.getAccountHead(), mBinding.profileIvCardInfoPortrait)
            // In private mode the code is requested for the signed-in account's id.
            qrCodeViewModel.getQrCode(qrType.toString(), AccountInfo.getAccountId())
        }
    }

    private fun initViewModel() {
        mBinding.viewModel = qrCodeViewModel
        mBinding.lifecycleOwner = this
        // The loading dialog is shown or hidden according to the boolean the view model publishes.
        qrCodeViewModel.showDialog.observe(this, Observer {
            LoadDialog.showOrDismiss(this, it)
        })
        qrCodeViewModel.errMsg.observe(this, Observer {
            toast(it)
        })
        // Although the request goes out in initView before this observer exists, LiveData hands
        // the latest value to an observer once it becomes active.
        qrCodeViewModel.qrCodeUrl.observe(this, Observer {
            // The received string is encoded as a 400 by 400 QR image directly into the image
            // view.
            QRCodeUtil.createQRImageToImageView(it, 400, 400, mBinding.profileIvQrCode)
        })
    }

    /**
     * Created lazily on first access, which happens in initView; ViewModelProvider scopes it to
     * this activity.
     */
    val qrCodeViewModel by lazy {
        ViewModelProvider(this).get(QrCodeViewModel::class.java)
    }
}
