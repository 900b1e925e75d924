/*
 * Turns a push intent into the flat key/value map in LastPushMessageCache and notifies the plugin
 * set by init. handlePushMsg clears the map first, so each intent replaces the previous message
 * instead of adding to it.
 */
package com.zalravio.plugin_push;

import android.content.Intent;
import android.util.Log;

import com.mob.pushsdk.MobPushUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageHandle {
    private static final String TAG = "PushMessageHandle";

    private static PluginPushPlugin mPushPlugin = null;

    public static void init(PluginPushPlugin plugin) {
        mPushPlugin = plugin;
    }

    public static void handlePushMsg(Intent intent) {
        LastPushMessageCache.msgs.clear();
        //解析本地透传或通知消息
        JSONArray array = MobPushUtils.parseMainPluginPushIntent(intent);
        Log.e(TAG, "Scheme: " + array);
        try {
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    Iterator<String> iterator = obj.keys();
                    // Every key of every object is copied as a string; a later object overwrites
                    // an earlier one with the same key, so [{"a":1},{"a":2}] leaves a = "2".
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Object mValue = obj.get(key);
                        LastPushMessageCache.msgs.put(key, mValue.toString());
                    }
                }

                // The plugin is notified only when the array had entries and init has been called.
                if (mPushPlugin != null) {
                    mPushPlugin.sendPushMessage();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
