/*
 * Turns a JSON string into an instance of the given class, building a new Gson for each call.
 */
package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

/**
 * 用于处理Json的解析，目前使用gson作为解析的工具
 */
public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(json, cls);
    }
}
