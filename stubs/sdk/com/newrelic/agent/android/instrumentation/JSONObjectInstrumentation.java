// Stand-in for New Relic's Android agent (not served by the registry): the instrumented
// JSONObject.toString that the agent's build plugin writes into the code. It hands straight on.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONObject;

public final class JSONObjectInstrumentation {
    private JSONObjectInstrumentation() {
    }

    public static String toString(JSONObject jsonObject) {
        return jsonObject.toString();
    }
}
