package cn.rongcloud.im.utils;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import cn.rongcloud.im.R;

import com.bumptech.glide.Glide;

/**
 * Binding adapters that load an image url into an ImageView with Glide. A null or empty url, or
 * one that fails to load, shows the placeholder.
 */
public class ImageViewAttrAdapter {

    /** A user's portrait, e.g. app:userImage="@{viewModel.userInfoEntity.portraitUri}". */
    @BindingAdapter("userImage")
    public static void userImage(ImageView view, String url) {
        // userImage and profileImage load the same way, both with the default avatar.
        load(view, url, R.drawable.default_useravatar);
    }

    /** The portrait of a row in a list (friend, group, conversation, member). */
    @BindingAdapter("profileImage")
    public static void profileImage(ImageView view, String url) {
        load(view, url, R.drawable.default_useravatar);
    }

    /** Any other picture, e.g. a product image. */
    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView view, String url) {
        load(view, url, R.drawable.default_image);
    }

    /**
     * The placeholder also shows while the load is in progress.
     */
    private static void load(ImageView view, String url, int placeholder) {
        // fallback covers a null url, error an empty or unreachable one
        Glide.with(view.getContext())
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
                .into(view);
    }
}
