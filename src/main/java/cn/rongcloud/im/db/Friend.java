package cn.rongcloud.im.db;

import android.net.Uri;
import android.text.TextUtils;

/**
 * A friend row of the local database (table FRIEND, key userId). status holds the
 * FriendRelationship value as a string ("20" = friend). nameSpelling and displayNameSpelling are
 * the pinyin of name and displayName and are what the search matches by prefix. letters is not
 * stored: the list screens work it out before sorting.
 */
public class Friend {

    private String userId;
    private String name;
    private Uri portraitUri;
    private String displayName;
    private String phoneNumber;
    private String status;
    private String nameSpelling;
    private String displayNameSpelling;
    /**
     * Public, yet also reachable through its getter and setter. It is stored in column USER_NAME
     * like the private fields.
     */
    public String userName;

    /**
     * Has no column in FriendDao, so it is null on every Friend read from the table and is dropped
     * on save.
     */
    private String letters;

    public Friend() {
    }

    /**
     * Argument order follows the column order FriendDao.readEntity passes in. letters stays null.
     */
    public Friend(String userId, String name, Uri portraitUri, String displayName, String phoneNumber,
                  String status, String nameSpelling, String displayNameSpelling, String userName) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
        this.status = status;
        this.nameSpelling = nameSpelling;
        this.displayNameSpelling = displayNameSpelling;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(Uri portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public String getDisplayNameSpelling() {
        return displayNameSpelling;
    }

    public void setDisplayNameSpelling(String displayNameSpelling) {
        this.displayNameSpelling = displayNameSpelling;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    /**
     * True for any non-null, non-empty displayName. A string of spaces counts as set, since
     * TextUtils.isEmpty checks only for null and length 0.
     */
    public boolean isExitsDisplayName() {
        return !TextUtils.isEmpty(displayName);
    }

    /**
     * The display name (note name) when one is set, otherwise the friend's own name.
     */
    public String getDisplayNameOrNickName() {
        // Returns name, which may itself be null, when displayName is null or empty.
        return isExitsDisplayName() ? displayName : name;
    }
}
