/*
 * Shows one conversation, given by type and target id in the arguments, as a message list with an
 * input bar. onCreateView reads the arguments, fills the plugin grid and the emoticon tab bar from
 * every registered extension module, loads the stored history into MessageListAdapterEx and
 * registers on the RongContext event bus; onDestroyView unregisters. Message events for this
 * conversation are appended, UIMessage events redraw the list, and activity results are passed on
 * to every plugin.
 */
package cn.rongcloud.im.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.rongcloud.im.R
import cn.rongcloud.im.im.message.GroupShakeMessage
import cn.rongcloud.im.ui.adapter.MessageListAdapterEx
import io.rong.imkit.RongContext
import io.rong.imkit.RongExtension
import io.rong.imkit.RongExtensionManager
import io.rong.imkit.RongIM
import io.rong.imkit.emoticon.IEmoticonTab
import io.rong.imkit.model.UIMessage
import io.rong.imkit.plugin.IPluginModule
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 会话内容：消息列表（MessageListAdapterEx）和输入栏（文字、表情面板、插件面板）
 */
class ConversationFragment : Fragment() {

    lateinit var conversationType: Conversation.ConversationType
    lateinit var targetId: String
    lateinit var mAdapter: MessageListAdapterEx
    lateinit var listView: ListView
    lateinit var extension: RongExtension
    lateinit var pluginPanel: GridLayout
    lateinit var emoticonPanel: LinearLayout
    private lateinit var emoticonPager: FrameLayout
    /**
     * Filled once by initPlugins, in the same order as the items in pluginPanel.
     */
    val plugins = ArrayList<IPluginModule>()
    val emoticonTabs = ArrayList<IEmoticonTab>()
    /**
     * Each tab's pager view, keyed by tab index, built on first selection and reused afterwards.
     */
    private val tabPagers = HashMap<Int, View>()

    companion object {
        // The arguments set here are read back in onCreateView; a fragment made without them fails
        // there.
        fun newInstance(type: Conversation.ConversationType, targetId: String): ConversationFragment {
            val fragment = ConversationFragment()
            val args = Bundle()
            args.putSerializable(RongIM.EXTRA_CONVERSATION_TYPE, type)
            args.putString(RongIM.EXTRA_TARGET_ID, targetId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_conversation, container, false)
        // requireArguments throws when the fragment has no arguments, and the cast expects the
        // type that newInstance stored.
        conversationType = requireArguments().getSerializable(RongIM.EXTRA_CONVERSATION_TYPE) as Conversation.ConversationType
        targetId = requireArguments().getString(RongIM.EXTRA_TARGET_ID)!!

        listView = view.findViewById<ListView>(R.id.rc_list)!!
        mAdapter = MessageListAdapterEx(requireContext())
        listView.adapter = mAdapter

        extension = view.findViewById<RongExtension>(R.id.rc_extension)!!
        // Attaches the registered modules (SealExtensionModule keeps this type and target for its sticker tab)
        extension.setConversation(conversationType, targetId)
        pluginPanel = view.findViewById<GridLayout>(R.id.gl_plugins)!!
        emoticonPanel = view.findViewById<LinearLayout>(R.id.ll_emoticon)!!
        emoticonPager = view.findViewById<FrameLayout>(R.id.fl_emoticon_pager)!!
        // Both panels are filled here because they need conversationType and the panel views found
        // above.
        initPlugins(inflater)
        initEmoticonTabs(view.findViewById<LinearLayout>(R.id.ll_emoticon_tabs)!!)

        val input = view.findViewById<EditText>(R.id.et_input)!!
        view.findViewById<View>(R.id.btn_send)!!.setOnClickListener {
            val text = input.text.toString()
            // Only the trimmed text is checked: " hi " is sent with its spaces, while "   " sends
            // nothing.
            if (TextUtils.isEmpty(text.trim())) {
                return@setOnClickListener
            }
            input.setText("")
            // No callbacks are given, so this handler neither shows the message nor reacts to a
            // failed send.
            RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null)
        }
        view.findViewById<View>(R.id.iv_plugin)!!.setOnClickListener {
            // The two panels are exclusive: opening one hides the other.
            emoticonPanel.visibility = View.GONE
            pluginPanel.visibility = if (pluginPanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        view.findViewById<View>(R.id.iv_emoticon)!!.setOnClickListener {
            pluginPanel.visibility = View.GONE
            if (emoticonPanel.visibility == View.VISIBLE) {
                emoticonPanel.visibility = View.GONE
            } else {
                emoticonPanel.visibility = View.VISIBLE
                // Tab 0 is shown only when the panel first opens; later openings keep whichever
                // tab was last selected.
                if (emoticonTabs.size > 0 && emoticonPager.childCount == 0) {
                    selectTab(0)
                }
            }
        }

        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        RongContext.getInstance().eventBus.register(this)
        loadHistory()
        return view
    }

    override fun onDestroyView() {
        RongContext.getInstance().eventBus.unregister(this)
        super.onDestroyView()
    }

    /**
     * 插件面板：各扩展模块按会话类型给出的插件，点击时交给插件处理
     */
    private fun initPlugins(inflater: LayoutInflater) {
        for (module in RongExtensionManager.getInstance().extensionModules) {
            // Each module gives the plugins for this conversation type; duplicates across modules
            // are kept.
            plugins.addAll(module.getPluginModules(conversationType))
        }
        for (plugin in plugins) {
            val item = inflater.inflate(R.layout.item_plugin, pluginPanel, false)
            item.findViewById<ImageView>(R.id.iv_plugin_icon)!!.setImageDrawable(plugin.obtainDrawable(requireContext()))
            item.findViewById<TextView>(R.id.tv_plugin_title)!!.text = plugin.obtainTitle(requireContext())
            item.setOnClickListener {
                pluginPanel.visibility = View.GONE
                // The panel is hidden before the plugin acts, and the plugin gets this fragment
                // and the extension to work with.
                plugin.onClick(this, extension)
            }
            pluginPanel.addView(item)
        }
    }

    /**
     * 表情面板：各扩展模块的表情 Tab，选中时显示它的页面
     */
    private fun initEmoticonTabs(tabBar: LinearLayout) {
        for (module in RongExtensionManager.getInstance().extensionModules) {
            emoticonTabs.addAll(module.emoticonTabs)
        }
        // 48 dp in pixels; at a density of 2.0, each tab is 96 px wide.
        val size = (48 * resources.displayMetrics.density).toInt()
        emoticonTabs.forEachIndexed { index, tab ->
            val icon = ImageView(requireContext())
            icon.setImageDrawable(tab.obtainTabDrawable(requireContext()))
            icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
            icon.setOnClickListener { selectTab(index) }
            tabBar.addView(icon, LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.MATCH_PARENT))
        }
    }

    private fun selectTab(index: Int) {
        val tab = emoticonTabs[index]
        val pager = tabPagers.getOrPut(index) { tab.obtainTabPager(requireContext()) }
        // The frame is emptied before the chosen pager is added, because a cached view can have
        // only one parent at a time.
        emoticonPager.removeAllViews()
        emoticonPager.addView(pager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        tab.onTableSelected(index)
    }

    private fun loadHistory() {
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(messages: List<Message>) {
                // The list is replaced, not merged, so a second load does not duplicate messages.
                mAdapter.clear()
                mAdapter.addCollection(messages.map { UIMessage.obtain(it) })
                mAdapter.notifyDataSetChanged()
                listView.setSelection(mAdapter.count - 1)
            }

            // On error, the list keeps what it already had.
            override fun onError(e: RongIMClient.ErrorCode) {
            }
        })
    }

    /**
     * 本会话发出或收到的消息加到列表末尾；收到别人的抖一抖时列表抖动
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(message: Message) {
        // Messages for other conversations on the same bus are ignored.
        if (message.conversationType != conversationType || message.targetId != targetId) {
            return
        }
        mAdapter.add(UIMessage.obtain(message))
        mAdapter.notifyDataSetChanged()
        listView.setSelection(mAdapter.count - 1)
        // Only a received shake moves the list, so a shake sent from this device does not.
        if (message.content is GroupShakeMessage && message.messageDirection == Message.MessageDirection.RECEIVE) {
            val shake = TranslateAnimation(0f, 20f, 0f, 0f)
            shake.interpolator = CycleInterpolator(5f)
            // The list swings up to 20 px sideways through 5 cycles in 500 ms, which is 100 ms per
            // cycle.
            shake.duration = 500
            listView.startAnimation(shake)
        }
    }

    /**
     * 某条消息的内容变了（如红包已打开），重画列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(message: UIMessage) {
        // Not filtered by conversation; any UIMessage event redraws all rows.
        mAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every plugin receives every result; nothing here matches requestCode to a plugin.
        for (plugin in plugins) {
            plugin.onActivityResult(requestCode, resultCode, data)
        }
    }
}
