// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview.PhotoView), which no registry serves:
// the app only uses it as an image view that pictures are loaded into.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a whole picture, fitted into the view.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fits the picture only: there is no pinch, double-tap or drag zoom here, unlike
        // PhotoView.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
