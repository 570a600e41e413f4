// Stand-in for YUtils 2.x (com.yechaoa.yutils, not served): GsonUtil, JSON text to a bean through Gson.
package com.yechaoa.yutils;

import com.google.gson.Gson;

public class GsonUtil {

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
