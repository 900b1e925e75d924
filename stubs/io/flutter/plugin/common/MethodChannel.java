package io.flutter.plugin.common;

import android.util.Log;

/** Stand-in for Flutter's method channel: no Dart runs here, so each call is logged as Dart would get it. */
public class MethodChannel {
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        Log.i("MethodChannel", name + " " + method + " " + arguments);
    }
}
