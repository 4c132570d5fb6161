/*
 * Stand-in for PictureSelector (com.luck.picture.lib, the picture picker library), which is not to
 * be had here. The app's engine that draws the picker's pictures.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /** Draws one picture of the picker's grid; url is a file path. */
    void loadGridImage(Context context, String url, ImageView imageView);
}
