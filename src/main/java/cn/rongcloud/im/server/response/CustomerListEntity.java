/*
 * One page of user entries, with its page number and total count.
 */
package cn.rongcloud.im.server.response;

import java.util.List;

public class CustomerListEntity {

    /**
     * page : 2
     * total : 16
     */

    public int page;
    public String total;
    public List<UserInfoEntity> list;
}
