/*
 * Hosts the conversation fragment for the conversation type and target id given in the RongIM
 * intent extras, under its own header. The base header is hidden. ConversationViewModel is bound
 * to the layout with this activity as lifecycle owner. The right button opens group details for a
 * group and user details otherwise. The activity is registered on EventBus from onCreate to
 * onDestroy, so onGroupCleaned can close it when its group is cleaned up.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.databinding.ConversationBinding
import cn.rongcloud.im.ui.fragment.ConversationFragment
import cn.rongcloud.im.viewmodel.ConversationViewModel
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 会话界面（IM 打开会话的 action 指向这里）：标题栏、群公告栏，下面是会话内容
 */
class ConversationActivity : BaseActivity() {
    lateinit var mBinding: ConversationBinding
    val viewModel: ConversationViewModel by lazy { ViewModelProvider(this).get(ConversationViewModel::class.java) }
    lateinit var conversationType: Conversation.ConversationType
    lateinit var targetId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.conversation, null)
        setContentView(view)
        // The conversation layout has its own left and right buttons, so the base header is hidden
        // to avoid two headers.
        setHeadVisibility(View.GONE)
        mBinding = DataBindingUtil.bind(view)!!
        // Setting the lifecycle owner lets LiveData values bound in the layout update the views.
        mBinding.lifecycleOwner = this
        mBinding.viewModel = viewModel

        // Both extras are required: the cast fails if the type is missing, and the !! throws if
        // the target id is missing.
        conversationType = intent.getSerializableExtra(RongIM.EXTRA_CONVERSATION_TYPE) as Conversation.ConversationType
        targetId = intent.getStringExtra(RongIM.EXTRA_TARGET_ID)!!
        viewModel.initConversation(conversationType, targetId, intent.getStringExtra(RongIM.EXTRA_TITLE))

        // Registering needs at least one @Subscribe method on this class; onGroupCleaned is that
        // method, and onDestroy undoes the registration.
        EventBus.getDefault().register(this)
        mBinding.btnLeft.setOnClickListener { finish() }
        mBinding.btnRight.setOnClickListener {
            // 群聊打开群详情，单聊打开好友详情
            val intent = Intent()
            if (conversationType == Conversation.ConversationType.GROUP) {
                intent.setClass(this, GroupDetailActivity::class.java)
                // The extra key differs by destination: "targetId" for group details and "userId"
                // for user details.
                intent.putExtra("targetId", targetId)
            } else {
                intent.setClass(this, UserDetailActivity::class.java)
                intent.putExtra("userId", targetId)
            }
            startActivity(intent)
        }
        // The fragment is added only on first creation; after a recreation the fragment manager
        // brings back the existing one, so no second copy is stacked.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.rong_content, ConversationFragment.newInstance(conversationType, targetId))
                .commit()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** 群被退出或解散（清理群时发出 finish 和群 id）时关闭这个群的会话；转发结束的 finish 不带群 id */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupCleaned(entity: EventBusEntity) {
        // Example: finish set, this is a group conversation and the event's targetId equals this
        // target id, so the screen closes. Private conversations and events with no or another id
        // are ignored.
        if (entity.finish && conversationType == Conversation.ConversationType.GROUP && entity.targetId == targetId) {
            finish()
        }
    }
}
