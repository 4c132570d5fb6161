/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 *
 * The kit's own provider of picture messages (ImageMessage, and GIFMessage with the same view, both
 * registered by RongIM.init): the picture through the image loader, "[图片]" as the summary. A tap
 * opens the picture viewer that the app declares for the action ACTION_PICTURE_SUFFIX appended to
 * its package name, with the Message in PicturePagerActivity.EXTRA_MESSAGE.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.activity.PicturePagerActivity;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;

@ProviderTag(messageContent = ImageMessage.class)
public class ImageMessageItemProvider extends IContainerItemProvider.MessageProvider<MediaMessageContent> {

    public static final String ACTION_PICTURE_SUFFIX = ".intent.action.picturepagerview";

    @Override
    public View newView(Context context, ViewGroup group) {
        ImageView view = new ImageView(context);
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    @Override
    public void bindView(View v, int position, MediaMessageContent content, UIMessage message) {
        Uri uri = content.getLocalUri();
        if (uri == null && content instanceof ImageMessage) {
            uri = ((ImageMessage) content).getThumbUri();
        }
        ImageLoader.getInstance().displayImage(uri == null ? null : uri.toString(), (ImageView) v, null);
    }

    @Override
    public Spannable getContentSummary(MediaMessageContent data) {
        return new SpannableString("[图片]");
    }

    @Override
    public void onItemClick(View view, int position, MediaMessageContent content, UIMessage message) {
        Context context = view.getContext();
        Intent intent = new Intent(context.getPackageName() + ACTION_PICTURE_SUFFIX);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PicturePagerActivity.EXTRA_MESSAGE, message.getMessage());
        context.startActivity(intent);
    }
}
