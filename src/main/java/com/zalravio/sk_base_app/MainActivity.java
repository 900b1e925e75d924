/*
 * Flutter host activity that forwards each intent it receives to PushMessageHandle: the launch
 * intent in onCreate and later ones in onNewIntent. Push data therefore reaches the cache both on
 * a cold start and when the running activity is relaunched.
 */
package com.zalravio.sk_base_app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalravio.plugin_push.PushMessageHandle;

import io.flutter.embedding.android.FlutterActivity;

public class MainActivity extends FlutterActivity {

    private static final String TAG = "MainActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushMessageHandle.handlePushMsg(getIntent());
    }

    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // The new intent is passed directly because getIntent() would still return the launch
        // intent, since setIntent is not called.
        PushMessageHandle.handlePushMsg(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult: 请求授权");
    }

}
