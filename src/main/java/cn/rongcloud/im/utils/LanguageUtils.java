package cn.rongcloud.im.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import io.rong.imkit.RongConfigurationManager;
import io.rong.imkit.utilities.LangUtils;

/**
 * Switches the app between Chinese and English. The choice is the IM kit's app locale
 * (RongConfigurationManager, also read by the Mine tab and SetLanguageActivity); with no choice the
 * app follows the system language. Activities take the choice on creation through {@link #wrap}.
 */
public class LanguageUtils {

    /**
     * Switches to the other language and returns its label ("中文" or "English"). Screens created
     * from now on show it.
     */
    public static String changeLang(Context context) {
        // A language that counts as English (including the system one under AUTO) switches to
        // Chinese. Anything else switches to English.
        LangUtils.RCLocale locale = isEnglish(context) ? LangUtils.RCLocale.LOCALE_CHINA : LangUtils.RCLocale.LOCALE_US;
        RongConfigurationManager.getInstance().switchLocale(locale, context);
        // The label is read after the switch, so it names the new language.
        return getLang(context);
    }

    /** The label of the language in use. */
    public static String getLang(Context context) {
        return isEnglish(context) ? "English" : "中文";
    }

    /** The context with the chosen language in its configuration (as it is when none was chosen). */
    public static Context wrap(Context base) {
        LangUtils.RCLocale locale = RongConfigurationManager.getInstance().getAppLocale(base);
        // With no choice made, the base is returned unchanged and the system language applies.
        if (locale == LangUtils.RCLocale.AUTO) {
            return base;
        }
        // A copy, so the base context's configuration is left as it is.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        // Any choice other than US maps to simplified Chinese.
        configuration.setLocale(locale == LangUtils.RCLocale.LOCALE_US ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE);
        return base.createConfigurationContext(configuration);
    }

    /** English when chosen, or when nothing was chosen and the system speaks it; otherwise Chinese. */
    public static boolean isEnglish(Context context) {
        LangUtils.RCLocale locale = RongConfigurationManager.getInstance().getAppLocale(context);
        if (locale == LangUtils.RCLocale.AUTO) {
            // Only the language code is compared, so English of any region counts.
            return Locale.ENGLISH.getLanguage().equals(RongConfigurationManager.getInstance().getSystemLocale().getLanguage());
        }
        return locale == LangUtils.RCLocale.LOCALE_US;
    }
}
