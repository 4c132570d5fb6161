package cn.rongcloud.im.server.utils.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Lets the user pick a picture from the gallery. The activity passes its onActivityResult on, and
 * the listener receives the picked picture's Uri, or onPhotoCancel when nothing was picked.
 */
public class PhotoUtils {

    /** Request code of the gallery pick. */
    private static final int INTENT_SELECT = 4;

    private final OnPhotoResultListener onPhotoResultListener;

    public PhotoUtils(OnPhotoResultListener onPhotoResultListener) {
        this.onPhotoResultListener = onPhotoResultListener;
    }

    /**
     * Opens the gallery; the picked picture is handed over as is, without cropping.
     */
    public void selectPictureNoCrop(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The result comes to the activity's onActivityResult with this request code, and the
        // activity must forward it here.
        activity.startActivityForResult(intent, INTENT_SELECT);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Other request codes belong to the activity and are ignored, so the activity can pass
        // every result through.
        if (requestCode != INTENT_SELECT) {
            return;
        }
        // A result without a data Uri counts as cancelled, the same as RESULT_CANCELED.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            onPhotoResultListener.onPhotoResult(data.getData());
        } else {
            onPhotoResultListener.onPhotoCancel();
        }
    }

    public interface OnPhotoResultListener {
        void onPhotoResult(Uri uri);

        void onPhotoCancel();
    }
}
