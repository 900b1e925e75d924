/*
 * Runs the in-app flow on MainActivity under Robolectric. A page message is shown and then
 * removed, and then notify messages show one after another with the app's label and icon. Helpers
 * poll with a main-looper idle, so dialogs built in posted tasks appear.
 */
package com.mob.pushsdk.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mob.pushsdk.MobPushInAppMessage;
import com.mob.pushsdk.MobPushInAppMessageReceiver;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.g.e.d;
import com.mob.tools.utils.Hashon;
import com.zalravio.plugin_push.MainActivityTest;
import com.zalravio.sk_base_app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class InAppMessageTest {
    /**
     * Polls up to 500 times, sleeping 10 ms and running queued main-looper tasks each round, so it
     * waits about 5 seconds at most before the final assert.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Shown dialogs accumulate over the test, so count is the running total: 1 for Sale, 2 for
     * News and 3 for More.
     */
    private static ShadowAlertDialog dialog(int count) throws InterruptedException {
        await(() -> ShadowDialog.getShownDialogs().size() == count);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static MobPushInAppMessage notify(String id, String title) {
        String json = "{\"messageId\":\"" + id + "\",\"title\":\"" + title + "\",\"content\":\"Body\"}";
        return a_2.a().a(new Hashon().fromJson(json, MobPushNotifyMessage.class));
    }

    @Test
    public void pageAndNotifyMessagesShowOnResume() throws InterruptedException {
        ActivityController<MainActivity> page = MainActivityTest.launch();
        AtomicBoolean started = new AtomicBoolean();
        // The executor runs tasks in order on one thread, so once this one has run, every task
        // queued before it has run too.
        d.a(() -> started.set(true));
        await(started::get);
        List<String> heard = new ArrayList<>();
        a_2.a().a(new MobPushInAppMessageReceiver() {
            public void onShow(MobPushInAppMessage m) { heard.add("show " + m.getTitle()); }
            public void onClose(MobPushInAppMessage m) { heard.add("close " + m.getTitle()); }
        });
        MobPushInAppMessage sale = a_2.a().a(Map.of("messageId", "1", "title", "Sale", "page", MainActivity.class.getName()));
        a_2.a().a(sale);
        page.pause().resume();
        assertEquals("Sale", dialog(1).getTitle());
        a_2.a().b(sale);
        await(() -> heard.size() == 2);
        assertEquals(List.of("show Sale", "close Sale"), heard);

        MobPushInAppMessage news = notify("2", "News");
        // The converted message is expected to carry style 5 and clickType 3 beyond the notify
        // fields.
        assertEquals("{\"messageId\":\"2\",\"title\":\"News\",\"content\":\"Body\",\"style\":5,\"clickType\":3}",
                new Hashon().fromObject(news));
        a_2.a().c(news);
        ShadowAlertDialog now = dialog(2);
        // The dialog is titled with the app label rather than News, as in the show path that takes
        // an app name, and carries the application icon.
        assertEquals("SK Base App", now.getTitle());
        assertEquals(RuntimeEnvironment.getApplication().getApplicationInfo().icon, now.getIconId());
        // Added while News is still open; the test dismisses News and resumes the page before
        // expecting it.
        a_2.a().c(notify("3", "More"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        page.pause().resume();
        // The message is the title, a newline and the content, so it starts with More.
        assertTrue(dialog(3).getMessage().toString().startsWith("More"));
        // Each notify JSON that was shown has been removed from the store.
        assertTrue(com.mob.pushsdk.e.b.R().isEmpty());
    }
}
