/*
 * Serializable list of group members held in rows, with a total count from the server.
 */
package cn.rongcloud.im.server.response;

import java.io.Serializable;
import java.util.List;

public class GetGroupMemberResponse extends BaseEntity implements Serializable {

    private static final long serialVersionUID = -3972802951229254770L;
    public List<GroupMemberEntity> rows;

    public int count;

}
