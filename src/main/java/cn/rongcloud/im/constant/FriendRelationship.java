/*
 * Pairs each friend-relationship state with a numeric code and a Chinese label, with a static
 * lookup from code to label.
 */
package cn.rongcloud.im.constant;

/**
 * 好友关系
 */
public enum FriendRelationship {
    APPLY(10, "好友邀请"),
    REQUESTED(11, "被请求"),
    FRIEND(20, "已是好友"),
    IGNORE(21, "忽略"),
    DEL(30, "已删除")
    ;

    private int value = 10;
    private String name = "";

    private FriendRelationship(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return this.value;
    }

    public String getName() {
        return name;
    }

    /**
     * Linear scan over all constants; 21 gives the IGNORE label, while a code with no constant,
     * such as 0, gives null.
     */
    public static String getName(int value) {
        for (FriendRelationship friendShip : FriendRelationship.values()) {
            if (friendShip.getValue() == value) {
                return friendShip.name;
            }
        }
        return null;
    }
}
