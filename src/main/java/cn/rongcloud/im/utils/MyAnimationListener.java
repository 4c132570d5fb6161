package cn.rongcloud.im.utils;

import android.view.animation.Animation;

/**
 * An AnimationListener with empty callbacks, so a subclass overrides only the ones it needs.
 */
public class MyAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
