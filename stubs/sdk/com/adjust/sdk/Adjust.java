// Stand-in for the Adjust Android SDK (com.adjust.sdk:adjust-android, not served by the registry): the members the
// app calls. Nothing is sent anywhere: what the app hands over is kept in memory.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static final List<Uri> openedUrls = new ArrayList<>();
    private static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    private static String referrer;
    private static boolean resumed;

    private Adjust() {
    }

    public static synchronized void appWillOpenUrl(Uri url, Context context) {
        openedUrls.add(url);
    }

    public static synchronized List<Uri> getOpenedUrls() {
        return new ArrayList<>(openedUrls);
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
    }

    public static synchronized List<AdjustEvent> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }

    public static void setReferrer(String referrer, Context context) {
        Adjust.referrer = referrer;
    }

    public static String getReferrer() {
        return referrer;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static boolean isResumed() {
        return resumed;
    }
}
