/*
 * Common response envelope with a status code, message fields and a generic data payload that
 * subclasses extend.
 */
package cn.rongcloud.im.server.response;

public class BaseEntity<T> {

    /**
     * message : success
     * data : 1QY6fUHUc
     * statusCode : 200
     */

    public int code;
    public String message;
    public String msg;
    public T data;
    public int statusCode;


}
