/*
 * Publishes a group notice through GroupNoticeViewModel, whose noticeText starts as the "bulletin"
 * extra. The header confirm button refuses blank text, asks for confirmation and then calls
 * setBulletin. The screen closes when finishPage turns true, and the load dialog and errors follow
 * showDialog and errMsg.
 */
package cn.rongcloud.im.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.ActivityGroupNoticeBinding
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.widget.CommonDialog
import cn.rongcloud.im.viewmodel.GroupNoticeViewModel

/**
 * 发布群公告：公告先作为消息发到群里，再存到服务器
 * 群 id 由 "groupId" 传入，"bulletin" 是当前的公告（可无）
 */
class GroupNoticeActivity : BaseActivity() {
    lateinit var mBinding: ActivityGroupNoticeBinding
    val mGroupId by lazy { intent.getStringExtra("groupId")!! }
    val viewModel by lazy { ViewModelProvider(this).get(GroupNoticeViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_group_notice, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!
        setTitle(R.string.group_announcement)
        mBinding.groupNoticeViewModel = viewModel
        // Lets the layout bound to groupNoticeViewModel follow its LiveData.
        mBinding.lifecycleOwner = this
        // Null when the group has no notice yet, so the text starts empty.
        viewModel.noticeText.value = intent.getStringExtra("bulletin")
        viewModel.showDialog.observe(this, Observer { LoadDialog.showOrDismiss(this, it) })
        viewModel.errMsg.observe(this, Observer { toast(it) })
        viewModel.finishPage.observe(this, Observer { if (it) finish() })

        headRightButton.visibility = View.VISIBLE
        headRightButton.text = getString(R.string.confirm)
        headRightButton.setOnClickListener {
            // The check is on trimmed text, so whitespace-only input counts as empty; the text
            // that gets sent is not trimmed here.
            if (TextUtils.isEmpty(viewModel.noticeText.value?.trim())) {
                toast("请输入群公告内容")
                return@setOnClickListener
            }
            CommonDialog().setContentText("该公告会通知全部群成员，是否发布？").setSureClick {
                viewModel.setBulletin(mGroupId)
            }.show(supportFragmentManager, "")
        }
    }
}
