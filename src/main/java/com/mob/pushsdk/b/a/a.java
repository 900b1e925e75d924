/*
 * Turns a field map into an in-app message through its JSON form, and logs each in-app trigger
 * with an ia trigger: prefix.
 */
package com.mob.pushsdk.b.a;

import com.mob.pushsdk.MobPushInAppMessage;
import com.mob.tools.utils.Hashon;

import java.util.Map;

public class a {
    private static final Hashon b = new Hashon();

    public static MobPushInAppMessage a(Map<String, Object> data) {
        return b.fromJson(b.fromObject(data), MobPushInAppMessage.class);
    }

    public static void a(String trigger) {
        com.mob.pushsdk.g.d.b.a().a("ia trigger:" + trigger, new Object[0]);
    }
}
