package cn.rongcloud.im.server.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's input box; it can shake sideways to point the user at a field that needs fixing.
 */
public class ClearWriteEditText extends AppCompatEditText {

    public ClearWriteEditText(Context context) {
        super(context);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shakes the box left and right five times within half a second.
     */
    public void setShakeAnimation() {
        // The interpolator swings between -1 and 1, so the box moves between 10 px left and 10 px
        // right. Five full cycles in 500 ms is 100 ms per cycle, ending back at rest.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(500);
        startAnimation(shake);
    }
}
