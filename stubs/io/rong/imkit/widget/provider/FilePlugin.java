/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * File plugin. Sending files needs the IM service's file storage, which is not here.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class FilePlugin implements IPluginModule {

    public FilePlugin() {
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFF2E9E6B);
        drawable.setCornerRadius(8);
        return drawable;
    }

    @Override
    public String obtainTitle(Context context) {
        return "文件";
    }

    /** Only says that the feature is not available here. */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Toast.makeText(currentFragment.getContext(), "文件发送在此环境不可用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
