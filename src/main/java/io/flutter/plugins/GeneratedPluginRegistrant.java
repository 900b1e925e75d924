package io.flutter.plugins;

import androidx.annotation.NonNull;

import com.zalravio.plugin_push.PluginPushPlugin;

import io.flutter.embedding.engine.FlutterEngine;

/** The app's plug-in list, registered with each Flutter engine. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new PluginPushPlugin());
    }
}
