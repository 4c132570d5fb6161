/*
 * One page of saved favorites. Each nested entry identifies the original message, its source and
 * content, and when it was saved.
 */
package cn.rongcloud.im.server.response;

import java.util.List;

public class FavListEntity {

    /**
     * page : 1
     * total : 3
     */

    public int page;
    public String total;
    public List<FavEntity> list;
    public static class FavEntity {
        /**
         * msgId : 309
         * type : 1
         * source : 3SUhJfae9
         * content : http://rongcloud-file.ronghub.com/image-0905d2423995b25306b9b2c519ffb572a8a9051a1dd0b90ef70a6a15cae4d64f.jpg
         * favoriteId : 46
         * create_time : 2018-11-28 16:33:18
         */

        public String msgId;
        public int type;
        public String source;
        public String sourceName;
        public String content;
        public String favoriteId;
        /**
         * Named with an underscore to match the create_time JSON key, unlike the camelCase fields.
         */
        public String create_time;
    }



}
