/*
 * Chunk of group info for cache sync, marked by the last id, a timestamp and an over flag.
 */
package cn.rongcloud.im.server.response;

import java.util.List;

public class GroupCacheResponse {

    /**
     * lastId : 20
     * timestamp : 1525444143869
     * over : 1
     */

    public String lastId;
    public String timestamp;
    public int over;
    public List<GroupInfoEntity> list;


}
