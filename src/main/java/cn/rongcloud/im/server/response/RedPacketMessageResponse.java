package cn.rongcloud.im.server.response;

/**
 * Red packet notice pushed as a message; operation names the notice kind.
 */
public class RedPacketMessageResponse {


    /**
     * message : 已向全体发出红包
     * operation : RED_PACKAGE_NOTICE
     * operatorUserId : 149
     */

    public String message;
    public DataEntity data;
    public String operation;
    public String operatorUserId;

    public static class DataEntity {
        /**
         * amount : 78
         * operatorNickname : W
         * num : 5
         * title : 恭喜发财，发财路上走快点
         * packetId : 5NasD6lkQ
         */

        public String amount;
        public String portraitUri;
        public String operatorNickname;
        public String num;
        public String title;
        public String packetId;
    }
}
