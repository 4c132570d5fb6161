/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * Voice call plugin. The call service is not here.
 */
package io.rong.callkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class AudioPlugin implements IPluginModule {

    public AudioPlugin() {
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFE0892B);
        drawable.setCornerRadius(8);
        return drawable;
    }

    @Override
    public String obtainTitle(Context context) {
        return "语音通话";
    }

    /** Only says that the feature is not available here. */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Toast.makeText(currentFragment.getContext(), "语音通话在此环境不可用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
