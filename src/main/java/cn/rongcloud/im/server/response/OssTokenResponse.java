/*
 * OSS upload credentials: endpoint, bucket and a nested temporary token.
 */
package cn.rongcloud.im.server.response;

public class OssTokenResponse extends BaseEntity {

    /**
     * endpoint : oss-cn-shenzhen.aliyuncs.com
     * token : {"Expiration":"2016-06-07T01:12:12Z","AccessKeySecret":"<ACCESS_KEY_SECRET>","AccessKeyId":"<ACCESS_KEY_ID>","SecurityToken":"<SECURITY_TOKEN>"}
     */

    public String endpoint;
    public String bucket;
    public TokenEntity token;

    public static class TokenEntity {
        /**
         * Expiration : 2016-06-07T01:12:12Z
         * AccessKeySecret : <ACCESS_KEY_SECRET>
         * AccessKeyId : <ACCESS_KEY_ID>
         * SecurityToken : <SECURITY_TOKEN>
         */
        public String id;
        /**
         * The capitalized names match the JSON keys of the token object, such as Expiration and
         * AccessKeyId, so they are kept as they are.
         */
        public String Expiration;
        public String AccessKeySecret;
        public String AccessKeyId;
        public String SecurityToken;

    }
}
