/*
 * A picker screen that shows contacts or group members as a letter-indexed list and, depending on
 * the "type" extra, uses the chosen people to create a group, add, remove or mute members, forward
 * messages, or set group managers. onCreate binds the layout, then initViewModel registers
 * LiveData observers, initView builds both adapters and the mode's confirm handler, and initData
 * asks SearchViewModel to load for the mode. Tapping a row flips its isCheck and calls
 * selectorItem; the view model then pushes mSelectList, which refills the selected-heads strip and
 * the manager count. mList and mHeadList mirror mShowList and mSelectList, and the confirm
 * handlers read mSelectList directly.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.SectionIndexer
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.rongcloud.im.R
import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.constant.SelectListType
import cn.rongcloud.im.databinding.ActivitySelectListBinding
import cn.rongcloud.im.databinding.ItemCircleHeadBinding
import cn.rongcloud.im.databinding.ItemSelectListBinding
import cn.rongcloud.im.server.pinyin.SideBar
import cn.rongcloud.im.server.response.SearchItemEntity
import cn.rongcloud.im.server.utils.NLog
import cn.rongcloud.im.server.utils.NToast
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.ui.widget.CommonDialog
import cn.rongcloud.im.ui.widget.ForwardDialog
import cn.rongcloud.im.viewmodel.SearchViewModel
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

class SelectListActivity : BaseActivity() {

    lateinit var searchViewModel: SearchViewModel
    lateinit var mBinding: ActivitySelectListBinding

    lateinit var mAdapter: BaseBindingAdapter<SearchItemEntity, ItemSelectListBinding>
    var mList = mutableListOf<SearchItemEntity>()

    lateinit var mHeadAdapter: BaseBindingAdapter<SearchItemEntity, ItemCircleHeadBinding>
    var mHeadList = mutableListOf<SearchItemEntity>()

    /**
     * Added to groupManagerNum in the manager-mode confirm label; it is only readable from outside
     * and stays 0 unless set inside this class.
     */
    var MANAGER_NUM: Int = 0 //已经设置的管理员包括群主
        private set
    /**
     * Appears only as the denominator in the confirm label.
     */
    val MANAGER_MAX_NUM: Int = 30 //管理员数量上限

    /**
     * Lazy so the intent is read on first use; a missing "type" extra falls back to CREATE_GROUP.
     */
    val mSelectType by lazy { intent.getIntExtra("type", SelectListType.CREATE_GROUP.value) }
    /**
     * Empty string when no "GroupId" extra is given; the group modes pass it straight to the view
     * model.
     */
    val groupId by lazy { intent.getStringExtra("GroupId") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = LayoutInflater.from(this).inflate(R.layout.activity_select_list, null)
        setContentView(inflate)
        // The view is inflated with no parent and then bound; bind returns null for a layout
        // without data binding, and the !! would then throw.
        mBinding = DataBindingUtil.bind(inflate)!!
        initViewModel()
        initView()
        initData()
    }

    override fun onDestroy() {
        // Keyboard is hidden before super.onDestroy tears the window down.
        hideInputKeyboard()
        super.onDestroy()
    }

    /**
     * Sets the title and a confirm handler for the current mode; an unknown mode leaves the button
     * visible but with no click handler.
     */
    fun initView() {
        headRightButton.visibility = View.VISIBLE
        headRightButton.text = "确定"
        when (mSelectType) {
            SelectListType.CREATE_GROUP.value -> {
                title = "创建群组"
                headRightButton.setOnClickListener {
                    // Each handler reads the current selection from the view model rather than
                    // from mHeadList.
                    val list = searchViewModel.mSelectList.value
                    if (!list.isNullOrEmpty() && list.size > 0) {
                        val intent = Intent(this@SelectListActivity, CreateGroupActivity::class.java)
                        // Hands the picks to CreateGroupActivity as the "GroupMember" extra and
                        // finishes, so Back does not return to this picker.
                        intent.putExtra("GroupMember", list as Serializable)
                        startActivity(intent)
                        finish()
                    } else {
                        NToast.shortToast(mContext, getString(R.string.at_least_one_friend_to_create_group))
                    }
                }
            }
            SelectListType.ADD_GROUP_MEMBER.value -> {
                title = "添加群成员"
                headRightButton.setOnClickListener {
                    val list = searchViewModel.mSelectList.value
                    if (!list.isNullOrEmpty() && list.size > 0) {
                        val userList = arrayListOf<String>()
                        list.forEach { userList.add(it.id) }
                        // Only the ids are sent; the page closes later only if the view model
                        // posts true to finishPage.
                        searchViewModel.addGroupMember(groupId, userList)
                    } else {
                        NToast.shortToast(mContext, getString(R.string.least_one_friend))
                    }
                }
            }
            SelectListType.DEL_GROUP_MEMBER.value -> {
                title = "删除群成员"
                headRightButton.setOnClickListener {
                    val list = searchViewModel.mSelectList.value
                    if (!list.isNullOrEmpty() && list.size > 0) {
                        val userList = arrayListOf<String>()
                        list.forEach { userList.add(it.id) }
                        // Kicking needs a second confirmation; the view model call runs only from
                        // the dialog's sure click.
                        CommonDialog()
                                .setTitle("删除群成员")
                                .setContentText("确定删除所选成员").setSureClick {
                                    searchViewModel.kickGroupMember(groupId, userList)
                                }
                                .show(supportFragmentManager, "")
                    } else {
                        NToast.shortToast(mContext, getString(R.string.least_one_friend))
                    }
                }
            }
            SelectListType.MUTE_GROUP_MEMBER.value -> {
                title = "禁言群成员"
                headRightButton.setOnClickListener {
                    //设置禁言
                    val list = searchViewModel.mSelectList.value
                    if (!list.isNullOrEmpty() && list.size > 0) {
                        val userList = arrayListOf<String>()
                        list.forEach { userList.add(it.id) }
                        CommonDialog()
                                .setTitle("禁言群成员")
                                .setContentText("确定禁言所选成员").setSureClick {
                                    searchViewModel.muteGroupMember(groupId, userList)
                                }
                                .show(supportFragmentManager, "")
                    } else {
                        NToast.shortToast(mContext, getString(R.string.least_one_friend))
                    }
                }
            }
            SelectListType.ISFORWARD.value -> {
                title = "转发"
                headRightButton.setOnClickListener {
                    val list = searchViewModel.mSelectList.value
                    if (!list.isNullOrEmpty() && list.size > 0) {
                        // Each pick becomes a PRIVATE Conversation whose objectName holds the
                        // display name, ready for the forward dialog.
                        val userList = ArrayList<Conversation>()
                        list.forEach {
                            val conversation = Conversation()
                            conversation.portraitUrl = it.portraitUri.toString()
                            conversation.targetId = it.id
                            conversation.objectName = it.name
                            conversation.conversationType = Conversation.ConversationType.PRIVATE
                            userList.add(conversation)
                        }
                        showForwardDialog(userList)
                    } else {
                        NToast.shortToast(mContext, "请选择一个好友")
                    }
                }
            }
            SelectListType.ADD_GROUP_MANAGER.value -> {
                title = "设置管理员"
                headRightButton.setOnClickListener {
                    val list = searchViewModel.mSelectList.value
                    if (!list.isNullOrEmpty() && list.size > 0) {
                        val userList = arrayListOf<String>()
                        list.forEach { userList.add(it.id) }
                        CommonDialog()
                                .setContentText("确定设置所选成员为管理员?").setSureClick {
                                    searchViewModel.addGroupManager(groupId, userList)
                                }
                                .show(supportFragmentManager, "")
                    } else {
                        NToast.shortToast(mContext, getString(R.string.least_one_friend))
                    }
                }
            }
            else -> {
            }
        }

        // One horizontal row of avatars for the current picks.
        mBinding.rvSelector.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        mHeadAdapter = object : BaseBindingAdapter<SearchItemEntity, ItemCircleHeadBinding>(this, mHeadList, R.layout.item_circle_head) {
        }
        mBinding.rvSelector.adapter = mHeadAdapter
        // The list adapter also acts as a SectionIndexer whose section numbers are character codes
        // of each item's letters.
        mAdapter = object : BaseBindingAdapter<SearchItemEntity, ItemSelectListBinding>(this, mList, R.layout.item_select_list), SectionIndexer {

            override fun onBindViewHolder(holder: BaseBindingVH<ItemSelectListBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                val binding = holder.binding
                // A letter header shows only on the first row of its section, e.g. letters A, A,
                // B: row 1 has section 65, getPositionForSection(65) returns 0, so its header is
                // hidden; row 2 has 66, which maps back to 2, so it shows. Every item needs a
                // non-empty letters string or letters[0] throws.
                val section = getSectionForPosition(position)
                if (position == getPositionForSection(section)) {
                    binding.tvLetter.visibility = View.VISIBLE
                } else {
                    binding.tvLetter.visibility = View.GONE
                }
                // Rows that cannot be checked get a disabled box, and both click handlers below
                // also return early for them.
                binding.cbSelect.isEnabled = mList[position].canCheck
                // position is captured at bind time; mShowList updates call notifyDataSetChanged,
                // so every row is rebound with fresh positions.
                binding.cbSelect.setOnClickListener(View.OnClickListener {
                    if (!mList[position].canCheck) {
                        return@OnClickListener
                    }
                    // The model flag is toggled first, the box is synced to it, and then the view
                    // model updates the selection.
                    mList[position].isCheck = !mList[position].isCheck
                    binding.cbSelect.isChecked = mList[position].isCheck
                    searchViewModel.selectorItem(mList[position])
                })
                // Tapping anywhere on the row does the same as tapping the checkbox.
                binding.llItem.setOnClickListener(View.OnClickListener {
                    if (!mList[position].canCheck) {
                        return@OnClickListener
                    }
                    mList[position].isCheck = !mList[position].isCheck
                    binding.cbSelect.isChecked = mList[position].isCheck
                    searchViewModel.selectorItem(mList[position])
                })
            }

            // No section labels are supplied; the SideBar drives scrolling through character codes
            // instead.
            override fun getSections(): Array<Any> {
                return arrayOf()
            }

            // Linear scan that returns the first row whose upper-cased first letter has the given
            // code, or -1 when none matches.
            override fun getPositionForSection(sectionIndex: Int): Int {
                for (i in 0 until mAdapter.itemCount) {
                    val letters = mList[i].letters.toUpperCase()
                    val firstLetter = letters[0]
                    if (firstLetter.code == sectionIndex) {
                        return i
                    }
                }
                return -1
            }

            override fun getSectionForPosition(position: Int): Int {
                return mList[position].letters[0].code
            }
        }
        mBinding.rv.adapter = mAdapter
        // The side bar shows the touched letter in disDialog.
        mBinding.disSidrbar.setTextView(mBinding.disDialog)
        mBinding.disSidrbar.setOnTouchingLetterChangedListener(object : SideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                // Touching "B" looks up code 66 and scrolls to the first row starting with B; with
                // no such row the list stays put.
                val position = (mAdapter as SectionIndexer).getPositionForSection(s[0].code)
                if (position != -1) {
                    mBinding.rv.scrollToPosition(position)
                }
            }
        })

    }

    /**
     * The observers touch mAdapter and mHeadAdapter, which are set in initView; LiveData delivers
     * values only once the activity is started, which is after onCreate has run initView.
     */
    private fun initViewModel() {
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        mBinding.searchViewModel = searchViewModel
        mBinding.lifecycleOwner = this
        searchViewModel.showDialog.observe(this, Observer {
            LoadDialog.showOrDismiss(this@SelectListActivity, it)
        })
        searchViewModel.errMsg.observe(this, Observer {
            // Error text from the view model is shown as a toast.
            this@SelectListActivity.toast(it)
        })
        // Only a true value closes the page.
        searchViewModel.finishPage.observe(this, Observer {
            if (it) {
                finish()
            }
        })
        searchViewModel.mShowList.observe(this, Observer {
            NLog.e("sk", it.size.toString() + "===========================")
            // mList is cleared and refilled in place, since the row click handlers index into it.
            mList.clear()
            mList.addAll(it)
            mAdapter.notifyDataSetChanged()
        })
        searchViewModel.mSelectList.observe(this, Observer {
            NLog.e("sk", it.size.toString())
            mHeadList.clear()
            mHeadList.addAll(it)
            mHeadAdapter.notifyDataSetChanged()
            // Scrolls to the newest pick; groupManagerNum becomes existing managers plus picks,
            // e.g. managerNum 3 with 2 picked gives 5.
            mBinding.rvSelector.scrollToPosition(mHeadList.size - 1)
            searchViewModel.groupManagerNum.value = searchViewModel.managerNum + it.size
        })
        searchViewModel.searchText.observe(this, Observer {
            // Empty search text reloads the unfiltered list for the mode; otherwise the text is
            // searched, with groupId for the group modes.
            if (TextUtils.isEmpty(it)) {
                when {
                    mSelectType == SelectListType.CREATE_GROUP.value || mSelectType == SelectListType.ISFORWARD.value -> {
                        searchViewModel.createGroup()
                    }
                    mSelectType == SelectListType.ADD_GROUP_MEMBER.value -> {
                        searchViewModel.addFriendToGroup()
                    }
                    mSelectType == SelectListType.DEL_GROUP_MEMBER.value || mSelectType == SelectListType.MUTE_GROUP_MEMBER.value || mSelectType == SelectListType.ADD_GROUP_MANAGER.value -> {
                        searchViewModel.filterGroupManager()
                    }
                }
            } else {
                when {
                    mSelectType == SelectListType.CREATE_GROUP.value || mSelectType == SelectListType.ISFORWARD.value -> {
                        searchViewModel.searchTextList(it)
                    }
                    mSelectType == SelectListType.ADD_GROUP_MEMBER.value -> {
                        searchViewModel.searchTextAddList(it, groupId)
                    }
                    mSelectType == SelectListType.DEL_GROUP_MEMBER.value || mSelectType == SelectListType.MUTE_GROUP_MEMBER.value || mSelectType == SelectListType.ADD_GROUP_MANAGER.value -> {
                        searchViewModel.searchTextDelList(it, groupId)
                    }
                }
            }
        })
        searchViewModel.groupManagerNum.observe(this, Observer {
            if (mSelectType == SelectListType.ADD_GROUP_MANAGER.value) {
                // Only in manager mode the label gains a count, e.g. MANAGER_NUM 0 and a value of
                // 5 give "(5/30)" after the confirm text.
                val s = "(" + (MANAGER_NUM + it) + "/" + MANAGER_MAX_NUM + ")"
                headRightButton.text = getString(R.string.confirm) + s
            }
        })
    }

    private fun initData() {
        // Must run after initViewModel and initView, so results reach registered observers and
        // built adapters.
        searchViewModel.initBySelectType(mSelectType, groupId)
    }

    /**
     * Bundles the picked conversations with the messages passed in this activity's
     * "forward_message_list" extra and shows them in ForwardDialog.
     */
    private fun showForwardDialog(selectList: ArrayList<Conversation>) {
        val messageList = intent.getParcelableArrayListExtra<Parcelable>("forward_message_list")
        val dialog = ForwardDialog()
        val args = Bundle()
        args.putParcelableArrayList("forward_list", selectList)
        args.putParcelableArrayList("forward_message_list", messageList)
        dialog.arguments = args
        dialog.setCallBack(object : ForwardDialog.DialogCallBack {
            override fun sure() {
                // On confirm, an EventBusEntity with finish set is posted to any subscribers, then
                // a success toast is shown and this page closes.
                val entity = EventBusEntity()
                entity.finish = true
                EventBus.getDefault().post(entity)
                this@SelectListActivity.toast("发送成功")
                finish()
            }

            // Cancel keeps the picker open with its selection intact.
            override fun cancel() {
            }
        })
        dialog.show(supportFragmentManager, "manage")
    }
}
