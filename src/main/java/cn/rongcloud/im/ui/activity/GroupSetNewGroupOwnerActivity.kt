/*
 * Shows a group's members and lets the user pick one as the new group owner; tapping a row opens a
 * confirm dialog whose OK button calls transferOwner with the group id and that member's id.
 * onCreate builds the view model and its observers first, then the adapter, then calls initData to
 * load the list. Each list the view model emits is copied into mList, which the adapter shares,
 * and the view is refreshed. Non-empty search text switches to a text search within the group. A
 * side letter bar scrolls to the first member whose initial matches the touched letter.
 */
package cn.rongcloud.im.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.SectionIndexer
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.SelectListType
import cn.rongcloud.im.databinding.ActivitySelectListBinding
import cn.rongcloud.im.databinding.ItemSelectListBinding
import cn.rongcloud.im.server.response.SearchItemEntity
import cn.rongcloud.im.server.utils.NLog
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.ui.widget.CommonDialog
import cn.rongcloud.im.viewmodel.SearchViewModel
import java.util.Locale

class GroupSetNewGroupOwnerActivity : BaseActivity() {

    lateinit var mBinding: ActivitySelectListBinding
    lateinit var searchViewModel: SearchViewModel
    /**
     * The adapter holds this same list object, so it is refilled in place, never reassigned.
     */
    var mList: MutableList<SearchItemEntity> = mutableListOf()
    lateinit var mAdapter: BaseBindingAdapter<SearchItemEntity, ItemSelectListBinding>
    val mSelectType = SelectListType.TRANSFER_OWNER.value
    /**
     * Read once on first access; a missing "group_id" extra throws at the !! here.
     */
    val groupId: String by lazy { intent.getStringExtra("group_id")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_select_list, null)
        setContentView(view)
        // Binds the view already set as content, so the binding and the screen use the same views.
        mBinding = DataBindingUtil.bind(view)!!

        initViewModel()
        initView()
        initData()
    }

    override fun onDestroy() {
        // The keyboard is hidden before the base class tears the activity down.
        hideInputKeyboard()
        super.onDestroy()
    }

    fun initView() {
        headRightButton.visibility = View.GONE
        setTitle("转让群主")
        mAdapter = object : BaseBindingAdapter<SearchItemEntity, ItemSelectListBinding>(
            this,
            mList,
            R.layout.item_select_list
        ), SectionIndexer {
            override fun onBindViewHolder(
                holder: BaseBindingVH<ItemSelectListBinding>,
                position: Int
            ) {
                super.onBindViewHolder(holder, position)
                val binding = holder.binding
                // The checkbox is hidden because a single tap on the row makes the choice.
                binding.cbSelect.visibility = View.GONE
                binding.llItem.setOnClickListener {
                    CommonDialog()
                        .setContentText("确定选择 ${mList[position].name} 为新群主,你将放弃")
                        .setSureClick {
                            // Uses the position this row was bound at to pick the member id.
                            searchViewModel.transferOwner(groupId, mList[position].id)
                        }
                        .show(supportFragmentManager, "dialog")
                }
            }

            override fun getSections(): Array<Any> {
                return arrayOf()
            }

            // First item whose upper-cased initial matches the section letter, or -1
            override fun getPositionForSection(sectionIndex: Int): Int {
                for (i in 0 until mAdapter.itemCount) {
                    val letters = mList[i].letters
                    val firstLetter = letters.uppercase(Locale.getDefault())
                    // sectionIndex is a character code: touching "B" passes 66, and letters "bob"
                    // upper-cases to "B", code 66, so it matches.
                    if (firstLetter[0].code == sectionIndex) {
                        return i
                    }
                }
                return -1
            }

            override fun getSectionForPosition(position: Int): Int {
                // Returns the character code of the first letter as stored, without upper-casing.
                return mList[position].letters[0].code
            }
        }
        mBinding.rv.adapter = mAdapter
        mBinding.disSidrbar.setTextView(mBinding.disDialog)
        mBinding.disSidrbar.setOnTouchingLetterChangedListener { s: String ->
            val position: Int = (mAdapter as SectionIndexer).getPositionForSection(s[0].code)
            // -1 means no member starts with that letter, so the list does not scroll.
            if (position != -1) {
                mBinding.rv.scrollToPosition(position)
            }
        }
    }

    private fun initViewModel() {
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        mBinding.searchViewModel = searchViewModel
        mBinding.lifecycleOwner = this
        searchViewModel.showDialog.observe(this, Observer { show ->
            LoadDialog.showOrDismiss(this@GroupSetNewGroupOwnerActivity, show)
        })
        searchViewModel.errMsg.observe(this, Observer { s -> toast(s) })
        // The screen closes only when true is emitted.
        searchViewModel.finishPage.observe(this, Observer { shouldFinish -> if (shouldFinish) finish() })

        searchViewModel.mShowList.observe(this, Observer { list ->
            NLog.e("sk", "${list.size}===========================")
            // Clearing and refilling keeps the adapter's list reference valid before notifying it.
            mList.clear()
            mList.addAll(list)
            mAdapter.notifyDataSetChanged()
        })

        searchViewModel.searchText.observe(this, Observer { s ->
            if (TextUtils.isEmpty(s)) {
                searchViewModel.filterOwner()
            } else {
                searchViewModel.searchTextTransList(s, groupId)
            }
        })
    }

    private fun initData() {
        // Asks for the TRANSFER_OWNER list; the mShowList observer then fills the adapter.
        searchViewModel.initBySelectType(mSelectType, groupId)
    }
}
