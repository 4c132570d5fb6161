package cn.rongcloud.im.utils

import android.content.Context
import android.widget.Toast

/**
 * Shows a short toast; a null message shows nothing.
 */
fun toast(context: Context, message: String?) {
    // An empty string still shows a toast.
    if (message == null) {
        return
    }
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
