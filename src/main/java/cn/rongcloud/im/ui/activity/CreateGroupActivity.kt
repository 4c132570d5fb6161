/*
 * Create-group screen. The chosen members arrive in the "GroupMember" extra. Picking a picture
 * shows the loading dialog, remembers the picture's Uri and asks appViewModel to upload it. When
 * the upload reports back, the returned path is kept as imageUrl and the picked picture is shown.
 * Confirm checks the name and sends it with the member ids and imageUrl to createGroup. On success
 * the screen broadcasts a group-list update, opens the new group chat and finishes. photoUtils
 * only gets its results because onActivityResult forwards them.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.rongcloud.im.App
import cn.rongcloud.im.R
import cn.rongcloud.im.SealAppContext
import cn.rongcloud.im.databinding.ActivityCreateGroupBinding
import cn.rongcloud.im.server.broadcast.BroadcastManager
import cn.rongcloud.im.server.response.SearchItemEntity
import cn.rongcloud.im.server.utils.photo.PhotoUtils
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.viewmodel.AppViewModel
import cn.rongcloud.im.viewmodel.GroupViewModel

import io.rong.imageloader.core.ImageLoader

/**
 * 创建群组：选好的好友由 SelectListActivity 以 "GroupMember" 传入，填群名、可选群头像（上传到 OSS），
 * 建好后打开群聊
 */
class CreateGroupActivity : BaseActivity() {
    lateinit var mBinding: ActivityCreateGroupBinding
    private lateinit var photoUtils: PhotoUtils
    /**
     * Confirm sends whatever this holds when tapped: an empty string until an upload reports back.
     */
    private var imageUrl = ""
    private var pickedUri: Uri? = null

    val viewModel by lazy { ViewModelProvider(this).get(GroupViewModel::class.java) }
    val appViewModel by lazy { ViewModelProvider(this).get(AppViewModel::class.java) }

    /**
     * Read lazily on the first confirm; the cast fails there if the extra is missing or is not a
     * list.
     */
    @Suppress("UNCHECKED_CAST")
    val members by lazy { intent.getSerializableExtra("GroupMember") as List<SearchItemEntity> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_create_group, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!
        setTitle(R.string.create_group)
        initView()
        initViewModel()
    }

    private fun initView() {
        photoUtils = PhotoUtils(object : PhotoUtils.OnPhotoResultListener {
            override fun onPhotoResult(uri: Uri) {
                // A result with an empty path is ignored, with no dialog and no upload.
                if (!TextUtils.isEmpty(uri.path)) {
                    // mContext is this activity, so this dialog is the same map entry that
                    // LoadDialog.dismiss(this) closes in the observers below.
                    LoadDialog.show(mContext)
                    pickedUri = uri
                    appViewModel.getOssImagePath(uri)
                }
            }

            override fun onPhotoCancel() {
            }
        })
        mBinding.imgGroupPortrait.setOnClickListener { photoUtils.selectPictureNoCrop(this) }
        headRightButton.visibility = View.VISIBLE
        headRightButton.text = getString(R.string.confirm)
        // Replacing the listener means BaseActivity's onHeadRightButtonClick hook no longer runs
        // for this button.
        headRightButton.setOnClickListener {
            // Trimming means a name of only spaces counts as empty, so the field shakes and no
            // request is sent.
            val name = mBinding.createGroupname.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                mBinding.createGroupname.setShakeAnimation()
                toast(getString(R.string.hint_group_name))
                return@setOnClickListener
            }
            val memberIds = arrayListOf<String>()
            // Only ids are sent, one for each selected entry; three selected friends give three
            // ids.
            members.forEach { memberIds.add(it.id) }
            viewModel.createGroup(name, memberIds, imageUrl)
        }
    }

    private fun initViewModel() {
        // The create request and the picture upload share this activity's single loading dialog,
        // so a dismiss from either side closes it.
        viewModel.showDialog.observe(this, Observer { LoadDialog.showOrDismiss(this, it) })
        viewModel.errMsg.observe(this, Observer { toast(it) })
        // 建好后刷新我的群组，打开群聊，关闭本页
        viewModel.createSuccess.observe(this, Observer {
            // Other screens listening for "GROUP_LIST_UPDATE" get the chance to reload their group
            // lists.
            BroadcastManager.getInstance(mContext).sendBroadcast("GROUP_LIST_UPDATE")
            SealAppContext.getInstance().startGroupChat(this, it.groupId, it.name)
            finish()
        })
        appViewModel.errMsg.observe(this, Observer {
            LoadDialog.dismiss(this)
            toast(it)
        })
        appViewModel.ossImagePath.observe(this, Observer {
            LoadDialog.dismiss(this)
            imageUrl = it
            // The preview shows the locally picked Uri, not the uploaded path that is stored in
            // imageUrl.
            ImageLoader.getInstance().displayImage(pickedUri.toString(), mBinding.imgGroupPortrait, App.getOptions())
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets photoUtils turn the picker result into onPhotoResult or onPhotoCancel.
        photoUtils.onActivityResult(this, requestCode, resultCode, data)
    }
}
