/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * The base of the plugins whose device or service is not here: a coloured tile with a title, and a
 * click that only says the feature is not available.
 */
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public abstract class UnavailablePlugin implements IPluginModule {
    private final String title;
    private final String feature;
    private final int color;

    protected UnavailablePlugin(String title, String feature, int color) {
        this.title = title;
        this.feature = feature;
        this.color = color;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(8);
        return drawable;
    }

    @Override
    public String obtainTitle(Context context) {
        return title;
    }

    /** Only says that the feature is not available here. */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Toast.makeText(currentFragment.getContext(), feature + "在此环境不可用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
