/*
 * Holds the last push message's fields as strings, filled by PushMessageHandle.
 */
package com.zalravio.plugin_push;

import java.util.HashMap;
import java.util.Map;

public class LastPushMessageCache {
    static Map<String, String> msgs = new HashMap<>();
}
