package com.mob.pushsdk;

/** Told when an in-app message shows and when it closes. */
public interface MobPushInAppMessageReceiver {
    void onShow(MobPushInAppMessage message);

    void onClose(MobPushInAppMessage message);
}
