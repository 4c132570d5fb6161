/*
 * Builds the permission set for each kind of request, with storage depending on the SDK level, and
 * sends it to one shared check. That check asks the system only for the permissions still missing.
 */
package cn.rongcloud.im.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions: when all are granted the listener's onSuccess runs at once,
 * otherwise the missing ones are requested from the user (the caller tries again afterwards).
 */
public class PermissionUtils {

    /**
     * Both requests use this code, so a result handler cannot tell a storage request from a camera
     * request by the code alone.
     */
    private static final int REQUEST_CODE = 100;

    public static void requestStorage(Activity activity, PermissionListener listener) {
        request(activity, listener, storagePermissions());
    }

    public static void requestCameraAndStorage(Activity activity, PermissionListener listener) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        for (String permission : storagePermissions()) {
            permissions.add(permission);
        }
        // For example, on API 33 or later this asks for CAMERA and READ_MEDIA_IMAGES; below that
        // it asks for CAMERA and both external storage permissions.
        request(activity, listener, permissions.toArray(new String[0]));
    }

    /** Android 13 replaced the storage permissions with per-media ones. */
    private static String[] storagePermissions() {
        // TIRAMISU is API level 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private static void request(Activity activity, PermissionListener listener, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onSuccess();
        } else {
            // Only the missing permissions are asked for; if the camera is granted and storage is
            // not, only storage is requested. The listener is not called on this path.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
