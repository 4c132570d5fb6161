/*
 * Lets the user set a display name for a friend, or for a user inside a group, through
 * NoteInfoViewModel. onCreate binds the layout, then wires the view model's LiveData before
 * initView seeds the field from the "noteName" extra. The header's right button sends the save,
 * choosing group or friend by conversationType. The view model reports errors, loading state and
 * completion as LiveData, which become toasts, the load dialog and finish(). The button's
 * clickability and background follow whether etDisplayName is empty.
 */
package cn.rongcloud.im.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.ActivityNoteinfoBinding
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.viewmodel.NoteInfoViewModel
import io.rong.imlib.model.Conversation

class NoteInformationActivity : BaseActivity() {

    val viewModel by lazy { ViewModelProviders.of(this).get(NoteInfoViewModel::class.java) }
    lateinit var mBinding: ActivityNoteinfoBinding

    /**
     * Read once from the intent on first use; a group save needs both groupId and userId extras, a
     * friend save only userId.
     */
    val mGroupId by lazy { intent.getStringExtra("groupId") }
    val mUserId by lazy { intent.getStringExtra("userId") }
    /**
     * Defaults to the private type when the extra is absent; any value other than the group type
     * takes the friend branch below.
     */
    val conversationType by lazy {
        intent.getIntExtra(
            "conversationType",
            Conversation.ConversationType.PRIVATE.value
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_noteinfo, null)
        setContentView(view)
        // Binds the view already inflated and set as content; bind returns a nullable binding,
        // hence the assertion.
        mBinding = DataBindingUtil.bind(view)!!
        title = "设置备注名"
        initViewModel()
        initView()
    }

    fun initView() {
        headRightButton.visibility = View.VISIBLE
        headRightButton.setOnClickListener {
            if (conversationType == Conversation.ConversationType.GROUP.value) {
                viewModel.setGroupDisplayName(mGroupId!!, mUserId!!)
            } else {
                viewModel.setFriendDisplayName(mUserId!!)
            }
        }
        // The old name goes into both the view model and the EditText, with the cursor at its end:
        // "Tom" gives selection 3. Without it the field stays empty and the button stays disabled.
        val oldName = intent.getStringExtra("noteName")
        oldName?.let {
            viewModel.etDisplayName.value = oldName
            mBinding.etDisplayName.setText(oldName)
            mBinding.etDisplayName.setSelection(oldName.length)
        }
    }

    fun initViewModel() {
        mBinding.viewModel = viewModel
        // Needed so the layout's bound expressions observe the view model's LiveData.
        mBinding.lifecycleOwner = this

        with(viewModel) {
            errMsg.observe(this@NoteInformationActivity, Observer { toast(it) })
            showDialog.observe(this@NoteInformationActivity, Observer {
                LoadDialog.showOrDismiss(this@NoteInformationActivity, it)
            })
            finishPage.observe(this@NoteInformationActivity, Observer { if (it) finish() })
            // Null or empty text makes the button unclickable with the gray background.
            etDisplayName.observe(this@NoteInformationActivity, Observer {
                if (TextUtils.isEmpty(it)) {
                    headRightButton.isClickable = false
                    headRightButton.background = resources.getDrawable(R.drawable.rs_select_btn_gray)
                } else {
                    headRightButton.isClickable = true
                    headRightButton.background = resources.getDrawable(R.drawable.rs_select_btn_blue)
                }
            })
        }
    }


}
