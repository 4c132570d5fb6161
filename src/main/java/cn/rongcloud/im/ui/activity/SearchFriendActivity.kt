/*
 * Searches for a user by a typed keyword and opens the add-friend page for the user returned. The
 * keyboard's search action hands the view model's searchText to searchFriend. The result arrives
 * through userInfoEntity, which starts AddFriendActivity with that user's id, while showDialog and
 * errMsg drive the loading dialog and toasts.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.SealConst
import cn.rongcloud.im.databinding.ActivitySearchBinding
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.viewmodel.SearchViewModel

/**
 * 查找好友：按手机号或帐号搜索用户，找到后打开添加好友页面
 */
class SearchFriendActivity : BaseActivity() {

    val viewModel: SearchViewModel by lazy {
        ViewModelProviders.of(this).get(SearchViewModel::class.java)
    }
    lateinit var mBinding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_search, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!
        setTitle(R.string.search_friend)
        initView()
        initViewModel()
    }

    private fun initView() {
        // 键盘上的搜索键发起搜索
        mBinding.searchPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword comes from the view model's searchText, not straight from the
                // EditText.
                val keyword = viewModel.searchText.value
                if (!TextUtils.isEmpty(keyword)) {
                    hideInputKeyboard()
                    viewModel.searchFriend(keyword!!)
                }
                // The search action is consumed even when the keyword is null or empty, so nothing
                // else handles it.
                true
            } else {
                false
            }
        }
        mBinding.ivScan.setOnClickListener {
            startActivity(Intent(this, ScanActivity::class.java))
        }
    }

    private fun initViewModel() {
        mBinding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout expressions would not update the
        // views.
        mBinding.lifecycleOwner = this

        viewModel.showDialog.observe(this, Observer {
            LoadDialog.showOrDismiss(this, it)
        })
        viewModel.errMsg.observe(this, Observer {
            toast(it)
        })
        // 搜到的第一个用户
        viewModel.userInfoEntity.observe(this, Observer {
            val intent = Intent(this, AddFriendActivity::class.java)
            intent.putExtra(SealConst.ITEM_ID, it.userId)
            startActivity(intent)
        })
    }
}
