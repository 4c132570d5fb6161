/*
 * Earnings record list returned with a count. Each row keeps the amount, before and after values,
 * date, notes and type as strings.
 */
package cn.rongcloud.im.server.response;

import java.util.List;

public class EaringsResponse extends BaseEntity {

    /**
     * rows : [{"amount":"20.00","createdAt":"2019-08-06","notes":"xxx","type":"1"},{"amount":"20.00","createdAt":"2019-08-06","notes":"xxx","type":"1"},{"amount":"20.00","createdAt":"2019-08-06","notes":"xxx","type":"1"},{"amount":"20.00","createdAt":"2019-08-06","notes":"xxx","type":"1"}]
     * count : 4
     */

    public int count;
    /**
     * The rows field maps the JSON "rows" array, while count is read separately and is not derived
     * from the list size.
     */
    public List<EaringsEntity> rows;

    public static class EaringsEntity {
        /**
         * amount : 20.00
         * createdAt : 2019-08-06
         * notes : xxx
         * type : 1
         */

        public String amount;
        public String after;
        public String before;
        public String createdAt;
        public String notes;
        public String type;
    }
}
