/*
 * Carries content and packetId as the UTF-8 JSON object {"content": ..., "packetId": ...}. It is
 * built only from bytes, and encode writes both keys back, so decoding and encoding round-trip.
 */
package cn.rongcloud.im.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A notice about a red packet (e.g. who took it), shown centred with a link to the packet's detail.
 */
@MessageTag(value = "app:RedPacketNtf", flag = MessageTag.ISPERSISTED)
public class RedPacketNtfMessage extends MessageContent {
    private String content;
    private String packetId;

    public RedPacketNtfMessage(byte[] data) {
        try {
            // Each key is read on its own, so a notice without packetId still keeps its text.
            // Invalid JSON throws IllegalArgumentException.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", null);
            packetId = json.optString("packetId", null);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getContent() {
        return content;
    }

    public String getPacketId() {
        return packetId;
    }

    @Override
    public byte[] encode() {
        try {
            // A null field adds no key to the output.
            return new JSONObject().put("content", content).put("packetId", packetId).toString()
                    .getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
