/*
 * Shows a paged list of product entries fetched through BalanceViewModel, with the account balance
 * above it, pull-to-refresh, load-more and a link to each product's detail screen. The page
 * counter mPage and the backing list mList are shared by the refresh and load-more listeners, the
 * adapter and the LiveData observers. Requests only ask for a page; the balanceListResponse
 * observer appends whatever arrives to mList and decides whether more pages exist. onCreate must
 * build the adapter in initView before initViewModel's observers can notify it, and initData sends
 * the first request only after the observers are attached.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.ActivityProductListBinding
import cn.rongcloud.im.databinding.ItemProductListBinding
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.model.ParamsInfo
import cn.rongcloud.im.server.response.BalanceDetailEntity
import cn.rongcloud.im.server.response.BalanceListResponse
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.viewmodel.BalanceViewModel

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class ProductListActivity : BaseActivity(){

    lateinit var mBinding: ActivityProductListBinding
    /**
     * Page number of the most recent request, starting at 1; raised before each load-more request
     * and lowered again by the error observer.
     */
    var mPage = 1
    /**
     * Accumulates every page received since the last refresh; the adapter and its click handlers
     * index into this same list.
     */
    var mList = ArrayList<BalanceDetailEntity>()
    lateinit var balanceViewModel: BalanceViewModel
    lateinit var mAdapter : BaseBindingAdapter<BalanceDetailEntity, ItemProductListBinding>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = LayoutInflater.from(this).inflate(R.layout.activity_product_list, null)
        setContentView(inflate)
        mBinding = DataBindingUtil.bind(inflate)!!

        initView()
        initViewModel()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the shown balance is re-read from AccountInfo
        // each time instead of only once in onCreate.
        mBinding.tvBalance.text = "￥"+AccountInfo.getAccountBalance()
    }

    private fun initView() {
        title = ParamsInfo.getMoneyUnit()
        rightText.text = "账单记录"
        rightText.textSize = 12f
        rightText.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@ProductListActivity,PayListActivity::class.java))
            }
        })
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts from page 1 and empties the list before requesting, so the
                // response observer's append rebuilds the list instead of duplicating it.
                mPage = 1
                mList.clear()
                mAdapter.notifyDataSetChanged()
                balanceViewModel.getProductList(mPage)
                // Clears any earlier end-of-data flag so load-more works again after a refresh.
                mBinding.refreshLayout.setNoMoreData(false)
                // The spinner is closed right away, not when the response arrives.
                refreshLayout.finishRefresh()
            }
        })
        mBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request: with pages 1 and 2 loaded this asks for page 3,
                // and if that fails the error observer puts mPage back to 2 so the next load-more
                // asks for 3 again.
                mPage++
                balanceViewModel.getProductList(mPage)
                refreshLayout.finishLoadMore()
            }
        })
        mAdapter = object : BaseBindingAdapter<BalanceDetailEntity,ItemProductListBinding>(this,mList,R.layout.item_product_list){
            override fun onBindViewHolder(holder: BaseBindingVH<ItemProductListBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                val itemBinding = holder.binding
                // The clicked entry is captured per bind, so each button opens the detail screen
                // for the entry currently at that position.
                val balanceDetailEntity = mList[position]

                itemBinding.btnChange.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        val intent = Intent(this@ProductListActivity, ProductDetailActivity::class.java)
                        // ProductDetailActivity receives the entry's id under the "productId" key.
                        intent.putExtra("productId",balanceDetailEntity.id)
                        startActivity(intent)
                    }
                })
            }
        }
        mBinding.rv.adapter = mAdapter
    }

    private fun initViewModel() {
        balanceViewModel = ViewModelProviders.of(this).get(BalanceViewModel::class.java)
        mBinding.balanceViewModel = balanceViewModel;
        // Setting the lifecycle owner lets the layout's data-binding expressions on
        // balanceViewModel follow its LiveData.
        mBinding.lifecycleOwner = this;
        //失败回调
        balanceViewModel.errMsg.observe(this, object : Observer<String>{
            override fun onChanged(s: String) {
                // Any error closes the loading dialog. A null message shows no toast. A failed
                // load-more page is asked for again next time.
                LoadDialog.dismiss(mContext)
                // Only pages above 1 are rolled back; a failed first page or refresh keeps mPage
                // at 1.
                if (mPage > 1) mPage--
                s?.let { toast(it) }
            }
        })

        balanceViewModel.balanceListResponse.observe(this, object : Observer<BalanceListResponse>{
            override fun onChanged(t: BalanceListResponse) {
                val list = t!!.list
                list?.let {
                    // Each response is appended, never replacing, so pages pile up in request
                    // order.
                    mList.addAll(list)
                    mAdapter.notifyDataSetChanged()
                }
                // A null or empty page marks the end: for example, page 4 returning no items
                // disables further load-more until the next refresh.
                mBinding.refreshLayout.setNoMoreData(list==null||list.isEmpty())
            }
        })
    }

    fun initData() {
        balanceViewModel.getProductList(mPage)
    }
}
