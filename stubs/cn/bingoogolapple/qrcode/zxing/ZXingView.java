// Stand-in for the BGA QR code scanner view (cn.bingoogolapple.qrcode, bga-qrcode-zxing), which is
// not available here: the zxing-backed scanner view of activity_qrcode's @id/zxingview. Decoding is
// zxing's, through the app's QRCodeDecoder.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.rongcloud.im.utils.QRCodeDecoder;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String processBitmapData(Bitmap picture) {
        return QRCodeDecoder.syncDecodeQRCode(picture);
    }
}
