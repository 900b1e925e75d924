/*
 * Keeps one shared instance whose showing field, read by b(), names the current message. Both show
 * paths parse the JSON, mark it showing at once and post the dialog build to the main thread. The
 * notify path first drops the JSON from the stored notify list and titles the dialog with the app
 * name. a(boolean, message) edits a page's stored list, and c() clears showing and posts a
 * dismiss.
 */
package com.mob.pushsdk.b.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mob.pushsdk.MobPushInAppMessage;
import com.mob.pushsdk.MobPushInAppMessageReceiver;
import com.mob.tools.utils.Hashon;

import java.util.List;

/** Shows one in-app message at a time in an AlertDialog over its page, built on the main thread. */
public class b {
    private static final b a = new b();
    private final Hashon hashon = new Hashon();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile MobPushInAppMessageReceiver receiver;
    private volatile MobPushInAppMessage showing;
    private AlertDialog dialog;

    public static b a() {
        return a;
    }

    public boolean b() {
        return showing != null;
    }

    public void a(MobPushInAppMessageReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * Shows the first JSON without changing the page store; an empty list throws from get(0).
     */
    public void a(Activity activity, List<String> jsons) {
        show(activity, jsons.get(0), 0, null);
    }

    /**
     * If waiting is [A, B] and jsons starts with A, the store becomes [B], and A shows with
     * appName as title and its title, a newline and its content as message.
     */
    public void a(Activity activity, List<String> jsons, int icon, String appName) {
        List<String> waiting = com.mob.pushsdk.e.b.R();
        waiting.remove(jsons.get(0));
        com.mob.pushsdk.e.b.b(waiting);
        show(activity, jsons.get(0), icon, appName);
    }

    private synchronized void show(Activity activity, String json, int icon, String appName) {
        MobPushInAppMessage m = hashon.fromJson(json, MobPushInAppMessage.class);
        showing = m;
        handler.post(() -> {
            // Skips the build when c() or a later show replaced showing before this ran, so that
            // message gets neither a dialog nor onShow.
            if (showing != m) {
                return;
            }
            dialog = new AlertDialog.Builder(activity).setIcon(icon)
                    .setTitle(appName == null ? m.getTitle() : appName)
                    .setMessage(appName == null ? m.getContent() : m.getTitle() + "\n" + m.getContent())
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(d -> {
                        // Leaves a newer message in place when an older dialog closes.
                        if (showing == m) {
                            showing = null;
                        }
                        if (receiver != null) {
                            receiver.onClose(m);
                        }
                    }).show();
            if (receiver != null) {
                receiver.onShow(m);
            }
        });
    }

    public void c() {
        showing = null;
        handler.post(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }

    public void d() {
        c();
    }

    public synchronized void a(boolean show, MobPushInAppMessage m) {
        List<String> jsons = com.mob.pushsdk.e.b.t(m.getPage());
        // Drops stored copies with the same id, so re-adding a message moves it to the end of the
        // list.
        jsons.removeIf(j -> TextUtils.equals(m.getMessageId(), hashon.fromJson(j, MobPushInAppMessage.class).getMessageId()));
        if (show) {
            jsons.add(hashon.fromObject(m));
        } else if (showing != null && TextUtils.equals(m.getMessageId(), showing.getMessageId())) {
            c();
        }
        com.mob.pushsdk.e.b.a(m.getPage(), jsons);
    }
}
