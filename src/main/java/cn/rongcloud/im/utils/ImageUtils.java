package cn.rongcloud.im.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /** Longest side the decoded bitmap is scaled down to (by powers of two). */
    private static final int MAX_SIZE = 800;
    /** Size in KB that a compressed bitmap is brought under. */
    private static final int MAX_KB = 100;

    /**
     * Decodes the image behind the Uri, scaled down by a power of two so that neither side is much
     * over 800 px. With compress, it is also re-encoded as JPEG at falling quality until it is
     * under 100 KB. Returns null when the image cannot be decoded.
     */
    public static Bitmap getBitmapFormUri(Activity activity, Uri uri, boolean compress) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and decodes no pixels.
        options.inJustDecodeBounds = true;
        try (InputStream input = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, options);
        }
        int sampleSize = 1;
        // The size is halved while the halved side is still at least 800. For example, 3000×2000
        // gives a sample size of 2, so 1500×1000.
        while (options.outWidth / (sampleSize * 2) >= MAX_SIZE || options.outHeight / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2;
        }
        // Fresh options so that inJustDecodeBounds is off for the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        // The stream is reopened because the first one was consumed.
        try (InputStream input = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(input, null, options);
        }
        if (bitmap == null || !compress) {
            return bitmap;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality falls by 10, no lower than 10. An image still over 100 KB at quality 10 is kept.
        // Integer KB means 101 KB or more counts as over.
        while (out.size() / 1024 > MAX_KB && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The result is decoded from the JPEG bytes, so it carries the compression loss at the
        // same pixel size.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
    }
}
