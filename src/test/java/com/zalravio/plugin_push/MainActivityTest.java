/*
 * Starts MainActivity through the package's launch intent and checks what reaches
 * LastPushMessageCache and the Flutter channel. MethodChannel here logs each call under its own
 * tag as channel name, method and arguments, and flutterCalls() reads those lines back. launch()
 * is also used by other tests.
 */
package com.zalravio.plugin_push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.zalravio.sk_base_app.MainActivity;
import com.zalravio.sk_base_app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Extras come as key, value pairs, and an odd count throws on the missing value. setup() takes
     * the activity through create, start and resume.
     */
    public static ActivityController<MainActivity> launch(String... extras) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static List<ShadowLog.LogItem> flutterCalls() {
        return ShadowLog.getLogsForTag("MethodChannel");
    }

    @Test
    public void appStartsThroughLauncherIntentAndLogsPermissionResult() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MainActivity activity = launch().get();
        assertTrue(activity.isResumed());
        activity.onRequestPermissionsResult(1, new String[]{"android.permission.CAMERA"}, new int[]{0});
        // The permission result is expected to add exactly one MainActivity log line.
        assertEquals(1, ShadowLog.getLogsForTag("MainActivity").size());
    }

    @Test
    public void launchExtrasReachCacheAndFlutterInOneCall() {
        launch("title", "Hello", "id", "42");
        assertEquals(Map.of("title", "Hello", "id", "42"), LastPushMessageCache.msgs);
        // One launch with extras gives one channel call, whose argument is the cached map.
        assertEquals(1, flutterCalls().size());
        assertEquals("plugin_push onPushMessage {id=42, title=Hello}", flutterCalls().get(0).msg);
    }

    @Test
    public void newIntentReplacesCacheAndSendsAgain() {
        launch("title", "Hello").newIntent(new Intent().putExtra("id", "43"));
        assertEquals(Map.of("id", "43"), LastPushMessageCache.msgs);
        // This is index 1 because the launch itself made the first call.
        assertEquals("plugin_push onPushMessage {id=43}", flutterCalls().get(1).msg);
    }

    @Test
    public void launchWithoutExtrasClearsCacheAndSendsNothing() {
        // Filled first so the test shows that a launch without extras empties the cache, rather
        // than finding it empty.
        LastPushMessageCache.msgs.put("old", "x");
        launch();
        assertTrue(LastPushMessageCache.msgs.isEmpty());
        assertTrue(flutterCalls().isEmpty());
    }
}
