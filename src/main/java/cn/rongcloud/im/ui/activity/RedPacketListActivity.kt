/*
 * Shows a paged list of red packet records and lets the user switch between received and sent
 * packets. onCreate binds the layout, then sets up the refresh listeners and adapter, then the
 * ViewModel observers, and finally requests page 1. Every request goes through
 * BalanceViewModel.getRedPacketList, and each page comes back through the redPacketList observer,
 * which appends it to mList, the same list the adapter reads. Refreshing or switching type clears
 * mList and resets mPage to 1 before requesting, while loading more only advances mPage.
 */
package cn.rongcloud.im.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.App
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.RedPacketType
import cn.rongcloud.im.databinding.ActivityRedpacketListBinding
import cn.rongcloud.im.databinding.ItemRedpacketDetailBinding
import cn.rongcloud.im.server.response.RedPacketDetailResponse
import cn.rongcloud.im.server.widget.BottomMenuDialog
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.viewmodel.BalanceViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.rong.imageloader.core.ImageLoader

class RedPacketListActivity : BaseActivity() {
    //红包列表数据
    var mList: ArrayList<RedPacketDetailResponse> = ArrayList()
    /**
     * Page to request next; for example, two load-more pulls after a reset move it from 1 to 3.
     */
    var mPage: Int = 1
    lateinit var mBinding: ActivityRedpacketListBinding
    lateinit var mAdapter: BaseBindingAdapter<RedPacketDetailResponse, ItemRedpacketDetailBinding>
    /**
     * Chooses which list is requested and how each row is drawn.
     */
    var mType: Int = RedPacketType.GETREDPACKET.value
    lateinit var dialog: BottomMenuDialog
    lateinit var balanceViewModel: BalanceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_redpacket_list, null)
        setContentView(view)
        // The !! throws if the inflated layout is not a data-binding layout.
        mBinding = DataBindingUtil.bind(view)!!
        initView()
        initViewModel()
        // initViewModel must run before initData, because initData uses the lateinit
        // balanceViewModel.
        initData()
    }

    private fun initView() {
        setTitle("红包记录")
        getHeadRightImageView().setImageResource(R.drawable.ic_right_more)

        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //下拉刷新
                mList.clear()
                mAdapter.notifyDataSetChanged()
                // The list is cleared first so the observer's append starts from an empty list.
                mPage = 1
                balanceViewModel.getRedPacketList(mType, mPage)
                // Turns load-more back on after an empty page has turned it off.
                mBinding.refreshLayout.setNoMoreData(false)
                // Ends the refresh animation at once, without waiting for the response.
                refreshLayout.finishRefresh()
            }
        })

        mBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载更多
                mPage++
                balanceViewModel.getRedPacketList(mType, mPage)
                refreshLayout.finishLoadMore()
            }
        })

        mAdapter = object : BaseBindingAdapter<RedPacketDetailResponse, ItemRedpacketDetailBinding>(this, mList, R.layout.item_redpacket_detail) {
            override fun onBindViewHolder(
                holder: BaseBindingVH<ItemRedpacketDetailBinding>,
                position: Int
            ) {
                super.onBindViewHolder(holder, position)
                val binding = holder.getBinding()
                val data = mList.get(position)

                val iconIV = binding.tvDetail.getLeftIconIV()
                // Received rows show the sender's portrait and name; sent rows hide the icon and
                // show packetName.
                if (mType == RedPacketType.GETREDPACKET.value) {
                    iconIV.visibility = View.VISIBLE
                    ImageLoader.getInstance().displayImage(data.portraitUri, binding.tvDetail.getLeftIconIV(), App.getOptions())
                } else {
                    iconIV.visibility = View.GONE
                }
                binding.tvDetail
                    .setLeftTopString(if (mType == RedPacketType.GETREDPACKET.value) data.name else data.packetName)
                    .setLeftBottomString(data.createdAt)
                    .setRightTopString(data.money)
                    .setRightBottomString("")
            }
        }
        mBinding.rv.setAdapter(mAdapter)
    }


    override fun onHeadRightButtonClick(v: View?) {
        showTypeDialog()
    }

    private fun initViewModel() {
        balanceViewModel = ViewModelProvider(this).get(BalanceViewModel::class.java)
        mBinding.viewModel = balanceViewModel
        mBinding.lifecycleOwner = this
        //提示错误消息
        balanceViewModel.errMsg.observe(this, Observer<String?> {
            // Any error closes the loading dialog; a null message only closes it and shows no
            // toast.
            LoadDialog.dismiss(mContext)
            if (it != null) {
                toast(it)
            }
        })
        balanceViewModel.redPacketList.observe(this, Observer {
            if (it != null) {
                mList.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
            // A null or empty page disables load-more; for example, if page 3 returns an empty
            // list, pulling up requests nothing further.
            mBinding.refreshLayout.setNoMoreData(it == null || it.isEmpty())
        })
    }

    fun initData() {
        balanceViewModel.getRedPacketList(mType, mPage)
    }

    private fun showTypeDialog() {
        // A new dialog is built on each tap: confirm selects received packets, middle selects sent
        // packets.
        dialog = BottomMenuDialog(mContext, "收到的红包", "发出的红包")
        dialog.setConfirmListener(View.OnClickListener {
            dialog.dismiss()
            mType = RedPacketType.GETREDPACKET.value
            // Resetting the page and list keeps pages of the two types from mixing.
            mPage = 1
            mList.clear()
            mAdapter.notifyDataSetChanged()
            balanceViewModel.getRedPacketList(mType, mPage)
        })
        dialog.setMiddleListener(View.OnClickListener {
            dialog.dismiss()
            mType = RedPacketType.SENDREDPACKET.value
            mPage = 1
            mList.clear()
            mAdapter.notifyDataSetChanged()
            balanceViewModel.getRedPacketList(mType, mPage)
        })
        dialog.show()
    }
}
