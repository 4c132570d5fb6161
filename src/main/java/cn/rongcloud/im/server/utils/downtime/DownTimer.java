package cn.rongcloud.im.server.utils.downtime;

import android.os.CountDownTimer;

/**
 * A countdown that reports to its listener once a second and once at the end.
 */
public class DownTimer {

    private static final long INTERVAL = 1000;

    private DownTimerListener listener;
    private CountDownTimer timer;

    public void setListener(DownTimerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts counting down the given milliseconds, replacing a countdown this timer is running.
     */
    public void startDown(long time) {
        // Cancelling first keeps two countdowns from reporting to the same listener.
        if (timer != null) {
            timer.cancel();
        }
        // The listener is read at each callback, so setting it after start still takes effect.
        timer = new CountDownTimer(time, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        // CountDownTimer posts its callbacks to the Looper of the thread that created it, so that
        // thread needs one.
        timer.start();
    }
}
