/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 *
 * Shows the image of one message full screen. Extra EXTRA_MESSAGE ("message"): the Message
 * (Parcelable) whose content is an ImageMessage (thumbnail + large image) or a GIFMessage. A long
 * press calls onPictureLongClick(view, thumbUri, largeImageUri), which subclasses override.
 */
package io.rong.imkit.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imlib.model.Message;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;

public class PicturePagerActivity extends AppCompatActivity {

    public static final String EXTRA_MESSAGE = "message";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);

        Message message = getIntent().getParcelableExtra(EXTRA_MESSAGE);
        Uri thumbUri = null;
        Uri largeUri = null;
        if (message != null && message.getContent() instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) message.getContent();
            thumbUri = image.getThumbUri();
            largeUri = image.getLocalUri();
        } else if (message != null && message.getContent() instanceof GIFMessage) {
            thumbUri = largeUri = ((GIFMessage) message.getContent()).getLocalUri();
        }
        if (largeUri != null) {
            ImageLoader.getInstance().displayImage(largeUri.toString(), imageView, null);
        }
        final Uri thumb = thumbUri;
        final Uri large = largeUri;
        imageView.setOnLongClickListener(v -> onPictureLongClick(v, thumb, large));
    }

    /** Long press on the picture; true when handled. */
    public boolean onPictureLongClick(View view, Uri thumbUri, Uri largeImageUri) {
        return false;
    }
}
