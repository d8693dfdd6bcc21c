// Stand-in for New Relic's Android agent (not served by the registry): the instrumented
// URLConnection opening that the agent's build plugin writes into the code. It hands straight on.
package com.newrelic.agent.android.instrumentation;

import java.net.URLConnection;

public final class URLConnectionInstrumentation {
    private URLConnectionInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
