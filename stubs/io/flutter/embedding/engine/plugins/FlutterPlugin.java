package io.flutter.embedding.engine.plugins;

import android.content.Context;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.BinaryMessenger;

/** Stand-in for Flutter's plug-in interface: the binding gives the application context and the messenger. */
public interface FlutterPlugin {
    /**
     * Flutter's real interface also requires onDetachedFromEngine; this stub declares only
     * onAttachedToEngine.
     */
    void onAttachedToEngine(@NonNull FlutterPluginBinding binding);

    class FlutterPluginBinding {
        private final Context context;
        private final BinaryMessenger messenger;

        public FlutterPluginBinding(Context context, BinaryMessenger messenger) {
            this.context = context;
            this.messenger = messenger;
        }

        public Context getApplicationContext() {
            return context;
        }

        public BinaryMessenger getBinaryMessenger() {
            return messenger;
        }
    }
}
