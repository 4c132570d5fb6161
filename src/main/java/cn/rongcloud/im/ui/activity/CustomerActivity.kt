/*
 * Shows a paged list of customer-service users, and tapping one opens a chat with that user and
 * closes this screen. Pages are requested from CustomerViewModel by number, starting at 1. Each
 * page arriving on customerList is appended to mList, which the adapter shares, so the list grows
 * with each load-more. Pull-to-refresh clears the list and restarts at page 1. A null or empty
 * page turns load-more off.
 */
package cn.rongcloud.im.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.SealAppContext
import cn.rongcloud.im.databinding.ActivityListBinding
import cn.rongcloud.im.databinding.ItemCustomerBinding
import cn.rongcloud.im.server.response.UserInfoEntity
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.viewmodel.CustomerViewModel

class CustomerActivity : BaseActivity() {
    val viewModel by lazy {
        ViewModelProvider(this).get(CustomerViewModel::class.java)
    }
    /**
     * Next page to request: 1 on first load and after a refresh, and raised by one before each
     * load-more.
     */
    var mPage: Int = 1
    /**
     * The adapter holds this same list object, so it is changed in place and never reassigned.
     */
    var mList: ArrayList<UserInfoEntity> = arrayListOf()
    lateinit var mAdapter: BaseBindingAdapter<UserInfoEntity, ItemCustomerBinding>
    lateinit var mBinding: ActivityListBinding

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
        setTitle("客服")

        mBinding.refreshLayout.setOnRefreshListener {
            // Clearing first keeps the refreshed page 1 from being appended after the old items.
            mList.clear()
            mAdapter.notifyDataSetChanged()
            mPage = 1
            viewModel.getCustomer(mPage)
            // Turns load-more back on after an earlier empty page turned it off.
            mBinding.refreshLayout.setNoMoreData(false)
            // The refresh indicator stops at once rather than waiting for the requested page to
            // arrive.
            it.finishRefresh()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // After page 1 has loaded, the first load-more asks for page 2.
            mPage++
            viewModel.getCustomer(mPage)
            it.finishLoadMore()
        }

        mAdapter = object : BaseBindingAdapter<UserInfoEntity, ItemCustomerBinding>(
                this,
                mList,
                R.layout.item_customer
        ) {
            override fun onBindViewHolder(holder: BaseBindingVH<ItemCustomerBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                val binding = holder.binding

                val entity = mList[position]
                binding.llItem.setOnClickListener {
                    SealAppContext.getInstance().startChat(mContext, entity.userId, entity.nickname)
                    // The list closes once the chat has been started.
                    finish()
                }
            }
        }
        mBinding.rv.adapter = mAdapter
    }

    private fun initViewModel() {
        viewModel.errMsg.observe(this, Observer {
            toast(it)
        })
        viewModel.customerList.observe(this, Observer {
            if (it != null) {
                // Pages are appended, so each page adds to the ones loaded before it.
                mList.addAll(it)
                mAdapter.notifyDataSetChanged()
                if (mList.size > 0) {
                    mBinding.rv.visibility = View.VISIBLE
                    mBinding.tvEmpty.visibility = View.GONE
                } else {
                    mBinding.tvEmpty.visibility = View.VISIBLE
                    mBinding.rv.visibility = View.GONE
                }
            }
            // If page 3 returns no items, load-more stays off until the next refresh.
            mBinding.refreshLayout.setNoMoreData(it == null || it.isEmpty())
        })
    }

    fun initData() {
        viewModel.getCustomer(mPage)
    }
}
