package cn.rongcloud.im.server.response;

/**
 * A game entry with separate download links per platform.
 */
public class GameEntity {

    /**
     * gamePackage : com.xxx.xxx.game
     * id : 1
     * gameUri : xxx
     * name : 游戏名称
     * bundleId : xxxx_io_xxx
     */

    public String gamePackage;
    public String id;
    public String gameUri;
    public String name;
    public String bundleId;
    public String iosDownloadUri;
    public String androidDownloadUri;
    public int type;

}
