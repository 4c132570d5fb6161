/*
 * Is a plugin panel entry titled 抖一抖 with the ic_shake_plugin icon. A click builds a
 * GroupShakeMessage from the account nickname and sends it to the target id and conversation type
 * of the extension the panel belongs to.
 */
package cn.rongcloud.im.im.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.rongcloud.im.R;
import cn.rongcloud.im.im.message.GroupShakeMessage;
import cn.rongcloud.im.model.AccountInfo;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Message;

/**
 * Plugin button that sends a shake (抖一抖) into the current conversation.
 */
public class ShakePlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_shake_plugin);
    }

    @Override
    public String obtainTitle(Context context) {
        return "抖一抖";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // With the nickname 小王 the text is "小王 抖了一下"; a null nickname is joined as "null".
        GroupShakeMessage content = GroupShakeMessage.obtain(AccountInfo.getAccountNickName() + " 抖了一下");
        RongIM.getInstance().sendMessage(Message.obtain(extension.getTargetId(), extension.getConversationType(), content),
                null, null, null);
    }

    /**
     * There is nothing to handle here, because onClick starts no activity.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
    }
}
