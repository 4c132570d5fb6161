/*
 * Ties each way of adding a friend to a numeric code and a Chinese label, and resolves a code back
 * to its label.
 */
package cn.rongcloud.im.constant;

/**
 * 添加好友来源
 */
public enum AddFriendSource {
    PHONE(10, "手机号码添加"),
    QRCODE(20, "二维码添加"),
    GROUP(30, "群组添加"),
    ;
    private int value = 10;
    private String name = "";

    private AddFriendSource(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return this.value;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Linear scan over the constants; 20 gives the QRCODE label, while an unknown code such as 15
     * gives null.
     */
    public static String getName(int value) {
        for (AddFriendSource addFriendSource : AddFriendSource.values()) {
            if (addFriendSource.getValue() == value) {
                return addFriendSource.name;
            }
        }
        return null;
    }
}
