package com.mob.pushsdk.g.e;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the push SDK's tasks one after another on a background thread. */
public class d {
    private static final ExecutorService b = Executors.newSingleThreadExecutor();

    public interface a {
        void a();
    }

    public static void a(final a task) {
        b.execute(task::a);
    }
}
