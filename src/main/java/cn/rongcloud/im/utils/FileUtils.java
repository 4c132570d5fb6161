package cn.rongcloud.im.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtils {

    /**
     * The last segment of a path, e.g. "a/b/Photo.JPG" gives "Photo.JPG"; null gives "".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        // Without a slash, -1 + 1 gives 0 and so the whole string. A trailing slash gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The file system path of a file:// Uri, or of a content:// Uri whose provider reports one
     * (the media store's DATA column); null otherwise.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other schemes, such as http, fall through to null.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // The cursor is closed by try-with-resources. A null cursor, no row or no DATA column
            // each give null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            }
        }
        return null;
    }
}
