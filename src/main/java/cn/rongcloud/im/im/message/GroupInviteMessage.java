/*
 * Carries one string, content, as the UTF-8 JSON object {"content": ...}. The byte constructor
 * reads it and encode writes it, so both must use the same key.
 */
package cn.rongcloud.im.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * An invitation card: content is the JSON of a GroupInviteResponse (url, title, content, thumbnail).
 */
@MessageTag(value = "app:GroupInvite", flag = MessageTag.ISCOUNTED)
public class GroupInviteMessage extends MessageContent {
    private String content;

    public GroupInviteMessage(byte[] data) {
        try {
            // A missing key leaves content null; bytes that are not a JSON object throw
            // IllegalArgumentException.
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
            // A null content adds no key and gives {}, which decodes back to null.
            return new JSONObject().put("content", content).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
