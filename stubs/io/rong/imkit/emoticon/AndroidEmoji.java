/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * Emoji are left as the characters they are (the platform font draws them).
 */
package io.rong.imkit.emoticon;

import android.text.SpannableStringBuilder;

public class AndroidEmoji {

    /** text as a Spannable ready for display, or null for null. */
    public static CharSequence ensure(String text) {
        return text == null ? null : new SpannableStringBuilder(text);
    }
}
