// Stand-in for the Appboy (Braze) Android SDK (com.appboy, not served by the registry): the SDK's
// settings, as the app builds them.
package com.appboy.configuration;

public class AppboyConfig {
    /**
     * The builder itself is kept, so setters called after build() still change this config, unlike
     * the SDK, which copies the values.
     */
    private final Builder builder;

    private AppboyConfig(Builder builder) {
        this.builder = builder;
    }

    public String getApiKey() {
        return builder.apiKey;
    }

    public static class Builder {
        private String apiKey;
        private boolean admMessagingRegistrationEnabled;
        private int defaultNotificationAccentColor;
        private String smallNotificationIcon;
        private String firebaseCloudMessagingSenderIdKey;
        private boolean firebaseCloudMessagingRegistrationEnabled;
        private boolean pushHtmlRenderingEnabled;

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setAdmMessagingRegistrationEnabled(boolean enabled) {
            this.admMessagingRegistrationEnabled = enabled;
            return this;
        }

        public Builder setDefaultNotificationAccentColor(int color) {
            this.defaultNotificationAccentColor = color;
            return this;
        }

        public Builder setSmallNotificationIcon(String iconName) {
            this.smallNotificationIcon = iconName;
            return this;
        }

        public Builder setFirebaseCloudMessagingSenderIdKey(String senderId) {
            this.firebaseCloudMessagingSenderIdKey = senderId;
            return this;
        }

        public Builder setIsFirebaseCloudMessagingRegistrationEnabled(boolean enabled) {
            this.firebaseCloudMessagingRegistrationEnabled = enabled;
            return this;
        }

        public Builder setPushHtmlRenderingEnabled(boolean enabled) {
            this.pushHtmlRenderingEnabled = enabled;
            return this;
        }

        public AppboyConfig build() {
            return new AppboyConfig(this);
        }
    }
}
