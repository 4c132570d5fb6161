package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.rongcloud.im.base.BaseViewModel

/**
 * 会话界面：标题、头像、群公告与右侧按钮
 */
class ConversationViewModel : BaseViewModel() {
    val title = MutableLiveData<String>()
    val title2 = MutableLiveData<String>()
    val headImage = MutableLiveData<String>()
    val groupBulletin = MutableLiveData<String>()
    val showRightBtn = MutableLiveData<Boolean>()
}
