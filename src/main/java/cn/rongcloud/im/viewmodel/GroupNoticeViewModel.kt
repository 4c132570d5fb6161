package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.rongcloud.im.SealAppContext
import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.manager.ResultCallback
import cn.rongcloud.im.task.GroupTask
import org.greenrobot.eventbus.EventBus

class GroupNoticeViewModel : BaseViewModel() {

    val groupApi = GroupTask()

    val noticeText = MutableLiveData<String>()

    fun setBulletin(groupId: String) {
        showDialog.value = true
        // The bulletin is saved on the server only after the group message is sent; if sending
        // fails, onError closes the dialog with the error and no server call is made. noticeText
        // must be set before calling, or the non-null assertion throws.
        SealAppContext.getInstance().sendGroupMessage(noticeText.value!!, groupId, object : ResultCallback<String>(){
            override fun onSuccess(t: String) {
                launch{
                    // noticeText is read again here, so edits made while the message was sending
                    // are what gets saved.
                    val result = groupApi.setBulletin(groupId, noticeText.value!!)
                    executeResponse(result,{
                        errMsg.value = result.message
                        val entity = EventBusEntity()
                        entity.targetId = groupId
                        // The posted entity carries only the group id, so listeners can match it
                        // to their group.
                        EventBus.getDefault().post(entity)
                        finishPage.value = true
                    }){
                    }
                }

            }

            override fun onError(errString: String?) {
                showDialog.value = false
                errMsg.value = errString
            }
        })

    }
 }
