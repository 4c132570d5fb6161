package cn.rongcloud.im.server.response;

/**
 * Red packet creation result; timestamp is a long because the sample value is in milliseconds.
 */
public class CreateResponse {

    /**
     * amount : 4
     * num : 1
     * timestamp : 1492499773569
     * type : ITEM
     * targetId : userId
     * packetId : 11111
     */

    public String amount;
    public String num;
    public long timestamp;
    public int type;
    public String targetId;
    public String packetId;
}
