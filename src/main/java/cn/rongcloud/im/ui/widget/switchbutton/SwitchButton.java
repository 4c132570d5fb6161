package cn.rongcloud.im.ui.widget.switchbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The on/off switch used in the chat and group settings screens.
 */
public class SwitchButton extends SwitchCompat {

    /**
     * Each constructor only passes through to SwitchCompat, so the view works from layouts with or
     * without a style.
     */
    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
