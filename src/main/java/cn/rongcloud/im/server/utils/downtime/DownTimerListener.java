package cn.rongcloud.im.server.utils.downtime;

public interface DownTimerListener {
    /** Called every second with the milliseconds left. */
    void onTick(long millisUntilFinished);

    /**
     * Called once when the countdown ends, not when the timer is cancelled.
     */
    void onFinish();
}
