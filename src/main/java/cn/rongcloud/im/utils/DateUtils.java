package cn.rongcloud.im.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * A time in milliseconds as hour and minute of the day, e.g. "09:05".
     */
    public static String longToHHmm(long time) {
        // Formatted in the default time zone. A new formatter is made per call because
        // SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * A duration in seconds as hours, minutes and seconds, leaving out leading zero parts:
     * 45 gives "45秒", 435 gives "7分15秒", 3700 gives "1小时1分40秒".
     */
    public static String secToTime(int time) {
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        // A zero middle part is still shown: 3605 gives "1小时0分5秒".
        if (hour > 0) {
            return hour + "小时" + minute + "分" + second + "秒";
        } else if (minute > 0) {
            return minute + "分" + second + "秒";
        } else {
            return second + "秒";
        }
    }
}
