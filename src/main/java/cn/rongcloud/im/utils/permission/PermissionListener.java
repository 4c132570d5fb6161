package cn.rongcloud.im.utils.permission;

/**
 * There is no denial callback, so a denied request never reaches the listener.
 */
public interface PermissionListener {
    /** Called when every requested permission is granted. */
    void onSuccess();
}
