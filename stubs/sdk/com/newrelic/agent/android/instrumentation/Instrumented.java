// Stand-in for New Relic's Android agent (com.newrelic.agent.android, not served by the registry):
// the marker that the agent's build plugin puts on the classes it rewrote. Nothing reads it here.
package com.newrelic.agent.android.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Instrumented {
}
