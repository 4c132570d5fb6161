/*
 * Result of creating a group: the new group's id and name, the creator wrapped in a nested object,
 * and the members' user ids.
 */
package cn.rongcloud.im.server.response;

import java.util.List;

public class CreateGroupResponse extends BaseEntity {

    /**
     * creator : {"id":"1"}
     * name : 测试群组名称
     * groupId : 1pjixy5
     * members : ["1","2","3","4","383","388","391","404","440","449","465","478","504","529","531","569"]
     */

    public CreatorEntity creator;
    public String name;
    public String groupId;
    public List<String> members;

    public static class CreatorEntity {
        /**
         * id : 1
         */

        public String id;

    }
}
