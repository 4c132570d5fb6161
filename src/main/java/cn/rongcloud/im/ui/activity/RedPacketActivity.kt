/*
 * Builds a screen for sending a red packet into the private or group conversation named by the
 * intent extras. onCreate binds the layout, then initView sets up the inputs, the create button
 * and a horizontal list of packet types, and initViewModel links BalanceViewModel and AppViewModel
 * LiveData to the UI. Group chats request their type options through appViewModel.getParam(), and
 * the paramsResponse observer fills the shared mList and preselects its first entry. Pressing
 * create disables the button, which is re-enabled only when errMsg emits, while a true finishPage
 * closes the activity.
 */
package cn.rongcloud.im.ui.activity

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.ActivityRedpacketBinding
import cn.rongcloud.im.databinding.ItemRedpacketBinding
import cn.rongcloud.im.server.response.ParamsResponse
import cn.rongcloud.im.server.response.ParamsResponse.RedPackageTypeEntity
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.utils.AsyncUtils
import cn.rongcloud.im.viewmodel.AppViewModel
import cn.rongcloud.im.viewmodel.BalanceViewModel
import cn.rongcloud.im.manager.GroupMemberManager
import io.rong.imlib.model.Conversation

class RedPacketActivity : BaseActivity() {

    lateinit var mBinding: ActivityRedpacketBinding
    lateinit var mAdapter: BaseBindingAdapter<RedPackageTypeEntity, ItemRedpacketBinding>
    val balanceViewModel: BalanceViewModel by lazy {
        ViewModelProviders.of(this).get<BalanceViewModel>(BalanceViewModel::class.java)
    }

    val appViewModel: AppViewModel by lazy {
        ViewModelProviders.of(this).get<AppViewModel>(AppViewModel::class.java)
    }

    val targetId: String by lazy {
        // The !! throws if the extra is absent, on first access, which is the background task
        // started in initView.
        intent.getStringExtra("targetId")!!
    }

    val conversationType: Int by lazy {
        // Falls back to a group conversation when the caller passes no type.
        intent.getIntExtra("conversationType", Conversation.ConversationType.GROUP.value)
    }

    /**
     * Shared by the type adapter and the create handler; it stays empty for private chats, so the
     * sent type remains "1".
     */
    val mList = mutableListOf<RedPackageTypeEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LayoutInflater.from(this).inflate(R.layout.activity_redpacket, null)
        setContentView(layout)
        // Binding the inflated view works only because the layout is a data-binding layout;
        // otherwise bind returns null and the !! throws.
        mBinding = DataBindingUtil.bind(layout)!!
        setHeadVisibility(View.GONE)
        initView()
        initViewModel()
    }

    private fun initView() {
        // Member rows are read from the database off the main thread, and only the hint update is
        // posted back to the UI thread.
        AsyncUtils.doAsync(mContext) { asyncContext ->
            val groupMembersList = GroupMemberManager.getInstance().getGroupMemberListFromDB(targetId)
            asyncContext.uiThread {
                mBinding.etCount.hint = "本群共" + groupMembersList.size + "人"
            }
        }
        mBinding.tvTitle.text = "发红包"
        // Private chats always send exactly one packet, so the count is fixed to 1 and locked
        // against focus, typing and long-press.
        if (conversationType == Conversation.ConversationType.PRIVATE.value) {
            mBinding.rvRedpacket.visibility = View.GONE
            mBinding.etCount.setText("1")
            mBinding.etCount.isClickable = false
            mBinding.etCount.isFocusable = false
            mBinding.etCount.isFocusableInTouchMode = false
            mBinding.etCount.inputType = InputType.TYPE_NULL
            mBinding.etCount.isLongClickable = false
            mBinding.tvPsq.text = "普通红包"
        } else {
            mBinding.ivPsq.visibility = View.GONE
            mBinding.tvPsq.visibility = View.GONE
            // The response arrives through the paramsResponse observer registered in
            // initViewModel.
            appViewModel.getParam()
        }
        mBinding.btnCreate.setOnClickListener {
            if (TextUtils.isEmpty(mBinding.etPrice.text.toString())) {
                toast("请输入总额")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mBinding.etCount.text.toString())) {
                toast("请输入红包个数")
                return@setOnClickListener
            }
            // Blocks repeat taps while the request runs; the errMsg observer turns it back on.
            mBinding.btnCreate.isClickable = false
            // The last checked entity wins; with nothing checked, type "1" is sent.
            var type = "1"
            for (entity in mList) {
                if (entity.check) {
                    type = entity.value
                }
            }
            mBinding.balanceViewModel?.let {
                it.createRedPacket(
                    targetId,
                    if (conversationType == Conversation.ConversationType.GROUP.value) 2 else 1,
                    mBinding.etCount.text.toString().toInt(),
                    mBinding.etPrice.text.toString(),
                    mBinding.etText.text.toString(),
                    type
                )
            }

        }
        // A single row that scrolls horizontally.
        mBinding.rvRedpacket.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        mAdapter = object : BaseBindingAdapter<RedPackageTypeEntity, ItemRedpacketBinding>(mContext, mList, R.layout.item_redpacket) {
            override fun onBindViewHolder(holder: BaseBindingVH<ItemRedpacketBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                val viewDataBinding = holder.getBinding()
                val item = mList[position]
                // Choosing type "2" relabels the amount field as a per-packet amount, any other
                // type as a total. All checks are cleared before this item is set, so exactly one
                // stays selected, then every row is rebound.
                viewDataBinding.llType.setOnClickListener {
                    mBinding.tvTotalText.text = if (item.value == "2") "单个金额" else "总额"
                    for (entity in mList) {
                        entity.check = false
                    }
                    mList[position].check = true
                    notifyDataSetChanged()
                }
            }
        }
        mBinding.rvRedpacket.adapter = mAdapter
    }

    private fun initViewModel() {
        // Exposes the view model to layout expressions and to the create handler, which reads it
        // back from the binding; lifecycleOwner lets the layout observe its LiveData.
        mBinding.balanceViewModel = balanceViewModel
        mBinding.lifecycleOwner = this
        balanceViewModel.showDialog.observe(this, Observer { b ->
            LoadDialog.showOrDismiss(mContext, b)
        })
        balanceViewModel.finishPage.observe(this, Observer { b ->
            if (b) {
                finish()
            }
        })
        balanceViewModel.errMsg.observe(this, Observer<String> {
            mBinding.btnCreate.isClickable = true
            toast(it)
        })
        appViewModel.paramsResponse.observe(this, Observer<ParamsResponse> {
            mList.addAll(it.red_package_type)
            // Preselects the first type so a value is always chosen in group chats.
            mList[0].check = true
            mAdapter.notifyDataSetChanged()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the soft keyboard as the screen is torn down.
        hideInputKeyboard()
    }

}
