/*
 * Manages the user's custom emoticons in a five-column grid whose first cell is an add button and
 * whose other cells come from the server list. The add cell asks for camera and storage permission
 * and opens an image picker. The picked file goes to AppViewModel.getOssImagePath, and the
 * resulting path is sent to addEmoticon before the list reloads. The header button toggles the
 * edit mode held in isDel. The delete button collects the checked items' ids into delIds, asks for
 * confirmation, calls delEmoticon and reloads through initList, which also leaves edit mode.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.rongcloud.im.App
import cn.rongcloud.im.R
import cn.rongcloud.im.SealAppContext
import cn.rongcloud.im.databinding.ActivityEmoticonBinding
import cn.rongcloud.im.databinding.ItemCustomTabBinding
import cn.rongcloud.im.net.executeResponse
import cn.rongcloud.im.server.request.DelEmojiRequest
import cn.rongcloud.im.server.response.EmoticonListResponse
import cn.rongcloud.im.server.utils.photo.PhotoUtils
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.ui.widget.CommonDialog
import cn.rongcloud.im.utils.GlideEngine
import cn.rongcloud.im.utils.permission.PermissionListener
import cn.rongcloud.im.utils.permission.PermissionUtils
import cn.rongcloud.im.viewmodel.AppViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import io.rong.imageloader.core.ImageLoader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmoticonActivity : BaseActivity() {

    val viewModel: AppViewModel by lazy { ViewModelProvider(this).get(AppViewModel::class.java) }
    lateinit var mBinding: ActivityEmoticonBinding
    /**
     * Backing list shared with mAdapter; after initList, index 0 holds an empty
     * EmoticonListResponse for the add cell and the server items follow it.
     */
    var mList = ArrayList<EmoticonListResponse>()
    /**
     * Edit-mode flag; binding and the header click read it with !!, so it must hold a value before
     * the adapter binds any cell.
     */
    val isDel = MutableLiveData<Boolean>()
    lateinit var mAdapter : BaseBindingAdapter<EmoticonListResponse, ItemCustomTabBinding>

    //删除emoji id
    val delIds = ArrayList<String>()
    /**
     * Its listener forwards only URIs with a non-empty path to getOssImagePath, showing the
     * loading dialog first.
     */
    private lateinit var photoUtils: PhotoUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_emoticon, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!
        setTitle("表情管理")
        // Set before initView so the adapter's isDel.value!! never meets null, and initView runs
        // before initViewModel because the isDel observer calls mAdapter, which is lateinit.
        isDel.value = false
        initView()
        initViewModel()
        initList()

    }
    override fun onDestroy() {
        // Asks the custom emoji tab to reload so additions and deletions made here show up there.
        SealAppContext.getInstance().sealExtensionModule.customEmojiTab.refreshList();
        super.onDestroy()
    }

    /**
     * 初始化View 控件
     */
    fun initView() {
        headRightButton.setVisibility(View.VISIBLE)
        headRightButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only flips the flag; the isDel observer updates the header text, the delete bar
                // and the grid.
                isDel.value = !isDel.value!!
            }
        })
        mBinding.tvDel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                delIds.clear()
                // For example, with [add cell, A checked, B, C checked], delIds becomes [A.id,
                // C.id]; it is rebuilt on every tap.
                mList.forEach {
                    if (it.isCheck) {
                        delIds.add(it.expressionId)
                    }
                }
                // With nothing checked, only a toast appears and no dialog or request is made.
                if (delIds.size == 0) {
                    toast("请选择要删除的表情")
                    return
                }
                CommonDialog()
                    .setContentText("确定删除所选表情")
                    .setSureClick {
                        delEmoticon()
                    }
                    .show(supportFragmentManager, "")
            }

        })
        photoUtils = PhotoUtils(object : PhotoUtils.OnPhotoResultListener {
            override fun onPhotoResult(uri: Uri) {
                if (!TextUtils.isEmpty(uri.path)) {
                    LoadDialog.show(mContext)
                    viewModel.getOssImagePath(uri)
                }
            }

            override fun onPhotoCancel() {

            }
        })

        val rv = mBinding.rv
        // Five columns laid out top to bottom; each cell's height follows its image.
        rv.layoutManager = StaggeredGridLayoutManager(5,StaggeredGridLayoutManager.VERTICAL)
        mAdapter = object :BaseBindingAdapter<EmoticonListResponse, ItemCustomTabBinding>(this,mList,R.layout.item_custom_tab){
            override fun onBindViewHolder(
                holder: BaseBindingVH<ItemCustomTabBinding>,
                position: Int
            ) {
                super.onBindViewHolder(holder, position)
                val binding = holder.binding
                val item = mList[position]
                ImageLoader.getInstance().displayImage(item.url, binding.iv,App.getOptions());
                if (isDel.value!!){
                    binding.ivDel.visibility = View.VISIBLE
                }else{
                    binding.ivDel.visibility = View.GONE
                }
                // The add cell first loads its placeholder's url, then this icon replaces it and
                // its delete mark stays hidden even in edit mode.
                if (position ==0){
                    binding.iv.setImageResource(R.drawable.ic_custom_add)
                    binding.ivDel.visibility = View.GONE
                }
                binding.iv.setOnClickListener {
                    // The position is captured at bind time; request code 1 here is the one
                    // onActivityResult handles.
                    if (position ==0){
                        PermissionUtils.requestCameraAndStorage(this@EmoticonActivity, object :
                            PermissionListener {
                            override fun onSuccess() {
                                PictureSelector.create(this@EmoticonActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .isGif(true)
                                    .queryMaxFileSize(2)
                                    .isCamera(false)
                                    .forResult(1)
                            }
                        })
                    }else{
                        // Flips the item's selection and rebinds only this cell.
                        item.isCheck = !item.isCheck
                        notifyItemChanged(position)
                    }
                }
            }
        }
        rv.adapter = mAdapter
    }

    /**
     * 初始化 viewModel
     */
    fun initViewModel() {
        viewModel.errMsg.observe(this, object : Observer<String> {
            override fun onChanged(it: String) {
                // a failed upload ends the loading dialog shown for it
                LoadDialog.dismiss(this@EmoticonActivity)
                toast(it)
            }
        })
        viewModel.showDialog.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                // Shows the loading dialog on true and dismisses it on false.
                LoadDialog.showOrDismiss(this@EmoticonActivity, it!!)
            }
        })
        viewModel.finishPage.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it!!)
                    finish()
            }

        })
        isDel.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it!!) {
                    headRightButton.text = "完成"
                    mBinding.tvDel.visibility = View.VISIBLE
                } else {
                    headRightButton.text = "编辑"
                    mBinding.tvDel.visibility = View.GONE
                    // Leaving edit mode clears every selection, so the next delete starts from
                    // none checked.
                    mList.forEach {  it.isCheck =false }
                }
                // Redraws every cell because the visibility of each delete mark depends on isDel.
                mAdapter.notifyDataSetChanged()
            }

        })
        viewModel.ossImagePath.observe(this,object : Observer<String> {
            override fun onChanged(it: String) {
                // The request runs off the main thread, and its result is handled on Main. Success
                // reloads the list through initList, which hides the dialog, and failure hides the
                // dialog directly.
                GlobalScope.launch {
                    val response = viewModel.api.addEmoticon(it!!)
                    withContext(Dispatchers.Main) {
                        executeResponse(response.code, { initList() }, { viewModel.showDialog.value = false })
                    }
                }
            }
        })
    }
    /**
     * Resets to non-edit mode, then fetches the list. For example, a response of [A, B] becomes
     * [add cell, A, B]. If data is null, the current list is kept, but the dialog is still hidden.
     */
    private fun initList(){
        isDel.value =false
        GlobalScope.launch {
            val response = viewModel.api.getEmoticonList()
            withContext(Dispatchers.Main) {
                executeResponse(response.code,{
                    viewModel.showDialog.value = false
                    response.data?.run {
                        mList.clear()
                        mList.add(EmoticonListResponse())
                        mList.addAll(this)
                        mAdapter.notifyDataSetChanged()
                    }
                },{viewModel.showDialog.value = false})
            }
        }
    }

    /**
     * Sends the ids collected by the delete button; success reloads the list, which also leaves
     * edit mode, and failure does nothing.
     */
    private fun delEmoticon(){
        GlobalScope.launch {
            val response = viewModel.api.delEmoticon(DelEmojiRequest(delIds))
            withContext(Dispatchers.Main){
                executeResponse(response.code,{initList()},{})
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // The dialog shown here is dismissed by initList once the upload and reload
                    // complete, or when the upload or the add fails.
                    viewModel.showDialog.value = true
                    // Only the first selected item is used.
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    val file: File
                    log("Q:"+selectList[0].androidQToPath)
                    log(selectList[0].path)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        file = File(selectList[0].androidQToPath.replace("sdcard://", ""))
                    } else {
                        file = File(selectList[0].path.replace("sdcard://", ""))
                    }
                    val uri = Uri.fromFile(file)
                    // Feeds the same upload path the photoUtils listener uses; the returned path
                    // reaches the ossImagePath observer.
                    viewModel.getOssImagePath(uri)
                }

            }
        }
    }
}
