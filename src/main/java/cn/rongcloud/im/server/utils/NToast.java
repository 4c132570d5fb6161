/*
 * Shows a toast at once: a short one from a string or a string resource, and a long one from a
 * string only. Toast.makeText needs a thread with a Looper, normally the main thread.
 */
package cn.rongcloud.im.server.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class NToast {

    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void shortToast(Context context, @StringRes int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
