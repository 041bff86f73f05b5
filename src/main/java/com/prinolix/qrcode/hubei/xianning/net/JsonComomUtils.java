/*
 * Maps JSON text with Gson onto a new object of bean's class; the passed bean is used only for its
 * type.
 */
package com.prinolix.qrcode.hubei.xianning.net;

import com.google.gson.*;

public class JsonComomUtils {
    public static Object parseAllInfo(String json,Object bean){
        return new Gson().fromJson(json,bean.getClass());
    }
}
