/*
 * Draws the picture only inside the largest circle that fits the area inside the padding, with the
 * picture cropped to fill that area. onSizeChanged rebuilds the one shared circle path on each
 * size change, and onDraw clips the canvas to that path around the superclass drawing. Because the
 * path is only rebuilt on a size change, changing the padding without a size change keeps the old
 * circle.
 */
package cn.rongcloud.im.server.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view drawn inside the largest circle that fits its content area.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Centre-crop fills the whole content box, so the circle never shows empty bands at its
        // sides.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float contentWidth = w - getPaddingLeft() - getPaddingRight();
        float contentHeight = h - getPaddingTop() - getPaddingBottom();
        mClipPath.reset();
        // Example: a 120×80 view with 10 padding on every side has a 100×60 content area, centred
        // at (60, 40), so the radius is min(100, 60) / 2 = 30.
        mClipPath.addCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f,
                Math.min(contentWidth, contentHeight) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so nothing drawn on this canvas after the
        // image is cut to the circle.
        canvas.restoreToCount(saveCount);
    }
}
