// Stand-in for New Relic's Android agent (not served by the registry): the interface that the
// agent's build plugin adds to instrumented fragments.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
    void _nr_setTrace(Trace trace);
}
