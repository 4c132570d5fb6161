/*
 * Result of opening a red packet: status, packet id and money.
 */
package cn.rongcloud.im.server.response;

public class OpenRedPacketResponse {


    /**
     * status : 1
     * packetId : 1
     * money : 1
     */

    public int status;
    public String packetId;
    public String money;
}
