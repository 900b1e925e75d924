package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;

/** Stand-in for the Flutter engine (a host: no Dart runs here): it attaches the plug-ins added to it. */
public class FlutterEngine implements BinaryMessenger {
    private final Context context;

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    public FlutterEngine getPlugins() {
        return this;
    }

    public void add(FlutterPlugin plugin) {
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, this));
    }
}
