/*
 * Holds one group row of GROUPS, filled by GroupsDao through the six-argument constructor or the
 * setters and written back through the getters. Unlike GroupMember, portraitUri is kept as a plain
 * string, and role and allowPrivateChat are ints that default to 0.
 */
package cn.rongcloud.im.db;

/**
 * A group the user is in (table GROUPS, key groupsId). role is the user's GroupRole value in that
 * group; allowPrivateChat is the group's switch for private chats between members.
 */
public class Groups {

    /**
     * This is the primary key; a Groups with a null id cannot be inserted because the column is
     * NOT NULL.
     */
    private String groupsId;
    private String name;
    private String portraitUri;
    private int role;
    private String bulletin;
    private int allowPrivateChat;

    public Groups() {
    }

    /**
     * Leaves bulletin null and allowPrivateChat 0; if saved as is, the row stores NULL and 0 for
     * them.
     */
    public Groups(String groupsId, String name, String portraitUri, int role) {
        this.groupsId = groupsId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.role = role;
    }

    /**
     * Argument order matches the GROUPS column order that GroupsDao.readEntity reads.
     */
    public Groups(String groupsId, String name, String portraitUri, int role, String bulletin,
                  int allowPrivateChat) {
        this.groupsId = groupsId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.role = role;
        this.bulletin = bulletin;
        this.allowPrivateChat = allowPrivateChat;
    }

    public String getGroupsId() {
        return groupsId;
    }

    public void setGroupsId(String groupsId) {
        this.groupsId = groupsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public int getAllowPrivateChat() {
        return allowPrivateChat;
    }

    public void setAllowPrivateChat(int allowPrivateChat) {
        this.allowPrivateChat = allowPrivateChat;
    }
}
