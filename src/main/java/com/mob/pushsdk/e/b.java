/*
 * Keeps each list as a JSON array of strings under its key in the app-private SharedPreferences
 * file mobpush, with inAppNotify as the notify key. Reads copy into a new ArrayList that callers
 * may edit, and writes replace the whole array with a synchronous commit.
 */
package com.mob.pushsdk.e;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;
import com.mob.tools.utils.Hashon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The push SDK's store: the waiting in-app message JSONs of each page, and of notify messages. */
public class b {
    private static final String NOTIFY = "inAppNotify";
    private static final Hashon hashon = new Hashon();

    private static SharedPreferences sp() {
        return MobSDK.getContext().getSharedPreferences("mobpush", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as [] and so gives an empty list.
     */
    public static synchronized List<String> t(String page) {
        return new ArrayList<>(Arrays.asList(hashon.fromJson(sp().getString(page, "[]"), String[].class)));
    }

    public static synchronized void a(String page, List<String> jsons) {
        sp().edit().putString(page, hashon.fromObject(jsons)).commit();
    }

    public static List<String> R() {
        return t(NOTIFY);
    }

    public static void b(List<String> jsons) {
        a(NOTIFY, jsons);
    }

    /**
     * Holds the class lock from read to write, so two appends cannot drop each other.
     */
    public static synchronized void u(String json) {
        List<String> list = R();
        list.add(json);
        b(list);
    }

    public static int p() {
        return sp().getInt("icon", 0);
    }
}
