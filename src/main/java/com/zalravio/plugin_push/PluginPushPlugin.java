/*
 * On attach, starts MobSDK with the application context, opens the plugin_push channel and passes
 * itself to PushMessageHandle. sendPushMessage later sends the whole of LastPushMessageCache.msgs
 * as the onPushMessage argument.
 */
package com.zalravio.plugin_push;

import androidx.annotation.NonNull;

import com.mob.MobSDK;
import com.mob.pushsdk.b.a_2;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

public class PluginPushPlugin implements FlutterPlugin {
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // Comes first so that the push store, which reads its preferences through
        // MobSDK.getContext(), has a context.
        MobSDK.init(binding.getApplicationContext());
        channel = new MethodChannel(binding.getBinaryMessenger(), "plugin_push");
        PushMessageHandle.init(this);
        a_2.a().b();
    }

    /** Sends the cached push data to the Flutter side in one call. */
    public void sendPushMessage() {
        channel.invokeMethod("onPushMessage", LastPushMessageCache.msgs);
    }
}
