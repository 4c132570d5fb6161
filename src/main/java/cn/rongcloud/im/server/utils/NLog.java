package cn.rongcloud.im.server.utils;

import android.util.Log;

/**
 * The app's log helper; a null message is logged as "null".
 */
public class NLog {

    public static void e(String tag, String msg) {
        // Android's Log rejects a null message, so it is turned into "null" first.
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
