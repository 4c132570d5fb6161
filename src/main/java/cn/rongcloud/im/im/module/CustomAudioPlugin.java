/*
 * Wraps the inherited audio call plugin so that a click either starts the normal voice call flow
 * or is refused, depending on a global voice setting.
 */
package cn.rongcloud.im.im.module;

import androidx.fragment.app.Fragment;

import cn.rongcloud.im.constant.EnableSwitch;
import cn.rongcloud.im.model.ParamsInfo;
import cn.rongcloud.im.utils.ToastUtils;

import io.rong.callkit.AudioPlugin;
import io.rong.imkit.RongExtension;

public class CustomAudioPlugin extends AudioPlugin {

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Any value other than OPEN's goes to the toast branch, and the inherited click never
        // runs.
        if(ParamsInfo.getMemberVoice()== EnableSwitch.OPEN.getValue()) {
            super.onClick(currentFragment, extension);
        }else{
            ToastUtils.showToast(currentFragment.getContext(),"语音通话暂未开放");
        }
    }
}
