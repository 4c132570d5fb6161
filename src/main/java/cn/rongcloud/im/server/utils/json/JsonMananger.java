/*
 * Serialises any object to JSON through one shared Gson instance, which Gson allows across
 * threads.
 */
package cn.rongcloud.im.server.utils.json;

import com.google.gson.Gson;

public class JsonMananger {

    private static final Gson GSON = new Gson();

    public static String beanToJson(Object obj) {
        return GSON.toJson(obj);
    }
}
