/*
 * Shows the user's saved favourites as a paged list, and either sends a chosen one to a preset
 * conversation or opens it in a detail screen, depending on the "type" extra. onCreate builds the
 * view, then initView wires the refresh and load-more listeners and the adapter, getData fetches
 * the first page, and initData reads the extras. getData appends each page to mList, which the
 * adapter reads directly by position, so the list and the adapter share one backing store. Tapping
 * an item sends it through FavSendDialog or opens FavDetailActivity; long pressing forwards it
 * through ForwardActivity or deletes it through delFav. Network calls run in GlobalScope and
 * switch to the main thread before they touch views.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil

import cn.rongcloud.im.App
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.FavType
import cn.rongcloud.im.databinding.ActivityListBinding
import cn.rongcloud.im.databinding.ItemFavBinding
import cn.rongcloud.im.manager.FriendManager
import cn.rongcloud.im.manager.GroupManager
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.net.executeResponse
import cn.rongcloud.im.server.response.FavListEntity.FavEntity
import cn.rongcloud.im.task.AppTask
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.ui.widget.FavSendDialog
import cn.rongcloud.im.utils.AsyncUtils

import io.rong.imageloader.core.ImageLoader
import io.rong.imkit.utilities.OptionsPopupDialog
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavListActivity: BaseActivity() {
    lateinit var mBinding: ActivityListBinding
    lateinit var mAdapter: BaseBindingAdapter<FavEntity, ItemFavBinding>
    /**
     * Backing list for the adapter: each fetched page is appended, and a refresh clears it.
     */
    var mList: ArrayList<FavEntity> = ArrayList()
    /**
     * In SEND mode this holds the single target conversation built in initData; otherwise it stays
     * empty.
     */
    var selectList = ArrayList<Conversation>()
    lateinit var mTargetId: String
    lateinit var mConversationType: ConversationType
    var api: AppTask = AppTask()
    /**
     * Page index for getFavList, starting at 1; load-more raises it and a failed load-more lowers
     * it again.
     */
    var mPage: Int = 1
    /**
     * Decides what a tap does. It keeps the SEND default until initData reads the extra.
     */
    var mType: Int = FavListType.SEND.value

    /**
     * The value fields are compared with the "type" extra and with mType; mean is only a label.
     */
    enum class FavListType(val value: Int, val mean: String) {
        SEND(1, "发送"),
        EDIT(2, "编辑")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_list, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind<ActivityListBinding>(view)!!
        setTitle("收藏")
        initView()
        getData()
        // mType only changes click handling, so reading the extras after the first request starts
        // does not change what gets loaded.
        initData()
    }

    /**
     * Loads page mPage and appends it. If page 1 comes back with no items, mList stays empty and
     * the empty text replaces the list. If data is null, the list and views are left untouched.
     */
    private fun getData() {
        GlobalScope.launch {
            val favRes = api.getFavList(mPage)
            withContext(Dispatchers.Main) {
                executeResponse(favRes.code, {
                    favRes.data?.let {
                        mList.addAll(it.list)
                        if (mList.size > 0) {
                            mBinding.rv.visibility = View.VISIBLE
                            mBinding.tvEmpty.visibility = View.GONE
                        } else {
                            mBinding.tvEmpty.visibility = View.VISIBLE
                            mBinding.rv.visibility = View.GONE
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                }, {
                    // a failed load-more page is asked for again next time
                    if (mPage > 1) mPage--
                })
            }
        }
    }

    /**
     * On success, removes the row at the position the item was bound with, so mList and the
     * adapter drop the same entry.
     */
    private fun delFav(id: String, position: Int) {
        GlobalScope.launch {
            val res = api.delFav(id)
            withContext(Dispatchers.Main) {
                executeResponse(res.code, {
                    toast("删除成功")
                    mAdapter.remove(position)
                }, {
                })
            }
        }
    }

    private fun initView() {
        // Refresh empties the list and resets to page 1 before fetching, and it lets load-more run
        // again.
        mBinding.refreshLayout.setOnRefreshListener {
            mList.clear()
            mAdapter.notifyDataSetChanged()
            mPage = 1
            getData()
            mBinding.refreshLayout.setNoMoreData(false)
            // The refresh indicator ends right away, without waiting for the request started
            // above.
            it.finishRefresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page number goes up before the request; a failed request takes it back, while
            // a page with no data still counts.
            mPage++
            getData()
            // As with refresh, the indicator ends before the page arrives.
            it.finishLoadMore()
        }

        mAdapter = object : BaseBindingAdapter<FavEntity, ItemFavBinding>(this, mList, R.layout.item_fav) {
            override fun onBindViewHolder(holder: BaseBindingVH<ItemFavBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                val binding = holder.binding!!
                // The entity is read from mList by position, the same list that getData fills.
                val entity = mList[position]
                // Only image favourites get a picture loaded into ivFav here.
                if (entity.type == FavType.IMAGE.value) {
                    ImageLoader.getInstance().displayImage(entity.content, binding.ivFav, App.getOptions())
                }
                binding.ivFav.setOnClickListener {
                }
                binding.clItem.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        // SEND mode opens the send dialog. Any other mType value, not only EDIT,
                        // opens the detail screen.
                        if (mType == FavListType.SEND.value) {
                            showFavDialog(entity.type, entity.content)
                        } else {
                            val intent = Intent(this@FavListActivity, FavDetailActivity::class.java)
                            val option: ActivityOptionsCompat
                            val view: View
                            // The shared element for the transition is the image for image
                            // favourites and the text view otherwise. Both use the name
                            // "transition".
                            if (entity.type == FavType.IMAGE.value) {
                                view = binding.ivFav
                            } else {
                                view = binding.tvContent
                            }
                            option = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                this@FavListActivity, view, "transition"
                            )
                            intent.putExtra("type", entity.type)
                            intent.putExtra("content", entity.content)
                            startActivity(intent, option.toBundle())
                        }
                    }
                })
                binding.clItem.setOnLongClickListener(object: View.OnLongClickListener {
                    override fun onLongClick(v: View?): Boolean {
                        val options = arrayOf("转发", "删除")
                        OptionsPopupDialog.newInstance(this@FavListActivity, options).setOptionsPopupDialogListener(
                            object: OptionsPopupDialog.OnOptionsItemClickedListener {
                                override fun onOptionsItemClicked(which: Int) {
                                    // which is the index into options, so 0 means forward and 1
                                    // means delete.
                                    if (which == 0) {
                                        val list = ArrayList<Message>()
                                        // Wraps the content in a PRIVATE message addressed with
                                        // the current account id; ForwardActivity receives it
                                        // under "forward_message_list".
                                        list.add(Message.obtain(AccountInfo.getAccountId(),
                                            ConversationType.PRIVATE, createMessage(entity.type, entity.content)))
                                        val intent = Intent(this@FavListActivity, ForwardActivity::class.java)
                                        intent.putParcelableArrayListExtra("forward_message_list", list)
                                        startActivity(intent)
                                    }
                                    if (which == 1) {
                                        delFav(entity.favoriteId, position)
                                    }
                                }
                            }
                        ).show()
                        // The long press is consumed, so the tap that ends it opens nothing else.
                        return true
                    }
                })
            }
        }
        mBinding.rv.adapter = mAdapter
    }

    private fun initData() {
        // If the extra is missing, the screen behaves as SEND.
        mType = intent.getIntExtra("type", FavListType.SEND.value)
        if (mType == FavListType.SEND.value) {
            mTargetId = itemId
            // SEND mode expects the caller to pass the conversation type as a serializable extra.
            mConversationType = intent.getSerializableExtra("conversationType") as ConversationType
            val conversation = Conversation.obtain(mConversationType, mTargetId, "发送消息")
            // The lookup runs asynchronously while the conversation is added to selectList at
            // once, so its portrait URL is filled in on that same object whenever the lookup
            // finishes.
            AsyncUtils.doAsync(this) {
                // GROUP targets take the group's portrait. Every other conversation type is looked
                // up as a friend.
                conversation.portraitUrl = if (mConversationType.value == ConversationType.GROUP.value) {
                    val group = GroupManager.getInstance().getGroupsInfoFromDB(mTargetId)
                    group.portraitUri
                } else {
                    val friend = FriendManager.getInstance().getFriendByIdFormDB(mTargetId)
                    friend.portraitUri.toString()
                }
            }
            selectList.add(conversation)
        }
    }

    /**
     * The dialog gets the target list, the content and the type in its arguments. Confirming
     * closes this screen, while cancelling leaves it open.
     */
    private fun showFavDialog(type: Int, content: String) {
        val dialog = FavSendDialog()
        val bundle = Bundle()
        bundle.putParcelableArrayList("forward_list", selectList)
        bundle.putString("content", content)
        bundle.putInt("type", type)
        dialog.arguments = bundle
        dialog.setCallBack(object : FavSendDialog.DialogCallBack{
            override fun cancel() {
            }

            override fun sure() {
                finish()
            }

        })
        dialog.show(supportFragmentManager, "manage")
    }

    /**
     * Builds a message from a favourite to forward. An image favourite with a file in the loader's
     * disk cache becomes a GIFMessage when its content contains "gif" or "GIF", for example
     * ".../a.GIF", or an ImageMessage otherwise.
     */
    fun createMessage(type: Int, content: String): MessageContent {
        if (type == FavType.IMAGE.value) {
            val cachedFile: File? = ImageLoader.getInstance().diskCache.get(content)
            cachedFile?.let { file ->
                return if (content.contains("gif") || content.contains("GIF")) {
                    GIFMessage.obtain(Uri.fromFile(file))
                } else {
                    // The same cached file serves as both the thumbnail and the full image.
                    ImageMessage.obtain(Uri.fromFile(file), Uri.fromFile(file))
                }
            }
        }
        // Non-image favourites end up here, and so do images that are not in the disk cache, which
        // are sent as their content string in a text message.
        return TextMessage.obtain(content)
    }
}
