// Stand-in for the Sendbird chat SDK (com.sendbird.android), which the registry does not serve.
// Only the members the app calls. It keeps messages locally and connects no one.
package com.sendbird.android;

public class User {
    public enum ConnectionStatus { NON_AVAILABLE, ONLINE, OFFLINE }

    final String userId;
    String nickname;
    String profileUrl;

    public User(String userId, String nickname, String profileUrl) {
        this.userId = userId;
        this.nickname = nickname;
        this.profileUrl = profileUrl;
    }

    public String getUserId() { return userId; }
    /** Empty, never null, while unset, as the SDK's. */
    public String getNickname() { return nickname == null ? "" : nickname; }
    public String getProfileUrl() { return profileUrl == null ? "" : profileUrl; }
    public boolean isActive() { return true; }
    public ConnectionStatus getConnectionStatus() { return ConnectionStatus.OFFLINE; }
}
