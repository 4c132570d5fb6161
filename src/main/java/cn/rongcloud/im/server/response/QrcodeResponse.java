package cn.rongcloud.im.server.response;

/**
 * Scanned QR code result; data holds the owner's profile.
 */
public class QrcodeResponse {

    /**
     * belongsTo : xx
     * resourceUrl : xx
     * createdAt : 2018—07—16 11:08:30
     * type : 0
     * id : 382
     * url : www.baidu.com
     * data : {"id":"xxx","nickname":"xxxx","portraitUri":"www.baidu.com"}
     * expiredAt : xx
     */

    public String belongsTo;
    public String resourceUrl;
    public String createdAt;
    public int type;
    public String id;
    public String url;
    public DataEntity data;
    public String expiredAt;
    /**
     * Not in the sample; filled only when the server sends it.
     */
    public int friendship;

    public static class DataEntity {
        /**
         * id : xxx
         * nickname : xxxx
         * portraitUri : www.baidu.com
         */

        public String id;
        public String nickname;
        public String portraitUri;
    }


}
