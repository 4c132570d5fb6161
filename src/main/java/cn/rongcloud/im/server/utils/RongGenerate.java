package cn.rongcloud.im.server.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;

import cn.rongcloud.im.App;

import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Default avatars for users and groups without a portrait: a solid circle in a colour chosen by
 * the id, with the first character of the name on it, saved once as a PNG in the cache
 * directory and returned as a file:// uri string.
 */
public class RongGenerate {

    private static final int SIZE = 120;
    private static final int[] COLORS = {
            0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D,
            0xFFBA68C8, 0xFF4DB6AC, 0xFFA1887F, 0xFF7986CB
    };

    public static String generateDefaultAvatar(UserInfo userInfo) {
        return generateDefaultAvatar(userInfo.getName(), userInfo.getUserId());
    }

    /**
     * Returns the avatar's file:// uri string, or null when the file cannot be written. An empty
     * name shows "#".
     */
    public static String generateDefaultAvatar(String name, String id) {
        // Takes the first code point rather than the first char, so a character outside the BMP
        // stays whole. Locale.ROOT keeps the upper-casing from depending on the device's locale.
        String text = TextUtils.isEmpty(name) ? "#"
                : new String(Character.toChars(name.codePointAt(0))).toUpperCase(Locale.ROOT);
        // A null id becomes "null", so all id-less avatars share one file and one colour.
        String key = String.valueOf(id);
        File dir = new File(App.getApp().getCacheDir(), "avatar");
        // The file name joins the id and the first character, e.g. id "u1" and name "zoe" give
        // u1_5a.png. A rename with a new initial draws a new file.
        File file = new File(dir, Uri.encode(key) + "_" + Integer.toHexString(text.codePointAt(0)) + ".png");
        // An existing file is reused as it is, so changing SIZE or COLORS does not redraw avatars
        // already cached.
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Masking the sign bit keeps the index non-negative when hashCode is negative.
            circlePaint.setColor(COLORS[(key.hashCode() & 0x7fffffff) % COLORS.length]);
            canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, circlePaint);
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(SIZE / 2f);
            textPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = SIZE / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, SIZE / 2f, baseline, textPaint);
            // If the directory cannot be made, the write below fails with IOException and the
            // method returns null.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return Uri.fromFile(file).toString();
    }
}
