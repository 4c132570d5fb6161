/*
 * Enumerates group member roles with numeric codes from -1 to 2 and labels, plus static checks
 * that work on raw codes.
 */
package cn.rongcloud.im.constant;

/**
 * 群成员角色
 */
public enum GroupRole {
    REMOVE(-1, "不在该群"),
    OWNER(0, "群主"),
    MANAGER(1, "管理员"),
    MEMBER(2, "成员");

    private int value = 2;
    private String name = "";

    private GroupRole(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * True only for codes 0 (OWNER) and 1 (MANAGER); 2, -1 and any unknown code give false.
     */
    public static boolean isManager(int value) {
        return (value == GroupRole.OWNER.value) || (value == GroupRole.MANAGER.value);
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns null when no role has the code, for example 3.
     */
    public static String getName(int value) {
        for (GroupRole groupMemberRole : GroupRole.values()) {
            if (groupMemberRole.getValue() == value) {
                return groupMemberRole.name;
            }
        }
        return null;
    }
}
