/*
 * Writes any value into a Bundle under one key, picking the typed put from the value's runtime
 * type. Null values and empty strings are stored as the notSet marker, and a list of maps becomes
 * a list of nested Bundles.
 */
package com.renretix.tracking.extensions

import android.os.Bundle

fun Bundle.set(key: String, value: Any?) {
    when (value) {
        null -> this.putString(key, String.notSet())
        is Boolean -> this.putBoolean(key, value)
        is Double -> this.putDouble(key, value)
        is String -> this.putString(key, if (value.isEmpty()) String.notSet() else value)
        is List<*> -> {
            // Each element must be a Map with String keys and Double, Int, String or null values;
            // anything else fails its cast with a ClassCastException.
            val list: java.util.ArrayList<Bundle> = java.util.ArrayList()

            value.forEach {
                val bundle = Bundle()
                (it as Map<*, *>).forEach { entry ->
                    when (entry.value) {
                        is Double -> bundle.putDouble(entry.key as String, entry.value as Double)
                        is Int -> bundle.putInt(entry.key as String, entry.value as Int)
                        else -> bundle.putString(
                            entry.key as String,
                            if (entry.value == null) String.notSet() else entry.value as String)
                    }
                }
                list.add(bundle)
            }
            this.putParcelableArrayList(key, list)
        }
        else -> this.putString(key, value.toString())
    }
}
