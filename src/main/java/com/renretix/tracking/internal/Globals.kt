/*
 * Declares a mutable store of tracking values keyed by Global, whose get returns each value as
 * text.
 */
package com.renretix.tracking.internal

import com.renretix.tracking.core.Global

interface Globals {

    val globals: Map<Global, Any?>
    fun setGlobal(type: Global, value: Any?)
    fun setGlobals(vararg data: Pair<Global, Any?>)
    fun get(type: Global): String

}
