// Stand-in for the Sendbird chat SDK (com.sendbird.android), which the registry does not serve.
// Only the members the app calls. It keeps messages locally and connects no one.
package com.sendbird.android;

public class UserMessage extends BaseMessage {
    private final String message;
    private final Sender sender;

    UserMessage(String channelUrl, String message, User sender) {
        super(channelUrl);
        this.message = message;
        this.sender = new Sender(sender);
    }

    public String getMessage() { return message; }
    public Sender getSender() { return sender; }
}
