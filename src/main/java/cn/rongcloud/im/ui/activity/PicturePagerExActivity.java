/*
 * Extends the IM kit's picture pager so that a long press on an image opens a two-option menu:
 * save the image to the shared Pictures folder, or decode a QR code from it. Both options first
 * request storage permission and do their work only inside the permission success callback. The
 * file to save is found when the menu opens: local URIs are read from their path, and web URIs
 * from the image loader's disk cache. The decode path loads a bitmap, and any decoded text that
 * contains "http" is sent to the server through getOldQrCode. formatQrCode then turns the server's
 * answer into a chat, an add-friend screen or a web page, and closes this viewer.
 */
package cn.rongcloud.im.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.rongcloud.im.R;
import cn.rongcloud.im.constant.AddFriendSource;
import cn.rongcloud.im.constant.FriendRelationship;
import cn.rongcloud.im.constant.QrCodeDisplayType;
import cn.rongcloud.im.model.ApiResponse;
import cn.rongcloud.im.net.ServiceCreator;
import cn.rongcloud.im.net.service.AppService;
import cn.rongcloud.im.server.response.QrcodeResponse;
import cn.rongcloud.im.server.utils.NLog;
import cn.rongcloud.im.utils.QRCodeDecoder;
import cn.rongcloud.im.utils.permission.PermissionListener;
import cn.rongcloud.im.utils.permission.PermissionUtils;

import io.rong.common.FileUtils;
import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.RongIM;
import io.rong.imkit.activity.PicturePagerActivity;
import io.rong.imkit.utilities.OptionsPopupDialog;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PicturePagerExActivity extends PicturePagerActivity {

    /**
     * Returning true tells the pager that the long press was handled; a null large-image URI
     * returns false before any menu is built.
     */
    @Override
    public boolean onPictureLongClick(View view, Uri thumbUri, final Uri largeImageUri) {
        final File file;
        if (largeImageUri == null){
            return false;
        }
        // Any scheme that begins with "http" counts as remote, so https also takes the cache
        // branch; every other scheme is opened as a file at the URI's path.
        if (!largeImageUri.getScheme().startsWith("http") && !largeImageUri.getScheme().startsWith("https")) {
            file = new File(largeImageUri.getPath());
        } else {
            // A web image can be saved only if the loader has already cached it, which is why the
            // save option checks that the file is non-null and exists.
            file = ImageLoader.getInstance().getDiskCache().get(largeImageUri.toString());
        }
        // The option indices follow this array's order: 0 saves the image and 1 decodes a QR code.
        OptionsPopupDialog.newInstance(PicturePagerExActivity.this, new String[]{getString(R.string.rc_save_picture), "识别二维码"}).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                switch (which) {
                    case 0:
                        PermissionUtils.requestStorage(PicturePagerExActivity.this, new PermissionListener() {
                            @Override
                            public void onSuccess() {
                                String path = Environment.getExternalStorageDirectory() + "/Pictures";
                                if (file != null && file.exists()) {
                                    // The name is the current time in milliseconds, for example
                                    // 1234567890123.jpg, so each save gets a new file instead of
                                    // overwriting an earlier copy.
                                    String time = System.currentTimeMillis() + ".jpg";
                                    FileUtils.copyFile(file, path + File.separator, time);
                                    // Scanning the copied file adds it to the media store, so
                                    // gallery apps can see it.
                                    MediaScannerConnection.scanFile(PicturePagerExActivity.this, new String[]{path + File.separator + time}, null, null);
                                    NLog.e("sk", "文件保存路径:" + path + File.separator + time);
                                    Toast.makeText(PicturePagerExActivity.this, getString(R.string.rc_save_picture_at), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(PicturePagerExActivity.this, getString(R.string.rc_src_file_not_found), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        break;
                    case 1:
                        PermissionUtils.requestStorage(PicturePagerExActivity.this, new PermissionListener() {
                            @Override
                            public void onSuccess() {
                                NLog.e("path", largeImageUri.toString());
                                try {
                                    // The decoder uses a bitmap loaded synchronously from the URI,
                                    // not the file resolved for saving. A failure while loading or
                                    // decoding falls to the catch block, which shows the same
                                    // toast as an empty result.
                                    Bitmap bitmap = ImageLoader.getInstance().loadImageSync(largeImageUri.toString());
                                    String result = QRCodeDecoder.syncDecodeQRCode(bitmap);
                                    NLog.e("result", result);
                                    // Only a non-empty result that contains "http" goes to the
                                    // server; any other text gets the toast instead.
                                    if (TextUtils.isEmpty(result))
                                        Toast.makeText(PicturePagerExActivity.this, "未扫到正确的二维码", Toast.LENGTH_SHORT).show();
                                    else
                                        if (result.contains("http")) {
                                            getOldQrCode(result);
                                        } else Toast.makeText(PicturePagerExActivity.this, "未扫到正确的二维码", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(PicturePagerExActivity.this, "未扫到正确的二维码", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        break;
                }
            }
        }).show();
        return true;
    }

    /**
     * Asks the server what the scanned link points to. Any result, or a failed request, is handled
     * later on the main thread by formatQrCode.
     */
    private void getOldQrCode(String url) {
        AppService service = ServiceCreator.INSTANCE.create(AppService.class);
        // The first two arguments are empty strings, so only the scanned URL identifies the code.
        Call<ApiResponse<QrcodeResponse>> call = service.qrCodeShow("", "", url);
        call.enqueue(new Callback<ApiResponse<QrcodeResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<QrcodeResponse>> call, Response<ApiResponse<QrcodeResponse>> response) {
                ApiResponse<QrcodeResponse> bean = response.body();
                // formatQrCode shows the "not recognized" toast itself when the data is missing
                if (bean != null) {
                    QrcodeResponse qrcodeResponse = bean.getData();
                    formatQrCode(qrcodeResponse);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<QrcodeResponse>> call, Throwable t) {
                formatQrCode(null);
            }
        });
    }

    /**
     * A PRIVATE type opens a direct chat when the friendship is FRIEND, and otherwise opens the
     * add-friend screen tagged with the QRCODE source. Any other type opens the returned url in
     * the web screen.
     */
    private void formatQrCode(QrcodeResponse qrcodeResponse) {
        if (qrcodeResponse == null) {
            Toast.makeText(this, "未扫到正确的二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (qrcodeResponse.type == QrCodeDisplayType.PRIVATE.getValue()) {
            if (qrcodeResponse.friendship == FriendRelationship.FRIEND.getValue()) {
                RongIM.getInstance().startPrivateChat(this, qrcodeResponse.data.id, qrcodeResponse.data.nickname);
            } else {
                Intent intent = new Intent(this, AddFriendActivity.class);
                intent.putExtra("item_id", qrcodeResponse.data.id);
                intent.putExtra("source", AddFriendSource.QRCODE.getValue());
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", qrcodeResponse.url);
            startActivity(intent);
        }
        // After starting the next screen, every non-null response also closes this viewer, so
        // going back skips the picture pager; a null response leaves it open.
        finish();
    }
}
