/*
 * Keeps one progress dialog for each context, in a map with weak keys, so a context can drop out
 * of the map once nothing else refers to it. show builds the dialog on first use, caches it and
 * shows it only if it is hidden. dismiss takes the dialog out of the map and hides it.
 * showOrDismiss picks one of the two from a boolean, matching the showDialog flags the screens
 * observe. An activity that is finishing or destroyed is never shown a dialog, and a destroyed one
 * is never asked to dismiss one.
 */
package cn.rongcloud.im.server.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import java.util.WeakHashMap;

/**
 * The loading indicator: at most one progress dialog per context. Showing it again while it is
 * up does nothing; calls for an activity that is finishing or destroyed are ignored.
 */
public class LoadDialog {

    private static final WeakHashMap<Context, Dialog> sDialogs = new WeakHashMap<>();

    public static void show(Context context) {
        // Only an Activity can count as gone here; a plain Context always passes.
        if (isGone(context)) {
            return;
        }
        Dialog dialog = sDialogs.get(context);
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setContentView(new ProgressBar(context));
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Touching outside does not close the dialog, but the back key still can. A dialog
            // cancelled that way stays in the map, so the next show for that context shows it
            // again.
            dialog.setCanceledOnTouchOutside(false);
            sDialogs.put(context, dialog);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss(Context context) {
        if (context == null) {
            return;
        }
        // The entry is removed even when the dialog is not showing, so the next show builds a new
        // dialog.
        Dialog dialog = sDialogs.remove(context);
        // For a destroyed activity the entry is dropped and dismiss is not called.
        if (dialog != null && dialog.isShowing() && !isDestroyed(context)) {
            dialog.dismiss();
        }
    }

    public static void showOrDismiss(Context context, boolean show) {
        if (show) {
            show(context);
        } else {
            dismiss(context);
        }
    }

    private static boolean isGone(Context context) {
        return context instanceof Activity && (((Activity) context).isFinishing() || isDestroyed(context));
    }

    private static boolean isDestroyed(Context context) {
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }
}
