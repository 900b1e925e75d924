package com.mob.tools.utils;

import com.google.gson.Gson;

/** Stand-in for the SDK tools' JSON mapper, handing on to Gson. */
public class Hashon {
    private final Gson gson = new Gson();

    public String fromObject(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
