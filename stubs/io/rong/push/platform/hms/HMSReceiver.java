/*
 * Plain in-process stand-in for the IM SDK's push module (the IM service and its push channels are
 * not available here). A BroadcastReceiver that hands a push token it receives (intent extra
 * EXTRA_TOKEN "device_token", a String or UTF-8 bytes) to onToken, which subclasses extend. The
 * base onToken only logs it: there is no push service to register the token with.
 */
package io.rong.push.platform.hms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import io.rong.common.RLog;

public class HMSReceiver extends BroadcastReceiver {

    public static final String EXTRA_TOKEN = "device_token";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object token = intent.getExtras() == null ? null : intent.getExtras().get(EXTRA_TOKEN);
        if (token instanceof byte[]) {
            onToken(context, new String((byte[]) token, StandardCharsets.UTF_8));
        } else if (token instanceof String) {
            onToken(context, (String) token);
        }
    }

    public void onToken(Context context, String token) {
        RLog.d("HMSReceiver", "push token: " + token);
    }
}
