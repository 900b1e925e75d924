package com.mob;

import android.content.Context;

/** Stand-in for the push SDK's core: keeps the application context it is started with. */
public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
