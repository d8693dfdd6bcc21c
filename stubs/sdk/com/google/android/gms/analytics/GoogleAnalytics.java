// Stand-in for Google Analytics for Android (play-services-analytics; its implementation is not
// served by the registry): the members the app calls. Nothing is sent anywhere; each tracker keeps
// the hits it was given.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GoogleAnalytics {
    private static final String PREFERENCES = "gaClientId";
    private static GoogleAnalytics instance;

    private final String clientId;
    private String campaign;

    private GoogleAnalytics(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString("clientId", null);
        if (stored == null) {
            stored = UUID.randomUUID().toString();
            preferences.edit().putString("clientId", stored).apply();
        }
        clientId = stored;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Every tracker reports the install's client id under "&cid".
     */
    public Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker();
        tracker.set("&tid", trackingId);
        tracker.set("&cid", clientId);
        if (campaign != null) {
            tracker.set("&cc", campaign);
        }
        return tracker;
    }

    void setCampaign(String campaign) {
        this.campaign = campaign;
    }
}
