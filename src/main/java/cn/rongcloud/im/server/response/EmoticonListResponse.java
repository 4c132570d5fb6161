/*
 * Emoticon entry with its id, image url, creation date and a check flag.
 */
package cn.rongcloud.im.server.response;

public class EmoticonListResponse {

    /**
     * createdAt : 2019-12-26
     * expressionId : 6
     */
    public boolean isCheck;

    public String createdAt;
    public String url;
    public String expressionId;
}
