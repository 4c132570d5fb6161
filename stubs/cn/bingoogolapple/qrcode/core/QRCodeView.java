// Stand-in for the BGA QR code scanner view (cn.bingoogolapple.qrcode, bga-qrcode-zxing), which is
// not available here; only what ScanActivity calls. There is no camera on this machine: a picture
// handed to scanPicture plays the camera frame, and is shown as the preview.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A camera preview that looks for a QR code while spotting and hands its text to the delegate.
 */
public abstract class QRCodeView extends AppCompatImageView {

    public interface Delegate {
        /** The text of a code found in the camera picture. */
        void onScanQRCodeSuccess(String result);

        /** The camera could not be opened. */
        void onScanQRCodeOpenCameraError();
    }

    private Delegate mDelegate;
    private boolean mCameraOpen;
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Only marks the camera open. This stub never calls onScanQRCodeOpenCameraError, while the
     * library reports through it a camera that fails to open.
     */
    public void startCamera() {
        mCameraOpen = true;
    }

    /** Closes the camera; spotting ends with it and the preview goes blank. */
    public void stopCamera() {
        mCameraOpen = false;
        mSpotting = false;
        setImageDrawable(null);
    }

    /** Looks for a code in what the camera sees, until one is found. */
    public void startSpot() {
        mSpotting = true;
    }

    public void showScanRect() {
        setVisibility(VISIBLE);
    }

    /** There is no flashlight on this machine. */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * What the camera sees. With the camera open the picture becomes the preview; while spotting,
     * a code found in it stops the spotting and its text goes to the delegate. A picture without
     * a code leaves the spotting on.
     */
    public void scanPicture(Bitmap picture) {
        if (!mCameraOpen) {
            return;
        }
        setImageBitmap(picture);
        if (!mSpotting) {
            return;
        }
        String result = processBitmapData(picture);
        if (result != null) {
            mSpotting = false;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(result);
            }
        }
    }

    /** The text of the code in the picture, or null when there is none. */
    protected abstract String processBitmapData(Bitmap picture);
}
