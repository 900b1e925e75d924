package com.mob.pushsdk.k;

import java.util.Collection;
import java.util.Map;

/** Emptiness checks: true for null or empty. */
public class d {
    public static boolean a(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean a(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
