/*
 * Stand-in for PictureSelector (com.luck.picture.lib, the picture picker library), which is not to
 * be had here. The settings of the picker being opened (one picker at a time).
 */
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.ImageEngine;

public final class PictureSelectionConfig {
    public static ImageEngine imageEngine;
    public static int mimeType = PictureMimeType.TYPE_IMAGE;
    public static boolean isGif;
    /** Largest file offered, in MB; 0 for no limit. */
    public static int maxFileSizeMb;
    public static boolean isCamera;

    private PictureSelectionConfig() {
    }

    public static void reset(int mime) {
        imageEngine = null;
        mimeType = mime;
        isGif = false;
        maxFileSizeMb = 0;
        isCamera = true;
    }
}
