package cn.rongcloud.im.utils;

import androidx.databinding.BindingAdapter;

import cn.rongcloud.im.R;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;

/**
 * Binding adapters that put bound strings into a SuperTextView's left, right and center texts and
 * load a bound url into its left icon.
 */
public class SuperTextViewAttr {

    /**
     * Data binding calls these again each time the bound string changes.
     */
    @BindingAdapter("dataLeftText")
    public static void setDataLeftTextString(SuperTextView view, String text) {
        view.setLeftString(text);
    }

    @BindingAdapter("dataRightText")
    public static void setDataBingRightText(SuperTextView view, String text) {
        view.setRightString(text);
    }

    @BindingAdapter("dataCenterText")
    public static void setDataCenterTextString(SuperTextView view, String text) {
        view.setCenterString(text);
    }

    /** Loads the icon url into the left icon; a null, empty or failing url shows the placeholder. */
    @BindingAdapter("leftIconUrl")
    public static void setLeftIcon(SuperTextView view, String url) {
        // The url is loaded into the left icon's ImageView. The placeholder also shows while
        // loading.
        Glide.with(view.getContext())
                .load(url)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .fallback(R.drawable.default_image)
                .into(view.getLeftIconIV());
    }
}
