/*
 * Adds a favorites entry to the chat extension panel, with its own icon and title. A click opens
 * the favorites list in SEND mode for the current conversation. Activity results are ignored.
 */
package cn.rongcloud.im.im.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.rongcloud.im.R;
import cn.rongcloud.im.ui.activity.FavListActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class FavoritePlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_favorite_plugin);
    }

    @Override
    public String obtainTitle(Context context) {
        return "收藏";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The list screen gets the conversation's target id under "item_id". It also gets the SEND
        // type's value, and the conversation type as the enum itself. RedPacketPlugin passes its
        // int value instead.
        Intent intent = new Intent(currentFragment.getActivity(), FavListActivity.class);
        intent.putExtra("item_id", extension.getTargetId());
        intent.putExtra("type", FavListActivity.FavListType.SEND.getValue());
        intent.putExtra("conversationType", extension.getConversationType());
        currentFragment.startActivity(intent);
    }

    /**
     * The list is opened with startActivity, not for a result, so this callback has no work.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
