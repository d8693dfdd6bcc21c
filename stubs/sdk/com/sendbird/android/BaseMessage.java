// Stand-in for the Sendbird chat SDK (com.sendbird.android), which the registry does not serve.
// Only the members the app calls. It keeps messages locally and connects no one.
package com.sendbird.android;

public abstract class BaseMessage {
    private static long lastId = 0;
    final long messageId;
    final long createdAt;
    final String channelUrl;

    BaseMessage(String channelUrl) {
        synchronized (BaseMessage.class) { messageId = ++lastId; }
        this.createdAt = System.currentTimeMillis();
        this.channelUrl = channelUrl;
    }

    public long getMessageId() { return messageId; }
    public long getCreatedAt() { return createdAt; }
    public String getChannelUrl() { return channelUrl; }
}
