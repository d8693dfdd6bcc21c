// Stand-in for the Sendbird chat SDK (com.sendbird.android), which the registry does not serve.
// Only the members the app calls. It keeps messages locally and connects no one.
package com.sendbird.android;

import java.util.List;

public abstract class BaseChannel {
    public enum MessageTypeFilter { ALL, USER, FILE, ADMIN }

    public interface GetMessagesHandler { void onResult(List<BaseMessage> list, SendBirdException e); }

    public interface SendUserMessageHandler { void onSent(UserMessage message, SendBirdException e); }

    final String url;
    boolean frozen;

    BaseChannel(String url) { this.url = url; }

    public String getUrl() { return url; }
    public boolean isFrozen() { return frozen; }
}
