// Stand-in for the Appboy (Braze) Android SDK (com.appboy, not served by the registry): the SDK's
// entry point with the members the app calls. Nothing is sent anywhere: the instance keeps the
// user, the events logged and the push token, so they can be read back.
package com.appboy;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.appboy.configuration.AppboyConfig;
import com.appboy.events.FeedUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.models.cards.Card;
import com.appboy.models.outgoing.AppboyProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Appboy {
    private static Appboy instance;
    private static AppboyConfig config;

    private final String deviceId = UUID.randomUUID().toString();
    private final List<Pair<String, AppboyProperties>> loggedEvents = new ArrayList<>();
    private final List<IEventSubscriber<FeedUpdatedEvent>> feedSubscribers = new ArrayList<>();
    private AppboyUser currentUser = new AppboyUser(null);
    private String pushToken;

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public static boolean configure(Context context, AppboyConfig appboyConfig) {
        config = appboyConfig;
        return true;
    }

    public static AppboyConfig getConfig() {
        return config;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public AppboyUser getCurrentUser() {
        return currentUser;
    }

    public void changeUser(String userId) {
        if (currentUser.getUserId() == null || !currentUser.getUserId().equals(userId)) {
            currentUser = new AppboyUser(userId);
        }
    }

    public boolean openSession(Activity activity) {
        return true;
    }

    public boolean closeSession(Activity activity) {
        return true;
    }

    public void logCustomEvent(String eventName) {
        logCustomEvent(eventName, null);
    }

    public synchronized void logCustomEvent(String eventName, AppboyProperties properties) {
        loggedEvents.add(Pair.create(eventName, properties));
    }

    public synchronized List<Pair<String, AppboyProperties>> getLoggedEvents() {
        return new ArrayList<>(loggedEvents);
    }

    /**
     * Empty here; the SDK sends its pending data to its servers at once.
     */
    public void requestImmediateDataFlush() {
    }

    public void registerAppboyPushMessages(String registrationId) {
        pushToken = registrationId;
    }

    public String getRegisteredPushToken() {
        return pushToken;
    }

    public void subscribeToFeedUpdates(IEventSubscriber<FeedUpdatedEvent> subscriber) {
        feedSubscribers.add(subscriber);
    }

    /**
     * eventClass is ignored and only the feed list is searched, while the SDK removes the
     * subscriber for that event class.
     */
    public <T> void removeSingleSubscription(IEventSubscriber<T> subscriber, Class<T> eventClass) {
        feedSubscribers.remove(subscriber);
    }

    /**
     * With no news feed service the refreshed feed is empty.
     */
    public void requestFeedRefresh() {
        // Subscribers run at once on the calling thread; the SDK first fetches the feed from its
        // servers.
        FeedUpdatedEvent event = new FeedUpdatedEvent(new ArrayList<Card>());
        for (IEventSubscriber<FeedUpdatedEvent> subscriber : new ArrayList<>(feedSubscribers)) {
            subscriber.trigger(event);
        }
    }
}
