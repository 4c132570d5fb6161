/*
 * Wraps app-wide Android broadcasts behind one shared instance. It registers receivers by action,
 * sends intents that carry either a JSON extra or a plain string extra, and unregisters receivers
 * by action. A receiver added with addAction stays keyed by its action until destroy removes it,
 * so addAction and destroy are paired per action.
 */
package cn.rongcloud.im.server.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.rongcloud.im.server.utils.json.JsonMananger;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;

public class BroadcastManager {
    private static BroadcastManager instance;
    private Context mContext;
    private Map<String, BroadcastReceiver> receiverMap;

    private BroadcastManager(Context context) {
        // The application context is kept so the shared instance does not hold the caller's
        // activity.
        this.mContext = context.getApplicationContext();
        receiverMap = new HashMap<>();
    }

    public static BroadcastManager getInstance(Context context) {
        if (instance == null)
            instance = new BroadcastManager(context);
        return instance;
    }

    public void addAction(String action, BroadcastReceiver receiver) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(action);
            mContext.registerReceiver(receiver, intentFilter);
            // Only one receiver is tracked per action. A second addAction for the same action
            // replaces the map entry, so destroy then unregisters only the later receiver.
            receiverMap.put(action, receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void sendBroadcast(String action) {
        // The empty string picks the String overload, so receivers read the "String" extra, not
        // "result".
        sendBroadcast(action, "");
    }

    public void sendBroadcast(String action, Object paramInfo) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            // Object payloads are serialized to JSON under the "result" key.
            intent.putExtra("result", JsonMananger.beanToJson(paramInfo));
            mContext.sendBroadcast(intent);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    public void sendBroadcast(String action, String paramInfo) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("String", paramInfo);
        mContext.sendBroadcast(intent);
    }

    public void destroy(String action) {
        if (receiverMap != null) {
            BroadcastReceiver broadcastReceiver = receiverMap.remove(action);
            if (broadcastReceiver != null)
                mContext.unregisterReceiver(broadcastReceiver);
        }
    }

}
