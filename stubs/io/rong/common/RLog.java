/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * Logging, through android.util.Log.
 */
package io.rong.common;

import android.util.Log;

public class RLog {
    public static int d(String tag, String msg) {
        return Log.d(tag, msg);
    }
}
