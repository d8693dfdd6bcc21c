// Stand-in for New Relic's Android agent (not served by the registry): the agent's entry point,
// with the members the app calls. It reports nothing anywhere: start() only marks the agent
// started, and the recording calls do nothing.
package com.newrelic.agent.android;

import android.content.Context;

import java.util.Map;

public final class NewRelic {
    private static boolean started;

    private NewRelic() {
    }

    public static NewRelic withApplicationToken(String token) {
        return new NewRelic();
    }

    public NewRelic withLoggingEnabled(boolean enabled) {
        return this;
    }

    public NewRelic withCrashReportingEnabled(boolean enabled) {
        return this;
    }

    public NewRelic withInteractionTracing(boolean enabled) {
        return this;
    }

    public NewRelic withDefaultInteractions(boolean enabled) {
        return this;
    }

    public NewRelic withHttpResponseBodyCaptureEnabled(boolean enabled) {
        return this;
    }

    public NewRelic withLogLevel(int level) {
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static void enableFeature(FeatureFlag featureFlag) {
    }

    public static boolean setAttribute(String name, String value) {
        return started;
    }

    public static boolean removeAttribute(String name) {
        return started;
    }

    public static boolean setUserId(String userId) {
        return started;
    }

    public static void setInteractionName(String name) {
    }

    public static boolean recordCustomEvent(String eventType, Map<String, Object> eventAttributes) {
        return started;
    }

    public static boolean recordHandledException(Exception exception) {
        return started;
    }

    public static boolean recordHandledException(Exception exception, Map<String, Object> exceptionAttributes) {
        return started;
    }
}
