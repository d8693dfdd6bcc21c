/*
 * Keeps globals in one in-memory map. Setting a key again overwrites its earlier value.
 */
package com.renretix.tracking.internal

import com.renretix.tracking.core.Global
import com.renretix.tracking.extensions.notSet

class GlobalsImpl : Globals {
    /**
     * Custom globals
     */
    override val globals: MutableMap<Global, Any?> = mutableMapOf()

    /**
     * A missing key and a key stored as null both give String.notSet(), so callers cannot tell the
     * two apart.
     */
    override fun get(type: Global): String = globals[type]?.toString() ?: String.notSet()

    override fun setGlobal(type: Global, value: Any?) {
        globals[type] = value
    }

    override fun setGlobals(vararg data: Pair<Global, Any?>) {
        data.forEach {
            globals[it.first] = it.second
        }
    }
}
