/*
 * Shows who received one red packet and how much. It reads the packet id, conversation type and
 * status from the launching Intent, asks BalanceViewModel for the packet detail and lists the
 * result in a RecyclerView. onCreate binds the layout, builds the adapter over mList in initView,
 * then registers LiveData observers in initViewModel before sending the request. The response
 * observer appends the detail entries to the activity-owned mList, which the adapter reads by
 * position. For the TOFRIEND status it also writes a waiting message into redPacketLast.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.rongcloud.im.App
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.RedPacketStatus
import cn.rongcloud.im.databinding.ActivityRedpacketDetailBinding
import cn.rongcloud.im.databinding.ItemRedpacketDetailBinding
import cn.rongcloud.im.model.ParamsInfo
import cn.rongcloud.im.server.response.RedPacketDetailResponse
import cn.rongcloud.im.server.response.RedPacketInfoResponse
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.viewmodel.BalanceViewModel
import io.rong.imageloader.core.ImageLoader
import io.rong.imlib.model.Conversation

class RedPacketDetailActivity : BaseActivity() {
    lateinit var mBinding: ActivityRedpacketDetailBinding
    /**
     * Nullable and read from the Intent once, on first access.
     */
    val packetId by lazy {
        intent.getStringExtra("packetId")
    }
    val conversationType: Int by lazy { intent.getIntExtra("conversationType", Conversation.ConversationType.GROUP.value) }
    lateinit var balanceViewModel:BalanceViewModel
    lateinit var mAdapter: BaseBindingAdapter<RedPacketDetailResponse, ItemRedpacketDetailBinding>
    /**
     * Falls back to ALREADY when the extra is missing; only TOFRIEND changes what the response
     * observer does.
     */
    val redPacketStatus: Int by lazy { intent.getIntExtra("RedPacketStatus", RedPacketStatus.ALREADY.value) }
    /**
     * The same list instance is handed to the adapter, so refilling it in place and calling
     * notifyDataSetChanged is how new rows appear.
     */
    var mList:ArrayList<RedPacketDetailResponse> = ArrayList()
    var mPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_redpacket_detail, null)
        setContentView(view)
        // Binds the already inflated root; the !! throws if the layout has no data-binding
        // wrapper.
        mBinding = DataBindingUtil.bind<ActivityRedpacketDetailBinding>(view)!!

        setHeadVisibility(View.GONE)
        initView()
        initViewModel()

        // Runs after initViewModel so the observers are registered before the request; packetId
        // must be given (the !! throws if the extra is absent).
        balanceViewModel.getRedPacketDetail(packetId!!)
    }

    private fun initView() {
        mBinding.tvTitle.text = ""
        mBinding.btnRight.setOnClickListener {
            startActivity(Intent(this, RedPacketListActivity::class.java))
        }
        mAdapter = object :BaseBindingAdapter<RedPacketDetailResponse, ItemRedpacketDetailBinding>(this, mList, R.layout.item_redpacket_detail){
            override fun onBindViewHolder(
                holder: BaseBindingVH<ItemRedpacketDetailBinding>,
                position: Int
            ) {
                super.onBindViewHolder(holder, position)
                holder.binding.tvDetail.apply {
                    // Reads the row from the activity's mList, not from the adapter, so both must
                    // stay the same list.
                    val item = this@RedPacketDetailActivity.mList[position]
                    ImageLoader.getInstance().displayImage(item.portraitUri, this.getLeftIconIV(), App.getOptions())
                    setLeftTopString(item.nickname)
                        .setLeftBottomString(item.get_time)
                        .setRightTopString(item.money)
                        .setRightBottomString(if (item.isMax == 1) "手气最佳"  else  "")
                }

            }

        }
        mBinding.rv.adapter = mAdapter
    }

    private fun initViewModel() {
        balanceViewModel = ViewModelProviders.of(this).get(BalanceViewModel::class.java)
        mBinding.balanceViewModel = balanceViewModel
        mBinding.lifecycleOwner = this
        balanceViewModel.showDialog.observe(this, Observer { show ->
            LoadDialog.showOrDismiss(mContext, show!!)
        })

        balanceViewModel.errMsg.observe(this, Observer { s ->
            s?.let { toast(it) }
        })

        balanceViewModel.redPacketInfoResponse.observe(this, Observer<RedPacketInfoResponse> { response ->
            mList.addAll(response.detail)
            mAdapter.notifyDataSetChanged()
            if (redPacketStatus == RedPacketStatus.TOFRIEND.value) {
                // With amount 10, the text is "10" followed by the unit from getMoneyUnit and then
                // the waiting phrase.
                balanceViewModel.redPacketLast.value = "${response.amount}${ParamsInfo.getMoneyUnit()},等待对方领取"
            }
        })
    }

}
