/*
 * Hooks into the HMS push receiver so each push token is logged after the base receiver has
 * handled it.
 */
package cn.rongcloud.im.push;

import android.content.Context;
import android.util.Log;

import io.rong.push.platform.hms.HMSReceiver;

// 本类 extends HMSReceiver 就可以接收PUSH消息了
public class HwReceiver extends HMSReceiver {

    @Override
    public void onToken(Context context, String token) {
        super.onToken(context, token);
        Log.e("====token======>>>",""+token);

    }
}
