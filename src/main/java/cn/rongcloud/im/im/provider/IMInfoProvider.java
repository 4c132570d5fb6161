/*
 * init runs two private setup steps in a fixed order, task setup first and then info provider
 * setup, both with the same context.
 */
package cn.rongcloud.im.im.provider;

import android.content.Context;

public class IMInfoProvider {

    public void init(Context context) {
        initTask(context);
        initInfoProvider(context);

    }

    private void initTask(Context context) {
    }

    private void initInfoProvider(Context context) {
    }
}
