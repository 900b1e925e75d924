package com.mob.pushsdk;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class MobPushUtils {
    /** The push data a tapped notification put into the intent's extras: one object of every extra, or empty. */
    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        JSONArray array = new JSONArray();
        Bundle extras = intent.getExtras();
        if (extras != null && !extras.isEmpty()) {
            Map<String, Object> data = new HashMap<>();
            for (String key : extras.keySet()) {
                data.put(key, JSONObject.wrap(extras.get(key)));
            }
            array.put(new JSONObject(data));
        }
        return array;
    }
}
