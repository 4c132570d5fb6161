package cn.rongcloud.im.viewmodel

// A failed registration needs no handling here.
suspend fun AccountViewModel.registerFailure() {
}
