/*
 * Keeps the SDK's state in static fields: the configuration, a device client id, the current user
 * and a synchronized list of events. identify and track add to the list, queuedEvents reads a copy
 * and flush empties it. headers adds the client id only for URLs that the configuration's
 * whitelist accepts.
 */
package io.castle.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.castle.android.api.model.Event;
import io.castle.android.api.model.IdentifyEvent;

/**
 * The SDK's entry point: queues the user's identity and events, and gives the requests to
 * whitelisted hosts the device's client id header. The queue is kept until it is flushed.
 */
public class Castle {
    static final String CLIENT_ID_HEADER = "X-Castle-Client-Id";

    /**
     * Until configure runs, this default has an empty whitelist, so headers returns no client id
     * for any URL.
     */
    private static CastleConfiguration configuration = new CastleConfiguration();
    /**
     * Made once when the class loads, so it stays the same for every request in a process and
     * differs after a restart.
     */
    private static final String clientId = UUID.randomUUID().toString();
    private static final List<Event> queue = Collections.synchronizedList(new ArrayList<Event>());
    private static String userId;
    private static String version = "";
    private static int build;

    public static void configure(CastleConfiguration castleConfiguration, String appVersion, int appBuild) {
        configuration = castleConfiguration;
        version = appVersion;
        build = appBuild;
    }

    public static CastleConfiguration configuration() {
        return configuration;
    }

    /**
     * Besides remembering the id, queues an identify event with no traits.
     */
    public static void identify(String userId) {
        Castle.userId = userId;
        queue.add(new IdentifyEvent(userId, new HashMap<String, Object>()));
        CastleLogger.d("Identified " + userId);
    }

    public static String userId() {
        return userId;
    }

    public static void track(String event, Map<String, Object> properties) {
        queue.add(new Event(event, properties));
    }

    /**
     * A copy: events added later and a flush leave it unchanged.
     */
    public static List<Event> queuedEvents() {
        return new ArrayList<>(queue);
    }

    /**
     * Hands the queued events over and empties the queue.
     */
    public static void flush() {
        CastleLogger.d("Flushing " + queue.size() + " events");
        queue.clear();
    }

    /**
     * A prefix match against each listed base in list order; an empty list matches nothing.
     */
    public static boolean isUrlWhiteListed(String url) {
        for (String base : configuration.baseURLWhiteList()) {
            if (url.startsWith(base)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A new map on each call, empty when the URL is not whitelisted.
     */
    public static Map<String, String> headers(String url) {
        Map<String, String> headers = new HashMap<>();
        if (isUrlWhiteListed(url)) {
            headers.put(CLIENT_ID_HEADER, clientId);
        }
        return headers;
    }

    public static String getCurrentVersion() {
        return version;
    }

    public static int getCurrentBuild() {
        return build;
    }
}
