/*
 * Is built in two ways: obtain wraps a text for sending, and the byte constructor reads
 * {"content": ...} from UTF-8 JSON. encode writes the same shape back, so a sent shake decodes to
 * the same text.
 */
package cn.rongcloud.im.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A shake (抖一抖) sent from the plugin panel; content is the notice shown centred in the chat.
 */
@MessageTag(value = "app:GroupShake", flag = MessageTag.ISCOUNTED)
public class GroupShakeMessage extends MessageContent {
    private String content;

    /**
     * Private, so code outside this class builds outgoing shakes only through obtain.
     */
    private GroupShakeMessage(String content) {
        this.content = content;
    }

    public static GroupShakeMessage obtain(String content) {
        return new GroupShakeMessage(content);
    }

    public GroupShakeMessage(byte[] data) {
        try {
            content = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("content", null);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        try {
            // A null content encodes as {} and decodes back to null.
            return new JSONObject().put("content", content).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
