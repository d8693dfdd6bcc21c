// Stand-in for New Relic's Android agent (not served by the registry): the trace handed to
// instrumented fragments. The stand-in agent starts no traces.
package com.newrelic.agent.android.tracing;

public class Trace {
}
