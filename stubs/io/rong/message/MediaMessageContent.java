/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 * A message whose body is a file on this device (localUri).
 */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * The SDK's class also keeps a remote media URL; this one has only the local URI.
 */
public abstract class MediaMessageContent extends MessageContent {
    private Uri localUri;

    protected MediaMessageContent() {
    }

    public MediaMessageContent(byte[] data) {
        super(data);
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }
}
