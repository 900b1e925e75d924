/*
 * Holds a notify message's id, title and content, filled from JSON in the tests.
 */
package com.mob.pushsdk;

public class MobPushNotifyMessage {
    private String messageId;
    private String title;
    private String content;
}
