package cn.rongcloud.im.db;

/**
 * A user's id, name and portrait, for FriendManager.getPortraitUri. Not stored in the database.
 */
public class UserInfoBean {

    private String userId;
    private String name;
    private String portraitUri;

    /**
     * Any field may be null; the getters return exactly what was passed here, with no defaults.
     */
    public UserInfoBean(String userId, String name, String portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }
}
