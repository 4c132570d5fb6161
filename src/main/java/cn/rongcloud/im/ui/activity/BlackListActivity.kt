/*
 * Blacklist screen with an empty-state text. The adapter is built over mList itself. When
 * viewModel.blackList changes, its observer refills that same list, notifies the adapter and
 * switches between the list and the empty text. The first load and pull-to-refresh both call
 * getBlackList. Tapping a row asks for confirmation and then calls removeBlack. The showDialog and
 * errMsg values drive the loading dialog and toasts.
 */
package cn.rongcloud.im.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.ActivityListBinding
import cn.rongcloud.im.databinding.BlackItemNewBinding
import cn.rongcloud.im.server.response.GetBlackListResponse
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.ui.widget.CommonDialog
import cn.rongcloud.im.viewmodel.BlackListViewModel

/**
 * 黑名单：点一项可移出黑名单
 */
class BlackListActivity : BaseActivity() {
    val viewModel by lazy {
        ViewModelProvider(this).get(BlackListViewModel::class.java)
    }
    var mList: ArrayList<GetBlackListResponse> = arrayListOf()
    lateinit var mAdapter: BaseBindingAdapter<GetBlackListResponse, BlackItemNewBinding>
    lateinit var mBinding: ActivityListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and passed to BaseActivity's setContentView, so it sits under
        // the shared header; the binding is then made from that same view.
        val view = LayoutInflater.from(this).inflate(R.layout.activity_list, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!
        setTitle(R.string.blacklist)
        initView()
        initViewModel()
        viewModel.getBlackList()
    }

    private fun initView() {
        mBinding.refreshLayout.setOnRefreshListener {
            viewModel.getBlackList()
            // The refresh indicator is closed right away, not when the data arrives; the loading
            // dialog covers the request instead.
            it.finishRefresh()
        }
        // The adapter holds the same ArrayList object as mList, so updates must change that list
        // in place. Assigning a new list to mList would leave the adapter on the old one.
        mAdapter = object : BaseBindingAdapter<GetBlackListResponse, BlackItemNewBinding>(
            this,
            mList,
            R.layout.black_item_new
        ) {
            override fun onBindViewHolder(holder: BaseBindingVH<BlackItemNewBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                // The row's entity is read when the row is bound and kept in the click listener,
                // so a tap removes the friend that row shows.
                val entity = mList[position]
                holder.binding.llItem.setOnClickListener {
                    CommonDialog().setContentText("确定移出黑名单？").setSureClick {
                        // removeBlack is only called when the user confirms in the dialog.
                        viewModel.removeBlack(entity.friendId)
                    }.show(supportFragmentManager, "")
                }
            }
        }
        mBinding.rv.adapter = mAdapter
    }

    private fun initViewModel() {
        viewModel.showDialog.observe(this, Observer {
            LoadDialog.showOrDismiss(this, it)
        })
        viewModel.errMsg.observe(this, Observer {
            toast(it)
        })
        viewModel.blackList.observe(this, Observer {
            mList.clear()
            // A null value just leaves the list cleared, so it shows the empty state.
            if (it != null) {
                mList.addAll(it)
            }
            mAdapter.notifyDataSetChanged()
            // Example: an empty result hides the list and shows tvEmpty; a single entry does the
            // reverse.
            if (mList.size > 0) {
                mBinding.rv.visibility = View.VISIBLE
                mBinding.tvEmpty.visibility = View.GONE
            } else {
                mBinding.tvEmpty.visibility = View.VISIBLE
                mBinding.rv.visibility = View.GONE
            }
        })
    }
}
