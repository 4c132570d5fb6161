package cn.rongcloud.im.server.response;

import java.util.List;

/**
 * Batch of group members for incremental syncing.
 */
public class GroupMemberCacheResponse {

    /**
     * lastId : 33
     * timestamp : 1525594718570
     * over : 1
     */

    public String lastId;
    public String timestamp;
    public int over;
    public List<GroupMemberEntity> list;


}
