/*
 * Share content for a group invite: url, title, body text and thumbnail.
 */
package cn.rongcloud.im.server.response;

public class GroupInviteResponse {

    /**
     * title : 测试-web页面分享
     * content : content
     */

    public String url;
    public String title;
    public String content;
    public String thumbnail;
}
