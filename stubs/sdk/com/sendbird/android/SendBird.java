// Stand-in for the Sendbird chat SDK (com.sendbird.android), which the registry does not serve.
// Only the members the app calls. It keeps messages locally and connects no one.
package com.sendbird.android;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the signed-in user in a static field; init and connect always succeed and ignore the app
 * id and access token, where the SDK authenticates with its server.
 */
public class SendBird {
    public enum ConnectionState { CONNECTING, OPEN, CLOSED }
    public enum PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }

    public interface ConnectHandler { void onConnected(User user, SendBirdException e); }
    public interface DisconnectHandler { void onDisconnected(); }
    public interface RegisterPushTokenWithStatusHandler { void onRegistered(PushTokenRegistrationStatus status, SendBirdException e); }
    public interface UnregisterPushTokenHandler { void onUnregistered(SendBirdException e); }
    public interface UserInfoUpdateHandler { void onUpdated(SendBirdException e); }

    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);
        public void onMessageUpdated(BaseChannel channel, BaseMessage message) { }
        public void onMessageDeleted(BaseChannel channel, long msgId) { }
        public void onReadReceiptUpdated(GroupChannel channel) { }
        public void onTypingStatusUpdated(GroupChannel channel) { }
        public void onChannelFrozen(BaseChannel channel) { }
    }

    public abstract static class ConnectionHandler {
        public abstract void onReconnectStarted();
        public abstract void onReconnectSucceeded();
        public abstract void onReconnectFailed();
    }

    private static User currentUser;
    private static final Map<String, ChannelHandler> channelHandlers = new HashMap<>();
    private static final Map<String, ConnectionHandler> connectionHandlers = new HashMap<>();

    public static boolean init(String appId, Context context) { return true; }

    /** Signs the user in locally; no server is reached. */
    public static void connect(String userId, String accessToken, ConnectHandler handler) {
        currentUser = new User(userId, null, null);
        handler.onConnected(currentUser, null);
    }

    public static void disconnect(DisconnectHandler handler) {
        currentUser = null;
        if (handler != null) handler.onDisconnected();
    }

    public static User getCurrentUser() { return currentUser; }

    public static ConnectionState getConnectionState() {
        return currentUser != null ? ConnectionState.OPEN : ConnectionState.CLOSED;
    }

    public static void setAutoBackgroundDetection(boolean enabled) { }

    public static ApplicationUserListQuery createApplicationUserListQuery() { return new ApplicationUserListQuery(); }

    /**
     * Handlers are only stored: nothing here ever calls them, while the SDK invokes them on
     * incoming events and reconnects.
     */
    public static void addChannelHandler(String id, ChannelHandler handler) { channelHandlers.put(id, handler); }
    public static void removeChannelHandler(String id) { channelHandlers.remove(id); }
    public static void addConnectionHandler(String id, ConnectionHandler handler) { connectionHandlers.put(id, handler); }
    public static void removeConnectionHandler(String id) { connectionHandlers.remove(id); }
    public static void removeAllConnectionHandlers() { connectionHandlers.clear(); }

    public static void registerPushTokenForCurrentUser(String token, RegisterPushTokenWithStatusHandler handler) {
        if (currentUser == null) handler.onRegistered(PushTokenRegistrationStatus.PENDING, null);
        else handler.onRegistered(PushTokenRegistrationStatus.SUCCESS, null);
    }

    public static void unregisterPushTokenForCurrentUser(String token, UnregisterPushTokenHandler handler) {
        handler.onUnregistered(null);
    }

    public static void updateCurrentUserInfo(String nickname, String profileUrl, UserInfoUpdateHandler handler) {
        if (currentUser != null) {
            currentUser.nickname = nickname;
            currentUser.profileUrl = profileUrl;
        }
        handler.onUpdated(null);
    }
}
