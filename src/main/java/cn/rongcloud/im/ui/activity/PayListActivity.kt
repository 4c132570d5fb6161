/*
 * Shows a paged list of balance records, titled with the money unit from ParamsInfo. mList is
 * shared with the adapter, and mPage holds the last page asked for. Refresh clears the list and
 * restarts at page 1, and load more advances the page; both call BalanceViewModel.getBalanceList,
 * whose balanceList results are appended to mList. The errMsg observer steps mPage back after a
 * failure. onCreate runs initView first so mAdapter exists before the observers can fire and
 * before initData asks for page 1.
 */
package cn.rongcloud.im.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.BalanceType
import cn.rongcloud.im.databinding.ActivityListBinding
import cn.rongcloud.im.databinding.ItemPayListBinding
import cn.rongcloud.im.model.ParamsInfo
import cn.rongcloud.im.server.response.BalanceDetailEntity
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.viewmodel.BalanceViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class PayListActivity : BaseActivity() {


    lateinit var mBinding: ActivityListBinding
    lateinit var balanceViewModel: BalanceViewModel
    lateinit var mAdapter: BaseBindingAdapter<BalanceDetailEntity, ItemPayListBinding>
    /**
     * The same list object is handed to the adapter, so rows change by mutating it and then
     * calling notifyDataSetChanged.
     */
    var mList = arrayListOf<BalanceDetailEntity>()
    /**
     * Every request here uses the ALL type; nothing in this class changes it.
     */
    var mType = BalanceType.ALL.value
    var mPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_list, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!
        initView()
        initViewModel()
        initData()
    }

    private fun initView() {
        title = ParamsInfo.getMoneyUnit() + "记录"
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing first keeps old rows from mixing with the new page 1, since results are
                // appended.
                mList.apply {
                    clear()
                    mAdapter.notifyDataSetChanged()
                }
                mPage = 1
                balanceViewModel.getBalanceList(mType, mPage)
                // Resets the end-of-data flag so load more works again after the last page was
                // reached.
                mBinding.refreshLayout.setNoMoreData(false)
                // The refresh indicator ends right away, not when the data arrives.
                refreshLayout.finishRefresh()
            }
        })
        mBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page counter advances before the request; a failure takes it back.
                mPage += 1
                balanceViewModel.getBalanceList(mType, mPage)
                refreshLayout.finishLoadMore()
            }
        })
        mAdapter =
            object :
                BaseBindingAdapter<BalanceDetailEntity, ItemPayListBinding>(
                    this@PayListActivity, mList,
                    R.layout.item_pay_list
                ) {
                override fun onBindViewHolder(
                    holder: BaseBindingVH<ItemPayListBinding>,
                    position: Int
                ) {
                    super.onBindViewHolder(holder, position)
                    val binding = holder.binding
                    // Fills the row from the entity at this position: title at left top, createdAt
                    // at left bottom, money at right.
                    mList[position].apply {
                        binding.tvDetail.getLeftIconIV()
                        binding.tvDetail.setLeftTopString(title)
                            .setLeftBottomString(createdAt)
                            .setRightString(money)
                    }
                }
            }

        mBinding.rv.adapter = mAdapter
    }

    private fun initViewModel() {
        balanceViewModel = ViewModelProviders.of(this).get(BalanceViewModel::class.java)

        with(balanceViewModel) {
            errMsg.observe(this@PayListActivity,
                Observer {
                    // Any error closes the loading dialog before the message is shown. A failed
                    // load-more page is asked for again next time.
                    LoadDialog.dismiss(mContext)
                    // Loading page 3 fails: mPage goes 3 to 2, so the next load more asks for 3
                    // again. Page 1 is never stepped back.
                    if (mPage > 1) mPage--
                    it?.let {
                        toast(it)
                    }
                })

            balanceList.observe(this@PayListActivity, Observer {
                it?.let {
                    // Appends rather than replaces, so a refresh depends on the clear done before
                    // its request.
                    mList.addAll(it)
                    mAdapter.notifyDataSetChanged()
                }
                // A null or empty page ends paging: if page 4 returns nothing, load more stops
                // until a refresh.
                mBinding.refreshLayout.setNoMoreData(it == null || it.isEmpty())
            })
        }
    }

    fun initData() {
        // The first request uses mPage 1.
        balanceViewModel.getBalanceList(mType, mPage)
    }


}
