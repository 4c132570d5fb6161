/*
 * Chunk of a friend list sync, with a timestamp, the last id and an over flag.
 */
package cn.rongcloud.im.server.response;

import java.util.List;

public class FriendListCacheResponse  {

    /**
     * timestamp : 1523978034
     * lastId : 3
     * over : 1
     */

    public String timestamp;
    public String lastId;
    public int over;
    public List<UserInfoEntity> list;

}
