package cn.rongcloud.im.server.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class AMUtils {

    /**
     * Takes the focus (and so the cursor) off the edit text and hides the soft keyboard.
     */
    public static void onInactive(Context context, EditText editText) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null. In that case only the focus is cleared.
        if (imm != null) {
            // Flags 0 hides the keyboard even if it was opened explicitly.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
