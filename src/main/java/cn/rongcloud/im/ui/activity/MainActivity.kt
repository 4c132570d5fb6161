/*
 * Hosts the three bottom tabs as fragments in one container, plus the top-right popup menu.
 * showTab hides every fragment, then adds the tab's fragment under the tag "tab<index>" on first
 * use or shows the existing one. Each tab's fragment therefore keeps its state while the user
 * switches tabs. On a fresh start, it also asks AppViewModel to fetch the server parameters once.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.SelectListType
import cn.rongcloud.im.databinding.ActivityMainBinding
import cn.rongcloud.im.databinding.PopBottomWindowBinding
import cn.rongcloud.im.ui.fragment.ContactsFragment
import cn.rongcloud.im.ui.fragment.ConversationListFragment
import cn.rongcloud.im.ui.fragment.MineFragment
import cn.rongcloud.im.viewmodel.AppViewModel

/**
 * 主界面：底部三个标签（消息、通讯录、我的），右上角菜单（添加好友、发起群聊、扫一扫）
 */
class MainActivity : BaseActivity() {
    lateinit var mBinding: ActivityMainBinding
    /**
     * Lazy because mBinding is only set in onCreate; list order is the tab index: 0 chats, 1
     * contacts, 2 mine.
     */
    private val tabs by lazy { listOf(mBinding.mainBottom.tabChats, mBinding.mainBottom.tabContacts, mBinding.mainBottom.tabMine) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_main, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!
        setHeadVisibility(View.GONE)
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { showTab(index) } }
        mBinding.mainTop.ivMore.setOnClickListener { showMenu(it) }
        // Opens on chats; after recreation, restored fragments are found by their tag instead of
        // being added again.
        showTab(0)
        // the server's settings (ParamsInfo) hold from the first screen after sign-in on
        if (savedInstanceState == null) ViewModelProvider(this).get(AppViewModel::class.java).getParam()
    }

    /** Shows the fragment of the tab (made on first use) and marks the tab. */
    fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Hides every fragment the manager holds, not only the tab fragments.
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val tag = "tab$index"
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(R.id.fl_container, newTab(index), tag)
        } else {
            transaction.show(fragment)
        }
        // commitNow applies the change at once, so the next showTab finds the new fragment by its
        // tag.
        transaction.commitNow()
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(ContextCompat.getColor(this, if (i == index) R.color.colorPrimary else R.color.text_main))
        }
    }

    /**
     * Any index other than 0 or 1 gives MineFragment.
     */
    private fun newTab(index: Int): Fragment = when (index) {
        0 -> ConversationListFragment()
        1 -> ContactsFragment()
        else -> MineFragment()
    }

    private fun showMenu(anchor: View) {
        val menu = PopBottomWindowBinding.inflate(LayoutInflater.from(this))
        // The popup is focusable, so touching outside it or pressing back closes it.
        val popup = PopupWindow(menu.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        menu.tvAddFriend.setOnClickListener {
            // Each item closes the popup before starting its screen.
            popup.dismiss()
            startActivity(Intent(this, SearchFriendActivity::class.java))
        }
        menu.tvCreateGroup.setOnClickListener {
            popup.dismiss()
            startActivity(Intent(this, SelectListActivity::class.java).putExtra("type", SelectListType.CREATE_GROUP.value))
        }
        menu.tvScan.setOnClickListener {
            popup.dismiss()
            startActivity(Intent(this, ScanActivity::class.java))
        }
        popup.showAsDropDown(anchor)
    }
}
