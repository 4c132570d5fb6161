/*
 * Stand-in for PictureSelector (com.luck.picture.lib, the picture picker library), which is not to
 * be had here. What the picker offers.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** Pictures only. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
