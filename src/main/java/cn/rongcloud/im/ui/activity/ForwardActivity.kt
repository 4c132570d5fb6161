/*
 * Lets the user pick where to forward the messages passed in as "forward_message_list". A target
 * can be a recent conversation from the list on this screen, or a friend or group chosen on
 * another screen that receives the same message list. Recent conversations are loaded into mList,
 * which the adapter reads directly. Tapping a row opens a ForwardDialog carrying that conversation
 * and the messages. The screen closes on the dialog's sure callback or on an EventBus event with
 * finish set, so it stays registered from onCreate until onDestroy.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.constant.SelectListType
import cn.rongcloud.im.databinding.ItemContactsBinding
import cn.rongcloud.im.manager.FriendManager
import cn.rongcloud.im.manager.GroupManager
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.ui.widget.ForwardDialog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 转发：选择最近会话、好友（SelectListActivity）或群组（GroupListActivity），确认后发出
 * extra "forward_message_list"：要转发的消息（ArrayList<Message>）
 */
class ForwardActivity : BaseActivity() {
    /**
     * Reads mList by reference, so every change to mList needs a notify call afterwards.
     */
    lateinit var mAdapter: BaseBindingAdapter<Conversation, ItemContactsBinding>
    /**
     * Holds copies of the recent conversations, with objectName reused to carry the name shown in
     * the row.
     */
    val mList = ArrayList<Conversation>()
    /**
     * Null when the intent has no such extra; it is passed on to the pickers and the dialog
     * unchanged.
     */
    var messageList: ArrayList<Message>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_forward, null)
        setContentView(view)
        setTitle("转发")
        // Registered before either picker can post the finish event, and paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
        messageList = intent.getParcelableArrayListExtra("forward_message_list")

        view.findViewById<View>(R.id.tv_select_friend)!!.setOnClickListener {
            val intent = Intent(this, SelectListActivity::class.java)
            intent.putExtra("type", SelectListType.ISFORWARD.value)
            // The same message list goes to the friend picker, which forwards on its own and then
            // posts finish.
            intent.putParcelableArrayListExtra("forward_message_list", messageList)
            startActivity(intent)
        }
        view.findViewById<View>(R.id.tv_select_group)!!.setOnClickListener {
            val intent = Intent(this, GroupListActivity::class.java)
            intent.putExtra("is_select", true)
            intent.putParcelableArrayListExtra("forward_message_list", messageList)
            startActivity(intent)
        }

        mAdapter = object : BaseBindingAdapter<Conversation, ItemContactsBinding>(this, mList, R.layout.item_contacts) {
            override fun onBindViewHolder(holder: BaseBindingVH<ItemContactsBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                // The conversation is captured at bind time, so the click targets the row as it
                // was bound.
                val item = mList[position]
                holder.binding.clItem.setOnClickListener {
                    // Wrapped in a one-item list because the dialog takes a list of targets.
                    showForwardDialog(arrayListOf(item))
                }
            }
        }
        view.findViewById<RecyclerView>(R.id.rv_recent)!!.adapter = mAdapter
        initRecentConversations()
    }

    override fun onDestroy() {
        // Once unregistered, no more events are delivered to this activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 选好友或群组的界面转发成功后发出 finish，这里一起关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForwarded(entity: EventBusEntity) {
        // Events without finish set are ignored here.
        if (entity.finish) {
            finish()
        }
    }

    /**
     * 最近会话：名字和头像取自本地好友、群组库（没有时用会话自己的标题和头像），名字放进 objectName 给列表显示
     */
    private fun initRecentConversations() {
        // The result arrives by callback, so the list is empty until onSuccess runs.
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(list: List<Conversation>) {
                // Cleared first so a repeated load does not duplicate rows.
                mList.clear()
                list.forEach {
                    // Builds new Conversation objects with the title and portrait as fallbacks;
                    // for example, a group with no local record keeps conversationTitle as its
                    // name.
                    val conversation = Conversation.obtain(it.conversationType, it.targetId, it.conversationTitle)
                    conversation.objectName = it.conversationTitle
                    conversation.portraitUrl = it.portraitUrl
                    // Only groups look in the local group table; every other conversation type is
                    // looked up as a friend id.
                    if (it.conversationType == Conversation.ConversationType.GROUP) {
                        GroupManager.getInstance().getGroupsInfoFromDB(it.targetId)?.let { group ->
                            conversation.objectName = group.name
                            conversation.portraitUrl = group.portraitUri
                        }
                    } else {
                        FriendManager.getInstance().getFriendByIdFormDB(it.targetId)?.let { friend ->
                            conversation.objectName = friend.displayNameOrNickName
                            // The Uri becomes a string, or stays null when the friend has no
                            // portrait.
                            conversation.portraitUrl = friend.portraitUri?.toString()
                        }
                    }
                    mList.add(conversation)
                }
                // One full refresh after the whole list has been built.
                mAdapter.notifyDataSetChanged()
            }

            override fun onError(e: RongIMClient.ErrorCode) {
                // On failure, mList keeps its previous contents and only the error code is shown.
                toast(e.toString())
            }
        })
    }

    private fun showForwardDialog(selectList: ArrayList<Conversation>) {
        val dialog = ForwardDialog()
        val bundle = Bundle()
        bundle.putParcelableArrayList("forward_list", selectList)
        bundle.putParcelableArrayList("forward_message_list", messageList)
        // Values go in as fragment arguments, so they survive the dialog being recreated.
        dialog.arguments = bundle
        dialog.setCallBack(object : ForwardDialog.DialogCallBack {
            // Closing happens only on confirm; cancel leaves the user here to pick another target.
            override fun sure() {
                toast("转发成功")
                finish()
            }

            override fun cancel() {
            }
        })
        dialog.show(supportFragmentManager, "forward")
    }
}
