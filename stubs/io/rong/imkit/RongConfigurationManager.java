/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * The language the user chose for the app (kept in the app's shared preferences), and the system's.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

import io.rong.imkit.utilities.LangUtils;

public class RongConfigurationManager {

    private static final String PREFS = "im_kit_configuration";
    private static final String KEY_LOCALE = "app_locale";
    private static final RongConfigurationManager instance = new RongConfigurationManager();

    private RongConfigurationManager() {
    }

    public static RongConfigurationManager getInstance() {
        return instance;
    }

    /** The chosen language, AUTO when none was chosen. */
    public LangUtils.RCLocale getAppLocale(Context context) {
        String value = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LOCALE, null);
        for (LangUtils.RCLocale locale : LangUtils.RCLocale.values()) {
            if (locale.value().equals(value)) {
                return locale;
            }
        }
        return LangUtils.RCLocale.AUTO;
    }

    public void switchLocale(LangUtils.RCLocale locale, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LOCALE, locale.value()).apply();
    }

    public Locale getSystemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
