package com.mob.pushsdk.k;

/** Null checks: a() is null, b() is not null. */
public class j {
    public static boolean a(Object o) {
        return o == null;
    }

    public static boolean b(Object o) {
        return o != null;
    }
}
