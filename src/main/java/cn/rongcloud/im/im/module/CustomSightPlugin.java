/*
 * Lets the inherited short-video plugin run only when the switch for the current conversation kind
 * equals OPEN. Group chats check the group switch and private chats check the member switch.
 */
package cn.rongcloud.im.im.module;

import androidx.fragment.app.Fragment;

import cn.rongcloud.im.constant.EnableSwitch;
import cn.rongcloud.im.model.ParamsInfo;
import cn.rongcloud.im.utils.ToastUtils;

import io.rong.imkit.RongExtension;
import io.rong.imlib.model.Conversation;
import io.rong.sight.SightPlugin;

public class CustomSightPlugin extends SightPlugin {

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Conversation types are compared by their int values. A type other than GROUP or PRIVATE
        // matches neither branch and always gets the toast, whatever both switches hold.
        if (extension.getConversationType().getValue()== Conversation.ConversationType.GROUP.getValue() && ParamsInfo.getGroupSmallVideo()== EnableSwitch.OPEN.getValue()){
            super.onClick(currentFragment, extension);
        }else if (extension.getConversationType().getValue()==Conversation.ConversationType.PRIVATE.getValue() && ParamsInfo.getMemberSmallVideo()==EnableSwitch.OPEN.getValue()){
            super.onClick(currentFragment, extension);
        }else{
            ToastUtils.showToast(currentFragment.getContext(),"小视频功能暂未开放");
        }
    }
}
