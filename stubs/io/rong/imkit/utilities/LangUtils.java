/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 */
package io.rong.imkit.utilities;

public class LangUtils {

    /** App language choices (AUTO = follow the system). */
    public enum RCLocale {
        LOCALE_CHINA("zh"), LOCALE_US("en"), AUTO("auto");

        private final String value;

        RCLocale(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
}
