/*
 * Wraps the inherited file plugin so that a click either opens the normal file sending flow or is
 * refused, depending on a global send-file setting.
 */
package cn.rongcloud.im.im.module;

import androidx.fragment.app.Fragment;

import cn.rongcloud.im.constant.EnableSwitch;
import cn.rongcloud.im.model.ParamsInfo;
import cn.rongcloud.im.utils.ToastUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.widget.provider.FilePlugin;

public class CustomFilePlugin extends FilePlugin {

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Any value other than OPEN's only shows the not-open toast, and no file picker starts.
        if (ParamsInfo.getSendFile()== EnableSwitch.OPEN.getValue()){
            super.onClick(currentFragment, extension);
        }else{
            ToastUtils.showToast(currentFragment.getContext(),"文件功能暂未开放");
        }
    }


}
