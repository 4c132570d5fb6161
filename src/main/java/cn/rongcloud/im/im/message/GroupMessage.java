/*
 * Uses the same one-field layout as the invite card, {"content": ...} in UTF-8, but is flagged
 * ISPERSISTED instead of ISCOUNTED. It can only be built from encoded bytes, because no other
 * constructor exists.
 */
package cn.rongcloud.im.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A group notice (e.g. a new bulletin, a member joined), shown centred in the group chat.
 */
@MessageTag(value = "app:GroupMsg", flag = MessageTag.ISPERSISTED)
public class GroupMessage extends MessageContent {
    private String content;

    public GroupMessage(byte[] data) {
        try {
            // Non-JSON bytes throw IllegalArgumentException; a missing key gives a null content.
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
            return new JSONObject().put("content", content).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
