/*
 * Scans a QR code either live from the camera view or from a picture picked from the gallery, and
 * sends both into onScanQRCodeSuccess. A result containing "http" shows a loading dialog and goes
 * to AccountViewModel.qrCodeShow. The view model then answers through its errMsg or qrCodeResponse
 * LiveData, and both observers dismiss the dialog. A group-type response opens WebActivity with
 * the returned url, a friend opens a chat, and any other user opens AddFriendActivity; each of
 * these finishes this screen. The camera follows the activity lifecycle: it starts and begins
 * spotting in onStart, stops in onStop and is released in onDestroy.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.rongcloud.im.R
import cn.rongcloud.im.SealAppContext
import cn.rongcloud.im.constant.AddFriendSource
import cn.rongcloud.im.constant.FriendRelationship
import cn.rongcloud.im.constant.QrCodeDisplayType
import cn.rongcloud.im.server.response.QrcodeResponse
import cn.rongcloud.im.server.utils.NLog
import cn.rongcloud.im.server.utils.photo.PhotoUtils
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.utils.ImageUtils
import cn.rongcloud.im.utils.QRCodeDecoder
import cn.rongcloud.im.viewmodel.AccountViewModel
import java.io.IOException

class ScanActivity : BaseActivity(), QRCodeView.Delegate {
    /**
     * Assigned in initViewModel during onCreate, before onStart starts the camera, so scan
     * callbacks can use it.
     */
    lateinit var accountViewModel: AccountViewModel;
    private var mQRCodeView: QRCodeView? = null;
    private var ivLight: ImageView? = null;
    /**
     * Flips on each tap of the light icon; true means the on drawable is shown and the flashlight
     * was opened.
     */
    var isLight: Boolean = false;
    private var photoUtils: PhotoUtils? = null;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initUI looks up its views.
        setContentView(R.layout.activity_qrcode);
        initUI();
        initViewModel();
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the scan frame is shown again after the activity returns to the
        // foreground.
        mQRCodeView!!.showScanRect();
    }

    override fun onStart() {
        super.onStart()
        mQRCodeView!!.startCamera();
        mQRCodeView!!.startSpot();
    }

    override fun onStop() {
        mQRCodeView!!.stopCamera();
        super.onStop()
    }

    override fun onDestroy() {
        mQRCodeView!!.onDestroy();
        super.onDestroy()
    }

    private fun initUI() {
        setTitle(R.string.scan_qrcode);
        mHeadRightText.setText("相册");
        mHeadRightText.setVisibility(View.VISIBLE);
        // mQRCodeView is non-null from here on; every later !! depends on initUI having run in
        // onCreate.
        mQRCodeView = findViewById<View>(R.id.zxingview) as QRCodeView;
        mQRCodeView!!.setDelegate(this);
        ivLight = findViewById<View>(R.id.iv_light) as ImageView;
        ivLight!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                isLight = !isLight;
                if (isLight) {
                    ivLight!!.setImageResource(R.drawable.bd_ocr_light_on);
                    mQRCodeView!!.openFlashlight();
                } else {
                    ivLight!!.setImageResource(R.drawable.bd_ocr_light_off);
                    mQRCodeView!!.closeFlashlight();
                }
            }
        })
        photoUtils = PhotoUtils(object : PhotoUtils.OnPhotoResultListener {
            override fun onPhotoResult(uri: Uri) {
                // Only a URI with a non-empty path is decoded. A picture that fails to load or
                // holds no QR code is ignored, and the live scanner keeps running.
                if (!TextUtils.isEmpty(uri.path)) {
                    try {
                        val bitmap = ImageUtils.getBitmapFormUri(this@ScanActivity, uri, false);
                        if(bitmap != null){
                            // A code decoded from a picture goes through the same handler as a
                            // camera scan, including the vibration and the http check.
                            val result: String? = QRCodeDecoder.syncDecodeQRCode(bitmap);
                            if(result != null){
                                // 解码成功回调
                                onScanQRCodeSuccess(result);
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace();
                    }
                }
            }
            override fun onPhotoCancel() {}
        });

        mHeadRightText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // Opens the gallery without cropping. The result comes back through
                // onActivityResult, which forwards it to photoUtils.
                photoUtils!!.selectPictureNoCrop(this@ScanActivity);
            }
        })

        // Tapping the focus area fully restarts the camera and spotting, the same sequence used
        // after a scan that does not contain http.
        findViewById<View>(R.id.view_focus)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                mQRCodeView!!.stopCamera();
                mQRCodeView!!.startCamera();
                mQRCodeView!!.showScanRect()
                mQRCodeView!!.startSpot();
            }
        });
    }

    private fun initViewModel() {
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java);
        // Receives the errors reported for qrCodeShow requests.
        accountViewModel.errMsg.observe(this, object : Observer<String>{
            override fun onChanged(s: String) {
                LoadDialog.dismiss(this@ScanActivity);
                // a failed lookup lets the scanner spot the next code
                mQRCodeView!!.startSpot();
                s?.let {
                    this@ScanActivity.toast(s);
                }
            }
        })

        accountViewModel.qrCodeResponse.observe(this, object: androidx.lifecycle.Observer<QrcodeResponse>{
            override fun onChanged(response: QrcodeResponse) {
                LoadDialog.dismiss(mContext);
                // Any type other than GROUP is treated as a user code and branches on friendship.
                if (response!!.type == QrCodeDisplayType.GROUP.value) {
                    val intent = Intent(this@ScanActivity, WebActivity::class.java);
                    intent.putExtra("url", response.url);
                    startActivity(intent);
                    finish();
                } else {
                    // A friendship equal to FRIEND.value starts a chat with data.id and nickname;
                    // any other value opens AddFriendActivity with the QRCODE source.
                    if (response.friendship == FriendRelationship.FRIEND.value) {
                        SealAppContext.getInstance().startChat(this@ScanActivity, response.data.id, response.data.nickname);
                        finish();
                    } else {
                        val intent = Intent(this@ScanActivity, AddFriendActivity::class.java);
                        intent.putExtra("item_id", response.data.id);
                        intent.putExtra("source", AddFriendSource.QRCODE.value);
                        startActivity(intent);
                        finish();
                    }
                }
            }

        })
    }

    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator;
        try {
            // Vibrates for 200 ms as scan feedback. Any exception is only printed, so a vibration
            // failure never stops result handling.
            vibrator.vibrate(200);
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onScanQRCodeSuccess(result: String) {
        NLog.e("onScanQRCodeSuccess", result);
        vibrate()
        // Each branch that keeps the screen open calls startSpot again, either here or, for the
        // http branch, through the errMsg observer.
        if (TextUtils.isEmpty(result)) {
            mQRCodeView!!.startSpot();
            Toast.makeText(this, "未扫到正确的二维码", Toast.LENGTH_SHORT).show()
        } else {
            // The check is only a substring test: a result containing "https" passes because it
            // contains "http", while "abc" falls to the restart branch.
            if (result.contains("http")) {
                LoadDialog.show(this);
                accountViewModel.qrCodeShow("", "", result);
            } else {
                Toast.makeText(this, "未扫到正确的二维码", Toast.LENGTH_SHORT).show()
                mQRCodeView!!.stopCamera();
                mQRCodeView!!.startCamera();
                mQRCodeView!!.showScanRect()
                mQRCodeView!!.startSpot();
            }
        }
    }

    /**
     * Camera open failures are ignored and show no message.
     */
    override fun onScanQRCodeOpenCameraError() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes used by PhotoUtils for picking, taking and cropping pictures
        if (requestCode == 2 || requestCode == 3 || requestCode == 4 || requestCode == 5) {
            // Request codes other than these are left to the base class only.
            photoUtils!!.onActivityResult(this, requestCode, resultCode, data);
        }
    }
}
