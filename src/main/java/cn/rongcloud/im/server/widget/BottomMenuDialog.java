/*
 * Builds its layout in code: a white vertical LinearLayout holds three full-width buttons in the
 * order confirm, middle, cancel. The window is docked to the bottom, full width and transparent.
 * Only cancel gets a listener in the constructor; the other two buttons do nothing until their
 * setters are called.
 */
package cn.rongcloud.im.server.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A menu at the bottom of the screen with two choices and a cancel button. The cancel button
 * only closes the menu; the two choices run the listeners set for them.
 */
public class BottomMenuDialog extends Dialog {

    private final Button confirmButton;
    private final Button middleButton;

    public BottomMenuDialog(Context context, String confirmText, String middleText) {
        super(context);
        // Must run before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        confirmButton = addButton(layout, confirmText);
        middleButton = addButton(layout, middleText);
        Button cancelButton = addButton(layout, context.getString(android.R.string.cancel));
        cancelButton.setOnClickListener(v -> dismiss());
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            // Replaces the dialog's default window background, so only the white layout shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Appends the button to the layout, so the order of the calls sets the top-to-bottom order.
     */
    private static Button addButton(LinearLayout layout, String text) {
        Button button = new Button(layout.getContext());
        button.setText(text);
        layout.addView(button, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /**
     * Replaces any earlier listener. A click does not close the dialog unless the listener calls
     * dismiss.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setMiddleListener(View.OnClickListener listener) {
        middleButton.setOnClickListener(listener);
    }
}
