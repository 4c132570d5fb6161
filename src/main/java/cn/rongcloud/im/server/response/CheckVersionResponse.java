/*
 * Version-check reply carrying the download url, update mode, version string and tips text.
 */
package cn.rongcloud.im.server.response;

public class CheckVersionResponse extends BaseEntity {

    /**
     * mode : 1
     * version : 1.0.0
     * id : 1
     */

    public String url;
    public int mode;
    public String version;
    public String tips;
}
