/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * A tab of the emoticon board: its icon, its page, and a call when it is selected.
 */
package io.rong.imkit.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface IEmoticonTab {
    Drawable obtainTabDrawable(Context context);

    View obtainTabPager(Context context);

    void onTableSelected(int position);
}
