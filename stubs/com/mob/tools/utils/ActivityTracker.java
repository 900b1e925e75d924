package com.mob.tools.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** Stand-in for the SDK tools' activity tracker: hands the Application's activity lifecycle to each tracker. */
public class ActivityTracker {
    private final Application application;

    private ActivityTracker(Application application) {
        this.application = application;
    }

    public static ActivityTracker getInstance(Context context) {
        return new ActivityTracker((Application) context.getApplicationContext());
    }

    public void addTracker(final Tracker t) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { t.onCreated(a, b); }
            public void onActivityStarted(Activity a) { t.onStarted(a); }
            public void onActivityResumed(Activity a) { t.onResumed(a); }
            public void onActivityPaused(Activity a) { t.onPaused(a); }
            public void onActivityStopped(Activity a) { t.onStopped(a); }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { t.onSaveInstanceState(a, b); }
            public void onActivityDestroyed(Activity a) { t.onDestroyed(a); }
        });
    }

    public interface Tracker {
        void onCreated(Activity activity, Bundle savedInstanceState);
        void onStarted(Activity activity);
        void onResumed(Activity activity);
        void onPaused(Activity activity);
        void onStopped(Activity activity);
        void onSaveInstanceState(Activity activity, Bundle outState);
        void onDestroyed(Activity activity);
    }
}
