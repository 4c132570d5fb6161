/*
 * Adds a send-red-packet entry to the chat extension panel, with a fixed icon and title. A click
 * opens the red packet screen for the current conversation, passing its target id and type.
 */
package cn.rongcloud.im.im.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.rongcloud.im.R;
import cn.rongcloud.im.ui.activity.RedPacketActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class RedPacketPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.redpacket_plugin_icon);
    }

    @Override
    public String obtainTitle(Context context) {
        return "发红包";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        //打开发红包界面
        Intent i = new Intent(currentFragment.getActivity(), RedPacketActivity.class);
        i.putExtra("targetId",extension.getTargetId());
        // The conversation type travels as its int value. The receiving screen must read an int
        // extra under "conversationType", not the enum that FavoritePlugin sends.
        i.putExtra("conversationType",extension.getConversationType().getValue());
        currentFragment.startActivity(i);
    }

    /**
     * The screen is started with startActivity, so no result comes back to handle here.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
    }
}
