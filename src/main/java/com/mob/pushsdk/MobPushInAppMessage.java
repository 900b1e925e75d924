package com.mob.pushsdk;

/** An in-app message; page is the class name of the activity it shows on. */
public class MobPushInAppMessage {
    private String messageId;
    private String title;
    private String content;
    private String page;
    private int style;
    private int clickType;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPage() {
        return page;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }
}
