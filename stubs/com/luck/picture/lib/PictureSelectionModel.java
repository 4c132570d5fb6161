/*
 * Stand-in for PictureSelector (com.luck.picture.lib, the picture picker library), which is not to
 * be had here. The settings of one picker; forResult opens it.
 */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;

public final class PictureSelectionModel {
    private final PictureSelector selector;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        PictureSelectionConfig.reset(mimeType);
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        PictureSelectionConfig.imageEngine = engine;
        return this;
    }

    /** Also offer GIF pictures. */
    public PictureSelectionModel isGif(boolean isGif) {
        PictureSelectionConfig.isGif = isGif;
        return this;
    }

    /** Offer only files up to this many MB. */
    public PictureSelectionModel queryMaxFileSize(int mb) {
        PictureSelectionConfig.maxFileSizeMb = mb;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        PictureSelectionConfig.isCamera = isCamera;
        return this;
    }

    public void forResult(int requestCode) {
        selector.activity.startActivityForResult(new Intent(selector.activity, PictureSelectorActivity.class), requestCode);
    }
}
