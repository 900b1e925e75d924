/*
 * Reads the launcher activity's class from the launch intent and starts it with extras from the
 * push property. When next is set, it then sends the activity a new intent with those extras. Log
 * output goes to standard out.
 */
package com.zalravio.sk_base_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app's start under Robolectric, as Android runs it (see README): -Dpush=k=v,... and -Dnext=k=v,... */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // This also prints MethodChannel's call lines to the console.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<Activity> type = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<Activity> activity = Robolectric.buildActivity(type, extras(launch, "push")).setup();
        if (System.getProperty("next") != null) {
            activity.newIntent(extras(new Intent(), "next"));
        }
        System.out.println(type.getSimpleName() + " resumed: " + activity.get().isResumed());
    }

    private static Intent extras(Intent intent, String property) {
        // Pairs split on commas and then on the first =, so -Dpush=title=a=b,id=7 gives title a=b
        // and id 7. An unset property gives one empty pair, which is skipped.
        for (String pair : System.getProperty(property, "").split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                intent.putExtra(kv[0], kv[1]);
            }
        }
        return intent;
    }
}
