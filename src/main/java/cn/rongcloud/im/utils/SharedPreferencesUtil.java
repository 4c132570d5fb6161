/*
 * Each call fetches the private "config" preferences from the application object, so App must
 * already exist. Writes use apply(): the new value is in memory at once and is written to disk in
 * the background.
 */
package cn.rongcloud.im.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.rongcloud.im.App;

/**
 * Writes and reads the app's "config" preferences file, the same file that AccountInfo,
 * ParamsInfo and TimestampUtils read directly.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getSharedPreferences() {
        return App.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A getString right after this returns the new value, even before the disk write ends.
     */
    public static void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static void saveInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    public static void saveBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Returns defValue when the key has never been saved.
     */
    public static String getString(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }
}
