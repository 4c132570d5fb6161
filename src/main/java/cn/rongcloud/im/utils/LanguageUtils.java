package cn.rongcloud.im.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app between Chinese and English. The choice is kept under "language" in the
 * "config" preferences; Chinese is assumed when nothing has been stored.
 */
public class LanguageUtils {

    private static final String CONFIG = "config";
    private static final String LANGUAGE = "language";
    private static final String ZH = "zh";
    private static final String EN = "en";

    /**
     * Switches to the other language, applies it to the resources of the context and of the
     * application, stores it, and returns its label ("中文" or "English").
     */
    public static String changeLang(Context context) {
        SharedPreferences sp = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        String language = ZH.equals(sp.getString(LANGUAGE, ZH)) ? EN : ZH;
        Locale locale = ZH.equals(language) ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
        Locale.setDefault(locale);
        updateLocale(context.getResources(), locale);
        updateLocale(context.getApplicationContext().getResources(), locale);
        sp.edit().putString(LANGUAGE, language).apply();
        return ZH.equals(language) ? "中文" : "English";
    }

    private static void updateLocale(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
