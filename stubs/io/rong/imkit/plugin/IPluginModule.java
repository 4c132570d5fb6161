/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * A button of the input bar's plugin panel.
 */
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, RongExtension extension);

    /** The hosting fragment passes on the result of an activity the plugin started. */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
