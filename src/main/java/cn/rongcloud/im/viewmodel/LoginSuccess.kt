package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.rongcloud.im.model.ApiResponse

/**
 * Publishes the raw data payload, which may be null, without checking its type.
 */
fun AccountViewModel.loginSuccess(response: ApiResponse<*>) {
    // loginResponse is exposed as read-only LiveData, so it is cast to be written
    @Suppress("UNCHECKED_CAST")
    (loginResponse as MutableLiveData<Any?>).value = response.data
}
