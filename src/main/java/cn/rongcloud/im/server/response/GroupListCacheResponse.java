/*
 * Batch of group entries for list syncing, returned with a timestamp, the last id and an over flag
 * alongside the list.
 */
package cn.rongcloud.im.server.response;

import java.util.List;

public class GroupListCacheResponse {

    /**
     * timestamp : 1523979767
     * list : [{"portraitUri":"http://rongcloud-file.ronghub.com/youxiquan.jpg","role":1,"maxMemberCount":500,"name":"游戏圈","memberCount":29,"isMuted":0,"createdAt":"2016-10-20 08:00:00","inContactList":1,"updatedAt":"2016-10-20 08:00:00","role":1,"allowAddByGroup":0,"groupId":"4lvBtltWM","joinConfirm":0,"bulletin":""},{"portraitUri":"http://rongcloud-file.ronghub.com/leyd.png","role":0,"maxMemberCount":500,"name":"乐游大咖","memberCount":6,"isMuted":0,"createdAt":"2016-11-04 08:00:00","inContactList":1,"updatedAt":"2016-11-04 08:00:00","role":0,"allowAddByGroup":0,"groupId":"GFgG6K1lb","joinConfirm":0,"bulletin":""}]
     * lastId : 3
     * over : 1
     */

    public String timestamp;
    public String lastId;
    public int over;
    /**
     * Entries reuse GroupInfoEntity, which has no field for some keys in the sample, such as
     * inContactList or updatedAt.
     */
    public List<GroupInfoEntity> list;


}
