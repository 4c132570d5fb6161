/*
 * Notice entry with its title and numeric id.
 */
package cn.rongcloud.im.server.response;

public class NoticeResponse extends BaseEntity {

    /**
     * title : 问题1解决啦
     * id : 2
     */
    public String title;
    public int id;
}
