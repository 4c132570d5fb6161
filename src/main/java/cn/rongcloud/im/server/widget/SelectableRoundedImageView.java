/*
 * Clips drawing to a rounded rectangle with fixed 6dp corners that covers the whole view, padding
 * included. onSizeChanged turns the corner size into pixels with the screen density and rebuilds
 * the shared path. onDraw clips to that path around the superclass drawing.
 */
package cn.rongcloud.im.server.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture is drawn with rounded corners.
 */
public class SelectableRoundedImageView extends AppCompatImageView {

    private static final float CORNER_RADIUS_DP = 6f;

    private final Path mClipPath = new Path();

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: with a density of 3.0 the corner radius is 6 × 3 = 18 pixels.
        float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        mClipPath.reset();
        // The rectangle uses the full width and height, not the area inside the padding, so the
        // corners round the view's outer edge.
        mClipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
