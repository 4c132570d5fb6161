/*
 * Plain in-process stand-in for the IM SDK's image loader (the IM service and its UI kit are not
 * available here). How ImageLoader shows an image: the placeholder drawable resource it shows while
 * loading and when there is no image (0 = leave the view as it is).
 */
package io.rong.imageloader.core;

public final class DisplayImageOptions {

    private final int placeholderRes;

    private DisplayImageOptions(Builder builder) {
        placeholderRes = builder.placeholderRes;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public static class Builder {
        private int placeholderRes;

        public Builder showImageOnLoading(int drawableRes) {
            // Kept on failure here too; Universal Image Loader uses showImageOnFail for that.
            placeholderRes = drawableRes;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
