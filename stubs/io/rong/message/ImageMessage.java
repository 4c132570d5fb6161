/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;

@MessageTag(value = "app:Image", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumbUri;

    private ImageMessage(Uri thumbUri, Uri localUri) {
        this.thumbUri = thumbUri;
        setLocalUri(localUri);
    }

    public ImageMessage(byte[] data) {
        super(data);
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            thumbUri = json.has("thumbUri") ? Uri.parse(json.getString("thumbUri")) : null;
            setLocalUri(json.has("localUri") ? Uri.parse(json.getString("localUri")) : null);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static ImageMessage obtain(Uri thumbUri, Uri localUri) {
        return new ImageMessage(thumbUri, localUri);
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    /**
     * This stub encodes only the two URIs as JSON, while the SDK's ImageMessage also carries the
     * remote image URL and an extra field.
     */
    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            if (thumbUri != null) json.put("thumbUri", thumbUri.toString());
            if (getLocalUri() != null) json.put("localUri", getLocalUri().toString());
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel in) {
            return new ImageMessage(in.createByteArray());
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
