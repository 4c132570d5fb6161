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

@MessageTag(value = "app:Gif", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MediaMessageContent {

    private GIFMessage(Uri localUri) {
        setLocalUri(localUri);
    }

    public GIFMessage(byte[] data) {
        super(data);
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            setLocalUri(json.has("localUri") ? Uri.parse(json.getString("localUri")) : null);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static GIFMessage obtain(Uri localUri) {
        return new GIFMessage(localUri);
    }

    /**
     * This stub encodes only the local URI as JSON, while the SDK's GIFMessage also carries the
     * remote URL, data size, width and height.
     */
    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject();
            if (getLocalUri() != null) json.put("localUri", getLocalUri().toString());
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final Creator<GIFMessage> CREATOR = new Creator<GIFMessage>() {
        @Override
        public GIFMessage createFromParcel(Parcel in) {
            return new GIFMessage(in.createByteArray());
        }

        @Override
        public GIFMessage[] newArray(int size) {
            return new GIFMessage[size];
        }
    };
}
