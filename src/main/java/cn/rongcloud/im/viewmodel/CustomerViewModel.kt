/*
 * Loads one page of customers through AppTask and publishes the list to customerList for the
 * screen to observe.
 */
package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.server.response.UserInfoEntity
import cn.rongcloud.im.task.AppTask

class CustomerViewModel : BaseViewModel() {

    val api = AppTask()

    val customerList = MutableLiveData<List<UserInfoEntity>>()

    fun getCustomer(page:Int) {
        showDialog.value = true
        launch({
            val response = api.getCustomer(page)
            executeResponse(response, {
                // A reply with null data or null list leaves customerList as it was, so the
                // previous page stays shown.
                response.data?.list?.let {
                    customerList.value = it

                }
            }, {

            })
        })
    }


}
