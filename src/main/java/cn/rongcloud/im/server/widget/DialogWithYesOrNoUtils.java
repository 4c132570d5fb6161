package cn.rongcloud.im.server.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * Builds the app's small input dialogs.
 */
public class DialogWithYesOrNoUtils {

    /**
     * Created on first use and then shared by every caller. It holds no other state.
     */
    private static DialogWithYesOrNoUtils instance = null;

    public static DialogWithYesOrNoUtils getInstance() {
        if (instance == null) {
            instance = new DialogWithYesOrNoUtils();
        }
        return instance;
    }

    /**
     * A dialog with one text field showing the hint, a cancel button and a confirm button; confirm
     * hands the entered text (possibly empty) to executeEditEvent.
     */
    public void showEditDialog(Context context, String hint, String confirm, final DialogCallBack callBack) {
        // A new field for every dialog, so text typed earlier never carries over.
        final EditText editText = new EditText(context);
        editText.setHint(hint);
        // AlertDialog closes itself after either button. Of the callback's methods, only
        // executeEditEvent is called here.
        new AlertDialog.Builder(context)
                .setView(editText)
                .setPositiveButton(confirm, (dialog, which) -> callBack.executeEditEvent(editText.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public interface DialogCallBack {
        void executeEvent();

        void executeEditEvent(String editText);

        void updatePassword(String oldPassword, String newPassword);
    }
}
