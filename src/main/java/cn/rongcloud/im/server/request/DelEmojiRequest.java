/*
 * Holds the ids of the emoji to delete; the list is stored as passed, not copied.
 */
package cn.rongcloud.im.server.request;

import java.util.ArrayList;

/**
 * 删除表情请求体
 */
public class DelEmojiRequest {
    public ArrayList<String> ids;

    public DelEmojiRequest(ArrayList<String> ids) {
        this.ids = ids;
    }
}
