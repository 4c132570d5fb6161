/*
 * If this is serialised with Gson, as JsonMananger.beanToJson does, the public field names become
 * the JSON keys. memberIds is stored as passed, not copied.
 */
package cn.rongcloud.im.server.request;

import java.util.ArrayList;

/**
 * 创建群组请求体
 */
public class CreateGroupRequest {
    public String name;
    public ArrayList<String> memberIds;
    public String imageUrl;

    public CreateGroupRequest(String name, ArrayList<String> memberIds, String imageUrl) {
        this.name = name;
        this.memberIds = memberIds;
        this.imageUrl = imageUrl;
    }
}
