// Stand-in for New Relic's Android agent (not served by the registry): the agent features that the
// app switches on.
package com.newrelic.agent.android;

public enum FeatureFlag {
    AnalyticsEvents,
    CrashReporting,
    DefaultInteractions,
    DistributedTracing,
    GestureInstrumentation,
    HandledExceptions,
    HttpResponseBodyCapture,
    InteractionTracing,
    NetworkErrorRequests,
    NetworkRequests
}
