/*
 * Writes to Android's log under the tag MobPush through one shared instance: errors at error
 * level, debug throwables at debug level and messages at info level.
 */
package com.mob.pushsdk.g.d;

import android.util.Log;

/** The push SDK's log. */
public class b {
    private static final String TAG = "MobPush";
    private static final b a = new b();

    public static b a() {
        return a;
    }

    public void a(Throwable t) {
        Log.e(TAG, "error", t);
    }

    public void d(Throwable t) {
        Log.d(TAG, "debug", t);
    }

    public void a(String msg, Object... args) {
        Log.i(TAG, msg);
    }
}
