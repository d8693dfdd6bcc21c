package com.renretix.tracking.testclasses

import com.renretix.tracking.core.Events
import com.renretix.tracking.core.Global
import com.renretix.tracking.internal.Sender

/**
 * Sender substitute used when testing.
 * Every call is ignored.
 */
internal class FakeSender : Sender {
    /**
     * Every overload discards its arguments and returns normally, so code under test can send
     * events and set globals without side effects.
     */
    override fun send(type: Events, data: Map<String, Any>, sendTracking: Boolean, autologException: Boolean) {
        // does nothing
    }

    override fun send(type: String, data: Map<String, Any?>, sendTracking: Boolean) {
        // does nothing
    }

    override fun send(type: String, data: Map<String, Any?>, sendTracking: Boolean, autologException: Boolean) {
        // does nothing
    }

    override fun setGlobal(type: Global, value: Any?) {
        // does nothing
    }

    override fun setGlobals(vararg data: Pair<Global, Any?>) {
        // does nothing
    }

    override fun logException(type: String, ex: Exception) {
        // does nothing
    }
}
