/*
 * Declares how tracking events are sent under a type name, with flags for whether tracking is sent
 * and whether exceptions are logged. It also sets global values that go with every event.
 */
package com.renretix.tracking.internal

import com.renretix.tracking.core.Events
import com.renretix.tracking.core.Global

interface Sender {

    fun send(type: String, data: Map<String, Any?>, sendTracking: Boolean)

    /**
     * Kept for callers that still pass Events. This overload requires non-null values and defaults
     * sendTracking to true.
     */
    @Deprecated("Please start using send with type as String")
    fun send(type: Events, data: Map<String, Any>, sendTracking: Boolean = true, autologException: Boolean = false)

    fun send(type: String, data: Map<String, Any?>, sendTracking: Boolean, autologException: Boolean = false)

    fun logException(type: String, ex: java.lang.Exception)


    /**
     * Global Data
     */

    fun setGlobal(type: Global, value: Any?)
    /**
     * Pairs are applied in order, so for a repeated key the last pair wins.
     */
    fun setGlobals(vararg data: Pair<Global, Any?>)

}
