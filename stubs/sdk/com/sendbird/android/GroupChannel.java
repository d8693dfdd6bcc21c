// Stand-in for the Sendbird chat SDK (com.sendbird.android), which the registry does not serve.
// Only the members the app calls. It keeps messages locally and connects no one.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Channels live only in a static in-memory map keyed by url, and each handler runs at once on the
 * calling thread, whereas the Sendbird SDK fetches and creates channels on its server and answers
 * later; opening a channel here also adds the current user as a member.
 */
public class GroupChannel extends BaseChannel {
    public interface GroupChannelGetHandler { void onResult(GroupChannel channel, SendBirdException e); }

    private static final Map<String, GroupChannel> channels = new HashMap<>();
    private final List<UserMessage> messages = new ArrayList<>();
    private final List<Member> members = new ArrayList<>();

    private GroupChannel(String url) { super(url); }

    /** Channels are kept in memory by url; the current user joins the one it opens. */
    public static void getChannel(String url, GroupChannelGetHandler handler) {
        GroupChannel channel;
        synchronized (channels) {
            channel = channels.get(url);
            if (channel == null) {
                channel = new GroupChannel(url);
                channels.put(url, channel);
            }
        }
        User current = SendBird.getCurrentUser();
        if (current != null && channel.members.stream().noneMatch(m -> m.getUserId().equals(current.getUserId()))) {
            channel.members.add(new Member(current));
        }
        handler.onResult(channel, null);
    }

    public interface GroupChannelCreateHandler { void onResult(GroupChannel channel, SendBirdException e); }

    /** Opens a local channel for the current user and the given users. */
    public static void createChannelWithUserIds(List<String> userIds, boolean distinct, GroupChannelCreateHandler handler) {
        List<String> ids = new ArrayList<>(userIds);
        User current = SendBird.getCurrentUser();
        if (current != null) ids.add(current.getUserId());
        java.util.Collections.sort(ids);
        // The url is built from the sorted ids, so the same set of users always gets the same
        // local channel, whatever distinct says; the SDK's server assigns the url instead.
        String url = "local_channel_" + String.join("_", ids);
        getChannel(url, (channel, e) -> {
            for (String id : userIds) {
                if (channel.members.stream().noneMatch(m -> m.getUserId().equals(id))) channel.members.add(new Member(new User(id, null, null)));
            }
            handler.onResult(channel, e);
        });
    }

    public int getUnreadMessageCount() { return 0; }

    public List<Member> getMembers() { return members; }
    public int getMemberCount() { return members.size(); }
    public List<User> getTypingMembers() { return new ArrayList<>(); }
    public void startTyping() { }
    public void endTyping() { }
    public void markAsRead() { }

    /** Unread count of the message: no one else reads it here. */
    public int getReadReceipt(BaseMessage message) { return Math.max(0, members.size() - 1); }

    public UserMessage sendUserMessage(String text, SendUserMessageHandler handler) {
        User current = SendBird.getCurrentUser();
        if (current == null) {
            handler.onSent(null, new SendBirdException("Connection must be made before you send message.", 800101));
            return null;
        }
        UserMessage message = new UserMessage(url, text, current);
        synchronized (messages) { messages.add(message); }
        handler.onSent(message, null);
        return message;
    }

    /**
     * The filter and customType arguments are ignored here, and only text messages sent in this
     * process are found.
     */
    public void getNextMessagesByTimestamp(long ts, boolean inclusive, int size, boolean reverse,
            MessageTypeFilter filter, String customType, GetMessagesHandler handler) {
        handler.onResult(query(ts, inclusive, size, reverse, true), null);
    }

    public void getPreviousMessagesByTimestamp(long ts, boolean inclusive, int size, boolean reverse,
            MessageTypeFilter filter, String customType, GetMessagesHandler handler) {
        handler.onResult(query(ts, inclusive, size, reverse, false), null);
    }

    private List<BaseMessage> query(long ts, boolean inclusive, int size, boolean reverse, boolean next) {
        List<BaseMessage> found = new ArrayList<>();
        synchronized (messages) {
            for (UserMessage m : messages) {
                long t = m.getCreatedAt();
                if ((next ? t > ts : t < ts) || (inclusive && t == ts)) found.add(m);
            }
        }
        if (found.size() > size) found = next ? found.subList(0, size) : found.subList(found.size() - size, found.size());
        found = new ArrayList<>(found);
        if (reverse) java.util.Collections.reverse(found);
        return found;
    }
}
