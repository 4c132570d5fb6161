package cn.rongcloud.im.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A red packet in a conversation. The app server sends it when a packet is created (red_packet/create);
 * the app only reads it: title and packetId of the packet, nickname and portraitUri of its sender,
 * content for the conversation summary.
 */
@MessageTag(value = "app:RedPacket", flag = MessageTag.ISCOUNTED)
public class RedPacketMessage extends MessageContent {
    private String title;
    private String packetId;
    private String nickname;
    private String portraitUri;
    private String content;

    /**
     * Each key missing from the body leaves its field null, so every getter may return null.
     * Malformed JSON throws IllegalArgumentException instead of giving an empty packet.
     */
    public RedPacketMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            title = json.optString("title", null);
            packetId = json.optString("packetId", null);
            nickname = json.optString("nickname", null);
            portraitUri = json.optString("portraitUri", null);
            content = json.optString("content", null);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getTitle() {
        return title;
    }

    public String getPacketId() {
        return packetId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getContent() {
        return content;
    }

    /**
     * Writes all five keys under the same names the constructor reads, so decoding the output
     * gives the same fields back. org.json drops a key whose value is null, and that field decodes
     * to null again.
     */
    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("title", title).put("packetId", packetId).put("nickname", nickname)
                    .put("portraitUri", portraitUri).put("content", content).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
